// Stand-in for AndroidX DialogFragment: a fragment whose view is shown in a dialog.
package androidx.fragment.app;

import android.app.Dialog;

public class DialogFragment extends Fragment {
    private Dialog dialog;

    public void show(FragmentManager m, String tag) {
        dialog = new Dialog(m.activity);
        dialog.setContentView(create(m, null));
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
