// Stand-in for a web-view bridge internal (obfuscated): type only.
package g2;

public class d_2 {}
