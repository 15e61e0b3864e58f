/*
 * Shows the user's avatar and nickname. On creation the screen reads the login mode, subscribes to
 * the app-wide RxBus for avatar and nickname updates, and fills both views from the stored user
 * JSON. The subscription is ended in onDestroy. The nickname row opens VerifyIdentityActivity only
 * for login mode 1 or 2, and the personal-information row opens PersonalInformationActivity.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.utils.glide.GlideUtils;
import cn.com.quademex.views.CircleImageView;

import com.google.gson.Gson;
import com.ixrabex.shop.R;
import com.ixrabex.shop.application.AppContext;
import com.ixrabex.shop.usercenter.event.MobileHolder;
import com.ixrabex.shop.usercenter.event.TokenHolder;
import com.ixrabex.shop.usercenter.model.bean.UserCenterBean;

import rx.Subscription;
import rx.functions.Action1;

public class PersonalCenterActivity extends BaseActivity {


    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    /**
     * Kept so onDestroy can unsubscribe; otherwise the bus would keep calling into this activity
     * after it is gone.
     */
    private Subscription subscription;
    /**
     * Read once in initView and not refreshed later; mode 1 shows the plain name, mode 2 adds a
     * fixed prefix, and any other mode leaves the nickname untouched.
     */
    private int loginSuccessMode;

    @Override
    protected int layoutID() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initView();
    }

    private void initView() {
        loginSuccessMode = PublicDataUtils.getInstance(AppContext.getContext()).getLoginSuccessMode();
        // Only MobileHolder and TokenHolder events are handled and every other bus event is
        // ignored; the holder's mobile value is used as the avatar image source, and its token as
        // the nickname text.
        subscription = RxBus.getDefault().toObservable()
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        if (object instanceof MobileHolder) {
                            MobileHolder mobileHolder = (MobileHolder) object;
                            GlideUtils.loadImage(PersonalCenterActivity.this, imgHeader, mobileHolder.getMobile(), R.drawable.usercenter_headportrait_default);
                        } else if (object instanceof TokenHolder) {
                            TokenHolder tokenHolder = (TokenHolder) object;
                            if (loginSuccessMode == 1) {
                                tvNickname.setText(tokenHolder.getToken());
                            } else if (loginSuccessMode == 2) {
                                tvNickname.setText("微信 " + tokenHolder.getToken());
                            }
                        }
                    }
                });

        // The user is stored as JSON; an empty value skips both views, leaving whatever the layout
        // shows, and Gson throws on malformed JSON.
        String user = PublicDataUtils.getInstance(AppContext.getContext()).getUser();
        if (!StringUitls.isEmpty(user)) {
            UserCenterBean.UserBean userBean = new Gson().fromJson(user, UserCenterBean.UserBean.class);
            String nickName = userBean.getNickName();
            if (!StringUitls.isEmpty(nickName)) {
                if (loginSuccessMode == 1) {
                    tvNickname.setText(nickName);
                } else if (loginSuccessMode == 2) {
                    tvNickname.setText("微信 " + nickName);
                }
            }
            String memberAvatar = userBean.getMemberAvatar();
            if (!StringUitls.isEmpty(memberAvatar)) {
                GlideUtils.loadImage(this, imgHeader, memberAvatar, R.drawable.usercenter_headportrait_default);
            }
        }
    }

    private void initTitle() {
        setTitle("个人中心");
    }


    public void toPersonalInformationActivity() {
        Intent intent = new Intent(this, PersonalInformationActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.rl_personalInformation, R.id.rl_nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_nickname:
                // In any other login mode a tap on the nickname row does nothing.
                if (loginSuccessMode == 1 || loginSuccessMode == 2) {
                    Intent intent = new Intent(this, VerifyIdentityActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_personalInformation:
                toPersonalInformationActivity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is never null here because initView creates it during onCreate.
        subscription.unsubscribe();
    }
}
