// Stand-in for AndroidX Fragment: a piece of screen with its own view, hosted by a FragmentManager.
package androidx.fragment.app;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Of the lifecycle, only onCreateView, onResume, onPause, onDestroy and onDetach run, while
 * AndroidX also calls onCreate, onViewCreated, onStart and onDestroyView. The saved state passed
 * in is always null, and the first created view is kept and reused.
 */
public class Fragment {
    FragmentManager manager;
    FragmentActivity activity;
    View view;
    boolean resumed;
    private FragmentManager children;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {
        resumed = true;
        if (children != null) children.resume(true);
    }

    public void onPause() {
        resumed = false;
        if (children != null) children.resume(false);
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    View create(FragmentManager m, ViewGroup container) {
        manager = m;
        activity = m.activity;
        if (view == null) view = onCreateView(getLayoutInflater(), container, null);
        return view;
    }

    void leave() {
        if (resumed) onPause();
        onDestroy();
        onDetach();
        activity = null;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final FragmentActivity requireActivity() {
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    public final FragmentManager getFragmentManager() {
        return manager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (children == null) children = new FragmentManager(requireActivity(), this);
        return children;
    }

    public final LayoutInflater getLayoutInflater() {
        return requireActivity().getLayoutInflater();
    }

    public final Resources getResources() {
        return requireActivity().getResources();
    }

    public final String getString(int id) {
        return getResources().getString(id);
    }

    public final CharSequence getText(int id) {
        return getResources().getText(id);
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }
}
