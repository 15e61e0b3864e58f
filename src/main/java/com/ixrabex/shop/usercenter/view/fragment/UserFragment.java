package com.ixrabex.shop.usercenter.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseFragment;
import cn.com.quademex.event.LogoutEvent;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.utils.customer.CustomerUtils;
import cn.com.quademex.utils.customer.UnreadInformationEvent;
import cn.com.quademex.utils.glide.GlideUtils;
import cn.com.quademex.utils.statistics.AppliedStatistics;
import cn.com.quademex.utils.statistics.StatisticsUtils;
import cn.com.quademex.views.CircleImageView;

import com.google.gson.Gson;
import com.ixrabex.shop.R;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.myspace.util.Marker;
import com.ixrabex.shop.myspace.view.activity.MySpaceActivity;
import com.ixrabex.shop.myspace.view.activity.MyWalletActivity;
import com.ixrabex.shop.order.view.activity.AddressListActivity;
import com.ixrabex.shop.order.view.activity.CouponListActivity;
import com.ixrabex.shop.shopcart.event.CartCountEvent;
import com.ixrabex.shop.usercenter.event.MobileHolder;
import com.ixrabex.shop.usercenter.event.TokenHolder;
import com.ixrabex.shop.usercenter.event.UserHolder;
import com.ixrabex.shop.usercenter.model.bean.MemberCenterBean;
import com.ixrabex.shop.usercenter.model.bean.UserCenterBean;
import com.ixrabex.shop.usercenter.model.bean.UserCenterBottomBean;
import com.ixrabex.shop.usercenter.model.bean.UserInfomationBean;
import com.ixrabex.shop.usercenter.presenter.UserCenterPresenter;
import com.ixrabex.shop.usercenter.view.UserCenterView;
import com.ixrabex.shop.usercenter.view.activity.AllOrderActivity;
import com.ixrabex.shop.usercenter.view.activity.CollectionActivity;
import com.ixrabex.shop.usercenter.view.activity.MemberCenterActivity;
import com.ixrabex.shop.usercenter.view.activity.MyPointsActivity;
import com.ixrabex.shop.usercenter.view.activity.PersonalCenterActivity;
import com.ixrabex.shop.usercenter.view.activity.RefundAfterSaleListActivity;
import com.ixrabex.shop.usercenter.view.activity.SetUpActivity;
import com.ixrabex.shop.usercenter.view.activity.TeamContributionActivity;
import com.ixrabex.shop.usercenter.view.adapter.UserCenterBottomAdapter;
import com.ixrabex.shop.usercenter.view.dialog.LoginDialog;
import com.ixrabex.shop.webview.WebViewActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class UserFragment extends BaseFragment implements LoginDialog.LoginCallback,
        UserCenterBottomAdapter.ItemClickListener, UserCenterView {

    @BindView(R.id.text_login_please)
    TextView textLoginPlease;
    @BindView(R.id.img_question)
    ImageView imgQuestion;
    @BindView(R.id.hs_grade)
    HorizontalScrollView hsGrade;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.img_four)
    ImageView imgFour;
    @BindView(R.id.img_five)
    ImageView imgFive;
    @BindView(R.id.view_one_bg)
    View viewOneBg;
    @BindView(R.id.view_one_progress)
    View viewOneProgress;
    @BindView(R.id.view_two_bg)
    View viewTwoBg;
    @BindView(R.id.view_two_progress)
    View viewTwoProgress;
    @BindView(R.id.view_three_bg)
    View viewThreeBg;
    @BindView(R.id.view_three_progress)
    View viewThreeProgress;
    @BindView(R.id.view_four_bg)
    View viewFourBg;
    @BindView(R.id.view_four_progress)
    View viewFourProgress;
    @BindView(R.id.view_five_bg)
    View viewFiveBg;
    @BindView(R.id.view_five_progress)
    View viewFiveProgress;
    @BindView(R.id.circleimg_headportrait)
    CircleImageView circleimgHeadportrait;
    @BindView(R.id.text_level_details)
    TextView textLevelDetails;
    @BindView(R.id.rl_level_details)
    RelativeLayout rlLevelDetails;
    @BindView(R.id.fl_message)
    FrameLayout flMessage;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.relative_order)
    RelativeLayout relativeOrder;
    @BindView(R.id.text_pending_payment)
    TextView textPendingPayment;
    @BindView(R.id.text_pending_payment_count)
    TextView textPendingPaymentCount;
    @BindView(R.id.ll_pending_payment)
    LinearLayout llPendingPayment;
    @BindView(R.id.text_pending_shipment)
    TextView textPendingShipment;
    @BindView(R.id.text_pending_shipment_count)
    TextView textPendingShipmentCount;
    @BindView(R.id.ll_pending_shipment)
    LinearLayout llPendingShipment;
    @BindView(R.id.text_pending_received)
    TextView textPendingReceived;
    @BindView(R.id.text_pending_received_count)
    TextView textPendingReceivedCount;
    @BindView(R.id.ll_pending_received)
    LinearLayout llPendingReceived;
    @BindView(R.id.text_pending_evaluation)
    TextView textPendingEvaluation;
    @BindView(R.id.text_pending_evaluation_count)
    TextView textPendingEvaluationCount;
    @BindView(R.id.ll_pending_evaluation)
    LinearLayout llPendingEvaluation;
    @BindView(R.id.ll_after_service)
    LinearLayout llAfterService;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.img_wallet)
    ImageView imgWallet;
    @BindView(R.id.text_wallet)
    TextView textWallet;
    @BindView(R.id.text_wallet_price)
    TextView textWalletPrice;
    @BindView(R.id.ll_gatheringfriends)
    LinearLayout llGatheringfriends;
    @BindView(R.id.img_gatheringfriends)
    ImageView imgGatheringfriends;
    @BindView(R.id.text_gatheringfriends)
    TextView textGatheringfriends;
    @BindView(R.id.ll_business_circle)
    LinearLayout llBusinessCircle;
    @BindView(R.id.img_business_circle)
    ImageView imgBusinessCircle;
    @BindView(R.id.text_business_circle)
    TextView textBusinessCircle;
    @BindView(R.id.rv_usercenter_bottom)
    RecyclerView rvUsercenterBottom;
    @BindView(R.id.text_unread_count)
    TextView textUnreadCount;
    @BindView(R.id.include_grade_progress)
    View includeGradeProgress;
    @BindView(R.id.text_after_service)
    TextView textAfterService;
    @BindView(R.id.text_after_service_count)
    TextView textAfterServiceCount;
    @BindView(R.id.circleimg_member_headportrait)
    CircleImageView circleimgMemberHeadportrait;
    @BindView(R.id.tv_member_nickname)
    TextView tvMemberNickname;
    @BindView(R.id.tv_member_score)
    TextView tvMemberScore;
    @BindView(R.id.text_member_wallet_price)
    TextView textMemberWalletPrice;
    @BindView(R.id.include_member_interests)
    View includeMemberInterests;
    @BindView(R.id.include_ordinaryuser_interests)
    View includeOrdinaryuserInterests;
    @BindView(R.id.include_member_header)
    View includeMemberHeader;
    @BindView(R.id.include_ordinaryuser_header)
    View includeOrdinaryuserHeader;

    private LoginDialog loginDialog;
    public static final String MYSPACE = "myspace";
    public static final String EARN = "earn";
    public static final String BUSINESS_CIRCLE = "business_circle";
    private boolean agency;
    private String memberAvatar;
    private String nickName;
    private String mobile;
    private UserCenterBottomAdapter adapter;
    private int levelPoints;
    private int levelId;
    /**
     *资料等级-进度
     */
    private int progressGrade;
    private int mImageOneWidth;
    private int mImageTwoWidth;
    private int mViewOneBgWidth;
    /**
     * 会员的等级和权利的图片集合
     */
    private List<UserCenterBean.UserBean.RightListBean> rightList;
    /**
     * 用户资料等级和进度的bean类-进度
     */
    private UserCenterBean.UserBean.LevelPointsInfoBean levelPointsInfoBean;
    /**
     * 用户资料等级的规则描述
     */
    private String levelContent;
    public static final String ORDER_FLAG = "order_flag";
    public static final int PENDING_PAYMENT = 1;
    public static final int PENDING_SHIPMENT = 2;
    public static final int PENDING_RECEIVED = 3;
    public static final int PENDING_EVALUATION = 4;
    private List<UserCenterBottomBean> mList;
    public static final int REQUEST_USERCENTER = 1012;
    private boolean isFirstLoading = true;
    UserCenterPresenter userCenterPresenter;
    Subscription subscriptionUser;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setViewClicktoJump();
        userCenterPresenter = new UserCenterPresenter(getActivity());
        userCenterPresenter.attachView(this);
        initBottomView();
        loginSuccessState();

        subscriptionUser = RxBus.getDefault().toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object eventbus) {
                if (eventbus instanceof UserHolder) {                                                   //登陆成功
                    loginSuccessState();
                } else if (eventbus instanceof LogoutEvent) {                                           //退出登录
                    RxBus.getDefault().send(new CartCountEvent(0));
                    loginOutState();
                } else if (eventbus instanceof MobileHolder) {                                             //刷新用户头像
                    MobileHolder mobileHolder = (MobileHolder) eventbus;
                    memberAvatar = mobileHolder.getMobile();
                    if (agency) {
                        GlideUtils.loadImage(getActivity(), circleimgMemberHeadportrait, memberAvatar, R.drawable.usercenter_headportrait_default);
                    } else {
                        GlideUtils.loadImage(getActivity(), circleimgHeadportrait, memberAvatar, R.drawable.usercenter_headportrait_default);
                    }
                } else if (eventbus instanceof TokenHolder) {                                              //刷新用户名称
                    TokenHolder tokenHolder = (TokenHolder) eventbus;
                    nickName = tokenHolder.getToken();
                    if (agency) {
                        tvMemberNickname.setText(nickName);
                    } else {
                        textLoginPlease.setText(nickName);
                    }
                } else if (eventbus instanceof UnreadInformationEvent) {                                   //未读消息数量
                    boolean loginState = PublicDataUtils.getInstance(getActivity()).getLoginState();
                    if (loginState) {
                        int unReadCount = ((UnreadInformationEvent) eventbus).getUnReadCount();
                        if (unReadCount == 0) {                                                                //未读数量为零时，不显示
                            textUnreadCount.setVisibility(View.INVISIBLE);
                        } else {
                            textUnreadCount.setVisibility(View.VISIBLE);                                    //显示未读消息的数量
                            if (unReadCount > 99) {                                                         //未读数量大于等于 100
                                textUnreadCount.setText("99+");
                            } else {                                                                        //未读数量小于等于 99
                                textUnreadCount.setText(unReadCount + "");
                            }
                        }
                    }

                } else if(eventbus instanceof Marker){                                                         //刷新页面
                    refreshUserCenter();
                }
            }
        });
    }



    private void initBottomView() {
        //初始化RecyclerView
        mList = userCenterPresenter.getBottomMenuItems();
        GridLayoutManager layout = new GridLayoutManager(getActivity(), 4);
        rvUsercenterBottom.setLayoutManager(layout);
        rvUsercenterBottom.setNestedScrollingEnabled(false);
        rvUsercenterBottom.setFocusableInTouchMode(false);
        rvUsercenterBottom.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .sizeResId(R.dimen.divider_size)
                .colorResId(R.color.divider_color).
                        build());
        adapter = new UserCenterBottomAdapter(getActivity(), mList);
        rvUsercenterBottom.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * 添加页面跳转
     */
    private void setViewClicktoJump() {

        llWallet.setTag(false);//我的钱包
        llGatheringfriends.setTag(false);//聚友赚
        llBusinessCircle.setTag(false);//生意圈
        textLoginPlease.setTag(false);//请登录
    }

    @Override
    protected int layoutID() {
        return R.layout.fragment_user;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    /**
     * 监听点击事件
     */
    @OnClick({R.id.fl_message, R.id.relative_order, R.id.ll_pending_payment, R.id.ll_pending_shipment, R.id.ll_pending_received,
            R.id.ll_pending_evaluation, R.id.ll_after_service, R.id.circleimg_headportrait, R.id.img_question, R.id.circleimg_member_headportrait,
            R.id.rl_member, R.id.ll_member_integral, R.id.ll_member_contribution, R.id.ll_member_business_circle, R.id.ll_member_wallet,
            R.id.ll_wallet, R.id.ll_gatheringfriends, R.id.ll_business_circle,R.id.img_one,R.id.img_two,R.id.img_three,R.id.img_four,R.id.img_five,
            R.id.text_login_please})
    public void onViewClick(View view) {
        boolean b = PublicDataUtils.getInstance(AppContext.getContext()).getLoginState();       //未登录时点击跳转请登录
        if (b) {
            switch (view.getId()) {
                case R.id.fl_message:                                                   //消息
                    HashMap<String, String> messagemap = new HashMap<>();
                    messagemap.put("type_en", "user_center_list");
                    messagemap.put("type_cn", "个人中心_消息列表");
                    AppliedStatistics.onEvent(getActivity(), "msg", messagemap);

                    Map<String, String> messagemaps = new HashMap<>();
                    messagemaps.put("位置", "我的页面");
                    StatisticsUtils.track("点击-消息按钮", messagemaps);

                    CustomerUtils.startMsgCenter(getActivity(), PublicDataUtils.getInstance(getActivity()).getMemberId());
                    break;
                case R.id.relative_order:                                               //全部订单按钮
                    HashMap<String, String> orderall = new HashMap<>();
                    orderall.put("type_en", "user_center_all");
                    orderall.put("type_cn", "个人中心_全部订单");
                    AppliedStatistics.onEvent(getActivity(), "order_list", orderall);
                    StatisticsUtils.track("点击-查看全部订单");
                    startActivityForResult(AllOrderActivity.class);
                    break;
                case R.id.ll_pending_payment:                                           //待付款
                    HashMap<String, String> orderpayment = new HashMap<>();
                    orderpayment.put("type_en", "user_center_pending_payment");
                    orderpayment.put("type_cn", "个人中心_待付款订单");
                    AppliedStatistics.onEvent(getActivity(), "order_list", orderpayment);

                    Map<String, String> orderpaymentmaps = new HashMap<>();
                    orderpaymentmaps.put("订单类别", "待付款");
                    StatisticsUtils.track("点击-分类订单", orderpaymentmaps);
                    startValueActivity(PENDING_PAYMENT);
                    break;
                case R.id.ll_pending_shipment:                                          //待发货
                    HashMap<String, String> ordershipment = new HashMap<>();
                    ordershipment.put("type_en", "user_center_be_delivered");
                    ordershipment.put("type_cn", "个人中心_待发货订单");
                    AppliedStatistics.onEvent(getActivity(), "order_list", ordershipment);

                    Map<String, String> ordershipmentmaps = new HashMap<>();
                    ordershipmentmaps.put("订单类别", "待发货");
                    StatisticsUtils.track("点击-分类订单", ordershipmentmaps);
                    startValueActivity(PENDING_SHIPMENT);
                    break;
                case R.id.ll_pending_received:                                          //待收货
                    HashMap<String, String> orderreceived = new HashMap<>();
                    orderreceived.put("type_en", "user_center_be_received");
                    orderreceived.put("type_cn", "个人中心_待收货订单");
                    AppliedStatistics.onEvent(getActivity(), "order_list", orderreceived);

                    Map<String, String> orderreceivedmaps = new HashMap<>();
                    orderreceivedmaps.put("订单类别", "待收货");
                    StatisticsUtils.track("点击-分类订单", orderreceivedmaps);
                    startValueActivity(PENDING_RECEIVED);
                    break;
                case R.id.ll_pending_evaluation:                                        //待评价
                    HashMap<String, String> orderevaluation = new HashMap<>();
                    orderevaluation.put("type_en", "user_center_be_evaluated");
                    orderevaluation.put("type_cn", "个人中心_待评价");
                    AppliedStatistics.onEvent(getActivity(), "order_list", orderevaluation);

                    Map<String, String> orderevaluationmaps = new HashMap<>();
                    orderevaluationmaps.put("订单类别", "待评价");
                    StatisticsUtils.track("点击-分类订单", orderevaluationmaps);
                    startValueActivity(PENDING_EVALUATION);
                    break;
                case R.id.ll_after_service:                                             //退款/售后
                    Map<String, String> orderstock = new HashMap<>();
                    orderstock.put("订单类别", "退款售后");
                    StatisticsUtils.track("点击-分类订单", orderstock);
                    startActivity(RefundAfterSaleListActivity.class);
                    break;
                case R.id.circleimg_headportrait:                                       //头像
                    AppliedStatistics.onEvent(getActivity(), "user_center_avatar");
                    StatisticsUtils.track("点击-个人中心");
                    startActivity(PersonalCenterActivity.class);
                    break;
                case R.id.img_question:                                                 //问号
                    String ruleURL = "https://h.shop.example/#/user_class_rule?r_id=" + levelId + "&integral=" + levelPoints;
                    WebViewActivity.start(getContext(), ruleURL, "升级规则");
                    break;
                case R.id.circleimg_member_headportrait:                                       //会员头像
                    AppliedStatistics.onEvent(getActivity(), "user_center_avatar");
                    StatisticsUtils.track("点击-个人中心");
                    startActivity(PersonalCenterActivity.class);
                    break;
                case R.id.rl_member:                //会员右边区域
                    startToMemberCenter();
                    break;
                case R.id.ll_member_integral:       //我的积分
                    Intent intent = new Intent(getActivity(), MyPointsActivity.class);
                    intent.putExtra("levelId",levelId);
                    intent.putExtra("levelPoints",levelPoints);
                    startActivity(intent);
                    break;
                case R.id.ll_member_contribution:     //团队贡献
                    startActivity(TeamContributionActivity.class);
                    break;
                case R.id.ll_member_business_circle:     //生意圈
                    AppliedStatistics.onEvent(getActivity(), "user_center_business_circle");
                    StatisticsUtils.track("点击-生意圈");
                    Intent busintent = new Intent(getActivity(), MySpaceActivity.class);
                    busintent.putExtra(MYSPACE, BUSINESS_CIRCLE);
                    startActivity(busintent);
                    break;
                case R.id.ll_member_wallet:         //我的钱包
                    AppliedStatistics.onEvent(getActivity(), "user_center_wallet");
                    StatisticsUtils.track("点击-我的钱包");
                    startActivity(MyWalletActivity.class);
                    break;
                case R.id.ll_wallet:                //我的钱包
                    AppliedStatistics.onEvent(getActivity(), "user_center_wallet");
                    StatisticsUtils.track("点击-我的钱包");
                    startActivity(MyWalletActivity.class);
                    break;
                case R.id.ll_gatheringfriends:      //聚友赚
                    AppliedStatistics.onEvent(getActivity(), "user_center_myspace");
                    StatisticsUtils.track("点击-聚友赚");
                    Intent gatheringfrIntent = new Intent(getActivity(), MySpaceActivity.class);
                    gatheringfrIntent.putExtra(MYSPACE, EARN);
                    startActivity(gatheringfrIntent);
                    break;
                case R.id.ll_business_circle:       //生意圈
                    AppliedStatistics.onEvent(getActivity(), "user_center_business_circle");
                    StatisticsUtils.track("点击-生意圈");
                    Intent busIntent = new Intent(getActivity(), MySpaceActivity.class);
                    busIntent.putExtra(MYSPACE, BUSINESS_CIRCLE);
                    startActivity(busIntent);
                    break;
                case R.id.img_one:
                    startToMemberCenter();
                    break;
                case R.id.img_two:
                    startToMemberCenter();
                    break;
                case R.id.img_three:
                    startToMemberCenter();
                    break;
                case R.id.img_four:
                    startToMemberCenter();
                    break;
                case R.id.img_five:
                    startToMemberCenter();
                    break;
            }
        }
        else {
            if (loginDialog == null) {
                loginDialog = new LoginDialog(getActivity(), this, this);
            }
            loginDialog.showLoginDialog();
            loginDialog.setClickTarget(view);
            switch (view.getId()) {
                case R.id.text_login_please:                                            //请登录
                    Map<String,String> maps=new HashMap<>();
                    maps.put("手机号登录页跳出位置","请登录");
                    StatisticsUtils.track("进入-手机号登录页",maps);
                    break;
                default:

                    break;
            }

        }
    }

    private void startToMemberCenter() {
        //用户中心传过去到会员中心的的对象 只有头像，名字，是否是代理中心，用户等级才是有值，其他都是默认值
        MemberCenterBean memberCenterBean = new MemberCenterBean();
        memberCenterBean.agency = agency;
        memberCenterBean.levelContent = levelContent;
        memberCenterBean.levelPoints = levelPoints;
        if (agency) {
            memberCenterBean.memberAvatar = memberAvatar;
            memberCenterBean.nickName = nickName;
            memberCenterBean.mobile = mobile;
            memberCenterBean.rightList = rightList;
        }else{
            memberCenterBean.levelId = levelId;
            memberCenterBean.progressGrade = progressGrade;
        }
        Intent intent = new Intent(getActivity(), MemberCenterActivity.class);
        intent.putExtra("userInf", memberCenterBean);
        startActivity(intent);
    }

    /**
     * 开启新页面并等待返回结果
     *
     * @param cls
     */
    private void startActivityForResult(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivityForResult(intent, REQUEST_USERCENTER);
    }

    private void startActivity(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    /**
     * 全部订单
     *
     * @param values
     */
    private void startValueActivity(int values) {
        Intent pendIntent = new Intent(getActivity(), AllOrderActivity.class);
        pendIntent.putExtra(ORDER_FLAG, values);
        startActivityForResult(pendIntent, REQUEST_USERCENTER);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        userCenterPresenter.detachView();
        if (loginDialog != null) {
            loginDialog.release();
        }
        if (subscriptionUser != null) {
            subscriptionUser.unsubscribe();
        }
        if (adapter != null) {
            adapter.clearAnimation();
        }
        imgMessage.clearAnimation();
    }


    @Override
    public void success(UserInfomationBean info) {

    }

    @Override
    public void onNext(UserCenterBean compenetsData) {
        if (isFirstLoading) {
            isFirstLoading = false;
            StatisticsUtils.track("进入-我的页面");
        }
        UserCenterBean.UserBean userBean = compenetsData.getUser();
        levelId = userBean.getLevelId();
        levelPoints = userBean.getLevelPoints();
        levelPointsInfoBean = userBean.getLevelPointsInfo();
        nickName = userBean.getNickName();
        mobile = userBean.getMobile();
        memberAvatar = userBean.getMemberAvatar();
        agency = userBean.isAgency();
        levelContent = userBean.getLevelContent();

        if (agency) {                                                                //会员用户
            //设置头像和昵称
            GlideUtils.loadImage(getActivity(), circleimgMemberHeadportrait, memberAvatar, R.drawable.usercenter_headportrait_default);
            if (StringUitls.isEmpty(nickName)) {
                tvMemberNickname.setText(mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));    //使用正则表达式规则
            } else {
                tvMemberNickname.setText(nickName);
            }
            //设置描述 和 代理的钱包金额
            tvMemberScore.setText(levelContent);
            textMemberWalletPrice.setText("￥"+compenetsData.getBalance());
            textWalletPrice.setVisibility(View.VISIBLE);

            rightList = userBean.getRightList();                                    //用户等级和权利的图片集合
        }else {
            //设置头像和昵称和描述
            GlideUtils.loadImage(getActivity(), circleimgHeadportrait, memberAvatar, R.drawable.usercenter_headportrait_default);
            if (StringUitls.isEmpty(nickName)) {
                textLoginPlease.setText(mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));      //使用正则表达式规则
            } else {
                textLoginPlease.setText(nickName);
            }
            setGradeSlideAndProgress(levelId);
            //设置资料规则和用户的钱包余额
            if (StringUitls.isEmpty(levelContent)) {//判断描述文字是否为空
                rlLevelDetails.setVisibility(View.GONE);
            } else {
                rlLevelDetails.setVisibility(View.VISIBLE);
                textLevelDetails.setText(levelContent);
            }
            textWalletPrice.setText("￥"+compenetsData.getBalance());
            textWalletPrice.setVisibility(View.VISIBLE);
        }

        //设置订单数量
        UserCenterBean.OrderNumBean headOrderdata = compenetsData.getOrderNum();
        int payNum = headOrderdata.getPayNum();
        int sendNum = headOrderdata.getSendNum();
        int takeNum = headOrderdata.getTakeNum();
        int evaluateNum = headOrderdata.getEvaluateNum();

        if (payNum == 0) {
            textPendingPaymentCount.setVisibility(View.INVISIBLE);
        } else {
            if (payNum > 99) {
                textPendingPaymentCount.setText("99+");
            } else {
                textPendingPaymentCount.setText(payNum + "");
            }
            textPendingPaymentCount.setVisibility(View.VISIBLE);
        }

        if (sendNum == 0) {
            textPendingShipmentCount.setVisibility(View.INVISIBLE);
        } else {
            if (sendNum > 99) {
                textPendingShipmentCount.setText("99+");
            } else {
                textPendingShipmentCount.setText(sendNum + "");
            }
            textPendingShipmentCount.setVisibility(View.VISIBLE);
        }

        if (takeNum == 0) {
            textPendingReceivedCount.setVisibility(View.INVISIBLE);
        } else {
            if (takeNum > 99) {
                textPendingReceivedCount.setText("99+");
            } else {
                textPendingReceivedCount.setText(takeNum + "");
            }
            textPendingReceivedCount.setVisibility(View.VISIBLE);
        }

        if (evaluateNum == 0) {
            textPendingEvaluationCount.setVisibility(View.INVISIBLE);
        } else {
            if (evaluateNum > 99) {
                textPendingEvaluationCount.setText("99+");
            } else {
                textPendingEvaluationCount.setText(evaluateNum + "");
            }
            textPendingEvaluationCount.setVisibility(View.VISIBLE);
        }

        //判断是普通用户还是会员用户，以显示不同的UI布局
        setUIWithAgency(agency);
    }

    @Override
    public void onViewWidth(int imageOneWidth, int imageTwoWidth,int viewOneBgWidth) {

        this.mImageOneWidth = imageOneWidth;
        this.mImageTwoWidth = imageTwoWidth;
        this.mViewOneBgWidth = viewOneBgWidth;
        //获取宽度之后重新计算位置
        setGradeSlideAndProgress(levelId);

        userCenterPresenter.loadUserInfo();
    }

    @Override
    public void onImageOneDrawSuccess() {
        includeGradeProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_USERCENTER:                                                    //刷新页面
                refreshUserCenter();
                break;
        }

    }


    /**
     * 登录外面状态
     */
    private void loginOutState() {
        boolean loginState = PublicDataUtils.getInstance(AppContext.getContext()).getLoginState();
        if (!loginState) {
            includeOrdinaryuserHeader.setVisibility(View.VISIBLE);
            includeMemberHeader.setVisibility(View.GONE);
            includeMemberInterests.setVisibility(View.GONE);
            includeOrdinaryuserInterests.setVisibility(View.VISIBLE);

            circleimgHeadportrait.setImageResource(R.drawable.usercenter_headportrait_default);
            rlLevelDetails.setVisibility(View.INVISIBLE);
            textPendingPaymentCount.setVisibility(View.INVISIBLE);       //待付款数目
            textPendingShipmentCount.setVisibility(View.INVISIBLE);      //待发货数目
            textPendingReceivedCount.setVisibility(View.INVISIBLE);      //待收货数目
            textPendingEvaluationCount.setVisibility(View.INVISIBLE);    //待评价数目
            textWalletPrice.setVisibility(View.INVISIBLE);               //我的钱包

            //文字显示
            textLoginPlease.setText("请登录");
            textUnreadCount.setVisibility(View.INVISIBLE);

            //重置验证码倒计时
            if (loginDialog != null) {
                loginDialog.resetVerification();
            }
            //隐藏等级区域的进度条
            includeGradeProgress.setVisibility(View.INVISIBLE);
            if (agency) {
                mList.remove(1);                                 //清除会员中心
                adapter.notifyDataSetChanged();
            }
            if (adapter != null) {
                adapter.clearAnimation();          //停止外边框动画
            }
            setGradeSlideAndProgress(0);                         //隐藏资料等级和进度和外边框
        }
    }

    /**
     * 登录后状态
     */
    private void loginSuccessState() {
        boolean loginState = PublicDataUtils.getInstance(AppContext.getContext()).getLoginState();
        if (loginState) {

            String userValues = PublicDataUtils.getInstance(AppContext.getContext()).getUser();
            if (!StringUitls.isEmpty(userValues)) {                                                         //可以读取用户资料
                UserCenterBean.UserBean userBean = new Gson().fromJson(userValues, UserCenterBean.UserBean.class);
                nickName = userBean.getNickName();
                levelId = userBean.getLevelId();
                levelPoints = userBean.getLevelPoints();
                levelPointsInfoBean = userBean.getLevelPointsInfo();
                agency = userBean.isAgency();
                memberAvatar = userBean.getMemberAvatar();
                mobile = userBean.getMobile();
                levelContent = userBean.getLevelContent();
                setUIWithAgency(agency);
                if (agency) {
                    //设置头像和昵称两个对象
                    if (!StringUitls.isEmpty(memberAvatar)) {
                        GlideUtils.loadImage(getActivity(), circleimgMemberHeadportrait, memberAvatar, R.drawable.usercenter_headportrait_default);
                    }
                    if (StringUitls.isEmpty(nickName)) {
                        tvMemberNickname.setText(mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));     //使用正则表达式规则
                    } else {
                        tvMemberNickname.setText(nickName);
                    }
                    //设置描述语
                    tvMemberScore.setText(levelContent);

                    userCenterPresenter.loadUserInfo();
                } else {
                    //设置头像和昵称和描述对象
                    if (StringUitls.isEmpty(nickName)) {
                        textLoginPlease.setText(mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));   //使用正则表达式规则
                    } else {
                        textLoginPlease.setText(nickName);
                    }

                    if (!StringUitls.isEmpty(memberAvatar)) {
                        GlideUtils.loadImage(getActivity(), circleimgHeadportrait, memberAvatar, R.drawable.usercenter_headportrait_default);
                    }

                    //设置资料规则
                    if (StringUitls.isEmpty(levelContent)) {//判断描述文字是否为空
                        rlLevelDetails.setVisibility(View.GONE);
                    } else {
                        rlLevelDetails.setVisibility(View.VISIBLE);
                        textLevelDetails.setText(levelContent);
                    }

                    userCenterPresenter.initLevelLayout(imgOne,imgTwo,viewOneBg,includeGradeProgress);
                }
            }
            changeUnReadCount();
        }
    }

    /**
     *根据agency初始化UI布局
     */
    private void setUIWithAgency(boolean agency) {
        if (agency) { //代理用户
            includeOrdinaryuserHeader.setVisibility(View.GONE);
            includeMemberHeader.setVisibility(View.VISIBLE);
            includeMemberInterests.setVisibility(View.VISIBLE);
            includeOrdinaryuserInterests.setVisibility(View.GONE);
            if(mList.size() == 6){
                UserCenterBottomBean userCenterBottomBean = new UserCenterBottomBean();
                userCenterBottomBean.itemType = 2;
                userCenterBottomBean.res = R.drawable.usercenter_member_myspace;
                mList.add(1,userCenterBottomBean);
                adapter.notifyDataSetChanged();
            }
        }else{
            includeMemberHeader.setVisibility(View.GONE);
            includeOrdinaryuserHeader.setVisibility(View.VISIBLE);
            //显示资料规则
            rlLevelDetails.setVisibility(View.VISIBLE);
            includeMemberInterests.setVisibility(View.GONE);
            includeOrdinaryuserInterests.setVisibility(View.VISIBLE);
            if(mList.size() == 7){
                mList.remove(1);                                 //清除会员中心
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 刷新页面
     */
    public void refreshUserCenter() {
        if (userCenterPresenter!= null && userCenterPresenter.getLoadingDialog() != null && !userCenterPresenter.getLoadingDialog().isShowing()) {
            if (!agency) {                                 //普通用户刷新进度
                setGradeSlideAndProgress(levelId);
            }
            userCenterPresenter.loadUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean loginState = PublicDataUtils.getInstance(getActivity()).getLoginState();//判断是否登录
        if (loginState) {
            changeUnReadCount();
        }
    }

    /**
     * 改变未读数量的值
     */
    private void changeUnReadCount() {

        int unReadCout = CustomerUtils.getUnReadCout(getActivity(), PublicDataUtils.getInstance(getActivity()).getMemberId());
        if (unReadCout == 0) {
            textUnreadCount.setVisibility(View.INVISIBLE);
        } else {
            textUnreadCount.setVisibility(View.VISIBLE);                                    //显示未读消息的数量
            if (unReadCout > 99) {                                                         //未读数量大于等于 100
                textUnreadCount.setText("99+");
            } else {                                                                        //未读数量小于等于 99
                textUnreadCount.setText(unReadCout + "");
            }
        }
    }

    /**
     * 设置等级滑动和设置进度
     *
     * @param levelId
     */
    private void setGradeSlideAndProgress(int levelId) {

        //第一步，设置等级滑动和设置位置
        userCenterPresenter.updateLevelIcons(mViewOneBgWidth, mImageTwoWidth, hsGrade, levelId, imgOne, imgTwo, imgThree, imgFour, imgFive);

        //第二步，计算等级的进度
        progressGrade = userCenterPresenter.computeLevelProgress(mViewOneBgWidth, levelPointsInfoBean, levelPoints, levelId,
                viewOneProgress, viewTwoProgress, viewThreeProgress, viewFourProgress, viewOneBg,
                viewTwoBg, viewThreeBg, viewFourBg);

    }


    @Override
    public void onItemClick(int position, View v) {
        switch (((int) v.getTag())) {
            case R.drawable.usercenter_help_center://帮助中心
                AppliedStatistics.onEvent(getActivity(), "user_center_help");
                StatisticsUtils.track("点击-帮助中心");
                String url = "https://h.shop.example/#/help";
                WebViewActivity.start(getContext(), url, "帮助中心");
                break;
            case R.drawable.usercenter_set://设置
                AppliedStatistics.onEvent(getActivity(), "user_center_setting");
                StatisticsUtils.track("点击-系统设置");
                startActivity(SetUpActivity.class);
                break;

            default:
                boolean b = PublicDataUtils.getInstance(AppContext.getContext()).getLoginState();       //未登录时点击跳转请登录
                if (b) {
                    switch ((int) v.getTag()) {
                        case R.drawable.usercenter_address://地址管理
                            StatisticsUtils.track("点击-收货地址");
                            startActivity(AddressListActivity.class);
                            break;
                        case R.drawable.usercenter_coupon://优惠券
                            HashMap<String, String> coupon = new HashMap<>();
                            coupon.put("type_en", "user_center");
                            coupon.put("type_cn", "个人中心");
                            AppliedStatistics.onEvent(getActivity(), "coupon", coupon);
                            StatisticsUtils.track("点击-优惠券");
                            startActivity(CouponListActivity.class);
                            break;
                        case R.drawable.usercenter_customer_service://在线客服
                            HashMap<String, String> onlinecust = new HashMap<>();
                            onlinecust.put("type_en", "user_center_custormer");
                            onlinecust.put("type_cn", "个人中心_在线客服");
                            AppliedStatistics.onEvent(getActivity(), "msg", onlinecust);
                            StatisticsUtils.track("点击-在线客服");

                            String user = PublicDataUtils.getInstance(AppContext.getContext()).getUser();
                            UserCenterBean.UserBean userBean = new Gson().fromJson(user, UserCenterBean.UserBean.class);
                            CustomerUtils.startCustomerService(getActivity(), PublicDataUtils.getInstance(getActivity()).getMemberId(),userBean.getMemberAvatar());
                            break;
                        case R.drawable.usercenter_collection://我的收藏
                            StatisticsUtils.track("点击-我的收藏");
                            startActivity(CollectionActivity.class);
                            break;
                        case R.drawable.usercenter_member_myspace://普通用户点击专属权益里的聚友赚
                            AppliedStatistics.onEvent(getActivity(), "user_center_myspace");
                            StatisticsUtils.track("点击-聚友赚");
                            Intent gatheringfrIntent = new Intent(getActivity(), MySpaceActivity.class);
                            gatheringfrIntent.putExtra(MYSPACE, EARN);
                            startActivity(gatheringfrIntent);
                            break;
                    }
                } else {
                    if (loginDialog == null) {
                        loginDialog = new LoginDialog(getActivity(), this, this);
                    }
                    loginDialog.showLoginDialog();
                    loginDialog.setClickTarget(v);
                }
                break;
        }
    }

}
