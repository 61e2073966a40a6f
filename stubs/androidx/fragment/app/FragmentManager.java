// Stand-in for AndroidX FragmentManager: puts fragment views into containers and forwards resume/pause.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Changes apply at once with no back stack, whereas AndroidX runs commits later on the main
 * thread; a replaced fragment is paused, destroyed and detached immediately.
 */
public class FragmentManager {
    final FragmentActivity activity;
    final Fragment parent;
    private final Map<Integer, Fragment> byContainer = new HashMap<>();
    private final List<Fragment> pages = new ArrayList<>();

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    boolean resumed() {
        return parent == null ? activity.resumed : parent.resumed;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Replaces the fragment shown in the container with this id. */
    void replace(int id, Fragment fragment) {
        ViewGroup box = parent == null ? activity.findViewById(id) : parent.view.findViewById(id);
        Fragment old = byContainer.put(id, fragment);
        if (old != null) old.leave();
        box.removeAllViews();
        box.addView(fragment.create(this, box));
        if (resumed()) fragment.onResume();
    }

    /** Shows a page's fragment in the container (a pager page). */
    void show(Fragment fragment, ViewGroup box) {
        View view = fragment.create(this, box);
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        box.addView(view);
        pages.add(fragment);
        if (resumed()) fragment.onResume();
    }

    void hide(Fragment fragment) {
        if (pages.remove(fragment) && fragment.resumed) fragment.onPause();
    }

    void resume(boolean on) {
        List<Fragment> all = new ArrayList<>(byContainer.values());
        all.addAll(pages);
        for (Fragment f : all) {
            if (on && !f.resumed) f.onResume();
            else if (!on && f.resumed) f.onPause();
        }
    }
}
