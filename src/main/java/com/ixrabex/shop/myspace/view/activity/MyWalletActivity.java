/*
 * Shows the wallet balance and routes the withdraw button. onResume reloads the balance through
 * PayApiImpl and the card list through BankCardPresenter and stores both replies. withdraw then
 * picks the next screen from them in a fixed order: real-name verification, adding a card, setting
 * the payment password, or choosing a card.
 */
package com.ixrabex.shop.myspace.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.utils.statistics.AppliedStatistics;
import cn.com.quademex.views.dialog.DialogUtils;

import com.ixrabex.shop.R;
import com.ixrabex.shop.myspace.model.bean.BankCardVO;
import com.ixrabex.shop.myspace.presenter.BankCardPresenter;
import com.ixrabex.shop.myspace.view.BankCardListView;
import com.ixrabex.shop.order.order.model.api.PayApiImpl;
import com.ixrabex.shop.order.order.model.bean.UserBalanceBean;

/**
 * 我的钱包：余额，提现（未实名认证 -> 实名认证；没有银行卡 -> 添加银行卡；没有支付密码 -> 设置支付密码；否则选择银行卡），
 * 与网页的 toCashPage 相同
 */
public class MyWalletActivity extends BaseActivity implements BankCardListView {

    private TextView balanceTv;
    private BankCardPresenter bankCardPresenter;
    /**
     * balanceBean and cardVO stay null until their first replies arrive, and withdraw ignores taps
     * until both are set.
     */
    private UserBalanceBean balanceBean;
    private BankCardVO cardVO;

    @Override
    protected int layoutID() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的钱包");
        balanceTv = (TextView) findViewById(R.id.wallet_balance);
        findViewById(R.id.wallet_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdraw();
            }
        });
        bankCardPresenter = new BankCardPresenter();
        bankCardPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBalance();
        bankCardPresenter.getCardList();
    }

    /**
     * 余额和是否设置过支付密码（与支付页相同）
     */
    private void loadBalance() {
        new PayApiImpl().getUserBalance(new ApiSubscriber<UserBalanceBean>() {
            @Override
            public void onNext(UserBalanceBean bean) {
                balanceBean = bean;
                balanceTv.setText("￥" + bean.balance);
            }
        });
    }

    private void withdraw() {
        if (balanceBean == null || cardVO == null) {
            return;
        }
        AppliedStatistics.onEvent(this, "user_center_cash");
        // final so that the dialog's listener can pass the same balance on to SetPayPwdActivity.
        final String money = balanceBean.balance;
        // The checks run in order and stop at the first match: a verified user with cards but no
        // payment password gets the password dialog, and only a verified user with cards and a
        // password reaches SelectBankCardActivity.
        if (!"1".equals(cardVO.getIsVerify())) {
            CertificationEntryActivity.start(this, money, "gowithdraw");
        } else if (cardVO.getBanks() == null || cardVO.getBanks().isEmpty()) {
            AddBankCardActivity.start(this, cardVO.getName(), "", money, "gowithdraw");
        } else if (!balanceBean.hasSetPwd()) {
            new DialogUtils.Builder(this).setMessage("提现需要先设置支付密码")
                    .setLeftButton("取消", new DialogUtils.OnClickListener() {
                        @Override
                        public void onClick() {
                        }
                    })
                    .setRightButton("去设置", new DialogUtils.OnClickListener() {
                        @Override
                        public void onClick() {
                            // No card is chosen yet, so a placeholder from BanksBean.empty() is
                            // passed.
                            SetPayPwdActivity.setPwd(MyWalletActivity.this, money, "gowithdraw", BankCardVO.BanksBean.empty());
                        }
                    }).build().show();
        } else {
            SelectBankCardActivity.start(this, money, "gowithdraw");
        }
    }

    @Override
    public void onGetCardListSuccess(BankCardVO bankCardVO) {
        cardVO = bankCardVO;
    }

    @Override
    public void onGetCardListError(Throwable e) {
    }

    @Override
    public void onDeleteCardSuccess() {
    }

    @Override
    public void onDeleteCardError(Throwable e) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bankCardPresenter.detachView();
    }
}
