// Stand-in for a Firebase internal (obfuscated): plain, no-op.
package n9;

public class b_2 {}
