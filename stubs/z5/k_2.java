// Stand-in for a Google data-transport internal (obfuscated): plain, no-op.
package z5;

public class k_2 {
    public final Store b = new Store();
    public final Uploader c = new Uploader();

    public static class Store {
        public Iterable<s5.s> j() {
            return java.util.Collections.emptyList();
        }
    }

    public static class Uploader {
        public void a(s5.s event, int attempt) {}
    }
}
