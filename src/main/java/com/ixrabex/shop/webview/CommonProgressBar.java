/*
 * Page-load progress bar built with the platform horizontal style by both constructors, and at
 * least twice the divider_size dimension tall.
 */
package com.ixrabex.shop.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.ixrabex.shop.R;

/**
 * 网页加载进度条（横向，0 - 100）
 */
public class CommonProgressBar extends ProgressBar {

    public CommonProgressBar(Context context) {
        this(context, null);
    }

    public CommonProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
        setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.divider_size) * 2);
    }
}
