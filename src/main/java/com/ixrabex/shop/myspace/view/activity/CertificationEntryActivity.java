/*
 * Collects a real name and an 18-character ID number, then passes them with the amount and goWhere
 * extras to AddBankCardActivity. Two watchers enable the next button only while both fields hold
 * text. The screen stays on the back stack after starting the next step. It closes itself when
 * BankVerifySuccessEvent arrives on RxBus, which BankVerifyIdentifyActivity posts after a
 * successful verification. amount and goWhere come from saved state or the intent and are saved
 * again in onSaveInstanceState.
 */
package com.ixrabex.shop.myspace.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.RxBus.RxBus;

import com.ixrabex.shop.R;
import com.ixrabex.shop.myspace.event.BankVerifySuccessEvent;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;

public class CertificationEntryActivity extends BaseActivity {

    @BindView(R.id.certification_name)
    EditText nameEt;
    @BindView(R.id.certification_ID)
    EditText IDEt;
    @BindView(R.id.certification_next)
    TextView nextStep;
    @BindView(R.id.certification_pet_iv)
    ImageView petIv;
    /**
     * Neither field is used here except to pass it on to AddBankCardActivity.
     */
    private String amount;

    private String goWhere;

    @OnClick({R.id.certification_next})
    void onViewClick(){
        // Checks the name first, then the ID, and shows a toast for the first empty one.
        if (TextUtils.isEmpty(nameEt.getText().toString())){
            Toast.makeText(this, "名字不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(IDEt.getText().toString())){
            Toast.makeText(this, "身份证号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String name = nameEt.getText().toString();
        String IDS = IDEt.getText().toString();
        // Only the length is checked: exactly 18 characters passes, and 17 or 19 is rejected with
        // a toast.
        if (IDS.length()!=18){
            Toast.makeText(this, "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        // This screen does not finish here. It closes only when the verification success event
        // arrives.
        AddBankCardActivity.start(this,name,IDS,amount,goWhere);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    private void init(Bundle savedInstanceState) {
        setTitle("实名认证");
        // Saved state takes priority over the intent, matching the keys written in
        // onSaveInstanceState.
        if (savedInstanceState != null){
            amount = savedInstanceState.getString("KEY_CAN_WITHDRAW_AMOUNT");
            goWhere = savedInstanceState.getString("keyGoWhere");
        }else {
            amount = getIntent().getStringExtra("KEY_CAN_WITHDRAW_AMOUNT");
            goWhere = getIntent().getStringExtra("keyGoWhere");
        }
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty name disables next. A non-empty name enables it only if the ID field
                // also has text.
                if (TextUtils.isEmpty(s.toString())){
                    nextStep.setEnabled(false);
                    petIv.setImageResource(R.drawable.pet_disable);
                }else {
                    if (!TextUtils.isEmpty(IDEt.getText().toString())){
                        nextStep.setEnabled(true);
                        petIv.setImageResource(R.drawable.pet_enable);
                    }
                }
            }
        });

        IDEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the name watcher, with the two fields swapped.
                if (TextUtils.isEmpty(s.toString())){
                    nextStep.setEnabled(false);
                    petIv.setImageResource(R.drawable.pet_disable);
                }else {
                    if (!TextUtils.isEmpty(nameEt.getText().toString())){
                        nextStep.setEnabled(true);
                        petIv.setImageResource(R.drawable.pet_enable);
                    }
                }
            }
        });

        // Close this screen once the bank card verification has succeeded.
        RxBus.getDefault().toObservable(BankVerifySuccessEvent.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            // bindUntilEvent ends the subscription on destroy, so a closed screen receives no
            // further events.
            @Override
            public void onNext(Object o) {
                BankVerifySuccessEvent event = (BankVerifySuccessEvent) o;
                onEvent(event);
            }

            public void onEvent(BankVerifySuccessEvent event) {
                finish();
            }
        });
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_certification;
    }

    /**
     * The keys must match those read in init.
     */
    public static void start(Context context, String amount, String goWhere){
        Intent intent = new Intent(context, CertificationEntryActivity.class);
        intent.putExtra("KEY_CAN_WITHDRAW_AMOUNT", amount);
        intent.putExtra("keyGoWhere", goWhere);
        context.startActivity(intent);
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the pass-through values across recreation, since they cannot be rebuilt from the
        // fields.
        super.onSaveInstanceState(outState);
        outState.putString("KEY_CAN_WITHDRAW_AMOUNT", amount);
        outState.putString("keyGoWhere", goWhere);
    }
}
