// Stand-in for a Google data-transport internal (obfuscated): plain, no-op.
package d6;

public class a_2 {
    public static int b(int priority) {
        return priority;
    }
}
