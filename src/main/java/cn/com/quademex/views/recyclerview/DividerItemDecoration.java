/*
 * Draws solid dividers between RecyclerView items with a Paint of the given color and thickness.
 * getItemOffsets reserves the divider's thickness after each item (below it for vertical, to its
 * right otherwise), and onDraw paints a rectangle into that strip for each attached child. The two
 * methods must therefore use the same orientation test and thickness. Any orientation value other
 * than VERTICAL takes the horizontal-list path.
 */
package cn.com.quademex.views.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 分割线
 * orientation 为 LinearLayoutManager.VERTICAL 时在每个条目下方画横线，
 * 为 LinearLayoutManager.HORIZONTAL 时在每个条目右侧画竖线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private int mOrientation;
    private int mDividerHeight;// 分割线高度（像素）
    private Paint mPaint;

    /**
     * @param context
     * @param orientation  LinearLayoutManager.VERTICAL / HORIZONTAL
     * @param dividerColor 分割线颜色
     * @param dividerHeight 分割线高度（像素）
     */
    public DividerItemDecoration(Context context, int orientation, int dividerColor, int dividerHeight) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        // Anti-aliasing with FILL style paints the divider as a solid block rather than an
        // outline.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every item, the last one included, gets the extra space below it, so the list also
            // ends with a divider.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    // 条目下方的横线
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Extending by the side margins makes the line span the item's full laid-out width.
            // For example, a child bottom of 200, a bottom margin of 8 and a thickness of 2 draw
            // from y 208 to 210.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDividerHeight;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }

    // 条目右侧的竖线
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirror of the horizontal case: the line covers the item's height plus its vertical
            // margins and starts just past the right margin.
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            int left = child.getRight() + params.rightMargin;
            int right = left + mDividerHeight;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
