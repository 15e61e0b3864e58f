/*
 * Image view whose size is fixed by the screen width and two ratio attributes, whatever the
 * parent's measure specs are.
 */
package com.ixrabex.shop.home.view.viewholder;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import cn.com.quademex.utils.DeviceUtils;

import com.ixrabex.shop.R;

/**
 * <p>
 * 描          述:控制ImageView宽和高以比例显示
 * ________________________________________________________
 */
public class RatioImageView extends AppCompatImageView {

    private double width;
    private float ratio;
    private float screenWidthRatio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        // Attributes are read by their index within the styleable: index 1 is the width part, 0
        // the height part and 2 the fraction of the screen width, each with its own default.
        float ratioWidth = typedArray.getFloat(1, 1.0f);
        float ratioHeight = typedArray.getFloat(0, 1.0f);
        screenWidthRatio = typedArray.getFloat(2, 0.5f);
        // For example, a 1080-pixel screen with the default fraction of 0.5 gives a width of 540.
        width = (double) DeviceUtils.getScreenWidth(context) * screenWidthRatio;
        // With a width part of 2 and a height part of 1, the ratio is 0.5, so the 540 width above
        // yields a height of 270.
        ratio = ratioHeight / ratioWidth;
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super is called first and its result is then overwritten, so the incoming measure specs
        // have no effect on the final size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension((int) width, (int) (width*ratio));
    }
}
