/*
 * A key listener for a fragment's root view that acts on the Back key.
 */
package app.home;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.cashoutapp.ui.activity.MainActivity;

/** Back key on a fragment's root: kind 0 (MainFragment) asks to exit, kind 1 goes back to MainFragment. */
public final class BackKeyListener implements View.OnKeyListener {
    public final Object target;
    public final int kind;

    public BackKeyListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Other keys return false, so the view's normal handling goes on. Back returns true on
        // both the down and up events, so the key is consumed, and the action runs once, on the up
        // event.
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        if (event.getAction() == KeyEvent.ACTION_UP) {
            // target must be a Fragment, or this cast throws ClassCastException.
            Fragment fragment = (Fragment) target;
            if (kind == 0) {
                new ExitDialog().show(fragment.getFragmentManager(), "exit");
            } else {
                MainActivity.show(fragment.getFragmentManager(), new MainFragment());
            }
        }
        return true;
    }
}
