/*
 * Five-star rating view. The current mark (0 to 5) controls how much of each star is filled: each
 * star draws its grey outline shape, then orange clipped to the fraction of the mark that falls on
 * it. Touch, when enabled, turns the x position into a mark through setStarMark, which also rounds
 * up, clamps, notifies the listener and redraws.
 */
package cn.com.quademex.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * @类介绍 星级评分条：5 颗星，可显示小数分（部分填充），可触摸打分
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Star size and gap are fixed at 16dp and 4dp in pixels; at density 2 that is 32px and 8px.
     */
    private final int starSize;
    private final int starSpacing;

    private float starMark = 0.0F;
    /**
     * When true, setStarMark rounds every mark up to a whole star.
     */
    private boolean integerMark = false;
    private boolean isTouchEvent = true;
    private OnStarChangeListener onStarChangeListener;

    /**
     * 分数变化监听
     */
    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = (int) (16 * density);
        starSpacing = (int) (4 * density);
        emptyPaint.setColor(0xFFDDDDDD);
        fillPaint.setColor(0xFFFF9500);
    }

    /**
     * 设置分数（0~5）
     */
    public void setStarMark(float mark) {
        if (integerMark) {
            // Rounds up, so 2.3 becomes 3, and 0.1 from a touch near the left edge becomes a full
            // star.
            mark = (float) Math.ceil(mark);
        }
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        // Fires on every set, including each touch move event, even when the value is unchanged.
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(starMark);
        }
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    /**
     * 是否只取整数分
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    /**
     * 是否可以触摸打分
     */
    public void setIsTouchEvent(boolean isTouchEvent) {
        this.isTouchEvent = isTouchEvent;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Natural width is five stars plus four gaps, for example 5*32 + 4*8 = 192px at density 2;
        // resolveSize still honours EXACTLY or AT_MOST constraints.
        setMeasuredDimension(resolveSize(starSize * STAR_COUNT + starSpacing * (STAR_COUNT - 1), widthMeasureSpec),
                resolveSize(starSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = i * (starSize + starSpacing);
            buildStar(left);
            canvas.drawPath(starPath, emptyPaint);
            // The portion of the mark that belongs to star i, clamped to 0..1; with mark 2.5,
            // stars 0 and 1 get 1, star 2 gets 0.5, and stars 3 and 4 get 0.
            float part = Math.max(0, Math.min(1, starMark - i));
            if (part > 0) {
                canvas.save();
                // Clipping to the left part of the star's box fills the star from the left; save
                // and restore keep the clip from affecting later stars.
                canvas.clipRect(left, 0, left + starSize * part, starSize);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Rebuilds the single shared Path for the star whose box starts at left, so it has to be
     * called right before that star is drawn.
     */
    private void buildStar(float left) {
        starPath.reset();
        float r = starSize / 2f;
        float cx = left + r;
        float cy = r;
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting at -90 degrees so the first outer tip points
            // straight up.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            // Even points lie on the outer radius and odd points on 0.4 of it, giving the five
            // tips and five inner corners.
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEvent) {
            // Disabled rating leaves touch handling to View.
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            // x is divided by the stride of star plus gap; at density 2, x = 100 gives 100/40 =
            // 2.5.
            setStarMark(event.getX() / (starSize + starSpacing));
        }
        // Returning true claims the gesture, so MOVE and UP events keep arriving after DOWN.
        return true;
    }
}
