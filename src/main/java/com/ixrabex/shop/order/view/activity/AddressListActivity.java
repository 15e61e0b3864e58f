/*
 * Shows the user's addresses in a swipe-to-delete list, in one of two modes chosen by the "flag"
 * extra: plain management, or picking an address for the order page. The presenter loads the list
 * on create. It reloads after a delete or after a successful return from the editor. The loaded
 * list is kept so that the add button can tell the editor whether it is empty. Each delete also
 * posts an AddressEvent on RxBus.
 */
package com.ixrabex.shop.order.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.Utils;
import cn.com.quademex.views.recyclerview.ItemDeleteRecyclerView;

import com.ixrabex.shop.R;
import com.ixrabex.shop.order.order.model.bean.AddressBean;
import com.ixrabex.shop.order.presenter.AddressPresenter;
import com.ixrabex.shop.order.view.AddressView;
import com.ixrabex.shop.order.view.adapter.AddressListAdapter;
import com.ixrabex.shop.order.view.event.AddressEvent;

import java.util.List;

/**
 * 收货地址：从用户中心进入时管理地址（新建、修改、删除）；选择地址时点击一条即带着它（"address"）返回
 */
public class AddressListActivity extends BaseActivity implements AddressView {

    /**
     * The only value checked is "select"; any other value, or no extra at all, means management
     * mode.
     */
    private static final String KEY_FLAG = "flag";
    private static final int REQUEST_EDIT = 10;//NewOrEditAddressActivity.start 的请求码

    private AddressPresenter presenter;
    private AddressListAdapter adapter;
    /**
     * Null until the first load succeeds; each later load replaces it.
     */
    private List<AddressBean> addresses;

    /** 选择一个收货地址，结果（requestCode 11）带 Parcelable "address" */
    public static void startSelectAddress(Activity context) {
        Intent intent = new Intent(context, AddressListActivity.class);
        intent.putExtra(KEY_FLAG, "select");
        // The picked address returns to the caller's onActivityResult under
        // SubmitOrderActivity.REQUEST_ADDRESS, not to this class.
        context.startActivityForResult(intent, SubmitOrderActivity.REQUEST_ADDRESS);
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_address_list;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String flag = getIntent().getStringExtra(KEY_FLAG);
        setTitle("select".equals(flag) ? "选择收货地址" : "收货地址");
        // from goes to both the adapter and the editor, so each knows which screen opened the
        // list.
        final String from = "select".equals(flag) ? "from_submit_order" : "from_user_center";
        ItemDeleteRecyclerView recyclerView = (ItemDeleteRecyclerView) findViewById(R.id.address_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressListAdapter(this, recyclerView, from);
        adapter.setFlag(flag);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.address_list_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null address means "create new"; the third argument is whether the current
                // list is empty.
                NewOrEditAddressActivity.start(AddressListActivity.this, null, Utils.isListEmpty(addresses), from);
            }
        });
        presenter = new AddressPresenter();
        // The view is attached before loading, so the load callback has a target.
        presenter.attachView(this);
        presenter.loadAddressList();
    }

    /** 侧滑删除一条地址 */
    public void deleteItem(AddressBean bean) {
        // Deletes by receive id; on success, onDeleteAddressSuccess reloads the list.
        presenter.deleteAddress(bean.getReceiveId());
    }

    @Override
    public void onGetAddressListSuccess(List<AddressBean> addressBeen) {
        addresses = addressBeen;
        adapter.setData(addressBeen);
    }

    @Override
    public void onGetAddressError(Throwable e) {
        showToast("获取收货地址失败");
    }

    @Override
    public void onDeleteAddressSuccess() {
        // The event carries no address, because the deleted one is gone; reloading goes through
        // reloadAddressList rather than the first-load call.
        RxBus.getDefault().send(new AddressEvent());
        presenter.reloadAddressList();
    }

    @Override
    public void onDeleteAddressError() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the editor reloads; cancelling leaves the list unchanged.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            presenter.reloadAddressList();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops presenter callbacks from reaching a finished
        // activity.
        presenter.detachView();
        super.onDestroy();
    }
}
