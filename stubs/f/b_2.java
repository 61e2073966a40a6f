// Stand-in for a Google data-transport internal (obfuscated): plain, no-op.
package f;

public interface b_2 {
    void a(Object value);
}
