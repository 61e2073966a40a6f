// Stand-in for a Google data-transport internal (obfuscated): plain, no-op.
package b6;

public interface b_2 {
    interface a_2 {
        Object b();
    }
}
