// Stand-in for the support library's GridLayoutManager: two spans, with a span size lookup M.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    final int spanCount;
    public c_2 M;

    public GridLayoutManager(Context context) {
        spanCount = 2;
    }

    public abstract static class c_2 {
        public abstract int c(int position);
    }
}
