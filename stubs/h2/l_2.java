// Stand-in for a web-view bridge internal (obfuscated): type only.
package h2;

public class l_2 {}
