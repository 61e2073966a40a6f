// Stand-in for a Firebase internal (obfuscated): plain, no-op.
package m9;

public class c0 {
    public void h() {}
}
