// Stand-in for OkHttp's MultipartBody (obfuscated name): c_2 is a form part named "image".
package yc;

public final class u_2 {
    public static final class c_2 {
        public final okhttp3.MultipartBody.Part a;

        c_2(okhttp3.MultipartBody.Part part) {
            a = part;
        }

        public static c_2 a(String fileName, y_2 body) {
            return new c_2(okhttp3.MultipartBody.Part.createFormData("image", fileName, body.a));
        }
    }
}
