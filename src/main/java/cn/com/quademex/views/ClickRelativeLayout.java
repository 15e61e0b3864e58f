/*
 * A RelativeLayout that claims every touch sequence before its children see it, so a touch
 * anywhere inside is handled by the layout itself. The constructors read the touch slop, and the
 * remaining fields hold a touch position and a touch state.
 */
package cn.com.quademex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * 拦截子控件全部触摸事件的布局.
 */
public class ClickRelativeLayout extends RelativeLayout {
    private float mOnClickX = 0;
    private float mOnClickY = 0;
    private int TOUCH_STATE_REST = 0;
    private int TOUCH_STATE_CLICK = 1;
    private int TOUCH_STATE_MOVE = 2;
    /**
     * The state starts at rest, before any touch is recorded.
     */
    private int touchState = TOUCH_STATE_REST;
    private int scaledTouchSlop;

    public ClickRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    public ClickRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClickRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The slop is the distance in pixels, scaled for screen density, that a touch may move
        // before the system treats it as a scroll.
        scaledTouchSlop = configuration.getScaledTouchSlop();
    }

    // 始终拦截，子控件收不到触摸事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Because it returns true from the first DOWN event, the gesture goes to this layout's own
        // onTouchEvent, so a click listener set on the layout still fires.
        return true;
    }

}
