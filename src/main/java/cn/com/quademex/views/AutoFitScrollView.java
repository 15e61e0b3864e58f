/*
 * A ScrollView whose height follows its single child up to a maximum read from the maxHeight
 * layout attribute. Beyond that maximum, the content scrolls.
 */
package cn.com.quademex.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import cn.com.quademex.R;

public class AutoFitScrollView extends ScrollView {

    private int maxHeight;

    public AutoFitScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoFitScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoScrollView);
        // getDimension returns pixels, so the default of 200 is 200 raw pixels, not dp.
        maxHeight = (int) typedArray.getDimension(R.styleable.AutoScrollView_maxHeight, 200f);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Assumes there is exactly one child, as ScrollView requires; with no child this is null.
        View content = getChildAt(0);
        content.measure(widthMeasureSpec, heightMeasureSpec);
        // A child measuring 350 px with a cap of 200 gives 200 and the content scrolls, while a
        // child measuring 120 gives 120.
        setMeasuredDimension(widthMeasureSpec, Math.min(content.getMeasuredHeight(), maxHeight));
    }
}
