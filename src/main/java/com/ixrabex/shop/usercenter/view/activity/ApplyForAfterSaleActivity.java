/*
 * Builds an after-sale request form for one order item. On create it asks AfterSalePresenter for
 * the item's data, fills the product, price, contact and address views, and puts the form in the
 * serviceType 2 state. The radio group switches serviceType among 1, 2 and 3, and each type keeps
 * its own reason index, reason text and price in fields, so switching back restores that type's
 * choices. Submitting validates the form, uploads any picked photos first, and then sends either a
 * first request keyed by order item or a second one keyed by serviceId.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.IdRes;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.utils.Utils;
import cn.com.quademex.utils.galleryfinal.FunctionConfig;
import cn.com.quademex.utils.galleryfinal.GalleryFinal;
import cn.com.quademex.utils.galleryfinal.model.PhotoInfo;
import cn.com.quademex.utils.glide.GlideUtils;
import cn.com.quademex.utils.statistics.AppliedStatistics;
import cn.com.quademex.views.dialog.DialogBottomUtils;
import cn.com.quademex.views.recyclerview.DividerItemDecoration;

import com.google.gson.Gson;
import com.ixrabex.shop.R;
import com.ixrabex.shop.order.order.model.bean.AddressBean;
import com.ixrabex.shop.order.view.activity.AddressListActivity;
import com.ixrabex.shop.usercenter.model.bean.ApplyForAfterRefundBean;
import com.ixrabex.shop.usercenter.model.bean.ApplyForAfterSaleBaen;
import com.ixrabex.shop.usercenter.model.bean.ApplyForAfterSuccessBean;
import com.ixrabex.shop.usercenter.model.bean.UploadPhotoBean;
import com.ixrabex.shop.usercenter.presenter.AfterSalePresenter;
import com.ixrabex.shop.usercenter.presenter.CustomerServicePresenter;
import com.ixrabex.shop.usercenter.view.ApplyForAfterSaleView;
import com.ixrabex.shop.usercenter.view.adapter.ApplyForReasonAdapter;
import com.ixrabex.shop.usercenter.view.adapter.RatingPhotoAdapter;
import com.ixrabex.shop.usercenter.view.dialog.RefundDialog;
import com.ixrabex.shop.usercenter.view.service.DeleteFileService;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 申请售后详情页面
 */
public class ApplyForAfterSaleActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        GalleryFinal.OnHanlderResultCallback,
        ApplyForAfterSaleView {


    /**
     * Order item the form is for. It is read from the saved state or the launching intent and sent
     * with the first-time submit.
     */
    private String orderItemId;
    /**
     * Key shared by the intent extra and the saved-state bundle.
     */
    public static final String SERVICEID = "serviceId";
    /**
     * An empty value makes the page use the two-option layout and submitAfterSale. A non-empty
     * value shows the third option and uses submitRefund.
     */
    private String serviceId;
    @BindView(R.id.rb_return_goods)
    RadioButton rbReturnGoods;
    @BindView(R.id.rb_refund_only)
    TextView rbRefundOnly;
    @BindView(R.id.rb_exchange_or_refund_goods)
    RadioButton rbExchangeOrRefundGoods;
    @BindView(R.id.rg_state)
    RadioGroup rgState;
    @BindView(R.id.rl_reason)
    RelativeLayout rlReason;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.img_product)
    ImageView imgProduct;
    @BindView(R.id.text_goodsname)
    TextView textGoodsname;
    @BindView(R.id.text_goodsdetials)
    TextView textGoodsdetials;
    @BindView(R.id.text_goodsdprice)
    TextView textGoodsdprice;
    @BindView(R.id.text_goodscount)
    TextView textGoodscount;
    @BindView(R.id.text_shop)
    TextView textShop;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.text_reason_select)
    TextView textReasonSelect;
    @BindView(R.id.text_proposal)
    TextView textProposal;
    @BindView(R.id.text_refund_price)
    TextView textRefundPrice;
    @BindView(R.id.et_cantact)
    EditText etCantact;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_rating)
    EditText etRating;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.text_receive)
    TextView textReceive;
    @BindView(R.id.text_count)
    TextView textCount;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    /**
     * mList backs the photo grid and may end with one type 0 "add" placeholder. mSelectedList
     * holds only the picked photos, so index i names the same photo in both lists.
     */
    private ArrayList<PhotoInfo> mList, mSelectedList;
    private RatingPhotoAdapter mAdapter;
    private AfterSalePresenter presenter;
    private CustomerServicePresenter customerServicePresenter;
    /**
     * A value of 2 routes the contact button to contactShop(shopId). Any other value goes to
     * contactCustomerService().
     */
    private int directSale;
    private String shopId;
    /**
     * Current form state. changeRefundShow sets 1, changeReturnShow sets 2 and changeExChangeShow
     * sets 3. The value picks the reason list, the cached price, the validation index and the
     * value sent to the server.
     */
    private int serviceType;
    /**
     * Amount last returned by onRefund for type 1. It is restored into refundMoney when the form
     * switches back to type 1.
     */
    private String refundPrice;
    private String returnPrice;
    /**
     * Amount sent with the submit. It holds whatever onRefund or the last type switch with a
     * cached price set.
     */
    private String refundMoney;
    private DialogBottomUtils dialog;
    /**
     * Holds the list returned when the photo upload starts.
     */
    List<File> compressFilelist;
    private RecyclerView rv_reason;
    private View contentView;
    private AddressBean defaultAddress;
    /**
     * Unmasked mobile number. The EditText shows a masked copy, so this field is what gets
     * submitted unless the user typed a new number without '*'.
     */
    private String phone;
    private String selectRefundReason;
    private String selectReturnReason;
    private String selectExchangeReason;
    @BindView(R.id.include_applyfor_amount)
    View includeApplyforAmount;
    /**
     * Read from the item data. With no serviceId, "2" or "3" decides what the second radio button
     * stands for.
     */
    private String flowStatus;
    /**
     * Selected index into each reason array, or -1 when nothing is chosen yet. Validation rejects
     * -1, and the statistics use the index to look up the reason label.
     */
    private int checkReturnSelect = -1, checkRefundSelect = -1, checkExchangeSelect = -1;

    /**
     * Hint lines that run parallel to returnReason, index for index, with 8 entries each.
     * changeReturnShow and onRefund read both arrays with the same index.
     */
    String[] returnReasonExplain = {
            "请注意保持商品的完好，寄回全套商品（包含附件，赠品等）",
            "建议您描述问题并上传问题商品的图片",
            "建议您描述问题并上传问题商品的图片",
            "建议您提供有效凭证，包含商品照片或物流凭证等",
            "建议提供物流公章证明，证明收到货物包装/商品破损/污渍",
            "若您收到的商品存在少件情况，可申请此原因补发商品",
            "建议提供物流公章证明，证明收到空包裹",
            "请描述具体问题，建议您先与卖家沟通确认"

    };
    String[] returnReason = {
            "无理由退货",
            "质量问题",
            "商品与描述不符",
            "卖家发错货",
            "包装/商品破损/污渍",
            "少件/漏发",
            "空包裹",
            "其它"
    };
    String[] refundReason = {
            "无理由退货",
            "商品缺货",
            "商品买错了",
            "其它"
    };
    String[] exChangeReason = {
            "包装/商品破损/污渍",
            "商品买错了",
            "商品与描述不符",
            "卖家发错货",
            "质量问题",
            "其他"
    };

    @Override
    protected int layoutID() {
        return R.layout.activity_applyfor_aftersale;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            orderItemId = savedInstanceState.getString("order_item_id");
            serviceId = savedInstanceState.getString(SERVICEID);
        } else {
            orderItemId = getIntent().getStringExtra("order_item_id");
            serviceId = getIntent().getStringExtra(SERVICEID);
        }
        initView();
    }

    private void initView() {
        setTitle("申请售后");
        // Lets the scroll view itself take focus on touch, which pulls focus out of an EditText.
        // Returning false keeps normal scrolling.
        nsView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        nsView.setFocusable(true);
        nsView.setFocusableInTouchMode(true);
        nsView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.requestFocusFromTouch();
                return false;
            }
        });
        rgState.setOnCheckedChangeListener(this);
        // Starts loading the item. onApplyForAfterSaleSuccess or onApplyForAfterSaleError comes
        // back through this activity as the attached view.
        presenter = new AfterSalePresenter(this);
        presenter.attachView(this);
        presenter.applyAfterSale(orderItemId, serviceId);
        customerServicePresenter = new CustomerServicePresenter(this);
        customerServicePresenter.attachView(this);
        mSelectedList = new ArrayList<>();
        // The grid starts with only the placeholder, which the adapter shows as the entry that
        // opens the gallery.
        mList = new ArrayList<>();
        // type 0: the "add photo" placeholder item
        PhotoInfo photoInfo = new PhotoInfo();
        photoInfo.setType(0);
        mList.add(photoInfo);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        //设置RecyclerView 布局
        rvPhoto.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext()
                , 1
                , getResources().getColor(R.color.transparent)
                , 10);
        rvPhoto.addItemDecoration(dividerItemDecoration);
        //创建Adapter，并指定数据集
        mAdapter = new RatingPhotoAdapter(new PhotoPickClickListener(), mList, this);
        //设置Adapter
        rvPhoto.setAdapter(mAdapter);
        mAdapter.setOnDeleteSelectedPhoto(new RatingPhotoAdapter.OnDeletePhotoListener() {
            @Override
            public void onDeletePhoto(int position) {
                mSelectedList.remove(position);
                mList.remove(position);
                if (mList.get(mList.size() - 1).getType() == 1) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setType(0);
                    mList.add(photoInfo);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
//        等级评语意见框与父类ScrollView的滚动冲突
        etRating.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (etRating.hasFocus()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        etRating.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String contentStr = s.toString();
                if (contentStr.length() > 0) {
                    textCount.setVisibility(View.GONE);
                } else {
                    textCount.setVisibility(View.VISIBLE);
                }
                if (contentStr.length() > 300) {
                    showToast("最多输入300字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Tapping or focusing the mobile box clears the masked number, so the user types a full
        // new one. The old value stays in phone.
        etMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etMobile.setText("");
            }
        });
        etMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    etMobile.setText("");
                }
            }
        });
    }

    /**
     * The bottom dialog and its RecyclerView are built once and reused. Each call gives it a new
     * adapter with the given reason array and the currently checked index, or -1 for none.
     */
    private void showReasonDialog(String[] actionName, int pos) {
        if (dialog == null) {
            dialog = new DialogBottomUtils(this, 0.5f);
            contentView = View.inflate(this, R.layout.dialog_applyfor_reason, null);
            rv_reason = (RecyclerView) contentView.findViewById(R.id.rv_reason);
            rv_reason.setLayoutManager(new LinearLayoutManager(this));
            ((ImageView) contentView.findViewById(R.id.iv_close))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
        }
        ApplyForReasonAdapter reasonAdapter = new ApplyForReasonAdapter(this, actionName, pos);
        reasonAdapter.setOnItemClickListener(new ApplyForReasonAdapter.OnReasonSelectedListener() {
            @Override
            public void onReasonSelected(int position, String reason) {
                dialog.dismiss();
                if (serviceType != 3) {
                    presenter.refund(orderItemId, reason, position);
                } else {
                    changeExChangeData(position, reason);
                }
            }
        });
        rv_reason.setAdapter(reasonAdapter);
        dialog.init(contentView).show();
    }

    @Override
    public void onApplyForAfterSaleSuccess(ApplyForAfterSaleBaen afterSaleBaen) {
        GlideUtils.loadImage(this, imgProduct, afterSaleBaen.getImg());
        textGoodsname.setText(afterSaleBaen.getProductName());
        textGoodsdetials.setText(afterSaleBaen.getSku());
        String activityPrice = afterSaleBaen.getActivityPrice();
        String salePrice = afterSaleBaen.getSalePrice();
        // With no activity price, only the sale price is shown. Otherwise the sale price is shown
        // struck through and the activity price is shown as the price.
        if (StringUitls.isEmpty(activityPrice)) {
            tvOriginalPrice.setVisibility(View.GONE);
            textGoodsdprice.setText("￥" + salePrice);
        } else {
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.setText("￥" + salePrice);
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            textGoodsdprice.setText("￥" + activityPrice);
        }
        textGoodscount.setText("×" + afterSaleBaen.getProductNumber());
        textRefundPrice.setText("￥" + afterSaleBaen.getTotalPrice());
        textReceive.setText("商品退回方式：快递至" + afterSaleBaen.getStoreName());
        textShop.setText(afterSaleBaen.getStoreName());
        etCantact.setText(afterSaleBaen.getContact());
        phone = afterSaleBaen.getMobile();
        // Masks the middle four of eleven digits. For example, 12345678901 becomes 123****8901.
        // Strings that don't match are shown unchanged.
        etMobile.setText(afterSaleBaen.getMobile().
                replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        textAddress.setText(afterSaleBaen.getReceiveAddress());
        flowStatus = afterSaleBaen.getFlowStatus();
        directSale = afterSaleBaen.getDirectSale();
        shopId = afterSaleBaen.getShopId();
        // Without a serviceId the refund-only view is hidden but keeps its space. The second radio
        // is relabelled to match flowStatus, the same values onCheckedChanged maps.
        if (StringUitls.isEmpty(serviceId)) {
            rbRefundOnly.setVisibility(View.INVISIBLE);
            switch (flowStatus) {
                case "2":
                    rbExchangeOrRefundGoods.setText("仅退款");
                    break;
                case "3":
                    rbExchangeOrRefundGoods.setText("换货");
                    break;
            }
        } else {
            rbRefundOnly.setVisibility(View.VISIBLE);
        }
        // Every successful load leaves the form in the type 2 state.
        changeReturnShow();
    }

    @Override
    public void onApplyForAfterSaleError(Throwable e) {
        // Shows an error page with a timeout message or a no-network message. Tapping it closes
        // the page and requests the item again with the same ids.
        showEmptyPage(R.drawable.no_network,
                e instanceof SocketTimeoutException ? "连接服务器超时" : "无法连接网络哦",
                0,
                0,
                0, DisplayUtils.dip2px(this, 50) + 1,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeEmptyPage();
                        if (StringUitls.isEmpty(serviceId)) {
                            presenter.applyAfterSale(orderItemId, serviceId);
                        } else {
                            presenter.applyAfterSale(orderItemId, serviceId);
                        }
                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        if (StringUitls.isEmpty(serviceId)) {
            switch (i) {
                case R.id.rb_return_goods:
                    changeReturnShow();
                    break;
                case R.id.rb_exchange_or_refund_goods:
                    if (!StringUitls.isEmpty(flowStatus)) {
                        switch (flowStatus) {
                            case "2":
                                changeRefundShow();
                                break;
                            case "3":
                                changeExChangeShow();
                                break;
                        }
                    }
                    break;
            }
        } else {
            switch (i) {
                case R.id.rb_return_goods:
                    changeReturnShow();
                    break;
                case R.id.rb_exchange_or_refund_goods:
                    changeExChangeShow();
                    break;
                case R.id.rb_refund_only:
                    changeRefundShow();
                    break;
            }
        }
    }

    @OnClick({R.id.text_contact_buyers, R.id.rl_address, R.id.text_order_submit, R.id.text_refund_introduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_contact_buyers:
                HashMap<String, String> contactHashMap = new HashMap<String, String>();
                contactHashMap.put("type_en", "after_sale_detail");
                contactHashMap.put("type_cn", "退款售后");
                AppliedStatistics.onEvent(ApplyForAfterSaleActivity.this, "msg", contactHashMap);
                if (directSale == 2) {
                    customerServicePresenter.contactShop(shopId);
                } else {
                    customerServicePresenter.contactCustomerService();
                }
                break;
            case R.id.rl_address:
                AddressListActivity.startSelectAddress(this);
                break;
            // Validation runs before any network call. With photos, the upload goes first and
            // uploadphotosSuccess does the submit. Without photos the submit runs now with an
            // empty image JSON.
            case R.id.text_order_submit:
                if (mSelectedList.size() > 0) {
                    if (!isImportDataEmpty()) compressFilelist = presenter.uploadPhotos(mSelectedList);
                } else {
                    if (StringUitls.isEmpty(serviceId)) {
                        if (!isImportDataEmpty()) submitApplyForAfterSale("");
                    } else {
                        if (!isImportDataEmpty()) submitSecondApplyForAfterSale("");
                    }
                }
                break;
            case R.id.text_refund_introduce:
                AppliedStatistics.onEvent(ApplyForAfterSaleActivity.this,"after_sale_detail_help");
                new RefundDialog(ApplyForAfterSaleActivity.this).show();
                break;
        }
    }

    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        mList.clear();
        mSelectedList.clear();
        mSelectedList.addAll(resultList);
        if (resultList.size() < 5) {
            mList.addAll(resultList);
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setType(0);
            mList.add(photoInfo);
        } else {
            mList.addAll(resultList);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
    }

    /**
     * Switches to type 2. It shows the amount block and hides the address row, restores the saved
     * return reason and its hint, and puts back the cached return price if there is one.
     */
    private void changeReturnShow() {
        serviceType = 2;
        includeApplyforAmount.setVisibility(View.VISIBLE);
        if (checkReturnSelect == -1) {
            textReasonSelect.setText("请选择");
            textProposal.setText("");
        } else {
            textReasonSelect.setText(returnReason[checkReturnSelect]);
            textProposal.setText(returnReasonExplain[checkReturnSelect]);
        }
        rlReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReasonDialog(returnReason, checkReturnSelect);
            }
        });
        rlAddress.setVisibility(View.GONE);
        // With no cached return price, both refundMoney and the shown amount keep their previous
        // values.
        if (!StringUitls.isEmpty(returnPrice)) {
            refundMoney = returnPrice;
            textRefundPrice.setText("￥" + returnPrice);
        }
    }

    /**
     * Switches to type 1. It shows the amount block, hides the address row, clears the hint, and
     * restores the type 1 reason and cached price.
     */
    private void changeRefundShow() {
        serviceType = 1;
        includeApplyforAmount.setVisibility(View.VISIBLE);
        textProposal.setText("");
        if (checkRefundSelect == -1) {
            textReasonSelect.setText("请选择");
        } else {
            textReasonSelect.setText(refundReason[checkRefundSelect]);
        }
        rlReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReasonDialog(refundReason, checkRefundSelect);
            }
        });
        rlAddress.setVisibility(View.GONE);
        if (!StringUitls.isEmpty(refundPrice)) {
            refundMoney = refundPrice;
            textRefundPrice.setText("￥" + refundPrice);
        }
    }

    /**
     * Switches to type 3. It hides the amount block and shows the address row. No price is
     * restored, so refundMoney keeps its last value.
     */
    private void changeExChangeShow() {
        serviceType = 3;
        includeApplyforAmount.setVisibility(View.GONE);
        textProposal.setText("");
        if (checkExchangeSelect == -1) {
            textReasonSelect.setText("请选择");
        } else {
            textReasonSelect.setText(exChangeReason[checkExchangeSelect]);
        }
        rlReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReasonDialog(exChangeReason, checkExchangeSelect);
            }
        });
        rlAddress.setVisibility(View.VISIBLE);
    }

    private void changeExChangeData(int pos, String reasonType) {
        // The check guards against a dialog pick that arrives after the state changed away from
        // type 3.
        if (serviceType == 3) {
            textReasonSelect.setText(exChangeReason[pos]);
            checkExchangeSelect = pos;
            selectExchangeReason = reasonType;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the gallery callback this activity registered and detaches both presenters before
        // the activity goes away.
        GalleryFinal.setNullForCallback();
        presenter.detachView();
        customerServicePresenter.detachView();
        startService(new Intent(this, DeleteFileService.class));
    }

    ///////////////////////////////////////////////////////////////////////////
    // 上传图片
    ///////////////////////////////////////////////////////////////////////////
    // 打开图库选择图片，最多5张
    public class PhotoPickClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (mSelectedList.size() > 0) {
                GalleryFinal.openGalleryMuti(1000,
                        new FunctionConfig.Builder()
                                .setSelected(mSelectedList)
                                .setMutiSelectMaxSize(5)
                                .build(), ApplyForAfterSaleActivity.this);
            } else {
                GalleryFinal.openGalleryMuti(1000, 5, ApplyForAfterSaleActivity.this);
            }
        }
    }

    @Override
    public void uploadphotosSuccess(UploadPhotoBean photoBean) {
        // Sends the upload response to the server as JSON, and uses the same first or second
        // submit split as the no-photo path.
        String imageJson = new Gson().toJson(photoBean);
        if (StringUitls.isEmpty(serviceId)) {
            submitApplyForAfterSale(imageJson);
        } else {
            submitSecondApplyForAfterSale(imageJson);
        }
    }

    @Override
    public void onSubmitSuccess(ApplyForAfterSuccessBean successBean) {
        startActivity(new Intent(this, RefundAfterSaleListActivity.class));
        finish();
    }

    @Override
    public void onRefund(ApplyForAfterRefundBean refundBean, String content, int pos) {
        refundMoney = refundBean.getPrice();
        if (serviceType == 2) {
            returnPrice = refundBean.getPrice();
            textRefundPrice.setText("￥" + returnPrice);
            textReasonSelect.setText(content);
            textProposal.setText(returnReasonExplain[pos]);
            checkReturnSelect = pos;
            selectReturnReason = content;
        } else if (serviceType == 1) {
            refundPrice = refundBean.getPrice();
            textRefundPrice.setText("￥" + refundPrice);
            textReasonSelect.setText(refundReason[pos]);
            checkRefundSelect = pos;
            selectRefundReason = content;
        }
    }

    /**
     * 提交售后服务
     */
    private void submitApplyForAfterSale(String imageJson) {
        applyForAfterSaleStatistics();
        String contact = etCantact.getText().toString();
        String mobile = etMobile.getText().toString();
        // A value containing '*' is still the masked number, so phone keeps the unmasked copy. Any
        // value the user typed replaces it.
        if (!mobile.contains("*")) phone = mobile;
        String description = etRating.getText().toString();
        String address = textAddress.getText().toString();
        // Stays null if serviceType is not 1, 2 or 3.
        String selectReason = null;
        switch (serviceType) {
            case 1:
                selectReason = selectRefundReason;
                break;
            case 2:
                selectReason = selectReturnReason;
                break;
            case 3:
                selectReason = selectExchangeReason;
                break;
        }
        // The first request is keyed by orderItemId. serviceType is sent as its digit string, for
        // example "2".
        presenter.submitAfterSale("" + serviceType, selectReason, description
                , contact, imageJson, phone, orderItemId, address, refundMoney);
    }

    /**
     * 二次提交售后服务申请
     */
    private void submitSecondApplyForAfterSale(String imageJson) {
        applyForAfterSaleStatistics();
        String contact = etCantact.getText().toString();
        String mobile = etMobile.getText().toString();
        if (!mobile.contains("*")) phone = mobile;
        String description = etRating.getText().toString();
        String address = textAddress.getText().toString();
        String selectReason = null;
        switch (serviceType) {
            case 1:
                selectReason = selectRefundReason;
                break;
            case 2:
                selectReason = selectReturnReason;
                break;
            case 3:
                selectReason = selectExchangeReason;
                break;
        }
        // The second request goes through submitRefund and is keyed by serviceId instead of
        // orderItemId.
        presenter.submitRefund("" + serviceType, selectReason, description
                , contact, imageJson, phone, serviceId, address, refundMoney);
    }

    /**
     * Returns true and shows a toast for the first failing check, in order: reason, contact,
     * mobile, mobile format, address. It returns false only when all checks pass.
     */
    private boolean isImportDataEmpty() {
        String contact = etCantact.getText().toString();
        String mobile = etMobile.getText().toString();
        String address = textAddress.getText().toString();
        int pos = 0;
        switch (serviceType) {
            case 1:
                pos = checkRefundSelect;
                break;
            case 2:
                pos = checkReturnSelect;
                break;
            case 3:
                pos = checkExchangeSelect;
                break;
        }
        if (pos == -1) {
            showToast("原因为必选项，请选择原因");
        } else if (StringUitls.isEmpty(contact)) {
            showToast("请填写手机联系人");
        } else if (StringUitls.isEmpty(mobile)) {
            showToast("请填写手机号");
        } else if (!mobile.contains("*") && !Utils.isMobile(mobile)) {
            showToast("请填写正确的手机号");
        } else if (StringUitls.isEmpty(address)) {
            showToast("请填写地址");
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Address picker result. The area parts are joined with no separator and the street is
            // added. For example, "A-B-C" and "D" give "ABCD". Contact and masked mobile are
            // replaced from the chosen address.
            if (requestCode == 11) {
                if (data != null) {
                    defaultAddress = data.getParcelableExtra("address");
                    StringBuilder builder = new StringBuilder();
                    String areaName = defaultAddress.getAreaName();
                    if (!TextUtils.isEmpty(areaName)) {
                        String[] split = areaName.split("-");
                        for (String str : split) {
                            builder.append(str);
                        }
                    }
                    builder.append(defaultAddress.getAddress());
                    textAddress.setText(builder);
                    phone = defaultAddress.getMobile();
                    etMobile.setText(defaultAddress.getMobile().
                            replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                    etCantact.setText(defaultAddress.getContacts());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("order_item_id", orderItemId);
        outState.putString(SERVICEID, serviceId);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press outside the focused EditText, the soft keyboard is hidden and the event is
        // passed on as usual. Other actions go straight to the window and fall back to
        // onTouchEvent when nothing handles them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch is outside its window
     * bounds. Edges count as outside. For example, a view at left 100 with width 200 gives right =
     * 300, so x = 300 is outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Logs the submit type and the chosen reason label. The index comes from the per-type
     * selection, which validation has already checked is not -1 on the submit paths shown.
     */
    private void applyForAfterSaleStatistics() {
        switch (serviceType) {
            case 1:
                AppliedStatistics.onEvent(ApplyForAfterSaleActivity.this,"after_sale_detail_back_momey");
                HashMap<String, String> refundHashMap = new HashMap<String, String>();
                refundHashMap.put("type_cn",refundReason[checkRefundSelect]);
                AppliedStatistics.onEvent(ApplyForAfterSaleActivity.this,"after_sale_detail_reason",refundHashMap);
                break;
            case 2:
                AppliedStatistics.onEvent(ApplyForAfterSaleActivity.this,"after_sale_detail_back_momey_goods");
                HashMap<String, String> returnHashMap = new HashMap<String, String>();
                returnHashMap.put("type_cn",returnReason[checkReturnSelect]);
                AppliedStatistics.onEvent(ApplyForAfterSaleActivity.this,"after_sale_detail_reason",returnHashMap);
                break;
            case 3:
                AppliedStatistics.onEvent(ApplyForAfterSaleActivity.this,"after_sale_detail_change_goods");
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("type_cn",exChangeReason[checkExchangeSelect]);
                AppliedStatistics.onEvent(ApplyForAfterSaleActivity.this,"after_sale_detail_reason",hashMap);
                break;
        }
    }
}
