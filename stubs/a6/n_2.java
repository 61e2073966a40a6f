// Stand-in for a Google data-transport internal (obfuscated): plain, no-op.
package a6;

public class n_2 {
    public static p5.b_2 f;
    public final Clock b = new Clock();

    public interface a_2 {
        Object apply(Object input);
    }

    public static class Clock {
        public long a() {
            return System.currentTimeMillis();
        }
    }
}
