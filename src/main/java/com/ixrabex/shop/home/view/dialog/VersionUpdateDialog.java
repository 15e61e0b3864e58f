/*
 * An update prompt that works in one of two modes, fixed at construction. In optional mode,
 * touching outside or tapping the close icon dismisses it, and back gets default Dialog handling.
 * In forced mode, touching outside does nothing, and both the close icon and the back key finish
 * the host activity. The update text calls the UpdateListener if one has been set.
 */
package com.ixrabex.shop.home.view.dialog;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrabex.shop.R;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

/**
 * @Description: 可更新版本提示
 */
public class VersionUpdateDialog extends Dialog implements View.OnClickListener {
    /**
     * This is read inside initViews, so the constructor must assign it before calling initViews.
     */
    boolean forceUpdate;//	是否强更新
    private ImageView closeButton;
    private TextView updateText;
    private TextView introduceText;
    private UpdateListener listener;
    private RxFragmentActivity activity;

    public VersionUpdateDialog(@NonNull RxFragmentActivity activity, boolean forceUpdate) {
        super(activity, R.style.actionSheetdialog);
        this.forceUpdate = forceUpdate;
        this.activity = activity;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_versionupdate);
        introduceText = (TextView) findViewById(R.id.text_introduce);
        updateText = (TextView) findViewById(R.id.text_update);
        closeButton = (ImageView) findViewById(R.id.img_close);
        updateText.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // Outside touch cancels only when the update is not forced.
        setCanceledOnTouchOutside(!forceUpdate);


        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.6f;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // When forced, closing means leaving the activity, because the prompt cannot be
                // skipped.
                if (forceUpdate) {
                    activity.finish();
                } else {
                    dismiss();
                }
                break;
            case R.id.text_update:
                // This listener is null-checked, so tapping update without one does nothing.
                if (listener != null) {
                    listener.onClick();
                }
                break;
        }
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    public TextView getIntroduceText() {
        return introduceText;
    }

    /**
     * 是否处理了返回事件
     *
     * @param event
     */
    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        // In optional mode, the back key falls through to normal Dialog handling.
        if (forceUpdate && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public interface UpdateListener {
        void onClick();
    }

}
