// Stand-in for Snacky: a builder whose warning().show() shows the text as a Toast.
package de.mateware.snacky;

import android.app.Activity;
import android.widget.Toast;

public class Snacky {
    public static final int LENGTH_INDEFINITE = -2;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        Activity activity;
        String text;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setDuration(int duration) {
            return this;
        }

        public Builder setActionText(int resourceId) {
            return this;
        }

        public Builder warning() {
            return this;
        }

        /**
         * Shows a long Toast, not Snacky's Snackbar; the duration, action text and warning style
         * are ignored.
         */
        public void show() {
            if (activity != null) {
                Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
            }
        }
    }
}
