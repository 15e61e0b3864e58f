/*
 * ImageView whose height always equals its measured width, whatever height the layout asks for.
 */
package cn.com.quademex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * @类介绍 正方形的ImageView，高度等于宽度
 */
public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measurement runs first so that getMeasuredWidth holds the width resolved from
        // the spec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //高度取宽度
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
