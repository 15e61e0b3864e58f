/*
 * Lets the user create a new shipping address or edit an existing one, then saves it through
 * AddressEditPresenter and returns RESULT_OK to the caller. Starting state comes from the launch
 * intent, or from the saved bundle after recreation, and a non-null address bean means edit mode.
 * The title-bar save button validates the form, fills or builds an AddressBean and shows a loading
 * dialog until the presenter calls back with onEditFinished, onAddFinished or onError. The
 * province field opens a three-level area selector, and its pick is stored in areaName and areaId
 * as dash-joined strings that the save path copies into the bean.
 */
package com.ixrabex.shop.order.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.ToastUtils;
import cn.com.quademex.utils.Utils;
import cn.com.quademex.utils.statistics.AppliedStatistics;
import cn.com.quademex.views.addressselector.AddressSelectorDialog;
import cn.com.quademex.views.addressselector.DataProvider;
import cn.com.quademex.views.addressselector.ISelectAble;
import cn.com.quademex.views.addressselector.SelectedListener;
import cn.com.quademex.views.addressselector.Selector;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.R;
import com.ixrabex.shop.order.AreaManager;
import com.ixrabex.shop.order.presenter.AddressEditPresenter;
import com.ixrabex.shop.order.view.AddEditView;
import com.ixrabex.shop.order.view.event.AddressEvent;
import com.ixrabex.shop.order.order.model.bean.AddressBean;

import java.util.ArrayList;
import java.util.HashMap;

public class NewOrEditAddressActivity extends BaseActivity implements AddEditView {
    /**
     * The same keys are written as extras by start, saved by onSaveInstanceState and read back by
     * init, so a key renamed in one place but not the others would no longer find its value.
     */
    private static final String ADDRESS_BEAN = "address_bean";//bundle ключ
    private static final String KEY_IS_EDIT = "isEdit";
    private static final String KEY_IS_FIRST = "key_is_first";
    /**
     * Null when creating a new address; in edit mode this bean is changed in place on save and is
     * the one sent in the AddressEvent after a successful edit.
     */
    private AddressBean addressBean;
    private AddressEditPresenter presenter;
    private LoadingDialog loadingDialog;
    @BindView(R.id.new_address_set_default_cb)
    CheckBox setDefaultCb;//设置默认地址
    @BindView(R.id.new_address_name)
    EditText etName;
    @BindView(R.id.new_address_mobile)
    EditText etMobile;
    @BindView(R.id.new_shipping_select_province)
    TextView provinceCityInfo;//填写省市
    @BindView(R.id.new_address_detail_addr)
    EditText etDetailAddr;//填写详细地址
    private boolean isEdit;//判断是否为修改地址
    private boolean isFirstAdd;//是否为第一条地址
    private AddressSelectorDialog dialog;
    private DataProvider.DataReceiver dataReceiver;
    /**
     * The chosen area levels joined by "-", seeded from addressBean in initAddress, replaced on
     * each selector pick and written into the bean on save.
     */
    private String areaName;
    private String areaId;
    private String from;

    @Override
    protected int layoutID() {
        return R.layout.activity_new_shipping_address;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    //初始化传递过来的数据
    private void init(Bundle bundle) {
        // A non-null bundle means the activity is being recreated, so saved state is used; on a
        // first launch the bundle is null and the extras from start are read instead.
        if (bundle != null) {
            addressBean = bundle.getParcelable(ADDRESS_BEAN);
            isEdit = bundle.getBoolean(KEY_IS_EDIT, false);
            isFirstAdd = bundle.getBoolean(KEY_IS_FIRST, false);
            from = bundle.getString("from");
        } else {
            addressBean = getIntent().getParcelableExtra(ADDRESS_BEAN);
            isEdit = getIntent().getBooleanExtra(KEY_IS_EDIT, false);
            isFirstAdd = getIntent().getBooleanExtra(KEY_IS_FIRST, false);
            from = getIntent().getStringExtra("from");
        }

        //第一条地址默认勾选复选框
        setDefaultCb.setChecked(isFirstAdd);
        initLoading();
        // This runs after the first-address default is applied, so when a bean is present its own
        // default flag overrides the checkbox.
        setView(addressBean);

        //设置修改或新建地址
        setTitle(isEdit ? "修改地址" : "新建地址");
        // The presenter is attached before the save button is registered, so every save click has
        // a view to report back to.
        presenter = new AddressEditPresenter();
        presenter.attachView(this);
        setTitleRight1("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When validation fails a toast has already given the reason, so nothing is sent
                // and the loading dialog stays hidden.
                if (isInputValid()) {
                    loadingDialog.show(true, false, false);
                    // Edit mode updates the existing bean in place, so any fields the form does
                    // not show keep their loaded values; new mode builds a fresh bean and passes
                    // an empty string as the fifth constructor argument.
                    if (isEdit) {
                        addressBean.setContacts(etName.getText().toString().trim());
                        addressBean.setAddress(etDetailAddr.getText().toString().trim());
                        // The default flag is stored as the string "1" when checked and "0"
                        // otherwise.
                        addressBean.setAddrFlag(setDefaultCb.isChecked() ? "1" : "0");
                        addressBean.setMobile(etMobile.getText().toString().trim());
                        addressBean.setAreaId(areaId);
                        addressBean.setAreaName(areaName);
                        presenter.editAddress(addressBean);
                    } else {
                        AddressBean bean = new AddressBean(etName.getText().toString().trim(), etMobile.getText().toString().trim(), etDetailAddr.getText().toString().trim(), setDefaultCb.isChecked() ? "1" : "0", "", areaId, areaName);

                        presenter.addAddress(bean);
                    }
                }
            }

            // The checks run in order and stop at the first failure, which is reported in a toast:
            // a name of 2 to 15 characters, a name made only of ASCII letters, digits,
            // underscores, hyphens or CJK ideographs in U+4E00 to U+9FA5, a non-empty mobile, a
            // mobile starting with 1 and at least 11 characters long, a non-empty area label, and
            // a detail address of 5 to 60 characters. The length checks use the untrimmed text,
            // while the save path trims it.
            private boolean isInputValid() {
                int nameLenMin = 2;
                int nameLenMax = 15;
                String namePattern = "^([A-Za-z-0-9_-]|[\\u4E00-\\u9FA5])+$";

                boolean isValid = false;

                String name = etName.getText().toString();
                if (name.length() < nameLenMin || name.length() > nameLenMax) {
                    ToastUtils.showToast("名称由2-15个字符组成", 0);
                } else {
                    if (!Utils.checkPattern(name, namePattern)) {
                        ToastUtils.showToast("姓名不支持特殊符号", 0);
                    } else if (TextUtils.isEmpty(etMobile.getText().toString())) {
                        ToastUtils.showToast("请填写手机号码", 0);
                    } else if (!(etMobile.getText().toString().startsWith("1") && etMobile.getText().toString().length() >= 11)) {
                        ToastUtils.showToast("请填写正确的手机号码", 0);
                    } else {
                        // The label is filled either by setView from the loaded bean or by the
                        // selector callback, so an edited address passes this check without a new
                        // pick.
                        if (TextUtils.isEmpty(provinceCityInfo.getText().toString())) {
                            ToastUtils.showToast("请选择省市区", 0);
                        } else {
                            String detailAddr = etDetailAddr.getText().toString();
                            int minLen = 5;
                            int maxLen = 60;
                            if (detailAddr.length() > maxLen || detailAddr.length() < minLen) {
                                ToastUtils.showToast("详细地址由5-60个字符组成", 0);
                            } else {
                                isValid = true;
                            }
                        }
                    }
                }
                return isValid;
            }
        });
        initAddress();//初始化地址选择器
    }

    //显示的loading提示
    private void initLoading() {
        // The dialog is built once and reused for every save, each presenter callback cancels it,
        // and onDestroy clears it.
        loadingDialog = new LoadingDialog.Builder(this)
                .activity(this)
                .setModal(true)
                .setMessage("请稍等...")
                .setCancelable(true)//设置是否能取消loading对话框
                .margin(DisplayUtils.dip2px(this, 50) + 1, 0)
                .padding(0, DisplayUtils.dip2px(this, 100) + 1).build();
    }

    //修改地址需要以前的地址信息
    private void setView(AddressBean bean) {
        // A null bean leaves every field blank for a new address; the area id is not set here but
        // in initAddress.
        if (bean != null) {
            etName.setText(bean.getContacts());
            etMobile.setText(bean.getMobile());
            provinceCityInfo.setText(bean.getAreaName());
            etDetailAddr.setText(bean.getAddress());
            setDefaultCb.setChecked(bean.isDefault());
        }
    }

    //点击省份弹出地址选择器对话框，选中具体地址，当前填写的具体地址同时添加到省份文本框
    @OnClick(R.id.new_shipping_select_province)
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.new_shipping_select_province:
                dialog.show();
                break;
            default:
                break;
        }

    }

    private void initAddress() {
        // The selector has three levels, and provideData answers by level: level 0 lists
        // provinces, level 1 lists the sub-areas of parentId, and any deeper level uses
        // getSelectables(parentId, false).
        Selector selector = new Selector(this, 3);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int level, int parentId, DataReceiver receiver) {
                dataReceiver = receiver;
                if (level == 0) {
                    receiver.send(AreaManager.getInstance().getProvinceSelectables());
                } else if (level == 1) {
                    receiver.send(AreaManager.getInstance().getSubAreaSelectables(parentId));
                } else {
                    receiver.send(AreaManager.getInstance().getSelectables(parentId, false));
                }
            }
        });
        // The dialog is built only once, and the area fields start from the loaded bean, so saving
        // an edit without a new pick keeps the old area; for a new address both start as "".
        if (dialog == null) {
            areaName = addressBean == null ? "" : addressBean.getAreaName();
            areaId = addressBean == null ? "" : addressBean.getAreaId();
            dialog = new AddressSelectorDialog(this, selector, new Selector.OnCancelClickListener() {
                @Override
                public void onClick(ArrayList<ISelectAble> selectAbles) {
                    dialog.dismiss();
                }
            }, new SelectedListener() {
                @Override
                public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                    dialog.dismiss();
                    // Both strings are rebuilt from scratch on each pick and null levels are
                    // skipped; for example, names P, C, D with ids 1, 2, 3 give "P-C-D-" and
                    // "1-2-3-", and the trim below turns these into "P-C-D" and "1-2-3".
                    areaName = "";
                    areaId = "";
                    for (ISelectAble selectable : selectAbles) {
                        if (selectable != null) {
                            areaName += selectable.getName() + "-";
                            areaId += selectable.getId() + "-";
                        }
                    }
                    //去掉末尾的分隔符
                    areaName = areaName.substring(0, areaName.length() - 1);
                    areaId = areaId.substring(0, areaId.length() - 1);
                    provinceCityInfo.setText(areaName);
                }
            });
        }
    }

    //activity启动
    public static void start(Activity context, AddressBean bean, boolean isfirst, String from) {
        // Edit mode depends only on whether a bean was passed, and the same test is stored under
        // KEY_IS_EDIT.
        boolean isEdit = bean != null;

        //上报统计事件
        HashMap<String, String> data = new HashMap<>();
        String type_cn = "";
        String type_en = "";
        // For statistics, "from_submit_order" is reported as the order-filling source and any
        // other value, null included, as the user center; the action is edit_address or
        // new_address. The event is sent before the activity starts.
        if ("from_submit_order".equals(from)) {
            type_en = "fillIn_order";
            type_cn = "填写订单";
        } else {
            type_cn = "用户中心";
            type_en = "userCenter";
        }
        String action_name = isEdit ? "edit_address" : "new_address";
        data.put("type_cn", type_cn);
        data.put("type_en", type_en);
        AppliedStatistics.onEvent(context, action_name, data);

        Intent intent = new Intent(context, NewOrEditAddressActivity.class);
        intent.putExtra(ADDRESS_BEAN, bean);
        intent.putExtra(KEY_IS_EDIT, bean == null ? false : true);
        intent.putExtra(KEY_IS_FIRST, isfirst);
        intent.putExtra("from", from);
        // Request code 10; the caller receives RESULT_OK only after a successful add or edit,
        // because the error path never sets a result.
        context.startActivityForResult(intent, 10);
    }

    //完成修改
    @Override
    public void onEditFinished() {
        // The updated bean is posted on RxBus so subscribers see the edit; then the dialog is
        // dismissed and the screen closes with RESULT_OK.
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        RxBus.getDefault().send(new AddressEvent(addressBean));
        loadingDialog.cancel();
        setResult(RESULT_OK);
        finish();
    }

    //完成添加
    @Override
    public void onAddFinished() {
        // An add posts an AddressEvent with no bean, unlike an edit.
        RxBus.getDefault().send(new AddressEvent());
        Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
        loadingDialog.cancel();
        setResult(RESULT_OK);
        finish();
    }

    //保存失败
    @Override
    public void onError(String msg) {
        // The screen stays open with the input kept so the user can retry.
        Toast.makeText(this, isEdit ? "修改失败" : "添加失败", Toast.LENGTH_SHORT).show();
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    //Activity被系统回收时被调用，保存只用来恢复Activity自己的数据
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the bean and the edit flag are written here, and these are the values init reads
        // back from the bundle.
        outState.putParcelable(ADDRESS_BEAN, addressBean);
        outState.putBoolean(KEY_IS_EDIT, isEdit);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter attached in init, and clear() releases the dialog built in
        // initLoading.
        presenter.detachView();
        if (loadingDialog != null) {
            loadingDialog.clear();
        }
    }
}
