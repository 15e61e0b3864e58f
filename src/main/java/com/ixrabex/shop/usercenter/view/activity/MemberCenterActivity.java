/*
 * Shows the member center from the MemberCenterBean passed in the userInf extra. initViews picks
 * the avatar, name and mobile, taking them from the saved user profile for non-agency users. It
 * then shows either the agency benefits or the five level tabs with a progress bar. Tapping a
 * level tab selects it and scrolls the benefits list to that level's block. The question icon
 * opens the upgrade rules in a web page with the current level and points.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.StringUitls;
import cn.com.quademex.utils.glide.GlideUtils;
import cn.com.quademex.views.CircleImageView;

import com.google.gson.Gson;
import com.ixrabex.shop.R;
import com.ixrabex.shop.usercenter.model.bean.MemberCenterBean;
import com.ixrabex.shop.usercenter.model.bean.UserCenterBean;
import com.ixrabex.shop.webview.WebViewActivity;

/**
 * 会员中心：用户等级、积分、升级进度和各等级的权益（个人中心以 extra "userInf" 传入 MemberCenterBean）
 */
public class MemberCenterActivity extends BaseActivity {

    @BindView(R.id.circleimg_headportrait)
    CircleImageView circleimgHeadportrait;
    @BindView(R.id.tv_member_nickname)
    TextView tvMemberNickname;
    @BindView(R.id.tv_member_grade)
    TextView tvMemberGrade;
    @BindView(R.id.tv_member_score)
    TextView tvMemberScore;
    @BindView(R.id.tv_civilian)
    TextView tvCivilian;
    @BindView(R.id.tv_orion)
    TextView tvOrion;
    @BindView(R.id.tv_patriarch)
    TextView tvPatriarch;
    @BindView(R.id.include_membercenter_interests)
    View includeMembercenterInterests;
    @BindView(R.id.tv_chief)
    TextView tvChief;
    @BindView(R.id.tv_king)
    TextView tvKing;
    @BindView(R.id.pb_grade)
    ProgressBar pbGrade;
    @BindView(R.id.text_level_details)
    TextView textLevelDetails;
    @BindView(R.id.include_ordinaryuser_interests)
    View includeOrdinaryuserInterests;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.hs_level)
    HorizontalScrollView hsLevel;
    @BindView(R.id.sl_right)
    ScrollView slRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    /**
     * Set from the intent in onCreate before initViews and read again on every click, so it must
     * be non-null for the activity's whole life.
     */
    private MemberCenterBean memberCenterBean;

    @Override
    protected int layoutID() {
        return R.layout.activity_member_center;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("会员中心");
        // Must come before initViews, which reads every value from this bean.
        memberCenterBean = (MemberCenterBean) getIntent().getSerializableExtra("userInf");
        initViews();
    }

    private void initViews() {
        String memberAvatar = memberCenterBean.memberAvatar;
        String nickName = memberCenterBean.nickName;
        String mobile = memberCenterBean.mobile;
        if (!memberCenterBean.agency) {                         //普通用户只传了等级，头像和昵称取保存的用户资料
            // The stored profile is JSON; Gson returns null for a null or empty string, hence the
            // check below.
            UserCenterBean.UserBean userBean = new Gson().fromJson(PublicDataUtils.getInstance(this).getUser(), UserCenterBean.UserBean.class);
            // If no profile is saved, the bean's own avatar, name and mobile stay in use.
            if (userBean != null) {
                memberAvatar = userBean.getMemberAvatar();
                nickName = userBean.getNickName();
                mobile = userBean.getMobile();
            }
        }
        GlideUtils.loadImage(this, circleimgHeadportrait, memberAvatar, R.drawable.usercenter_headportrait_default);
        // With no nickname, the masked mobile is shown; for example, 12345678901 becomes
        // 123****8901. A value without an 11-digit run is shown unchanged, and a null mobile
        // leaves the empty nickname in place.
        if (StringUitls.isEmpty(nickName) && mobile != null) {
            tvMemberNickname.setText(mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        } else {
            tvMemberNickname.setText(nickName);
        }
        tvMemberScore.setText("积分 " + memberCenterBean.levelPoints);
        textLevelDetails.setText(memberCenterBean.levelContent);
        if (memberCenterBean.agency) {                          //代理用户：会员权益，没有等级进度
            tvMemberGrade.setText("会员");
            includeMembercenterInterests.setVisibility(View.VISIBLE);
            includeOrdinaryuserInterests.setVisibility(View.GONE);
            hsLevel.setVisibility(View.GONE);
            pbGrade.setVisibility(View.GONE);
        } else {
            TextView[] levels = levelTabs();
            // Clamps levelId into 1 to 5 so it is a valid tab index; for example, 0 becomes 1 and
            // 7 becomes 5.
            int levelId = Math.max(1, Math.min(levels.length, memberCenterBean.levelId));
            // The grade label reuses the matching tab's text, so renaming a tab also renames the
            // grade.
            tvMemberGrade.setText(levels[levelId - 1].getText());
            includeMembercenterInterests.setVisibility(View.GONE);
            includeOrdinaryuserInterests.setVisibility(View.VISIBLE);
            // Passed through as is; ProgressBar keeps the shown value within its own range.
            pbGrade.setProgress(memberCenterBean.progressGrade);
            // Gets the clamped value, so the index inside selectLevel is always between 0 and 4.
            selectLevel(levelId);
        }
    }

    /**
     * Tab order is level order: index 0 is level 1. Both initViews and the click handler rely on
     * this.
     */
    private TextView[] levelTabs() {
        return new TextView[]{tvCivilian, tvOrion, tvPatriarch, tvChief, tvKing};
    }

    /**
     * 选中等级，权益列表滚到该等级的权益
     */
    private void selectLevel(int levelId) {
        TextView[] levels = levelTabs();
        for (int i = 0; i < levels.length; i++) {
            // Exactly one tab ends up selected, the one at index levelId - 1.
            levels[i].setSelected(i + 1 == levelId);
        }
        // Relies on the included benefits layout having one child per level, in the same order as
        // the tabs.
        final View rights = ((ViewGroup) includeOrdinaryuserInterests).getChildAt(levelId - 1);
        // Posted so the scroll runs after layout; when called from onCreate, getTop would still be
        // 0 because the views have not yet been laid out.
        slRight.post(new Runnable() {
            @Override
            public void run() {
                slRight.smoothScrollTo(0, rights.getTop());
            }
        });
    }

    @OnClick({R.id.tv_civilian, R.id.tv_orion, R.id.tv_patriarch, R.id.tv_chief, R.id.tv_king, R.id.img_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_question:                                             //升级规则
                // The rules page gets the raw levelId and points, not the clamped level.
                String ruleURL = "https://h.shop.example/#/user_class_rule?r_id=" + memberCenterBean.levelId + "&integral=" + memberCenterBean.levelPoints;
                WebViewActivity.start(this, ruleURL, "升级规则");
                break;
            default:                                                            //各等级的权益
                // Any other bound id is a level tab, and its index gives the level; for example,
                // tv_chief at index 3 selects level 4.
                TextView[] levels = levelTabs();
                for (int i = 0; i < levels.length; i++) {
                    if (levels[i] == view) {
                        selectLevel(i + 1);
                    }
                }
                break;
        }
    }
}
