// Stand-in for OkHttp's RequestBody (obfuscated name): the body of a file.
package yc;

import java.io.File;

public final class y_2 {
    public final okhttp3.RequestBody a;

    public y_2(File file, t_2 type) {
        a = okhttp3.RequestBody.create(type.a, file);
    }
}
