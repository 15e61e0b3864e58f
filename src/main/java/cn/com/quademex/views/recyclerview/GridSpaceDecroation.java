/*
 * Splits a fixed gap among grid cells by column so that every column ends up the same width,
 * optionally with the gap around the outer edges too. Only getItemOffsets does the work, using the
 * adapter position and the span count.
 */
package cn.com.quademex.views.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格布局的条目间距
 * includeEdge 为 true 时四周边缘也留出间距
 */
public class GridSpaceDecroation extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpaceDecroation(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // 条目位置
        int column = position % spanCount; // 条目所在列

        if (includeEdge) {
            // For example, with spanCount 3, spacing 30 and edges, the columns get left/right
            // offsets of 30/10, 20/20 and 10/30, so each cell gives up 40.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) { // 第一行
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // 条目下方
        } else {
            // Without edges, the same three columns get 0/20, 10/10 and 20/0, each 20 in total,
            // and only rows after the first take top spacing.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing; // 条目上方
            }
        }
    }
}
