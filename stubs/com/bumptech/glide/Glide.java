// Stand-in for Glide: starts an image load for a Context.
package com.bumptech.glide;

public class Glide {
    public static RequestBuilder with(android.content.Context context) {
        return new RequestBuilder();
    }
}
