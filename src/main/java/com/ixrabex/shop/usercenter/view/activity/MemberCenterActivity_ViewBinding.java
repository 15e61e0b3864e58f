/*
 * Wires the member-center screen's views into the activity's fields and routes clicks on five
 * grade labels and a question icon to the activity's single onViewClicked handler. The constructor
 * looks up each view under the given root, checks its type, stores it on the target, and keeps a
 * private reference to every clickable view so that unbind can later detach its listener. unbind
 * is meant to run once after construction: it clears the target's fields, removes the listeners
 * and drops the target, and a second call throws.
 */
package com.ixrabex.shop.usercenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.quademex.views.CircleImageView;

import com.ixrabex.shop.R;

/**
 * The type parameter lets a subclass of the activity reuse this binding. target becomes null after
 * unbind, which is how a repeated unbind is detected.
 */
public class MemberCenterActivity_ViewBinding<T extends MemberCenterActivity> implements Unbinder {
    protected T target;

    /**
     * These six references exist only so unbind can remove click listeners. The question icon has
     * no field on the target, so viewImgQuestion is the only handle to it that this class keeps.
     */
    private View viewTvCivilian;
    private View viewTvOrion;
    private View viewTvPatriarch;
    private View viewTvChief;
    private View viewTvKing;
    private View viewImgQuestion;

    @UiThread
    public MemberCenterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the field description, if
        // the id is missing from the layout or the view has another type. A layout change that
        // drops or retypes one of these ids therefore fails at bind time rather than later with a
        // null field.
        target.circleimgHeadportrait = Utils.findRequiredViewAsType(source, R.id.circleimg_headportrait, "field 'circleimgHeadportrait'", CircleImageView.class);
        target.tvMemberNickname = Utils.findRequiredViewAsType(source, R.id.tv_member_nickname, "field 'tvMemberNickname'", TextView.class);
        target.tvMemberGrade = Utils.findRequiredViewAsType(source, R.id.tv_member_grade, "field 'tvMemberGrade'", TextView.class);
        target.tvMemberScore = Utils.findRequiredViewAsType(source, R.id.tv_member_score, "field 'tvMemberScore'", TextView.class);
        // For views that are both a field and a click target, the lookup is split.
        // findRequiredView fetches the raw View once, castView checks its type for the field, and
        // the same View then receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_civilian, "field 'tvCivilian' and method 'onViewClicked'");
        target.tvCivilian = Utils.castView(view, R.id.tv_civilian, "field 'tvCivilian'", TextView.class);
        viewTvCivilian = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view
        // until the main thread runs its posted re-enable step. A quick double tap on a label
        // therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five grade labels and the question icon call the same handler, so the
                // activity has to tell them apart by the id of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_orion, "field 'tvOrion' and method 'onViewClicked'");
        target.tvOrion = Utils.castView(view, R.id.tv_orion, "field 'tvOrion'", TextView.class);
        viewTvOrion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_patriarch, "field 'tvPatriarch' and method 'onViewClicked'");
        target.tvPatriarch = Utils.castView(view, R.id.tv_patriarch, "field 'tvPatriarch'", TextView.class);
        viewTvPatriarch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The included interest sections are bound as plain View with no cast, so any view type
        // under these ids is accepted.
        target.includeMembercenterInterests = Utils.findRequiredView(source, R.id.include_membercenter_interests, "field 'includeMembercenterInterests'");
        view = Utils.findRequiredView(source, R.id.tv_chief, "field 'tvChief' and method 'onViewClicked'");
        target.tvChief = Utils.castView(view, R.id.tv_chief, "field 'tvChief'", TextView.class);
        viewTvChief = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_king, "field 'tvKing' and method 'onViewClicked'");
        target.tvKing = Utils.castView(view, R.id.tv_king, "field 'tvKing'", TextView.class);
        viewTvKing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.pbGrade = Utils.findRequiredViewAsType(source, R.id.pb_grade, "field 'pbGrade'", ProgressBar.class);
        target.textLevelDetails = Utils.findRequiredViewAsType(source, R.id.text_level_details, "field 'textLevelDetails'", TextView.class);
        target.includeOrdinaryuserInterests = Utils.findRequiredView(source, R.id.include_ordinaryuser_interests, "field 'includeOrdinaryuserInterests'");
        target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
        target.hsLevel = Utils.findRequiredViewAsType(source, R.id.hs_level, "field 'hsLevel'", HorizontalScrollView.class);
        target.slRight = Utils.findRequiredViewAsType(source, R.id.sl_right, "field 'slRight'", ScrollView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        // This icon is looked up only for its click, so no field is assigned on the target.
        view = Utils.findRequiredView(source, R.id.img_question, "method 'onViewClicked'");
        viewImgQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind; the target is null once the first unbind has finished.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.circleimgHeadportrait = null;
        target.tvMemberNickname = null;
        target.tvMemberGrade = null;
        target.tvMemberScore = null;
        target.tvCivilian = null;
        target.tvOrion = null;
        target.tvPatriarch = null;
        target.includeMembercenterInterests = null;
        target.tvChief = null;
        target.tvKing = null;
        target.pbGrade = null;
        target.textLevelDetails = null;
        target.includeOrdinaryuserInterests = null;
        target.llLevel = null;
        target.hsLevel = null;
        target.slRight = null;
        target.llRight = null;

        // Listeners are removed through the privately held Views because the target's fields were
        // already nulled above, and the question icon never had one.
        viewTvCivilian.setOnClickListener(null);
        viewTvCivilian = null;
        viewTvOrion.setOnClickListener(null);
        viewTvOrion = null;
        viewTvPatriarch.setOnClickListener(null);
        viewTvPatriarch = null;
        viewTvChief.setOnClickListener(null);
        viewTvChief = null;
        viewTvKing.setOnClickListener(null);
        viewTvKing = null;
        viewImgQuestion.setOnClickListener(null);
        viewImgQuestion = null;

        // Clearing target last means any later unbind call hits the guard and throws.
        this.target = null;
    }
}
