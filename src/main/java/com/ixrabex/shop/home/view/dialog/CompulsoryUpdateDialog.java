/*
 * A forced-update dialog that cannot be cancelled by touching outside it. The update button and
 * the progress area pass their clicks to an UpdateListener. showProgress swaps the button for a
 * progress bar and arms a two-press back exit while a download runs; hideProgress reverses this.
 * The back key never reaches the default handling. When not armed it finishes the host activity at
 * once. When armed, the first press shows a toast and a second press within 2000 ms finishes the
 * activity.
 */
package com.ixrabex.shop.home.view.dialog;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrabex.shop.R;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

/**
 * @Description: 强制更新弹窗
 */
public class CompulsoryUpdateDialog extends Dialog implements View.OnClickListener {

    private Button updateButton;
    private TextView introduceText;
    private TextView versionText;
    private LinearLayout progressLayout;
    private TextView progressText;
    private ProgressBar progressBar;
    private UpdateListener listener;
    private RxFragmentActivity activity;
    /**
     * Time of the last back-press toast. It starts at 0, so the first armed press always passes
     * the 2000 ms check and shows the toast.
     */
    private long lastBackPressTime = 0L;
    /**
     * True from a showProgress call below 100 until percent reaches 100 or hideProgress runs.
     * While true, back needs a second press.
     */
    private boolean backPressArmed = false;

    public CompulsoryUpdateDialog(@NonNull RxFragmentActivity activity) {
        super(activity, R.style.actionSheetdialog);
        this.activity = activity;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_compulsory);
        updateButton = (Button) findViewById(R.id.btn_update);
        introduceText = (TextView) findViewById(R.id.text_introduce);
        versionText = (TextView) findViewById(R.id.text_version);
        progressLayout = (LinearLayout) findViewById(R.id.ll_progress);
        progressText = (TextView) findViewById(R.id.tv_progress);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        updateButton.setOnClickListener(this);
        progressLayout.setOnClickListener(this);

        // Outside touches are ignored so that the update cannot be skipped.
        setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.6f;
    }

    @Override
    public void onClick(View view) {
        // setListener must be called before the dialog can receive clicks, because the listener is
        // used without a null check.
        switch (view.getId()) {
            case R.id.btn_update:
                listener.onUpdateClick();
                break;
            case R.id.ll_progress:
                listener.onProgressClick();
                break;
        }
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * These getters expose the views so the caller can fill in the introduction, the version and
     * the progress area.
     */
    public TextView getIntroduceText() {
        return introduceText;
    }

    public TextView getVersionText() {
        return versionText;
    }

    public LinearLayout getProgressLayout() {
        return progressLayout;
    }

    /**
     * 是否处理了返回事件
     *
     * @param event
     */
    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example, when armed: a press at t=10000 gives 10000-0>2000, so the toast shows and
            // last becomes 10000. A press at 11500 gives 1500, which is not over 2000, so the
            // activity finishes. A press at 12500 instead would give 2500 and show the toast
            // again.
            if (backPressArmed && System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                activity.finish();
            }
            // Returning true consumes the back key, so the dialog never closes through back.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 显示进度
     *
     * @param percent 进度百分比
     */
    public void showProgress(int percent) {
        // Every call re-arms the exit. Only a value of exactly 100 clears it below.
        backPressArmed = true;
        // The button and the progress layout are swapped only on the first call; later calls just
        // update the text and the bar.
        if (progressLayout.getVisibility() == View.GONE) {
            progressLayout.setVisibility(View.VISIBLE);
            updateButton.setVisibility(View.GONE);
        }
        // For example, showProgress(45) shows the in-progress label with 45%, while
        // showProgress(100) shows the completed label and disarms back.
        if (percent == 100) {
            backPressArmed = false;
            progressText.setText("下载完成 " + percent + "%");
        } else {
            progressText.setText("下载中 " + percent + "%");
        }
        progressBar.setProgress(percent);
    }

    public void hideProgress() {
        // With the flag cleared, one back press finishes the activity again.
        backPressArmed = false;
        progressLayout.setVisibility(View.GONE);
        updateButton.setVisibility(View.VISIBLE);
    }

    public interface UpdateListener {
        void onUpdateClick();

        void onProgressClick();
    }
}
