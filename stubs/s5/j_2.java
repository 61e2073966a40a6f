// Stand-in for a Google data-transport internal (obfuscated): plain, no-op.
package s5;

public class j_2 {
    public static class a_2 {
        public byte[] b;

        public a_2 b(String name) {
            return this;
        }

        public a_2 c(int priority) {
            return this;
        }

        public s a() {
            return new s();
        }
    }
}
