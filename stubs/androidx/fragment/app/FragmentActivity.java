// Stand-in for AndroidX FragmentActivity: an Activity that hosts fragments and forwards resume/pause.
package androidx.fragment.app;

import android.app.Activity;

/**
 * Only resume and pause reach the hosted fragments, unlike AndroidX's full lifecycle.
 */
public class FragmentActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager(this, null);
    boolean resumed;

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        fragments.resume(true);
    }

    @Override
    protected void onPause() {
        fragments.resume(false);
        resumed = false;
        super.onPause();
    }
}
