// Stand-in for AndroidX LinearLayoutManager: rows one below the other.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(int orientation) {
    }

    public LinearLayoutManager(Context context) {
    }
}
