// Stand-in for a Google data-transport internal (obfuscated): plain, no-op.
package p5;

public class b_2 {}
