/*
 * Drives the user-center screens: it fetches and stores the user profile, logs out, measures and
 * clears the app cache, and lays out and fills a five-level membership bar. attachView must run
 * before any other call. It builds the shared loadingDialog and stores the attached view as either
 * userView or cacheView. Service calls go through userService and are registered with
 * addSubscription; each shows the dialog and dismisses it on completion or error. Cache work runs
 * on an RxJava io thread and reports back on the main thread. The level methods turn measured
 * widths, a level number and point thresholds into margins, scroll offsets, icon images and
 * progress widths.
 */
package com.ixrabex.shop.usercenter.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.quademex.base.BasePresenter;
import cn.com.quademex.base.IBaseView;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.logout.LogoutUtils;
import cn.com.quademex.utils.AppCleanUtils;
import cn.com.quademex.utils.DeviceUtils;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.utils.TimeUtil;
import cn.com.quademex.utils.permission.Permission;
import cn.com.quademex.utils.permission.PermissionSubscriber;
import cn.com.quademex.utils.statistics.StatisticsUtils;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.google.gson.Gson;
import com.ixrabex.shop.R;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.usercenter.model.api.AccountServiceImpl;
import com.ixrabex.shop.usercenter.model.api.UserCenterBiz;
import com.ixrabex.shop.usercenter.model.bean.UserCenterBean;
import com.ixrabex.shop.usercenter.model.bean.UserCenterBottomBean;
import com.ixrabex.shop.usercenter.view.CacheView;
import com.ixrabex.shop.usercenter.view.UserCenterView;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public class UserCenterPresenter extends BasePresenter {

    private Context context;
    private LoadingDialog loadingDialog;
    private UserCenterBiz userService;
    private UserCenterView userView;
    private CacheView cacheView;
    /**
     * leftMargin, middleWidth and rightWidth are written by initLevelLayout once a layout pass has
     * measured the views.
     */
    private int leftMargin;
    private int middleWidth;
    private int rightWidth;

    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * Creates its own AccountServiceImpl. The context is used for the dialog, resources and dp
     * conversion, and as the activity that clearCache checks for.
     */
    public UserCenterPresenter(Context context) {
        this.context = context;
        userService = new AccountServiceImpl();
    }

    @Override
    public void attachView(@NonNull IBaseView v) {
        super.attachView(v);
        // The dialog is built only on the first attach and bound to the view when it is a Fragment
        // or Activity; later attaches reuse it.
        if (loadingDialog == null) {
            LoadingDialog.Builder builder = new LoadingDialog.Builder(context);
            builder.setModal(true).setCancelable(false);
            if (v instanceof Fragment) {
                builder.fragment((Fragment) v);
            } else if (v instanceof Activity) {
                builder.activity((Activity) v);
            }
            loadingDialog = builder.build();
        }
        // Only one of userView and cacheView is set per attach, with UserCenterView checked first.
        // Methods that call the other one expect it to have been set by an earlier attach.
        if (v instanceof UserCenterView) {
            userView = (UserCenterView) v;
        } else if (v instanceof CacheView) {
            cacheView = (CacheView) v;
        }
    }

    /**
     * Requires attachView first, since loadingDialog is created there.
     */
    public void loadUserInfo() {
        loadingDialog.show(false, false, false);
        addSubscription(userService.loadUserCenter(new ApiSubscriber<UserCenterBean>() {

            @Override
            public void onNext(UserCenterBean obj) {
                handleUserInfo(obj);
            }

            private void handleUserInfo(UserCenterBean data) {
                UserCenterBean.UserBean userBean = data.getUser();
                String birthday = userBean.getBirthday();
                //需要先转一下
                if (!StringUitls.isEmpty(birthday)) {
                    // A non-empty birthday must be a decimal count of milliseconds, or
                    // Long.parseLong throws NumberFormatException. It is replaced by its
                    // TimeUtil.sdf1 form before the user is saved.
                    userBean.setBirthday(TimeUtil.parseLongDateToString(Long.parseLong(birthday), TimeUtil.sdf1));
                }
                // The converted user is stored as JSON before userView.onNext, so code that reads
                // the stored user from that callback sees this fetch.
                Gson gson = new Gson();
                String json = gson.toJson(userBean);
                PublicDataUtils.getInstance(AppContext.getContext()).setUser(json);

                userView.onNext(data);

                // Statistics are set up last, with the member id read back from PublicDataUtils.
                String memberId = PublicDataUtils.getInstance(context).getMemberId();
                StatisticsUtils.initUser(context, userBean.getZhuGeUser(), memberId);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Dismissed on both completion and error, so the modal, non-cancelable dialog does
                // not stay up either way.
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
            }
        }));
    }

    /**
     * Expects a CacheView to be attached. On success the local logout runs before the view is
     * told, and the dialog closes in onCompleted or onError.
     */
    public void logout() {
        loadingDialog.show(true, false, false);
        addSubscription(userService.logout(new ApiSubscriber() {
            @Override
            public void onNext(Object obj) {
                LogoutUtils.logout(context);
                cacheView.loginOutSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadingDialog.dismiss();
            }
        }));
    }

    /**
     * Does nothing unless the context is an RxFragmentActivity. If the permission check fails,
     * nothing visible happens, because onFailed is empty.
     */
    public void clearCache() {
        if (context instanceof RxFragmentActivity) {
            Permission.checkPermission((RxFragmentActivity) context, new PermissionSubscriber() {
                @Override
                public void onSuccess() {
                    loadingDialog.show(true, false, false);
                    // The cleanup and the size check run on an io thread. The remaining size is
                    // delivered on the main thread, where cacheView is updated and the dialog is
                    // closed.
                    Observable.create(new Observable.OnSubscribe<String>() {
                        @Override
                        public void call(Subscriber<? super String> subscriber) {
                            AppCleanUtils.cleanInternalCache(context);
                            AppCleanUtils.cleanExternalCache(context);
                            AppCleanUtils.cleanFiles(context);
                            AppCleanUtils.deleteMaYaFile();
                            // The size is measured after deleting, so the view receives what is
                            // left rather than what was removed.
                            String cacheSize = AppCleanUtils.getAppClearSize(context);
                            subscriber.onNext(cacheSize);
                            subscriber.onCompleted();
                        }
                    }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                        @Override
                        public void onCompleted() {
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error only closes the dialog; cacheView is not told.
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onNext(String cacheSize) {
                            showCacheCleared(cacheSize);
                        }

                        private void showCacheCleared(String cacheSize) {
                            cacheView.cleanCacheSuccess(cacheSize);
                        }
                    });
                }

                @Override
                public void onFailed() {
                }
            });

        }
    }

    /**
     * Uses the same threading as clearCache but only measures. It needs an attached CacheView and
     * does not check permissions.
     */
    public void queryCacheSize() {
        loadingDialog.show(true, false, false);
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String cacheSize = AppCleanUtils.getAppClearSize(context);
                subscriber.onNext(cacheSize);
                subscriber.onCompleted();
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onNext(String cacheSize) {
                showCacheSize(cacheSize);
            }

            private void showCacheSize(String cacheSize) {
                cacheView.getCacheSuccess(cacheSize);
            }
        });
    }

    /**
     * Must be called before the views are laid out, because it waits for the next global layout of
     * root to read measured widths.
     */
    public void initLevelLayout(final ImageView image_one, final ImageView text_two, final View text_three, final View root) {

        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run only once; otherwise the
                // setLayoutParams call below would trigger another layout and repeat it.
                root.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int leftWidth = image_one.getMeasuredWidth();
                //标准值
                leftMargin = (DeviceUtils.getScreenWidth(context) - leftWidth) / 2;
                // The new params replace image_one's old ones, so only the left margin and
                // CENTER_VERTICAL remain. The parent must be a RelativeLayout for these params to
                // apply.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(leftMargin, 0, 0, 0);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                image_one.setLayoutParams(params);

                middleWidth = text_two.getMeasuredWidth();
                rightWidth = text_three.getMeasuredWidth();
                userView.onViewWidth(leftWidth, middleWidth, rightWidth);

                // The new params cause another layout pass; this one-shot listener tells userView
                // once image_one has been laid out with its margin.
                image_one.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        image_one.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        userView.onImageOneDrawSuccess();
                    }
                });
            }
        });
    }

    /**
     * Scrolls textTwoWhiteSV to the user's level. It shows the current level's highlighted image,
     * earlier levels in colour and later ones grey.
     */
    public void updateLevelIcons(int height, int dp25, HorizontalScrollView textTwoWhiteSV, int userLevel, ImageView iconLevel1,
            ImageView iconLevel2, ImageView iconLevel3, ImageView iconLevel4, ImageView iconLevel5) {

        // One scroll step. With height 100, dp25 75 and 2 dp as 6 px, addOne is 169, so level 3
        // scrolls to 169 * 2 = 338.
        int addOne = height + dp25 - DisplayUtils.dip2px(context, 2);
        // Levels below 1 do not scroll. Levels above 5 still scroll but fall to the default icons.
        if (userLevel - 1 >= 0) {
            textTwoWhiteSV.scrollTo(addOne * (userLevel - 1), 0);
        }
        // Only level 5 makes an icon clickable (iconLevel5); every other case leaves all five
        // unclickable.
        switch (userLevel) {
            case 1:
                iconLevel1.setImageResource(R.drawable.usercenter_civilian_bg);
                iconLevel2.setImageResource(R.drawable.usercenter_orion_gray);
                iconLevel3.setImageResource(R.drawable.usercenter_patriarch_gray);
                iconLevel4.setImageResource(R.drawable.usercenter_chief_gray);
                iconLevel5.setImageResource(R.drawable.usercenter_king_gray);
                iconLevel1.setClickable(false);
                iconLevel2.setClickable(false);
                iconLevel3.setClickable(false);
                iconLevel4.setClickable(false);
                iconLevel5.setClickable(false);
                break;
            case 2:
                iconLevel2.setImageResource(R.drawable.usercenter_orion_bg);
                iconLevel1.setImageResource(R.drawable.usercenter_civilian);
                iconLevel3.setImageResource(R.drawable.usercenter_patriarch_gray);
                iconLevel4.setImageResource(R.drawable.usercenter_chief_gray);
                iconLevel5.setImageResource(R.drawable.usercenter_king_gray);
                iconLevel1.setClickable(false);
                iconLevel2.setClickable(false);
                iconLevel3.setClickable(false);
                iconLevel4.setClickable(false);
                iconLevel5.setClickable(false);
                break;
            case 3:
                iconLevel3.setImageResource(R.drawable.usercenter_patriarch_bg);
                iconLevel1.setImageResource(R.drawable.usercenter_civilian);
                iconLevel2.setImageResource(R.drawable.usercenter_orion);
                iconLevel4.setImageResource(R.drawable.usercenter_chief_gray);
                iconLevel5.setImageResource(R.drawable.usercenter_king_gray);
                iconLevel1.setClickable(false);
                iconLevel2.setClickable(false);
                iconLevel3.setClickable(false);
                iconLevel4.setClickable(false);
                iconLevel5.setClickable(false);
                break;
            case 4:
                iconLevel4.setImageResource(R.drawable.usercenter_chief_bg);
                iconLevel1.setImageResource(R.drawable.usercenter_civilian);
                iconLevel2.setImageResource(R.drawable.usercenter_orion);
                iconLevel3.setImageResource(R.drawable.usercenter_patriarch);
                iconLevel5.setImageResource(R.drawable.usercenter_king_gray);
                iconLevel1.setClickable(false);
                iconLevel2.setClickable(false);
                iconLevel3.setClickable(false);
                iconLevel4.setClickable(false);
                iconLevel5.setClickable(false);
                break;
            case 5:
                iconLevel5.setImageResource(R.drawable.usercenter_king_bg);
                iconLevel1.setImageResource(R.drawable.usercenter_civilian);
                iconLevel2.setImageResource(R.drawable.usercenter_orion);
                iconLevel3.setImageResource(R.drawable.usercenter_patriarch);
                iconLevel4.setImageResource(R.drawable.usercenter_chief);
                iconLevel1.setClickable(false);
                iconLevel2.setClickable(false);
                iconLevel3.setClickable(false);
                iconLevel4.setClickable(false);
                iconLevel5.setClickable(true);
                break;
            // Any level outside 1 to 5 looks the same as level 1.
            default:
                iconLevel1.setImageResource(R.drawable.usercenter_civilian_bg);
                iconLevel2.setImageResource(R.drawable.usercenter_orion_gray);
                iconLevel3.setImageResource(R.drawable.usercenter_patriarch_gray);
                iconLevel4.setImageResource(R.drawable.usercenter_chief_gray);
                iconLevel5.setImageResource(R.drawable.usercenter_king_gray);
                iconLevel1.setClickable(false);
                iconLevel2.setClickable(false);
                iconLevel3.setClickable(false);
                iconLevel4.setClickable(false);
                iconLevel5.setClickable(false);
                break;
        }
    }

    /**
     * Resets the four progress widths. For levels 1 to 3 it fills the current level's bar by the
     * points earned within that level and colours the segments for levels passed. It returns the
     * percentage within the current level, floored at 0 but not capped at 100. The result is 0 for
     * levels 4 and 5, any other level, or a null levelPointsInfo.
     */
    public int computeLevelProgress(int screenWidth, UserCenterBean.UserBean.LevelPointsInfoBean levelPointsInfo, int totalPotions, int userLevel,
            View iconLevel1, View iconLevel2, View iconLevel3, View iconLevel4, View iconLevel8_1, View iconLevel8_2, View iconLevel8_3, View iconLevel8_4) {

        int percentage = 0;
        resetProgressWidths(iconLevel1, iconLevel2, iconLevel3, iconLevel4);

        if (levelPointsInfo != null) {
            switch (userLevel) {
                case 1:
                    // A zero threshold returns 0 before dividing. This also skips the segment
                    // colouring and leaves the widths at their reset value.
                    if (levelPointsInfo.getLevel1() == 0) {
                        return 0;
                    }
                    // Uses integer maths. 250 points against a level-1 threshold of 500 gives 50;
                    // with a 1080 px screen and 4 dp as 12 px, the bar is (1080 - 12) * 250 / 500
                    // = 534 px.
                    percentage = totalPotions * 100 / levelPointsInfo.getLevel1();
                    int imageWidth1 = (screenWidth - DisplayUtils.dip2px(context, 4)) * totalPotions / levelPointsInfo.getLevel1();
                    setProgressWidth(imageWidth1, iconLevel1);

                    iconLevel8_1.setBackgroundColor(context.getResources().getColor(R.color.white));
                    iconLevel8_2.setBackgroundColor(context.getResources().getColor(R.color.white));
                    iconLevel8_3.setBackgroundColor(context.getResources().getColor(R.color.white));
                    iconLevel8_4.setBackgroundColor(context.getResources().getColor(R.color.white));
                    break;
                case 2:
                    if (levelPointsInfo.getLevel2() == 0) {
                        return 0;
                    }
                    // Points within level 2 subtract the level-1 threshold, so each threshold
                    // counts only its own level. A total below it gives a negative value that is
                    // clamped at the end.
                    int level2Potions = totalPotions - levelPointsInfo.getLevel1();
                    percentage = level2Potions * 100 / levelPointsInfo.getLevel2();
                    int imageWidth2 = (screenWidth - DisplayUtils.dip2px(context, 4)) * level2Potions / levelPointsInfo.getLevel2();
                    setProgressWidth(imageWidth2, iconLevel2);

                    iconLevel8_1.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                    iconLevel8_2.setBackgroundColor(context.getResources().getColor(R.color.white));
                    iconLevel8_3.setBackgroundColor(context.getResources().getColor(R.color.white));
                    iconLevel8_4.setBackgroundColor(context.getResources().getColor(R.color.white));
                    break;
                case 3:
                    if (levelPointsInfo.getLevel3() == 0) {
                        return 0;
                    }
                    // Level 3 subtracts both earlier thresholds. For example, a total of 900 with
                    // thresholds 500 and 300 leaves 100.
                    int level3Potions = totalPotions - levelPointsInfo.getLevel1() - levelPointsInfo.getLevel2();
                    percentage = level3Potions * 100 / levelPointsInfo.getLevel3();
                    int widthImage3 = (screenWidth - DisplayUtils.dip2px(context, 4)) * level3Potions / levelPointsInfo.getLevel3();
                    setProgressWidth(widthImage3, iconLevel3);

                    iconLevel8_1.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                    iconLevel8_2.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                    iconLevel8_3.setBackgroundColor(context.getResources().getColor(R.color.white));
                    iconLevel8_4.setBackgroundColor(context.getResources().getColor(R.color.white));
                    break;
                case 4:
                    iconLevel8_1.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                    iconLevel8_2.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                    iconLevel8_3.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                    iconLevel8_4.setBackgroundColor(context.getResources().getColor(R.color.white));
                    // falls through: level 4 and up end with every segment filled
                case 5:
                    iconLevel8_1.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                    iconLevel8_2.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                    iconLevel8_3.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                    iconLevel8_4.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                    break;
                default:
                    iconLevel8_1.setBackgroundColor(context.getResources().getColor(R.color.white));
                    iconLevel8_2.setBackgroundColor(context.getResources().getColor(R.color.white));
                    iconLevel8_3.setBackgroundColor(context.getResources().getColor(R.color.white));
                    iconLevel8_4.setBackgroundColor(context.getResources().getColor(R.color.white));
                    break;
            }
        }

        // Clamps the negatives that come from a total below the earlier thresholds.
        if (percentage < 0) {
            percentage = 0;
        }
        return percentage;
    }

    /**
     * Only positive widths are applied, with 2 dp added, so 534 px becomes 540 px when 2 dp is 6
     * px. Zero or negative leaves the reset width of 0. The view must have FrameLayout params.
     */
    private void setProgressWidth(int imageWidth2, View icon) {
        if (imageWidth2 > 0) {
            FrameLayout.LayoutParams imagePar = (FrameLayout.LayoutParams) icon.getLayoutParams();
            imagePar.width = DisplayUtils.dip2px(context, 2) + imageWidth2;
            icon.setLayoutParams(imagePar);
        }
    }

    /**
     * Sets each view's width to 0. Each view must have FrameLayout params or the cast throws.
     */
    private void resetProgressWidths(View... views) {
        for (View view : views) {
            FrameLayout.LayoutParams iconLevel1Par = (FrameLayout.LayoutParams) view.getLayoutParams();
            iconLevel1Par.width = 0;
            view.setLayoutParams(iconLevel1Par);
        }
    }

    /**
     * Builds a new list on each call of six menu entries, each a drawable with a label, in the
     * order they are added.
     */
    public List<UserCenterBottomBean> getBottomMenuItems() {

        List<UserCenterBottomBean> bottoms = new ArrayList<>();
        UserCenterBottomBean coupon = new UserCenterBottomBean();
        coupon.res = R.drawable.usercenter_coupon;
        coupon.text = "优惠券";
        UserCenterBottomBean favorites = new UserCenterBottomBean();
        favorites.res = R.drawable.usercenter_collection;
        favorites.text = "我的收藏";
        UserCenterBottomBean address = new UserCenterBottomBean();
        address.res = R.drawable.usercenter_address;
        address.text = "收货地址";
        UserCenterBottomBean contact = new UserCenterBottomBean();
        contact.res = R.drawable.usercenter_customer_service;
        contact.text = "在线客服";
        UserCenterBottomBean help = new UserCenterBottomBean();
        help.res = R.drawable.usercenter_help_center;
        help.text = "帮助中心";
        UserCenterBottomBean setting = new UserCenterBottomBean();
        setting.res = R.drawable.usercenter_set;
        setting.text = "系统设置";
        bottoms.add(coupon);
        bottoms.add(favorites);
        bottoms.add(address);
        bottoms.add(contact);
        bottoms.add(help);
        bottoms.add(setting);
        return bottoms;
    }
}
