// Stand-in for AndroidX internals (obfuscated name): C finds a child view by id; F and G are push deep-link switches.
package androidx.activity;

import android.content.Context;
import android.view.View;

public final class c0 {
    public static View C(int id, View root) {
        return root.findViewById(id);
    }

    public static boolean F(Context context) {
        return context != null;
    }

    public static boolean G(Context context) {
        return false;
    }
}
