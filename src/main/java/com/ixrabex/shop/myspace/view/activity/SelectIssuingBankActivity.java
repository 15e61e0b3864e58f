/*
 * Lets the user choose an issuing bank by name from a list loaded through IssuingBankPresenter,
 * and returns the chosen name to the caller. init shows a loader and requests the banks.
 * onGetIssuingBankSuccess replaces the adapter's contents, and onGetIssuingBankError shows an
 * empty page whose button repeats the same request. Tapping a row finishes the activity with
 * RESULT_OK and the name in the "bankName" extra.
 */
package com.ixrabex.shop.myspace.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.views.dialog.LoadingDialog;

import com.ixrabex.shop.R;
import com.ixrabex.shop.myspace.presenter.IssuingBankPresenter;
import com.ixrabex.shop.myspace.view.IssuingBankView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectIssuingBankActivity extends BaseActivity implements  IssuingBankView {

    @BindView(R.id.bank_list_rv)
    RecyclerView bankListRv;
    private BankListAdapter mAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Package-visible presenter, attached in init, that delivers the bank list to the two
     * callbacks below.
     */
    IssuingBankPresenter presenter;

    @Override
    protected int layoutID() {
        return R.layout.activity_select_bank;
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
        setTitle("选择发卡行");
        // The loader is built before the presenter is called, since both callbacks cancel it.
        initLoading();
        presenter = new IssuingBankPresenter();
        presenter.attachView(this);
        loadingDialog.show(true,false,true);
        presenter.getIssuingBanks();
        bankListRv.setLayoutManager(new LinearLayoutManager(this));
        bankListRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.divider_color))
                .sizeResId(R.dimen.divider_size).showLastDivider().build());
        mAdapter = new BankListAdapter();
        bankListRv.setAdapter(mAdapter);
    }

    private List<String> createTestData() {
        return Arrays.asList("中国工商银行", "中国建设银行", "中国农业银行", "中国工商银行", "中国建设银行", "中国农业银行",
                "中国工商银行", "中国建设银行", "中国农业银行", "中国工商银行", "中国建设银行", "中国农业银行",
                "中国工商银行", "中国建设银行", "中国农业银行", "中国工商银行", "中国建设银行", "中国农业银行",
                "中国工商银行", "中国建设银行", "中国农业银行");
    }

    @Override
    public void onGetIssuingBankSuccess(List<String> banks) {
        loadingDialog.cancel();
        // Clearing before adding means a retry or a repeated result replaces the list instead of
        // extending it.
        mAdapter.getItems().clear();
        mAdapter.getItems().addAll(banks);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetIssuingBankError(Throwable e) {
        loadingDialog.cancel();
        // The retry button shows the loader again and repeats the request made in init.
        showEmptyPage(R.drawable.no_network, "加载银行卡列表失败", 0, 0, 0, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show(true,false,true);
                presenter.getIssuingBanks();
            }
        });
    }

    /**
     * Raw adapter with a single row type; onBindViewHolder casts every holder to BankViewHolder,
     * the only type createItemViewHolder returns.
     */
    private class BankListAdapter extends RecyclerView.Adapter {
        private List<String> banks = new ArrayList<>();

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemViewHolder((BankViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        public BankViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new BankViewHolder(getLayoutInflater().inflate(R.layout.item_bank_list, parent, false));
        }

        public void bindItemViewHolder(BankViewHolder bankListViewHolder, final int position) {
            if (bankListViewHolder != null) {
                // The row layout's root view is itself the TextView, so itemView is cast directly.
                TextView textView = (TextView) bankListViewHolder.itemView;
                textView.setText(banks.get(position));
                bankListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the name at the bound position when tapped, returns it as the
                        // result and closes the picker.
                        String bankName = banks.get(position);
                        Intent intent = new Intent();
                        intent.putExtra("bankName",bankName);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
            }
        }

        public List<String> getItems() {
            return banks;
        }
        @Override
        public int getItemCount() {
            return banks.size();
        }

        class BankViewHolder extends RecyclerView.ViewHolder {

            public BankViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
    }

    private void initLoading() {
        // Non-modal loader with the same margin and padding sizes as the card picker's loader.
        loadingDialog = new LoadingDialog.Builder(this)
                .activity(this)
                .setModal(false)
                .margin(DisplayUtils.dip2px(this,50) + 1,0)
                .padding(0,DisplayUtils.dip2px(this, 100) + 1)
                .build();
    }
}
