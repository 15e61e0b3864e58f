/*
 * Lets each row be swiped left so a front view (R.id.front) slides over a back view (R.id.back),
 * with at most one row tracked as open at a time. On a down event, onInterceptTouchEvent finds the
 * row under the finger and closes a row open at a different position. It then takes over the
 * gesture once horizontal movement passes the touch slop. onTouchEvent drags the front view with
 * the finger and, on release, upSwipe opens or closes it from fling speed or distance. The row
 * references and swipeState are shared by all these methods, and clearSwipe resets them after
 * every close.
 */
package cn.com.quademex.views.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import cn.com.quademex.R;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * RecyclerView的条目侧滑删除的一个自定义View
 * 避免滑动与点击事件冲突(按下时如果有滑动,点击无效)
 */

public class ItemDeleteRecyclerView extends RecyclerView {
    /**
     * Where the current gesture began; the drag distance in onTouchEvent is measured from here,
     * and clearSwipe resets it to 0.
     */
    private float mInitialMotionX;
    private float mInitialMotionY;
    private int mMinFlingVelocity;
    private int mMaximumVelocity;
    private VelocityTracker mVelocityTracker;

    private Context context;
    private int scaledTouchSlop;

    /**
     * These three references point into the row found by initItemView, and clearSwipe sets them
     * back to null on close.
     */
    private View swipeFrontView;// 前景View
    private View swipeBackView;// 背景View
    private ViewGroup itemView;// 条目根view
    /**
     * Holds SWIPE_CLOSE, SWIPE_OPEN or SWIPE_MOVE: SWIPE_MOVE while dragging, SWIPE_OPEN after
     * openSwipe, and SWIPE_CLOSE after clearSwipe.
     */
    private int swipeState = 0;// 标记swipe的状态
    private int SWIPE_CLOSE = 0;
    private int SWIPE_OPEN = 1;
    private int SWIPE_MOVE = 2;
    private boolean swipeIsOpen = false;
    /**
     * Pixels the front view moves left when open; the tap hit test also shifts x by this amount.
     */
    private int swipeOffset = 500;
    /**
     * Adapter position of the tracked row, or -1 when none is tracked.
     */
    private int itemViewPosition = -1;
    private float mOnClickX = 0.0F;
    private float mOnClickY = 0.0F;

    private int touchState = 0;// 点击或移动状态
    private int TOUCH_STATE_REST = 0;
    private int TOUCH_STATE_CLICK = 1;
    private int TOUCH_STATE_MOVE = 2;

    public ItemDeleteRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public ItemDeleteRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemDeleteRecyclerView(Context context, @Nullable AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        init(context);

    }

    private void init(Context context) {
        this.context = context;
        // Slop and fling limits come from ViewConfiguration, so they are already scaled for screen
        // density.
        this.scaledTouchSlop = ViewConfiguration.get(context)
                .getScaledTouchSlop();
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
    }

    /**
     * 自定义设置打开或关闭Swipe的偏移量
     * 
     * @param swipeOffset
     */
    public void setSwipeOffset(int swipeOffset) {
        this.swipeOffset = swipeOffset;
    }

    /**
     * 判断坐标是否在view上
     */
    public boolean isViewUnder(View view, int x, int y) {
        // Left and top edges count as inside, right and bottom do not; coordinates are in this
        // RecyclerView's space, and a null view gives false.
        return ((view != null)
                && (x >= view.getLeft()) && (x < view.getRight())
                && (y >= view.getTop()) && (y < view.getBottom()));
    }

    /**
     * 拦截touch事件,控制滑动与点击
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // 在MotionEvent.ACTION_DOWN的时候,关闭前一个item的SWIPE_OPEN状态,并更新itemView的一些信息
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // initItemView can close the old row and reset itemViewPosition, so the old position
            // is saved first.
            int beforePosition = itemViewPosition;
            initItemView(x, y);

            // If the row changed while one is still marked open, close it and let RecyclerView
            // handle the down.
            if (beforePosition != itemViewPosition
                    && swipeState == SWIPE_OPEN) {
                closeSwipe();
                return super.onInterceptTouchEvent(event);
            }
        }

        // Rows that are not ViewGroups, or lack front/back views, keep normal RecyclerView
        // behaviour.
        if (itemView == null || swipeFrontView == null || swipeBackView == null) {
            return super.onInterceptTouchEvent(event);
        }

        boolean dispatch = false;
        final int action = MotionEventCompat.getActionMasked(event);
        // 1.是否拦截touch事件(为了满足用户边滑边点击事件)
        if (itemView != null) {
            switch (action) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotionX = event.getX();
                mInitialMotionY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                float differenceX = x - mInitialMotionX;
                float differenceY = Math.abs(y - mInitialMotionY);
                if (!swipeIsOpen()) {
                    // Vertical movement past the slop ends any swipe, and clearSwipe nulls
                    // itemView, so the later blocks are skipped and RecyclerView can scroll.
                    // Example with a slop of 8: 20 px left and 3 px down sets dispatch, while 2 px
                    // left and 12 px down closes.
                    if (differenceY > scaledTouchSlop) {// 上下移动的时候,取消swipe
                        closeSwipe();
                        break;
                    }
                    if (Math.abs(differenceX) > scaledTouchSlop) {
                        dispatch = true;
                    }
                } else {
                    if (Math.abs(event.getY() - mInitialMotionY) > scaledTouchSlop) {
                        // 上下移动的时候,取消swipe
                        closeSwipe();
                        break;
                    }
                    if (Math.abs(differenceX) > scaledTouchSlop) {
                        dispatch = true;
                    }
                }
                break;
            }
        }

        // Tells a tap from a drag: any move past the slop on either axis since the down turns the
        // tap into a move.
        if (itemView != null) {
            switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchState = TOUCH_STATE_CLICK;
                mOnClickX = event.getX();
                mOnClickY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - mOnClickX);
                float dy = Math.abs(event.getY() - mOnClickY);
                if (dx > scaledTouchSlop || dy > scaledTouchSlop) {
                    touchState = TOUCH_STATE_MOVE;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchState == TOUCH_STATE_CLICK) {
                    // The tap x is shifted by swipeOffset before the row test. With offset 500, a
                    // tap at x=100 is tested at x=600 against the row bounds.
                    if (swipeIsOpen()
                            && isViewUnder(itemView, (int) mOnClickX
                                    + swipeOffset, (int) mOnClickY)) {
                        closeSwipe();
                        dispatch = true;
                    }
                }
                touchState = TOUCH_STATE_REST;
                break;
            }
        }
        // Returning true sends the rest of the gesture to onTouchEvent, and blocking the parent
        // keeps an outer scroller from taking it. Otherwise RecyclerView's own logic decides, for
        // example for vertical scrolling.
        if (dispatch) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
            dispatch = super.onInterceptTouchEvent(event);
        }

        return dispatch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemView == null || swipeFrontView == null || swipeBackView == null) {
            return super.onTouchEvent(event);
        }

        boolean dispatch = true;
        final int action = MotionEventCompat.getActionMasked(event);
        if (itemView != null) {
            // The tracker is created lazily, fed every event, and released on up.
            if (mVelocityTracker == null) {
                mVelocityTracker = VelocityTracker.obtain();
            }
            mVelocityTracker.addMovement(event);
            float dx = event.getX() - mInitialMotionX;
            float dy = event.getY() - mInitialMotionY;
            switch (action) {
            case MotionEvent.ACTION_UP:
                final VelocityTracker velocityTracker = mVelocityTracker;
                // Units of 1000 give velocities in pixels per second, the same units as the
                // ViewConfiguration fling limits.
                velocityTracker.computeCurrentVelocity(1000);
                int initialVelocityX = (int) velocityTracker.getXVelocity();
                int initialVelocityY = (int) velocityTracker.getYVelocity();
                upSwipe(initialVelocityX, initialVelocityY);
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }

                break;
            case MotionEvent.ACTION_MOVE:// ACTION_MOVE过程中消耗
                                         // 当处于SWIPE_MOVE状态时,屏蔽父View的滚动事件
                if (Math.abs(dx) > scaledTouchSlop) {
                    // 当没有进入SWIPE_MOVE状态时,只有水平移动距离不小于竖直移动距离(水平滚动)才进入该状态
                    // 在SWIPE_MOVE发生后,所有的滚动操作都归该状态处理
                    if (swipeState == SWIPE_MOVE || !(Math.abs(dy) > Math.abs(dx))) {
                        // Front and back views are looked up again, because a close earlier in the
                        // gesture may have nulled them.
                        swipeFrontView = itemView
                                .findViewById(R.id.front);
                        swipeBackView = itemView
                                .findViewById(R.id.back);
                        swipeState = SWIPE_MOVE;
                        onSwipe((int) dx);
                    }
                }

                if (swipeState == SWIPE_MOVE) {
                }
                break;
            }
        }

        if (itemView != null) {
            switch (action) {
            case MotionEvent.ACTION_UP:

                // Same tap-to-close rule as in onInterceptTouchEvent, for taps that arrive here
                // directly.
                if (touchState == TOUCH_STATE_CLICK) {
                    if (swipeIsOpen()
                            && isViewUnder(itemView,
                                    (int) mOnClickX + swipeOffset,
                                    (int) mOnClickY)) {
                        closeSwipe();
                    }
                }
                touchState = TOUCH_STATE_REST;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - mOnClickX);
                float dy = Math.abs(event.getY() - mOnClickY);
                if (dx > scaledTouchSlop || dy > scaledTouchSlop) {
                    touchState = TOUCH_STATE_MOVE;
                }
                break;
            }
        }

        // While a row is open or moving, this view consumes the event and keeps the parent from
        // intercepting. When closed, RecyclerView handles it.
        if (swipeState != SWIPE_CLOSE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
            dispatch = super.onTouchEvent(event);
        }
        return dispatch;

    }

    /*
     * 当View被点击的时候初始化itemView
     */
    private void initItemView(int x, int y) {

        // If no ViewGroup child is under the point, the earlier references and position stay as
        // they were.
        View child = findChildViewUnder(x, y);
        if (child instanceof ViewGroup) {
            itemView = ((ViewGroup) child);

            int beforePosition = itemViewPosition;
            itemViewPosition = getChildAdapterPosition(itemView);

            // 关闭前一个
            if (beforePosition != itemViewPosition) {
                // Closing here runs clearSwipe when a row was open, which nulls itemView, so the
                // front/back lookup below is skipped for this down.
                closeSwipe();
            }
            if (itemView != null) {
                swipeFrontView = itemView.findViewById(R.id.front);
                swipeBackView = itemView.findViewById(R.id.back);
            }
        }
    }

    private void onSwipe(int deltaX) {
        if (swipeIsOpen()) {// 展开的时候,只能向左滑动
            // An open row starts at -swipeOffset, so the drag is added to that. The result is
            // clamped between -(swipeOffset+50) and 0. With offset 500: a 200 px right drag gives
            // -300, and a 100 px left drag gives -600, clamped to -550.
            int offset = deltaX - swipeOffset;
            if (offset < (-swipeOffset - 50)) {
                offset = -swipeOffset - 50;
            }
            if (offset >= 0) {
                offset = 0;
            }

            ViewHelper.setTranslationX(swipeFrontView, offset);
        } else {
            // A closed row ignores right drags and can be pulled at most 50 px past the open
            // position.
            if (deltaX > 0)
                deltaX = 0;
            if (deltaX < (-swipeOffset - 50)) {
                deltaX = -swipeOffset - 50;
            }
            ViewHelper.setTranslationX(swipeFrontView, deltaX);
        }
    }

    private void upSwipe(int initialVelocityX, int initialVelocityY) {
        // A left fling that is faster than the minimum, under the maximum, and more horizontal
        // than vertical opens the row. A right fling in the same speed range closes it, with no
        // axis check.
        if (-mMaximumVelocity < initialVelocityX
                && initialVelocityX < -mMinFlingVelocity
                && Math.abs(initialVelocityX) > Math.abs(initialVelocityY)) {
            openSwipe();
        } else if (initialVelocityX > mMinFlingVelocity
                && initialVelocityX < mMaximumVelocity) {
            closeSwipe();
        } else {// 非快速滑动时,按滑动距离决定打开或关闭
            if (null != swipeFrontView) {
                // getX is the view's left edge plus its translation. It opens the row when this is
                // negative by more than a tenth of the row width: with a 1080 px row, -120 opens
                // and -100 closes.
                int translationX = (int) ViewHelper.getX(swipeFrontView);
                if (translationX < 0
                        && Math.abs(translationX) > itemView.getWidth() / 10) {
                    openSwipe();
                } else {
                    closeSwipe();
                }
            }
        }
    }

    public void openSwipe() {
        if (swipeFrontView != null) {
            swipeState = SWIPE_OPEN;
            swipeIsOpen = true;

            // Clears any listener left on this view's animator before the overshoot slide to
            // -swipeOffset.
            ViewPropertyAnimator.animate(swipeFrontView).setListener(null);
            ViewPropertyAnimator
                    .animate(swipeFrontView)
                    .translationX(-swipeOffset)
                    .setInterpolator(new OvershootInterpolator(2))
                    .setDuration(200);
        }
    }

    public void closeSwipe() {
        if (swipeFrontView == null) {
            return;
        }
        // Does nothing when already closed. Otherwise it starts the 200 ms slide back to 0 and at
        // once clears all tracking state, so the next down starts with no row tracked.
        if (swipeState != SWIPE_CLOSE) {
            ViewPropertyAnimator.animate(swipeFrontView).translationX(0)
                    .setInterpolator(new DecelerateInterpolator(2))
                    .setDuration(200);
            clearSwipe();
        }
    }

    /**
     * 清除swipe状态,清空数据.
     */
    private void clearSwipe() {
        swipeState = SWIPE_CLOSE;
        swipeIsOpen = false;
        itemViewPosition = -1;
        itemView = null;
        swipeFrontView = null;
        swipeBackView = null;
        mInitialMotionX = 0;
        mInitialMotionY = 0;

    }

    public boolean swipeIsOpen() {
        return swipeIsOpen;
    }

}
