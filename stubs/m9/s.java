// Stand-in for a Firebase internal (obfuscated): plain, no-op.
package m9;

public class s {
    public static final c9.g_2 a = new c9.g_2();
}
