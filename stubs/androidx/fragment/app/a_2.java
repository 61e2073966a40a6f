// Stand-in for an AndroidX fragment transaction (obfuscated name): e = replace, c = add to back stack, g = commit.
package androidx.fragment.app;

public class a_2 {
    private final FragmentManager manager;
    private Fragment fragment;
    private int container;

    public a_2(FragmentManager manager) {
        this.manager = manager;
    }

    public void e(Fragment fragment, int container) {
        this.fragment = fragment;
        this.container = container;
    }

    public void c() {
    }

    public void g() {
        manager.replace(container, fragment);
    }
}
