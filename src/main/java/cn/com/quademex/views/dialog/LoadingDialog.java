/*
 * Loading overlay that is not a window dialog. It inflates a view with a spinning progress
 * indicator and adds it straight into an activity's content frame or a fragment's root view.
 * Showing and hiding only toggle that view's visibility, while clear detaches it. The constructor
 * copies the Builder settings, attaches the view, starts the rotation and wires touch handling,
 * and it applies margins and padding on the first layout pass. When modal, the overlay takes every
 * tap (hiding itself if cancelable) and consumes touches once they move past the touch slop.
 */
package cn.com.quademex.views.dialog;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quademex.R;
import cn.com.quademex.utils.Logger;

public class LoadingDialog {

    private String message;
    private boolean canCancel = true;
    private boolean isModal = true;
    private int marginTop = 0;
    private int marginBottom = 0;
    private int paddingTop = 0;
    private int paddingBottom = 0;
    private TextView tvMsg;
    private View contentView;
    private Context context;
    private Activity activity;
    private Fragment fragment;
    private ViewGroup rootView = null;
    /**
     * Position of the last ACTION_DOWN, which each ACTION_MOVE is measured against.
     */
    private float mOnClickX = 0;
    private float mOnClickY = 0;
    private int scaledTouchSlop;
    private int TOUCH_STATE_REST = 0;
    private int TOUCH_STATE_CLICK = 1;
    private int TOUCH_STATE_MOVE = 2;
    /**
     * Starts at rest; a down event sets click, and a move beyond the slop sets move until the next
     * down.
     */
    private int touchState = TOUCH_STATE_REST;


    public static class Builder {

        public Builder(Context context) {
            this.context = context;
        }

        Context context;
        String message;
        boolean canCancel = true;
        boolean isModal = true;
        Activity activity;
        Fragment fragment;
        int marginTop = 0;
        int marginBottom = 0;
        int paddingTop = 0;
        int paddingBottom = 0;


        public LoadingDialog build() {
            return new LoadingDialog(this);
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean canCancel) {
            this.canCancel = canCancel;
            return this;
        }

        public Builder setModal(boolean isModal) {
            this.isModal = isModal;
            return this;
        }

        /**
         * If both activity and fragment are set, a non-null fragment view replaces the activity
         * content frame as the parent. With neither, the overlay is never attached.
         */
        public Builder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public Builder margin(int top, int bottom) {
            marginTop = top;
            marginBottom = bottom;
            return this;
        }

        public Builder padding(int top, int bottom) {
            paddingTop = top;
            paddingBottom = bottom;
            return this;
        }

        public Builder marginTopBottom(int marginTopBottom) {
            marginTop = marginTopBottom;
            marginBottom = marginTopBottom;
            return this;
        }
    }

    private LoadingDialog(Builder builder) {
        init(builder);
    }

    private void init(Builder builder) {
        this.context = builder.context;
        this.activity = builder.activity;
        this.fragment = builder.fragment;
        this.message = builder.message;
        this.canCancel = builder.canCancel;
        this.isModal = builder.isModal;
        this.marginTop = builder.marginTop;
        this.marginBottom = builder.marginBottom;
        this.paddingTop = builder.paddingTop;
        this.paddingBottom = builder.paddingBottom;
        // Slop is in pixels, already scaled for screen density.
        scaledTouchSlop = ViewConfiguration.get(builder.context).getScaledTouchSlop();
        contentView = View.inflate(builder.context, R.layout.dialog_loading, null);
        View progressBar = contentView.findViewById(R.id.progressBar);
        tvMsg = (TextView) contentView.findViewById(R.id.tv_msg);

        //动画
        Interpolator linearInterpolator = new LinearInterpolator();//匀速
        Animation rotate = AnimationUtils.loadAnimation(builder.context, R.anim.anim_progress);
        rotate.setInterpolator(linearInterpolator);
        // The rotation starts at construction, whether or not the overlay is visible yet.
        progressBar.startAnimation(rotate);

        if (activity != null) {
            rootView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        }
        if (fragment != null) {
            View tempView = fragment.getView();
            if (tempView != null) {
                rootView = (ViewGroup) tempView;
            }
        }
        if (rootView != null) {
            rootView.removeView(contentView);
            // MATCH_PARENT in both directions makes the overlay cover the whole parent.
            rootView.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        handleModal();
        if (!TextUtils.isEmpty(message)) {
            tvMsg.setText(message);
        }
        // Margins go through the layout params the parent assigned. The listener unregisters
        // itself, so this runs once on the first layout pass only.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //设置Margin/
                maginAndPadding();
                Logger.i("loadding dialog addOnGlobalLayoutListener is called");
            }
        });
    }

    /**
     * Margins are set only for FrameLayout and RelativeLayout parents; padding is set for any
     * parent, and left and right padding are always forced to 0.
     */
    private void maginAndPadding() {
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        if (lp instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lp;
            params.topMargin = marginTop;
            params.bottomMargin = marginBottom;
            contentView.setLayoutParams(params);
        } else if (lp instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lp;
            params.topMargin = marginTop;
            params.bottomMargin = marginBottom;
            contentView.setLayoutParams(params);
        }
        contentView.setPadding(0, paddingTop, 0, paddingBottom);
    }

    /**
     * Modal: the click listener makes the overlay clickable, so taps never reach views beneath.
     * The touch listener returns true only after a move beyond the slop, which consumes the rest
     * of the gesture so no click fires. With slop 8, a drag of 5 px still counts as a tap, while
     * 12 px is treated as a move.
     */
    private void handleModal() {
        if (isModal) {
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (canCancel) {
                        contentView.setVisibility(View.GONE);
                    }
                }
            });
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            float moveX = Math.abs(motionEvent.getX() - mOnClickX);
                            float moveY = Math.abs(motionEvent.getY() - mOnClickY);
                            //移动距离小于有效距离时不认为移动
                            if (moveX > scaledTouchSlop || moveY > scaledTouchSlop) {
                                touchState = TOUCH_STATE_MOVE;
                            }
                            break;
                        case MotionEvent.ACTION_DOWN:
                            touchState = TOUCH_STATE_CLICK;
                            mOnClickX = motionEvent.getX();
                            mOnClickY = motionEvent.getY();
                            break;
                    }
                    // ACTION_UP and other actions fall through here and return whatever state the
                    // gesture has reached.
                    return touchState == TOUCH_STATE_MOVE;
                }
            });

        } else {
            // View.setOnClickListener marks a view clickable even for a null listener, so
            // setClickable(false) must come after it. This lets touches pass through to views
            // below.
            contentView.setOnClickListener(null);
            contentView.setClickable(false);
        }
    }


    /**
     * close and cancel both just call dismiss.
     */
    public void close() {
        dismiss();
    }

    /**
     * 取消对话框
     */
    public void cancel() {
        dismiss();
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        // Hides only while the activity is not finishing, or while the fragment still has a view;
        // otherwise visibility is left as it is. The view stays attached either way.
        if (activity != null && !activity.isFinishing()) {
            contentView.setVisibility(View.GONE);
        } else if (fragment != null && fragment.getView() != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * Detaches the overlay from its parent; after this, visibility changes no longer show
     * anything.
     */
    public void clear() {
        if ((rootView != null) && (contentView != null))
            rootView.removeView(contentView);
    }

    /**
     * 是否显示
     */
    public boolean isShowing() {
        // Reflects only the view's visibility flag, not whether the view is attached.
        return (contentView.getVisibility() == View.VISIBLE);
    }

    private LoadingDialog show(boolean isModal) {
        // setModal also re-runs handleModal, so the touch handling follows the new flag.
        this.setModal(isModal);
        if (!isShowing()) {
            contentView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    private LoadingDialog show(boolean isModal, boolean canCancel) {
        this.setCancelable(canCancel);
        return show(isModal);
    }

    public LoadingDialog show(boolean isModal, boolean canCancel, boolean hasBackGround) {
        if (hasBackGround) {
            // The background color is set on every show, so each call decides it again.
            contentView.setBackgroundColor(context.getResources().getColor(R.color.bg_color));
        } else {
            contentView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
        return show(isModal, canCancel);
    }

    /**
     * Applies the new margins and padding right away against the current layout params, instead of
     * waiting for the layout listener.
     */
    public LoadingDialog show(boolean isModal, boolean canCancel, boolean hasBackGround, int marginTop, int marginBottom, int paddingTop, int paddingBottom) {
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        maginAndPadding();
        return show(isModal, canCancel, hasBackGround);
    }

    /**
     * Unlike the constructor, this sets the text even when it is null or empty.
     */
    public void setMessage(String message) {
        this.message = message;
        tvMsg.setText(message);
    }

    public void setCancelable(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public void setModal(boolean isModal) {
        this.isModal = isModal;
        handleModal();
    }
}
