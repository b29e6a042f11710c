// Stand-in for the v7 support library's RecyclerView, which no registry here serves: a vertical
// scrolling list holding one created and bound ViewHolder per adapter item, redrawn whole on
// notifyDataSetChanged. Item touch listeners see every touch before the rows do.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {

    private final LinearLayout rows;
    private final List<OnItemTouchListener> onItemTouchListeners = new ArrayList<>();
    private Adapter adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * The layout manager is ignored and rows always stack vertically, whereas the library's
     * RecyclerView lays out nothing without one.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    public void setItemAnimator(DefaultItemAnimator animator) {
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        redraw();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    private void redraw() {
        rows.removeAllViews();
        // Every item gets its own newly created and bound holder at once, with no recycling; the
        // library creates holders only for rows in view and reuses them.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.layoutPosition = position;
            adapter.onBindViewHolder(holder, position);
            rows.addView(holder.itemView);
        }
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        onItemTouchListeners.add(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        for (OnItemTouchListener listener : onItemTouchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                listener.onTouchEvent(this, e);
                return true;
            }
        }
        return super.dispatchTouchEvent(e);
    }

    /** The row under a point given in this view's coordinates, or null. */
    public View findChildViewUnder(float x, float y) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            float top = row.getTop() - getScrollY();
            if (x >= row.getLeft() && x < row.getRight() && y >= top && y < top + row.getHeight()) {
                return row;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        return rows.indexOfChild(child);
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                // Rows are rebuilt at once, where the library's RecyclerView waits for its next
                // layout pass.
                recyclerView.redraw();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        private int layoutPosition = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getLayoutPosition() {
            return layoutPosition;
        }
    }
}
