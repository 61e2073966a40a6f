// Stand-in for Glide's obfuscated entry (b_2.c(a).b(a)): starts an image load.
package com.bumptech.glide;

import android.app.Activity;

public class b_2 {
    public static b_2 c(Activity activity) {
        return new b_2();
    }

    public RequestBuilder b(Activity activity) {
        return new RequestBuilder();
    }
}
