// Stand-in for Lottie's animation view: shows a raw placeholder image.
package com.airbnb.lottie;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Shows the raw resource as a still bitmap; speed is ignored, and playAnimation only makes the
 * view visible.
 */
public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageAssetsFolder(String folder) {}

    public void setAnimation(int rawResource) {
        try (InputStream input = getResources().openRawResource(rawResource)) {
            setImageBitmap(BitmapFactory.decodeStream(input));
        } catch (Exception ignored) {
            // No placeholder: the view stays empty.
        }
    }

    public void setSpeed(float speed) {}

    public void playAnimation() {
        setVisibility(VISIBLE);
    }
}
