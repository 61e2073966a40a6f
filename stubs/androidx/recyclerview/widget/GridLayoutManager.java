// Stand-in for AndroidX GridLayoutManager: the stand-in list lays the cells out as rows.
package androidx.recyclerview.widget;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(int spanCount) {
    }
}
