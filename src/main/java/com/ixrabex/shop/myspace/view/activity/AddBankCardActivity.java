/*
 * Screen where the user enters a card number for the holder name shown at the top; a non-empty
 * number enables the next button, which opens BankVerifyIdentifyActivity with the name, the number
 * and the ids, amount and destination values passed through unchanged. Those four values arrive as
 * Intent extras from start, are saved in onSaveInstanceState and restored in init, so their string
 * keys must match in all three places. On creation the page also shows a tips dialog, and it
 * finishes itself when a FinishActivityEvent is posted on the RxBus.
 */
package com.ixrabex.shop.myspace.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.RxBus.RxBus;

import com.ixrabex.shop.R;
import com.ixrabex.shop.myspace.event.FinishActivityEvent;
import com.ixrabex.shop.myspace.view.WithDrawTipsDialog;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;

public class AddBankCardActivity extends BaseActivity{
	/**
	 * Only the name and ids have constants; the amount and destination keys are literals that
	 * start, init and onSaveInstanceState must spell alike.
	 */
	private static final String KEY_IDS = "ids";
	public static final String KEY_NAME = "name";

	@BindView(R.id.add_bank_card_name)
	TextView nameTv;
	@BindView(R.id.add_bank_card_next)
	TextView nextBtn;
	@BindView(R.id.add_bank_card_num)
	EditText cardNumber;
	@BindView(R.id.add_bank_pet_iv)
	ImageView petIv;

	private String bankOwnerName;
	private String IDS;
	private String amount;
	private String goWhere;


	@OnClick({R.id.add_bank_card_next, R.id.add_bank_card_desc})
	void onViewClick(View view){
		switch (view.getId()){
			case R.id.add_bank_card_next:
				// Shows a toast for an empty number as its own check, apart from the enabled state
				// the TextWatcher keeps.
				if(TextUtils.isEmpty(cardNumber.getText().toString())){
					Toast.makeText(this, "请输入卡号", Toast.LENGTH_SHORT).show();
					break;
				}
				BankVerifyIdentifyActivity.start(this, bankOwnerName, cardNumber.getText().toString(), IDS, amount, goWhere);
				break;
			// Bound for clicks but has no action.
			case R.id.add_bank_card_desc:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(savedInstanceState);
	}

	private void init(Bundle savedInstanceState) {
		setTitle("添加银行卡");
		// After recreation the saved bundle is used instead of the launching Intent, reading back
		// exactly what onSaveInstanceState wrote.
		if(savedInstanceState!=null){
			bankOwnerName = savedInstanceState.getString(KEY_NAME);
			IDS = savedInstanceState.getString(KEY_IDS);
			amount = savedInstanceState.getString("KEY_CAN_WITHDRAW_AMOUNT");
			goWhere = savedInstanceState.getString("keyGoWhere");
		} else {
			bankOwnerName = getIntent().getStringExtra(KEY_NAME);
			IDS = getIntent().getStringExtra(KEY_IDS);
			amount = getIntent().getStringExtra("KEY_CAN_WITHDRAW_AMOUNT");
			goWhere = getIntent().getStringExtra("keyGoWhere");
		}

		nameTv.setText(bankOwnerName);

		// Keeps the next button and the image in step with the field: empty text disables the
		// button and shows pet_disable, and any other text enables it and shows pet_enable.
		cardNumber.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if(TextUtils.isEmpty(s.toString())){
					nextBtn.setEnabled(false);
					petIv.setImageResource(R.drawable.pet_disable);
				} else {
					nextBtn.setEnabled(true);
					petIv.setImageResource(R.drawable.pet_enable);
				}
			}
		});

		// 收到事件后关闭本页面
		RxBus.getDefault().toObservable(FinishActivityEvent.class)
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new Subscriber<FinishActivityEvent>() {
					// Completion and errors are ignored; bindUntilEvent with DESTROY ends the
					// subscription, so it does not outlive the page.
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onNext(FinishActivityEvent event) {
						onFinishEvent(event);
					}

					public void onFinishEvent(FinishActivityEvent event){
						finish();
					}
				});

		// Shown from every init, including one restored from saved state.
		new WithDrawTipsDialog(this).show();
	}

	@Override
	protected int layoutID() {
		return R.layout.activity_add_bank_card;
	}

	@Override
	protected boolean isShowTitleBar() {
		return true;
	}

	/**
	 * Values put here are read back in init when there is no saved state.
	 */
	public static void start(Context context, String name, String IDS, String amount, String goWhere) {
		Intent intent=new Intent(context, AddBankCardActivity.class);
		intent.putExtra(KEY_NAME, name);
		intent.putExtra(KEY_IDS, IDS);
		intent.putExtra("KEY_CAN_WITHDRAW_AMOUNT", amount);
		intent.putExtra("keyGoWhere", goWhere);
		context.startActivity(intent);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(KEY_NAME, bankOwnerName);
		outState.putString(KEY_IDS, IDS);
		outState.putString("KEY_CAN_WITHDRAW_AMOUNT", amount);
		outState.putString("keyGoWhere", goWhere);
	}
}
