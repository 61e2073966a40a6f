// Stand-in for OkHttp's MediaType (obfuscated name): hands on to okhttp3.MediaType.
package yc;

public final class t_2 {
    public final okhttp3.MediaType a;

    t_2(okhttp3.MediaType type) {
        a = type;
    }

    public static final class a_2 {
        public static t_2 b(String type) {
            return new t_2(okhttp3.MediaType.parse(type));
        }
    }
}
