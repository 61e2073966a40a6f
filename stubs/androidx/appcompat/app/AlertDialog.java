// Stand-in for AndroidX AlertDialog: a Dialog showing the one view its Builder was given.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * The Builder's view becomes the whole content, not a panel inside AndroidX's alert layout.
 */
public class AlertDialog extends Dialog {
    public AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            if (view != null) dialog.setContentView(view);
            return dialog;
        }
    }
}
