// Stand-in for a Google data-transport internal (obfuscated): plain, no-op.
package b6;

public class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
