// Stand-in for a Google data-transport internal (obfuscated): plain, no-op.
package s5;

public class s {
    public static j_2.a_2 a() {
        return new j_2.a_2();
    }
}
