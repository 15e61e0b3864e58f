/*
 * Shows the user's saved bank cards in a swipe-to-delete list and lets them pick a card, delete
 * one, or add one through a footer row at the end. BankCardPresenter fetches the list and reports
 * back through onGetCardListSuccess or onGetCardListError. A deletion goes through deleteItem and
 * ends in onDeleteCardSuccess, which clears the list and fetches it again. The withdraw amount and
 * the goWhere mode come from the intent or from saved state, and goWhere decides whether a tapped
 * card is returned as a result or opens the withdraw screen.
 */
package com.ixrabex.shop.myspace.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.Logger;
import cn.com.quademex.views.dialog.DialogUtils;
import cn.com.quademex.views.dialog.LoadingDialog;
import cn.com.quademex.views.recyclerview.ItemDeleteRecyclerView;

import com.ixrabex.shop.R;
import com.ixrabex.shop.myspace.model.bean.BankCardVO;
import com.ixrabex.shop.myspace.presenter.BankCardPresenter;
import com.ixrabex.shop.myspace.view.BankCardListView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the BankCardListView for BankCardPresenter; the link is made in init and released in
 * onDestroy.
 */
public class SelectBankCardActivity extends BaseActivity implements BankCardListView {
    private static final String TAG = "SelectBankCardActivity";
    @BindView(R.id.card_list_rv)
    ItemDeleteRecyclerView cardListRv;
    private CardListAdapter cardAdapter;
    private BankCardPresenter bankCardListPresenter;
    private LoadingDialog loadingDialog;
    /**
     * Withdraw amount passed unchanged to WithdrawActivity, AddBankCardActivity and
     * CertificationEntryActivity, and kept across recreation by onSaveInstanceState.
     */
    private String amount;
    /**
     * Last successful list response; the footer reads its name and verify flag, and it stays null
     * until the first onGetCardListSuccess.
     */
    private BankCardVO cardVO;
    /**
     * Chooses what a card tap does: null or empty returns the card as an activity result,
     * "gowithdraw" opens WithdrawActivity, and any other value makes the tap do nothing.
     */
    private String goWhere;

    @Override
    protected int layoutID() {
        return R.layout.activity_select_bank_card;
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

    private void init(Bundle savedInstanceState) {
        setTitle("选择银行卡");
        bankCardListPresenter = new BankCardPresenter();
        bankCardListPresenter.attachView(this);
        initLoadingDialog();
        loadingDialog.show(true, false, true);
        bankCardListPresenter.getCardList();
        // A saved bundle takes precedence over the launching intent, so after recreation the
        // values come from the keys written in onSaveInstanceState.
        if (savedInstanceState != null) {
            amount = savedInstanceState.getString("KEY_CAN_WITHDRAW_AMOUNT");
            goWhere = savedInstanceState.getString("keyGoWhere");
        } else {
            amount = getIntent().getStringExtra("KEY_CAN_WITHDRAW_AMOUNT");
            goWhere = getIntent().getStringExtra("keyGoWhere");
        }
        cardListRv.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new CardListAdapter();
        cardListRv.setAdapter(cardAdapter);
        cardListRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.divider_size)
                .colorResId(R.color.divider_color).build());
        // Each row can slide open by 70dp, converted to pixels, to reveal its delete button;
        // closeSwipe resets any open row.
        cardListRv.setSwipeOffset(DisplayUtils.dip2px(this,70));
        cardListRv.closeSwipe();
    }

    @Override
    public void onGetCardListSuccess(BankCardVO cardListVO) {
        loadingDialog.cancel();
        closeEmptyPage();
        // The adapter list is appended to, not replaced, so it must be empty on entry;
        // onDeleteCardSuccess and onNewIntent clear it before fetching again.
        List<BankCardVO.BanksBean> banks = cardListVO.getBanks();
        cardAdapter.getItems().addAll(banks);
        // The footer goes last, so two cards give [card, card, footer] with the footer at position
        // 2.
        cardAdapter.getItems().add(BankCardVO.BanksBean.footer());
        cardAdapter.notifyDataSetChanged();
        // Stored so the footer's click can later read this response's account name and verify
        // flag.
        cardVO = cardListVO;
    }

    @Override
    public void onGetCardListError(Throwable e) {
        Logger.d("SelectBankCardActivity", "onGetCardListError" + e.getMessage());
        loadingDialog.cancel();
        // The empty page's retry button repeats the first load: show the loader, then fetch again.
        showEmptyPage(R.drawable.no_network, "无法连接网络哦", 0, 0, 0, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show(true, false, true);
                bankCardListPresenter.getCardList();
            }
        });
    }

    @Override
    public void onDeleteCardSuccess() {
        loadingDialog.cancel();
        // Removes the old rows and the footer before fetching, because onGetCardListSuccess
        // appends to whatever is already there.
        cardAdapter.getItems().clear();
        cardAdapter.notifyDataSetChanged();
        bankCardListPresenter.getCardList();
    }

    @Override
    public void onDeleteCardError(Throwable e) {
        loadingDialog.cancel();
        Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
    }

    private void initLoadingDialog() {
        // Non-modal, cancelable loader; its margin and padding are 50dp and 100dp converted to
        // pixels, each plus one.
        loadingDialog = new LoadingDialog.Builder(this)
                .activity(this)
                .setModal(false)
                .setCancelable(true)
                .margin(DisplayUtils.dip2px(this, 50) + 1, 0)
                .padding(0, DisplayUtils.dip2px(this, 100) + 1)
                .build();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter link made in init and then the loading dialog.
        bankCardListPresenter.detachView();
        loadingDialog.clear();
    }

    /**
     * Adapter over a flat list whose last element is the add-card footer; getItems returns the
     * live list, so the activity changes it directly and must call notifyDataSetChanged itself.
     */
    class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final int footerType = 2;
        final int itemType = 1;
        private List<BankCardVO.BanksBean> items = new ArrayList<>();

        public List<BankCardVO.BanksBean> getItems() {
            return items;
        }

        // the last entry is the "add card" footer
        @Override
        public int getItemViewType(int position) {
            // With three entries, position 2 gets footerType and positions 0 and 1 get itemType.
            return position == items.size() - 1 ? footerType : itemType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == footerType) {
                return new FooterViewHolder(getLayoutInflater().inflate(R.layout.footer_bank_card_list, parent, false));
            }
            return new CardViewHolder(getLayoutInflater().inflate(R.layout.item_bank_card, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
            // Only card rows are bound with data; the footer's click is set once in its
            // constructor.
            if (holder instanceof CardViewHolder) {
                final BankCardVO.BanksBean bank = items.get(i);
                CardViewHolder viewHolder = (CardViewHolder) holder;
                // Row text is the bank name followed by the card value in parentheses, e.g. a name
                // and a card of "1234" give name(1234).
                viewHolder.nameView.setText(bank.getBankName() + "(" + bank.getPayCard() + ")");
                viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion needs confirmation: the left button does nothing, and the right
                        // one closes the swipe and passes this card's account id to deleteItem.
                        showDeleteDialog();
                    }

                    private void showDeleteDialog() {
                        new DialogUtils.Builder(SelectBankCardActivity.this)
                                .setMessage("确认删除银行卡吗?")
                                .setLeftButton("取消", new DialogUtils.OnClickListener() {
                                    @Override
                                    public void onClick() {
                                    }
                                })
                                .setRightButton("确认", new DialogUtils.OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        cardListRv.closeSwipe();
                                        deleteItem(bank.getAccountsId());
                                    }
                                })
                                .build().show();
                    }
                });
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BankCardVO.BanksBean bank = items.get(i);
                        if (TextUtils.isEmpty(goWhere)) {
                            // A picker started through startForResult has no goWhere, so it ends
                            // here, returning the card in the "bankCard" extra with RESULT_OK.
                            Intent intent = new Intent();
                            intent.putExtra("bankCard",bank);
                            setResult(RESULT_OK,intent);
                            finish();
                        } else if (goWhere.equals("gowithdraw")) {
                            // Hands the stored amount, an empty string and the chosen card to the
                            // withdraw screen, then closes this picker.
                            WithdrawActivity.start(SelectBankCardActivity.this,amount,"",bank);
                            finish();
                        }
                    }
                });
            } else {
                FooterViewHolder viewHolder = (FooterViewHolder) holder;

            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class FooterViewHolder extends RecyclerView.ViewHolder {

            public FooterViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a verify flag of "1" the user goes to AddBankCardActivity with the
                        // account name and mode "gocardList"; otherwise to
                        // CertificationEntryActivity with the current amount and goWhere.
                        if (isVerify()) {
                            AddBankCardActivity.start(SelectBankCardActivity.this,cardVO.getName(),"",amount,"gocardList");
                        } else {
                            CertificationEntryActivity.start(SelectBankCardActivity.this,amount,goWhere);
                        }
                    }
                });
            }
        }

        class CardViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameView;
            private final TextView deleteView;

            public CardViewHolder(View itemView) {
                super(itemView);
                this.nameView = (TextView) itemView.findViewById(R.id.item_bank_name);
                this.deleteView = (TextView) itemView.findViewById(R.id.tv_delete);
            }
        }
    }

    private boolean isVerify() {
        // Returns false until the first successful load, because cardVO is still null until then.
        return cardVO != null && "1".equals(cardVO.getIsVerify());
    }

    public void deleteItem(String id) {
        // Shows the loader with a third argument of false, unlike the first load, then asks the
        // presenter to delete; the outcome arrives in onDeleteCardSuccess or onDeleteCardError.
        loadingDialog.show(true, false, false);
        bankCardListPresenter.deleteCard(id);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the same two keys that init reads when it is given a bundle.
        super.onSaveInstanceState(outState);
        outState.putString("KEY_CAN_WITHDRAW_AMOUNT",amount);
        outState.putString("keyGoWhere", goWhere);
    }

    /**
     * Starts the picker without expecting a result; goWhere picks what a card tap does.
     */
    public static void start(Context context,String amount, String goWhere) {
        Intent intent = new Intent(context, SelectBankCardActivity.class);
        intent.putExtra("KEY_CAN_WITHDRAW_AMOUNT",amount);
        intent.putExtra("keyGoWhere", goWhere);
        context.startActivity(intent);
    }

    /**
     * Starts the picker for a result; with no goWhere extra, a tapped card is returned through
     * setResult.
     */
    public static void startForResult(Activity context,String amount,int code) {
        Intent intent = new Intent(context, SelectBankCardActivity.class);
        intent.putExtra("KEY_CAN_WITHDRAW_AMOUNT",amount);
        context.startActivityForResult(intent,code);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reloads the list but does not read the new intent's extras, so amount and goWhere keep
        // their earlier values.
        super.onNewIntent(intent);
        if (loadingDialog != null) {
            loadingDialog.show(false, false, false);
        }
        if (bankCardListPresenter != null) {
            // The rows are cleared first because the success callback appends.
            cardAdapter.getItems().clear();
            bankCardListPresenter.getCardList();
        }
    }
}
