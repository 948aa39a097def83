/*
 * Stand-in for the support library's RecyclerView (recyclerview-v7), which Maven cannot put on a
 * class path: a LinearLayout that shows one row for every adapter item.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Every row is built at once, so the size never depends on the contents' changes. */
    public void setHasFixedSize(boolean fixed) {
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.getOrientation());
    }

    /** Replaces the rows with one row for each item of the adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(Adapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // View type is always 0; the support class asks getItemViewType and recycles holders.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    /** A later decoration replaces the earlier one, so repeated calls draw one divider. */
    public void addItemDecoration(ItemDecoration decoration) {
        setDividerDrawable(decoration.getDrawable());
        // Dividers go only between rows; the support DividerItemDecoration also draws one after
        // the last row.
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {

        abstract Drawable getDrawable();
    }
}
