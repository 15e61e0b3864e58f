/*
 * Hosts the four bottom tabs: the radio group's listener sends every selection to showTab, which
 * toggles the home page view and adds, shows or hides the classification, cart and user fragments
 * in one container. The home tab is a channel pager filled by loadChannels. That method posts the
 * channel query, caches the reply as JSON in shared preferences and falls back to the cache when
 * the request fails, and showChannels then builds one fragment per channel. Channel pages drive
 * the shared loading dialog through HomeEvent messages on the RxBus. Startup also runs the update
 * check and the one-time red packet dialog.
 */
package com.ixrabex.shop.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.http.ApiClient;
import cn.com.quademex.http.RequestParams;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.SharedPreferenceUtil;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.google.gson.Gson;
import com.ixrabex.shop.R;
import com.ixrabex.shop.classification.view.fragment.ClassificationFragment;
import com.ixrabex.shop.home.event.HomeEvent;
import com.ixrabex.shop.home.model.bean.ChannelVo;
import com.ixrabex.shop.home.view.LikeUsDialog;
import com.ixrabex.shop.home.view.UpdateChecker;
import com.ixrabex.shop.home.view.adapter.HomeViewPagerAdapter;
import com.ixrabex.shop.home.view.dialog.RedPackageDialog;
import com.ixrabex.shop.home.view.fragment.AllClassificationFragment;
import com.ixrabex.shop.home.view.fragment.HomeBaseFragment;
import com.ixrabex.shop.home.view.fragment.SpecificClassificationFragment;
import com.ixrabex.shop.shopcart.view.fragment.ShopCartFragment;
import com.ixrabex.shop.usercenter.view.fragment.UserFragment;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 首页：底部标签切换首页、分类、购物车、个人中心
 */
public class HomeActivity extends BaseActivity {

    /** 其它页面要求回到首页标签时的 extra（值 1001） */
    public static final String TO_HOME_HOME = "TO_HOME_HOME";

    private RadioGroup tabs;
    /**
     * Each tab fragment stays null until its tab is first chosen; a non-null field means it is
     * already added to home_content, so later selections only show or hide it.
     */
    private ClassificationFragment classificationFragment;
    private ShopCartFragment shopCartFragment;
    private UserFragment userFragment;

    /** 频道列表的缓存（json），服务器不可用时使用 */
    private static final String KEY_HOME_CHANNELS = "homeChannels";

    private ViewPager homeViewPager;
    private HomeViewPagerAdapter homeViewPagerAdapter;
    private LoadingDialog loadingDialog;
    private RedPackageDialog redPackageDialog;
    /**
     * Null until the first back press; once set, it lets the next back press leave.
     */
    private LikeUsDialog likeUsDialog;

    @Override
    protected int layoutID() {
        return R.layout.activity_home;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabs = (RadioGroup) findViewById(R.id.home_tabs);
        // The listener is set before the initial check below so that showTab also runs for the
        // starting tab.
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });
        // Runs showTab(tab_home) through the listener while every tab fragment is still null, so
        // it only makes home_page visible.
        tabs.check(R.id.tab_home);
        initHomePage();
        new UpdateChecker(this).check();
        showRedPackage();
    }

    /**
     * 新人红包：新装后弹一次，领取要先登录（登录后不再弹）
     */
    private void showRedPackage() {
        // The flag is cleared before the dialog is shown, so the dialog is not shown again whether
        // or not the user acts on it.
        if (PublicDataUtils.getInstance(this).isShowRedPackage()) {
            PublicDataUtils.getInstance(this).saveShowRedPackage(false);
            redPackageDialog = new RedPackageDialog(this);
            redPackageDialog.show();
        }
    }

    /**
     * 离开首页前请用户给个好评或建议（每次打开首页一次）
     */
    @Override
    public void onBackPressed() {
        // Only the first back press in this activity instance opens the dialog; the field is never
        // cleared, so every later press takes the normal back path.
        if (likeUsDialog == null) {
            likeUsDialog = new LikeUsDialog(this);
            likeUsDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The red packet dialog is non-null only if it was shown in this instance; both dialogs
        // are closed before super.onDestroy.
        if (redPackageDialog != null) {
            redPackageDialog.dismissLoginDialog();
        }
        if (likeUsDialog != null) {
            likeUsDialog.dismiss();
            likeUsDialog.dismissLoginDialog();
        }
        super.onDestroy();
    }

    /**
     * 首页标签：频道 ViewPager，第一个频道为 AllClassificationFragment，其余为 SpecificClassificationFragment；
     * 频道页发来的 HomeEvent 显示或关闭加载框
     */
    private void initHomePage() {
        homeViewPager = (ViewPager) findViewById(R.id.home_view_pager);
        homeViewPagerAdapter = new HomeViewPagerAdapter(getSupportFragmentManager());
        homeViewPager.setAdapter(homeViewPagerAdapter);
        loadingDialog = new LoadingDialog.Builder(this)
                .activity(this)
                .setModal(false)
                .build();
        loadingDialog.dismiss();
        RxBus.getDefault()
                .toObservable(HomeEvent.class)
                .compose(this.<HomeEvent>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<HomeEvent>() {
                    @Override
                    public void call(HomeEvent event) {
                        // Type 0 shows the dialog and any other type dismisses it, so a page that
                        // sends a show must later send another type to close it.
                        if (event.getType() == 0) {
                            loadingDialog.show(event.isNeedProgress(), event.isCancel(), event.isNeedProgress());
                        } else {
                            loadingDialog.dismiss();
                        }
                    }
                });
        loadChannels();
    }

    private void loadChannels() {
        // The request parameters, including the session id, travel serialized in the "req" header
        // of the POST.
        String requestBody = new RequestParams.Builder(this)
                .setSchema("homeApi")
                .setType("queryChannelList")
                .setJsessionId(PublicDataUtils.getInstance(this).getJsessionId())
                .build().toString();
        new ApiClient.Builder(this)
                .baseUrl2("https://app.shop.example/")
                .apiPath("search/homeApi/queryChannelList")
                .addHeader("req", requestBody)
                .build2()
                .post(new ApiSubscriber<ChannelVo>() {
                    @Override
                    public void onNext(ChannelVo channelVo) {
                        // The fresh reply is cached before it is shown, so a later failed request
                        // can still rebuild the pager.
                        SharedPreferenceUtil.saveString(HomeActivity.this, KEY_HOME_CHANNELS, new Gson().toJson(channelVo));
                        showChannels(channelVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the cached JSON is parsed instead; if nothing parses to a
                        // ChannelVo, the pager stays as it is.
                        super.onError(e);
                        ChannelVo cache = new Gson().fromJson(SharedPreferenceUtil.getString(HomeActivity.this, KEY_HOME_CHANNELS), ChannelVo.class);
                        if (cache != null) {
                            showChannels(cache);
                        }
                    }
                });
    }

    private void showChannels(ChannelVo channelVo) {
        List<ChannelVo.ChannelListBean> channels = channelVo.getChannelList();
        List<HomeBaseFragment> fragments = new ArrayList<>();
        // Position decides the fragment type: index 0 becomes AllClassificationFragment and every
        // other index becomes SpecificClassificationFragment, so three channels give one All page
        // and two Specific pages.
        for (int i = 0; i < channels.size(); i++) {
            ChannelVo.ChannelListBean channel = channels.get(i);
            if (i == 0) {
                fragments.add(AllClassificationFragment.getInstance(channel.getChannelId(), channel.getChannelName()));
            } else {
                fragments.add(SpecificClassificationFragment.getInstance(channel.getChannelId(), channel.getChannelName()));
            }
        }
        // Channels and fragments are set together so that index i of each list refers to the same
        // channel before the redraw.
        homeViewPagerAdapter.setChannels(channels);
        homeViewPagerAdapter.setFragments(fragments);
        homeViewPagerAdapter.notifyDataSetChanged();
        // The limit equals the channel count, so with three channels all three pages stay loaded
        // instead of being recreated when swiped away.
        homeViewPager.setOffscreenPageLimit(channels.size());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an extra equal to 1001 switches to the home tab, and a missing extra reads as 0. If
        // the home tab is already checked, RadioGroup does not fire the listener.
        if (intent.getIntExtra(TO_HOME_HOME, 0) == 1001) {
            tabs.check(R.id.tab_home);
        }
    }

    private void showTab(int tabId) {
        // home_page is a plain view toggled by visibility, while the three fragments below share
        // home_content.
        findViewById(R.id.home_page).setVisibility(tabId == R.id.tab_home ? View.VISIBLE : View.GONE);
        // 分类标签
        if (tabId == R.id.tab_classification) {
            // Each fragment is added only on its first selection and after that only shown or
            // hidden, so its state survives tab switches.
            if (classificationFragment == null) {
                classificationFragment = new ClassificationFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.home_content, classificationFragment).commit();
            } else {
                getSupportFragmentManager().beginTransaction().show(classificationFragment).commit();
            }
        } else if (classificationFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(classificationFragment).commit();
        }
        // 购物车标签：每次回到这里都重新查询购物车
        if (tabId == R.id.tab_shopcart && shopCartFragment == null) {
            shopCartFragment = new ShopCartFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.home_content, shopCartFragment).commit();
        } else if (tabId == R.id.tab_shopcart) {
            getSupportFragmentManager().beginTransaction().show(shopCartFragment).commit();
            shopCartFragment.queryShopCart();
        } else if (shopCartFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(shopCartFragment).commit();
        }
        // 我的标签
        if (tabId == R.id.tab_user) {
            if (userFragment == null) {
                userFragment = new UserFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.home_content, userFragment).commit();
            } else {
                getSupportFragmentManager().beginTransaction().show(userFragment).commit();
            }
        } else if (userFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(userFragment).commit();
        }
    }
}
