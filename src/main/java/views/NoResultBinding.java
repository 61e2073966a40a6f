package views;

import android.view.View;

/** The "nothing here" block (no_result) included in list screens. */
public class NoResultBinding {
    public final View root;

    private NoResultBinding(View root) {
        this.root = root;
    }

    public static NoResultBinding bind(View view) {
        return new NoResultBinding(view);
    }
}
