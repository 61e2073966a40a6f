// Stand-in for AndroidX FragmentTransaction: replace() names the container's new fragment, commit() shows it.
package androidx.fragment.app;

/**
 * Keeps only the last replace, ignores the back stack, and commit applies at once.
 */
public class FragmentTransaction {
    private final FragmentManager manager;
    private Fragment fragment;
    private int container;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        this.fragment = fragment;
        this.container = containerViewId;
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        return this;
    }

    public int commit() {
        manager.replace(container, fragment);
        return 0;
    }
}
