// Stand-in for Glide's request: loads a URL or a resource into an ImageView.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Each URL is fetched afresh on a new thread with no cache, an earlier load into the same view is
 * not cancelled, and asGif does not animate.
 */
public class RequestBuilder {
    Object model;
    int placeholder;

    public RequestBuilder load(String url) {
        model = url;
        return this;
    }

    public RequestBuilder load(int resourceId) {
        model = resourceId;
        return this;
    }

    public RequestBuilder asGif() {
        return this;
    }

    public RequestBuilder placeholder(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public RequestBuilder k() {
        return this;
    }

    public void into(ImageView view) {
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        if (model == null) {
            return;
        }
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        String url = (String) model;
        new Thread(() -> download(url, view)).start();
    }

    private static void download(String url, ImageView view) {
        try (InputStream input = new URL(url).openStream()) {
            byte[] bytes = input.readAllBytes();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
            }
        } catch (Exception ignored) {
            // Keep the placeholder when the image cannot be loaded.
        }
    }
}
