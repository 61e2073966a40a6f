// Stand-in for AndroidX AlertDialog: a Dialog showing one view; Builder.a holds the view (field i), a() creates.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class AlertDialog extends Dialog {
    public AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final Params a = new Params();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            a.i = view;
            return this;
        }

        public AlertDialog create() {
            return a();
        }

        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(context);
            if (a.i != null) dialog.setContentView(a.i);
            return dialog;
        }
    }

    public static class Params {
        public View i;
    }
}
