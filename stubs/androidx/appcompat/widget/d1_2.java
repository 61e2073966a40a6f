// Stand-in for an AndroidX internal (obfuscated name): a delayed action on a fragment.
package androidx.appcompat.widget;

import app.home.HomeFragment3;

public final class d1_2 implements Runnable {
    private final HomeFragment3 fragment;
    private final int kind;

    public d1_2(HomeFragment3 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 7: the daily rewarded ad had time to load; show it if it did.
        if (kind == 7) {
            HomeFragment3.hideLoading(fragment);
            if (fragment.dailyAd.loaded) fragment.dailyAd.show();
        }
    }
}
