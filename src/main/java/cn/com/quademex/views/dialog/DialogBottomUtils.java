/*
 * Shows a dialog pinned to the bottom of the screen at full width, with a slide animation style
 * and a dimmed background. Callers pick a height rule with one of the constructors, then call init
 * with the content view before showing it, because init is where that height rule is applied to
 * the window.
 */
package cn.com.quademex.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.com.quademex.R;

/**
 * 底部弹出一个dialog
 */
public class DialogBottomUtils extends Dialog {
    private Context context;
    /**
     * Only the two sizing constructors set this; when it is false, init leaves the window height
     * as the theme gives it.
     */
    private boolean needSetHeight;//是否需要设置属性

    private float percentHeight = 0.5f;//占总高度的百分比
    public int height = -1;//dialog的高度

    public DialogBottomUtils(Context context) {
        super(context, R.style.actionSheetdialog);
        this.context = context;
    }

    /**
     * With 0.5f on a 1920-pixel-tall display, init sets the height to (int) (1920 * 0.5) = 960
     * pixels.
     */
    public DialogBottomUtils(Context context, float percentHeight) {
        this(context);
        this.percentHeight = percentHeight;

        this.needSetHeight = true;
    }

    /**
     * @param height  高度
     */
    public DialogBottomUtils(Context context, int height) {
        this(context);
        this.height = height;
        this.needSetHeight = true;
    }

    /**
     * Returns this so show can be chained.
     */
    public DialogBottomUtils init(View contentView) {
        setContentView(contentView);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        setCanceledOnTouchOutside(true);
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.windowAnimations = R.style.dialogBottomAnim;//设置窗口弹出动画
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        // The int constructor also sets needSetHeight, so percentHeight (default 0.5) is applied
        // first and then replaced when height > 0. A height of 0 or less therefore gives half the
        // screen height.
        if (needSetHeight) {
            lp.height = (int) (dm.heightPixels * percentHeight);
        }
        if (height > 0) {
            lp.height = height;
        }

        lp.gravity = Gravity.BOTTOM;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.6f;
        return this;
    }

}
