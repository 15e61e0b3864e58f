/*
 * Bottom-sheet dialog that lists coupons and lets the user claim them. On construction it inflates
 * its layout, sizes the window, attaches a CouponsPresenter to itself as the CouponsView and
 * starts a load chosen by the request type. The presenter then calls back showLoading, hideLoading
 * and showCoupons. showCoupons builds the list with an adapter whose claim button routes the
 * coupon id back to the presenter. The presenter is detached both on dismiss and when the dialog
 * leaves its window.
 */
package com.ixrabex.shop.coupons.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.quademex.utils.ToastUtils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.coupons.model.bean.CouponsBean;
import com.ixrabex.shop.coupons.model.bean.CouponsRequestParams;
import com.ixrabex.shop.coupons.presenter.CouponsPresenter;
import com.ixrabex.shop.coupons.view.CouponsView;
import com.ixrabex.shop.coupons.view.adapter.CouponsAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class CouponsDialog extends Dialog implements DialogInterface.OnDismissListener,View.OnClickListener,CouponsView {

    private RecyclerView recycler;
    private TextView closeText;
    /**
     * Created and attached during construction, so every view callback can reach it from then on.
     */
    private CouponsPresenter presenter;

    /**
     * Overlay with a spinner, shown while a request is in flight.
     */
    private View loadingView;


    public CouponsDialog(Context context,CouponsRequestParams params) {
        super(context, R.style.actionSheetdialog);
        initDialog(params);
    }

    private void initDialog(CouponsRequestParams params) {
        setContentView(R.layout.dialog_coupons);
        presenter = new CouponsPresenter(getContext());

        recycler = (RecyclerView) findViewById(R.id.rv);
        closeText = (TextView) findViewById(R.id.tv_close);
        loadingView = findViewById(R.id.loading);

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

        // bottom sheet covering 60% of the screen height
        Window window = getWindow();
        WindowManager.LayoutParams params_w = window.getAttributes();
        params_w.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 60% of the screen: on a 1920-pixel-tall display, 1920 * 0.6 gives 1152 pixels.
        params_w.height = (int) (dm.heightPixels * 0.6);
        params_w.windowAnimations = R.style.dialogBottomAnim;
        // 80 is Android's Gravity.BOTTOM value, which pins the sheet to the bottom edge.
        params_w.gravity = 80;
        // Assigning flags replaces any the window already had with just the dim-behind flag, at
        // 0.6 dim.
        params_w.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params_w.dimAmount = 0.6f;

        closeText.setOnClickListener(this);
        presenter.attachView(this);
        // shop coupons, otherwise coupons for a single product
        if(params.type == CouponsRequestParams.STORE){
            presenter.loadCoupons(params);
        }else {
            presenter.reloadCoupons(params);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching here as well as in onDismiss covers a dialog that leaves the window without
        // being dismissed.
        presenter.detachView();
    }


    @Override
    public void showCoupons(List<CouponsBean> list) {

        // The list view is set up only once results arrive, so an empty or failed load leaves the
        // recycler without a layout manager or adapter.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(getContext().getResources().getColor(R.color.line_color))
                .size(1)
                .marginResId(R.dimen.left_right_spacing, R.dimen.left_right_spacing)
                .build());

        CouponsAdapter adapter = new CouponsAdapter(getContext(),list);
        // A claim tap passes only the coupon id to the presenter; this dialog keeps no claim
        // state.
        adapter.setReceiveListener(new CouponsAdapter.ReceiveListener() {
            @Override
            public void onReceive(String couponId) {
                presenter.receiveCoupon(couponId);
            }
        });

        recycler.setAdapter(adapter);
        // The dismiss listener is registered only here, so a dialog dismissed before any coupons
        // arrive relies on onDetachedFromWindow to detach.
        setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        presenter.detachView();
    }

    @Override
    public void showLoading() {
        // The linear interpolator keeps the spinner turning at a constant speed, with no easing at
        // each loop.
        LinearInterpolator lin = new LinearInterpolator();
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_progress);
        operatingAnim.setInterpolator(lin);
        loadingView.findViewById(R.id.progressBar).startAnimation(operatingAnim);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);

    }

    @Override
    public void showToast(String msg) {
        // Uses a long toast, so messages such as claim results stay on screen longer.
        ToastUtils.showToast(msg, Toast.LENGTH_LONG);
    }

    @Override
    public void showToast(int resId) {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void noData() {

    }
}
