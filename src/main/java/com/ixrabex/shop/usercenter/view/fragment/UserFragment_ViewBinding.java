/*
 * Attaches a UserFragment to the views of an already inflated layout and wires their clicks, then
 * undoes all of it when asked. The constructor looks up each view by resource id under the given
 * root, checks its class, and stores it in the matching fragment field. Clickable views also get a
 * debouncing listener that forwards to the fragment's single onViewClick handler. The binding
 * keeps its own reference to each clickable view so unbind can remove those listeners after the
 * fragment's fields are cleared. The expected order is to construct once after the layout exists
 * and then call unbind exactly once; a second unbind throws.
 */
package com.ixrabex.shop.usercenter.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.quademex.views.CircleImageView;

import com.ixrabex.shop.R;

/**
 * The type bound lets one binding accept any UserFragment or subclass instance, and the fields
 * below are written straight onto that instance, so they must be reachable from this package.
 */
public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
  /**
   * Holds the bound fragment from construction until unbind, which also uses a null value here as
   * its marker for a binding that is already spent.
   */
  protected T target;

  /**
   * Each private View field keeps a view that received a click listener, so unbind can detach it.
   * These are needed because the fragment's own fields are nulled before the listeners are
   * removed. Some clickable views, such as fl_five and the member rows near the end, never get a
   * fragment field at all.
   */
  private View viewCircleimgHeadportrait;

  private View viewTextLoginPlease;

  private View viewImgQuestion;

  private View viewImgOne;

  private View viewImgTwo;

  private View viewImgThree;

  private View viewImgFour;

  private View viewFlMessage;

  private View viewRelativeOrder;

  private View viewLlPendingPayment;

  private View viewLlPendingShipment;

  private View viewLlPendingReceived;

  private View viewLlPendingEvaluation;

  private View viewLlAfterService;

  private View viewCircleimgMemberHeadportrait;

  private View viewLlWallet;

  private View viewLlGatheringfriends;

  private View viewLlBusinessCircle;

  private View viewFlFive;

  private View viewLlMemberContribution;

  private View viewRlMember;

  private View viewLlMemberBusinessCircle;

  private View viewLlMemberWallet;

  private View viewLlMemberIntegral;

  /**
   * Must run on the main thread because it reads and changes views. Every lookup is required: a
   * missing id or a view of an unexpected class makes Butter Knife throw IllegalStateException,
   * quoting the description string. Fields assigned before that failure stay set on the fragment.
   */
  @UiThread
  public UserFragment_ViewBinding(final T target, View source) {
    // Stored so unbind can reach the fragment later; the anonymous listeners below capture the
    // final parameter instead of reading this field.
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a listener, or only a
    // listener.
    View view;
    // A view that needs both a field and a listener goes through two steps. findRequiredView
    // returns a plain View that can take the listener, then castView checks the narrower type for
    // the field. The description names both the field and the method, so an error points at
    // whichever binding failed.
    view = Utils.findRequiredView(source, R.id.circleimg_headportrait, "field 'circleimgHeadportrait' and method 'onViewClick'");
    target.circleimgHeadportrait = Utils.castView(view, R.id.circleimg_headportrait, "field 'circleimgHeadportrait'", CircleImageView.class);
    viewCircleimgHeadportrait = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across all its instances
    // and turns it back on when the main thread next runs its posted task. Two quick taps, even on
    // two different views here, therefore dispatch only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this class forwards to the same onViewClick, so that method has to
        // tell the sources apart from clickedView. A new click target added here also needs
        // handling there.
        target.onViewClick(clickedView);
      }
    });
    // Views that are only displayed use findRequiredViewAsType, which does lookup and type check
    // in one call. No private reference is kept for them, because unbind only has to null the
    // fragment field.
    target.textPendingPaymentCount = Utils.findRequiredViewAsType(source, R.id.text_pending_payment_count, "field 'textPendingPaymentCount'", TextView.class);
    target.textPendingShipmentCount = Utils.findRequiredViewAsType(source, R.id.text_pending_shipment_count, "field 'textPendingShipmentCount'", TextView.class);
    target.textPendingReceivedCount = Utils.findRequiredViewAsType(source, R.id.text_pending_received_count, "field 'textPendingReceivedCount'", TextView.class);
    target.textAfterServiceCount = Utils.findRequiredViewAsType(source, R.id.text_after_service_count, "field 'textAfterServiceCount'", TextView.class);
    target.textPendingEvaluationCount = Utils.findRequiredViewAsType(source, R.id.text_pending_evaluation_count, "field 'textPendingEvaluationCount'", TextView.class);
    target.rlLevelDetails = Utils.findRequiredViewAsType(source, R.id.rl_level_details, "field 'rlLevelDetails'", RelativeLayout.class);
    // The login prompt is both stored and clickable, so it uses the find-then-cast pattern like
    // the avatar above.
    view = Utils.findRequiredView(source, R.id.text_login_please, "field 'textLoginPlease' and method 'onViewClick'");
    target.textLoginPlease = Utils.castView(view, R.id.text_login_please, "field 'textLoginPlease'", TextView.class);
    viewTextLoginPlease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.textWalletPrice = Utils.findRequiredViewAsType(source, R.id.text_wallet_price, "field 'textWalletPrice'", TextView.class);
    target.textLevelDetails = Utils.findRequiredViewAsType(source, R.id.text_level_details, "field 'textLevelDetails'", TextView.class);
    target.textUnreadCount = Utils.findRequiredViewAsType(source, R.id.text_unread_count, "field 'textUnreadCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_question, "field 'imgQuestion' and method 'onViewClick'");
    target.imgQuestion = Utils.castView(view, R.id.img_question, "field 'imgQuestion'", ImageView.class);
    viewImgQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // Bound as a plain View with no cast, so whatever view class the layout puts at this id
    // satisfies it.
    target.viewOneProgress = Utils.findRequiredView(source, R.id.view_one_progress, "field 'viewOneProgress'");
    view = Utils.findRequiredView(source, R.id.img_one, "field 'imgOne' and method 'onViewClick'");
    target.imgOne = Utils.castView(view, R.id.img_one, "field 'imgOne'", ImageView.class);
    viewImgOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.viewTwoProgress = Utils.findRequiredView(source, R.id.view_two_progress, "field 'viewTwoProgress'");
    view = Utils.findRequiredView(source, R.id.img_two, "field 'imgTwo' and method 'onViewClick'");
    target.imgTwo = Utils.castView(view, R.id.img_two, "field 'imgTwo'", ImageView.class);
    viewImgTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.viewThreeProgress = Utils.findRequiredView(source, R.id.view_three_progress, "field 'viewThreeProgress'");
    view = Utils.findRequiredView(source, R.id.img_three, "field 'imgThree' and method 'onViewClick'");
    target.imgThree = Utils.castView(view, R.id.img_three, "field 'imgThree'", ImageView.class);
    viewImgThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.viewFourProgress = Utils.findRequiredView(source, R.id.view_four_progress, "field 'viewFourProgress'");
    view = Utils.findRequiredView(source, R.id.img_four, "field 'imgFour' and method 'onViewClick'");
    target.imgFour = Utils.castView(view, R.id.img_four, "field 'imgFour'", ImageView.class);
    viewImgFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // Unlike imgOne through imgFour, the fifth step's image gets no listener; the clickable
    // element for that step is fl_five, bound near the end with a listener only.
    target.viewFiveProgress = Utils.findRequiredView(source, R.id.view_five_progress, "field 'viewFiveProgress'");
    target.viewFiveBg = Utils.findRequiredView(source, R.id.view_five_bg, "field 'viewFiveBg'");
    target.imgFive = Utils.findRequiredViewAsType(source, R.id.img_five, "field 'imgFive'", ImageView.class);
    target.hsGrade = Utils.findRequiredViewAsType(source, R.id.hs_grade, "field 'hsGrade'", HorizontalScrollView.class);
    // This icon has no listener of its own; taps are caught by the fl_message frame bound next,
    // which is also stored on the fragment.
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_message, "field 'flMessage' and method 'onViewClick'");
    target.flMessage = Utils.castView(view, R.id.fl_message, "field 'flMessage'", FrameLayout.class);
    viewFlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The order header row is clickable as a whole, separately from the individual status rows
    // that follow.
    view = Utils.findRequiredView(source, R.id.relative_order, "field 'relativeOrder' and method 'onViewClick'");
    target.relativeOrder = Utils.castView(view, R.id.relative_order, "field 'relativeOrder'", RelativeLayout.class);
    viewRelativeOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // Each order status pairs a label, bound by type, with its clickable row bound right after it.
    // The count badges for these same statuses were bound near the top, so one status spans three
    // fields.
    target.textPendingPayment = Utils.findRequiredViewAsType(source, R.id.text_pending_payment, "field 'textPendingPayment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pending_payment, "field 'llPendingPayment' and method 'onViewClick'");
    target.llPendingPayment = Utils.castView(view, R.id.ll_pending_payment, "field 'llPendingPayment'", LinearLayout.class);
    viewLlPendingPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.textPendingShipment = Utils.findRequiredViewAsType(source, R.id.text_pending_shipment, "field 'textPendingShipment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pending_shipment, "field 'llPendingShipment' and method 'onViewClick'");
    target.llPendingShipment = Utils.castView(view, R.id.ll_pending_shipment, "field 'llPendingShipment'", LinearLayout.class);
    viewLlPendingShipment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.textPendingReceived = Utils.findRequiredViewAsType(source, R.id.text_pending_received, "field 'textPendingReceived'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pending_received, "field 'llPendingReceived' and method 'onViewClick'");
    target.llPendingReceived = Utils.castView(view, R.id.ll_pending_received, "field 'llPendingReceived'", LinearLayout.class);
    viewLlPendingReceived = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.textPendingEvaluation = Utils.findRequiredViewAsType(source, R.id.text_pending_evaluation, "field 'textPendingEvaluation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pending_evaluation, "field 'llPendingEvaluation' and method 'onViewClick'");
    target.llPendingEvaluation = Utils.castView(view, R.id.ll_pending_evaluation, "field 'llPendingEvaluation'", LinearLayout.class);
    viewLlPendingEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.textAfterService = Utils.findRequiredViewAsType(source, R.id.text_after_service, "field 'textAfterService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_after_service, "field 'llAfterService' and method 'onViewClick'");
    target.llAfterService = Utils.castView(view, R.id.ll_after_service, "field 'llAfterService'", LinearLayout.class);
    viewLlAfterService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The icons and labels of the wallet, gatheringfriends and business circle entries are
    // display-only; their enclosing rows llWallet, llGatheringfriends and llBusinessCircle receive
    // the listeners further down.
    target.imgWallet = Utils.findRequiredViewAsType(source, R.id.img_wallet, "field 'imgWallet'", ImageView.class);
    target.textWallet = Utils.findRequiredViewAsType(source, R.id.text_wallet, "field 'textWallet'", TextView.class);
    target.imgGatheringfriends = Utils.findRequiredViewAsType(source, R.id.img_gatheringfriends, "field 'imgGatheringfriends'", ImageView.class);
    target.textGatheringfriends = Utils.findRequiredViewAsType(source, R.id.text_gatheringfriends, "field 'textGatheringfriends'", TextView.class);
    target.imgBusinessCircle = Utils.findRequiredViewAsType(source, R.id.img_business_circle, "field 'imgBusinessCircle'", ImageView.class);
    target.textBusinessCircle = Utils.findRequiredViewAsType(source, R.id.text_business_circle, "field 'textBusinessCircle'", TextView.class);
    target.viewOneBg = Utils.findRequiredView(source, R.id.view_one_bg, "field 'viewOneBg'");
    target.viewTwoBg = Utils.findRequiredView(source, R.id.view_two_bg, "field 'viewTwoBg'");
    target.viewThreeBg = Utils.findRequiredView(source, R.id.view_three_bg, "field 'viewThreeBg'");
    // Included sections are bound as plain Views, so no type check applies; the id must still
    // resolve under source or the required lookup throws.
    target.includeGradeProgress = Utils.findRequiredView(source, R.id.include_grade_progress, "field 'includeGradeProgress'");
    target.viewFourBg = Utils.findRequiredView(source, R.id.view_four_bg, "field 'viewFourBg'");
    // Both the ordinary-user and the member header must be present in the same layout at once,
    // because each lookup is required; the same holds for the two interests sections below.
    target.includeOrdinaryuserHeader = Utils.findRequiredView(source, R.id.include_ordinaryuser_header, "field 'includeOrdinaryuserHeader'");
    target.includeMemberHeader = Utils.findRequiredView(source, R.id.include_member_header, "field 'includeMemberHeader'");
    // The member header's avatar gets its own listener, separate from circleimg_headportrait at
    // the top. Both end in onViewClick, which must tell them apart by view.
    view = Utils.findRequiredView(source, R.id.circleimg_member_headportrait, "field 'circleimgMemberHeadportrait' and method 'onViewClick'");
    target.circleimgMemberHeadportrait = Utils.castView(view, R.id.circleimg_member_headportrait, "field 'circleimgMemberHeadportrait'", CircleImageView.class);
    viewCircleimgMemberHeadportrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tvMemberNickname = Utils.findRequiredViewAsType(source, R.id.tv_member_nickname, "field 'tvMemberNickname'", TextView.class);
    target.tvMemberScore = Utils.findRequiredViewAsType(source, R.id.tv_member_score, "field 'tvMemberScore'", TextView.class);
    target.includeMemberInterests = Utils.findRequiredView(source, R.id.include_member_interests, "field 'includeMemberInterests'");
    target.includeOrdinaryuserInterests = Utils.findRequiredView(source, R.id.include_ordinaryuser_interests, "field 'includeOrdinaryuserInterests'");
    // These rows have both a fragment field and a listener, while the member-side rows near the
    // end get only a listener.
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onViewClick'");
    target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    viewLlWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gatheringfriends, "field 'llGatheringfriends' and method 'onViewClick'");
    target.llGatheringfriends = Utils.castView(view, R.id.ll_gatheringfriends, "field 'llGatheringfriends'", LinearLayout.class);
    viewLlGatheringfriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business_circle, "field 'llBusinessCircle' and method 'onViewClick'");
    target.llBusinessCircle = Utils.castView(view, R.id.ll_business_circle, "field 'llBusinessCircle'", LinearLayout.class);
    viewLlBusinessCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.textMemberWalletPrice = Utils.findRequiredViewAsType(source, R.id.text_member_wallet_price, "field 'textMemberWalletPrice'", TextView.class);
    // Only the view is bound here; nothing in this class sets an adapter or layout manager on the
    // list.
    target.rvUsercenterBottom = Utils.findRequiredViewAsType(source, R.id.rv_usercenter_bottom, "field 'rvUsercenterBottom'", RecyclerView.class);
    // From here to the end, views get a listener but no fragment field. The description therefore
    // names only the method, and the private field is the binding's only reference to each view.
    view = Utils.findRequiredView(source, R.id.fl_five, "method 'onViewClick'");
    viewFlFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_contribution, "method 'onViewClick'");
    viewLlMemberContribution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member, "method 'onViewClick'");
    viewRlMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_business_circle, "method 'onViewClick'");
    viewLlMemberBusinessCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_wallet, "method 'onViewClick'");
    viewLlMemberWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_integral, "method 'onViewClick'");
    viewLlMemberIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  /**
   * Subclass overrides must call through so these fields and listeners get cleared. The work
   * happens in three passes: null the fragment's fields, detach and drop each listener view, then
   * release the target.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeat call fails fast here, because the last step of a successful unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the fragment's references to its views so the hierarchy is not kept alive through the
    // fragment. Fragment code that reads these fields afterwards sees null and has to handle it.
    target.circleimgHeadportrait = null;
    target.textPendingPaymentCount = null;
    target.textPendingShipmentCount = null;
    target.textPendingReceivedCount = null;
    target.textAfterServiceCount = null;
    target.textPendingEvaluationCount = null;
    target.rlLevelDetails = null;
    target.textLoginPlease = null;
    target.textWalletPrice = null;
    target.textLevelDetails = null;
    target.textUnreadCount = null;
    target.imgQuestion = null;
    target.viewOneProgress = null;
    target.imgOne = null;
    target.viewTwoProgress = null;
    target.imgTwo = null;
    target.viewThreeProgress = null;
    target.imgThree = null;
    target.viewFourProgress = null;
    target.imgFour = null;
    target.viewFiveProgress = null;
    target.viewFiveBg = null;
    target.imgFive = null;
    target.hsGrade = null;
    target.imgMessage = null;
    target.flMessage = null;
    target.relativeOrder = null;
    target.textPendingPayment = null;
    target.llPendingPayment = null;
    target.textPendingShipment = null;
    target.llPendingShipment = null;
    target.textPendingReceived = null;
    target.llPendingReceived = null;
    target.textPendingEvaluation = null;
    target.llPendingEvaluation = null;
    target.textAfterService = null;
    target.llAfterService = null;
    target.imgWallet = null;
    target.textWallet = null;
    target.imgGatheringfriends = null;
    target.textGatheringfriends = null;
    target.imgBusinessCircle = null;
    target.textBusinessCircle = null;
    target.viewOneBg = null;
    target.viewTwoBg = null;
    target.viewThreeBg = null;
    target.includeGradeProgress = null;
    target.viewFourBg = null;
    target.includeOrdinaryuserHeader = null;
    target.includeMemberHeader = null;
    target.circleimgMemberHeadportrait = null;
    target.tvMemberNickname = null;
    target.tvMemberScore = null;
    target.includeMemberInterests = null;
    target.includeOrdinaryuserInterests = null;
    target.llWallet = null;
    target.llGatheringfriends = null;
    target.llBusinessCircle = null;
    target.textMemberWalletPrice = null;
    target.rvUsercenterBottom = null;

    // Removing each listener breaks the path from view to listener to fragment. Without it, a view
    // that is still alive could call onViewClick after the fields above are null. These fields are
    // non-null here because the constructor either assigned every one or threw.
    viewCircleimgHeadportrait.setOnClickListener(null);
    viewCircleimgHeadportrait = null;
    viewTextLoginPlease.setOnClickListener(null);
    viewTextLoginPlease = null;
    viewImgQuestion.setOnClickListener(null);
    viewImgQuestion = null;
    viewImgOne.setOnClickListener(null);
    viewImgOne = null;
    viewImgTwo.setOnClickListener(null);
    viewImgTwo = null;
    viewImgThree.setOnClickListener(null);
    viewImgThree = null;
    viewImgFour.setOnClickListener(null);
    viewImgFour = null;
    viewFlMessage.setOnClickListener(null);
    viewFlMessage = null;
    viewRelativeOrder.setOnClickListener(null);
    viewRelativeOrder = null;
    viewLlPendingPayment.setOnClickListener(null);
    viewLlPendingPayment = null;
    viewLlPendingShipment.setOnClickListener(null);
    viewLlPendingShipment = null;
    viewLlPendingReceived.setOnClickListener(null);
    viewLlPendingReceived = null;
    viewLlPendingEvaluation.setOnClickListener(null);
    viewLlPendingEvaluation = null;
    viewLlAfterService.setOnClickListener(null);
    viewLlAfterService = null;
    viewCircleimgMemberHeadportrait.setOnClickListener(null);
    viewCircleimgMemberHeadportrait = null;
    viewLlWallet.setOnClickListener(null);
    viewLlWallet = null;
    viewLlGatheringfriends.setOnClickListener(null);
    viewLlGatheringfriends = null;
    viewLlBusinessCircle.setOnClickListener(null);
    viewLlBusinessCircle = null;
    // The listener-only views are released the same way; they were never stored on the fragment,
    // so this is the only cleanup they get.
    viewFlFive.setOnClickListener(null);
    viewFlFive = null;
    viewLlMemberContribution.setOnClickListener(null);
    viewLlMemberContribution = null;
    viewRlMember.setOnClickListener(null);
    viewRlMember = null;
    viewLlMemberBusinessCircle.setOnClickListener(null);
    viewLlMemberBusinessCircle = null;
    viewLlMemberWallet.setOnClickListener(null);
    viewLlMemberWallet = null;
    viewLlMemberIntegral.setOnClickListener(null);
    viewLlMemberIntegral = null;

    // Marks the binding as spent and lets the fragment be collected independently of it; a second
    // unbind now hits the check at the top.
    this.target = null;
  }
}
