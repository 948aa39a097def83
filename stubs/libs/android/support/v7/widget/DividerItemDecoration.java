/*
 * Stand-in for the support library's DividerItemDecoration (recyclerview-v7): a thin grey line
 * between the rows of the RecyclerView stand-in.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    private final GradientDrawable divider = new GradientDrawable();

    /**
     * Both arguments are ignored, unlike the support class, which uses the theme's listDivider.
     */
    public DividerItemDecoration(Context context, int orientation) {
        divider.setColor(Color.LTGRAY);
        divider.setSize(1, 1);
    }

    @Override
    Drawable getDrawable() {
        return divider;
    }
}
