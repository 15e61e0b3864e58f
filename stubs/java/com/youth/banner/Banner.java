// Stand-in for the Banner 1.4 library (com.youth:banner), which no registry serves: only the members this app calls.
// A small auto-playing image carousel: one page per image, made by the image loader, with dots at the bottom.
package com.youth.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are switched only by making one visible and the rest invisible, so this stub has no
 * swiping or slide animation, unlike the library, whose pages sit in a ViewPager the user can
 * drag.
 */
public class Banner extends FrameLayout {

    private final List<Object> images = new ArrayList<>();
    private final List<View> pages = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ImageLoaderInterface<?> imageLoader;
    private OnBannerListener listener;
    private int delayTime = 2000;
    private int indicatorGravity = BannerConfig.CENTER;
    private int current;
    private boolean playing;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (playing && pages.size() > 1) {
                showPage((current + 1) % pages.size());
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        dotPaint.setColor(0xFFFFFFFF);
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        indicatorGravity = type;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface<?> imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds one page per image through the image loader, shows the first and starts auto-play. */
    public Banner start() {
        stopAutoPlay();
        removeAllViews();
        pages.clear();
        for (int i = 0; i < images.size(); i++) {
            View page = imageLoader != null ? createPage(imageLoader, images.get(i)) : new ImageView(getContext());
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.add(page);
        }
        showPage(0);
        playing = true;
        postDelayed(advance, delayTime);
        return this;
    }

    public void stopAutoPlay() {
        playing = false;
        removeCallbacks(advance);
    }

    private <T extends View> T createPage(ImageLoaderInterface<T> loader, Object path) {
        T page = loader.createImageView(getContext());
        if (page instanceof ImageView) {
            ((ImageView) page).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        loader.displayImage(getContext(), path, page);
        return page;
    }

    private void showPage(int index) {
        current = index;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == index ? VISIBLE : INVISIBLE);
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            removeCallbacks(advance);
            postDelayed(advance, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = pages.size();
        // Dots are drawn only for centered gravity, so any other gravity gives no indicator at all
        // in this stub, unlike the library, which places the dots at the left or right instead.
        if (count < 2 || indicatorGravity != BannerConfig.CENTER) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 10 * density;
        float x = (getWidth() - (count - 1) * gap) / 2f;
        float y = getHeight() - 10 * density;
        for (int i = 0; i < count; i++) {
            dotPaint.setAlpha(i == current ? 255 : 110);
            canvas.drawCircle(x + i * gap, y, radius, dotPaint);
        }
    }
}
