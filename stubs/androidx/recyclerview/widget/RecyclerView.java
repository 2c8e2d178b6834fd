// Stand-in for the support library's RecyclerView: a ScrollView that builds one bound holder per
// adapter position, laid out in rows by span size. No recycling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private Adapter<?> adapter;
    private LayoutManager layout;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Ignored here, whereas the real RecyclerView uses this as a size hint when laying out.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * Ignored here, whereas the real class keeps this many offscreen views for reuse; this stub
     * never reuses views.
     */
    public void setItemViewCacheSize(int size) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (layout != null) {
            layout.view = null;
        }
        layout = layoutManager;
        if (layout != null) {
            layout.view = this;
        }
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.view = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.view = this;
        }
        rebuild();
    }

    public String A() {
        return " " + super.toString() + ", adapter:" + adapter + ", layout:" + layout;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (layout != null && layout.pendingScroll >= 0) {
            scrollTo(0, layout.pendingScroll);
            layout.pendingScroll = -1;
        }
    }

    private void rebuild() {
        rows.removeAllViews();
        if (adapter != null && layout != null) {
            fill(adapter);
        }
    }

    private <VH extends ViewHolder> void fill(Adapter<VH> adapter) {
        int spans = 1;
        GridLayoutManager.c_2 lookup = null;
        if (layout instanceof GridLayoutManager) {
            spans = ((GridLayoutManager) layout).spanCount;
            lookup = ((GridLayoutManager) layout).M;
        }
        LinearLayout row = null;
        int used = 0;
        int count = adapter.getItemCount();
        for (int pos = 0; pos < count; pos++) {
            int size = lookup == null ? 1 : lookup.c(pos);
            if (row == null || used + size > spans) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(spans);
                rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            // A new holder is created and bound for every position on each rebuild, unlike the
            // real RecyclerView, which creates holders only for visible items and recycles them.
            VH holder = adapter.onCreateViewHolder(row, adapter.getItemViewType(pos));
            adapter.onBindViewHolder(holder, pos);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            LinearLayout.LayoutParams cell;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                cell = new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) params);
            } else if (params != null) {
                cell = new LinearLayout.LayoutParams(params);
            } else {
                cell = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            cell.width = 0;
            cell.weight = size;
            row.addView(holder.itemView, cell);
            used += size;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView view;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (view != null) {
                view.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        private RecyclerView view;
        private int pendingScroll = -1;

        /**
         * The real base LayoutManager returns null here; this stub saves the scroll offset, or a
         * pending offset that has not yet been applied.
         */
        public Parcelable onSaveInstanceState() {
            int y = pendingScroll;
            if (y < 0) {
                y = view != null ? view.getScrollY() : 0;
            }
            Bundle state = new Bundle();
            state.putInt("scrollY", y);
            return state;
        }

        public void onRestoreInstanceState(Parcelable state) {
            if (!(state instanceof Bundle)) {
                return;
            }
            int y = ((Bundle) state).getInt("scrollY");
            if (view != null && view.isLaidOut() && !view.isLayoutRequested()) {
                view.scrollTo(0, y);
            } else {
                // Applied in onLayout once the view is laid out.
                pendingScroll = y;
                if (view != null) {
                    view.requestLayout();
                }
            }
        }
    }
}
