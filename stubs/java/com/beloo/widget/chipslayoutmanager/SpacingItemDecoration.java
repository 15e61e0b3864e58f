// Stand-in for ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager), which no registry serves: only the
// members this app calls. Puts half the given spacing on each side of every item.
package com.beloo.widget.chipslayoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = horizontalSpacing / 2;
        outRect.right = horizontalSpacing - outRect.left;
        outRect.top = verticalSpacing / 2;
        outRect.bottom = verticalSpacing - outRect.top;
    }
}
