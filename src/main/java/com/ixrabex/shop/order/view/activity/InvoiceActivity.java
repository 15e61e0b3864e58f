/*
 * Invoice form for the submit-order page. On create, the presenter loads the saved invoice into
 * the form. On confirm, the screen either returns at once with needInvoice false, or validates the
 * fields and asks the presenter to save. Only after onSaveInvoiceSuccess supplies an id is the
 * invoice marked as needed and sent back with RESULT_OK.
 */
package com.ixrabex.shop.order.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import cn.com.quademex.base.BaseActivity;

import com.ixrabex.shop.R;
import com.ixrabex.shop.order.order.model.bean.InvoiceBean;
import com.ixrabex.shop.order.presenter.InvoicePresenter;
import com.ixrabex.shop.order.view.InvoiceView;

/**
 * 发票信息：读出上次保存的发票，开发票时保存后把发票（KEY_INVOICEBEAN）带回提交订单页
 */
public class InvoiceActivity extends BaseActivity implements InvoiceView {

    public static final String KEY_INVOICEBEAN = "invoice_bean";
    private static final String INVOICE_TYPE = "1";//电子发票
    private static final String CONTENT_TYPE = "1";//商品明细

    private InvoicePresenter presenter;
    /**
     * Starts empty so that confirm still works when loading fails; a successful load replaces it,
     * keeping the server's id.
     */
    private InvoiceBean invoice = new InvoiceBean();
    private CheckBox needInvoice;
    private RadioGroup headType;
    private EditText companyName;
    private EditText invoiceCode;
    private EditText email;

    @Override
    protected int layoutID() {
        return R.layout.activity_invoice;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("发票信息");
        needInvoice = (CheckBox) findViewById(R.id.invoice_need);
        headType = (RadioGroup) findViewById(R.id.invoice_head_type);
        companyName = (EditText) findViewById(R.id.invoice_company_name);
        invoiceCode = (EditText) findViewById(R.id.invoice_code);
        email = (EditText) findViewById(R.id.invoice_email);
        findViewById(R.id.invoice_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        presenter = new InvoicePresenter();
        presenter.attachView(this);
        presenter.loadInvoice();
    }

    private void confirm() {
        // Unchecked means no invoice: nothing is validated or saved, and the loaded values go back
        // with needInvoice false.
        if (!needInvoice.isChecked()) {
            invoice.setNeedInvoice(false);
            finishWith(invoice);
            return;
        }
        // Any checked id other than the company radio, including none, counts as personal ("1").
        boolean company = headType.getCheckedRadioButtonId() == R.id.invoice_head_company;
        invoice.setInvoiceHeadType(company ? "2" : "1");
        invoice.setCompanyName(companyName.getText().toString().trim());
        invoice.setInvoiceCode(invoiceCode.getText().toString().trim());
        invoice.setEmail(email.getText().toString().trim());
        // Checks stop at the first failure, in this order: title, then taxpayer number (companies
        // only), then email. For example, a personal invoice with a title and an email but no
        // taxpayer number passes.
        if (TextUtils.isEmpty(invoice.getCompanyName())) {
            showToast("请填写发票抬头");
        } else if (company && TextUtils.isEmpty(invoice.getInvoiceCode())) {
            showToast("请填写纳税人识别号");
        } else if (TextUtils.isEmpty(invoice.getEmail())) {
            showToast("请填写收票邮箱");
        } else {
            // The screen stays open until onSaveInvoiceSuccess or onSaveInvoiceError arrives.
            presenter.saveInvoice(INVOICE_TYPE, invoice.getCompanyName(), CONTENT_TYPE, invoice.getInvoiceHeadType(),
                    invoice.getEmail(), invoice.getInvoiceCode());
        }
    }

    /**
     * Both confirm paths end here, each with RESULT_OK and the bean attached.
     */
    private void finishWith(InvoiceBean bean) {
        Intent intent = new Intent();
        intent.putExtra(KEY_INVOICEBEAN, bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onGetInvoiceSuccess(InvoiceBean bean) {
        // A null result leaves the form and the empty bean as they were; the checkbox is not set
        // from the loaded bean.
        if (bean != null) {
            invoice = bean;
            headType.check("2".equals(bean.getInvoiceHeadType()) ? R.id.invoice_head_company : R.id.invoice_head_personal);
            companyName.setText(bean.getCompanyName());
            invoiceCode.setText(bean.getInvoiceCode());
            email.setText(bean.getEmail());
        }
    }

    /**
     * A failed load is silent, and the form can still be filled in by hand.
     */
    @Override
    public void onGetInvoiceError(Throwable e) {
    }

    @Override
    public void onSaveInvoiceSuccess(String invoiceId) {
        // The invoice is marked as needed only after the server has accepted it.
        invoice.setNeedInvoice(true);
        invoice.setInvoiceId(invoiceId);
        finishWith(invoice);
    }

    @Override
    public void onSaveInvoiceError(Throwable e) {
        showToast("保存发票信息失败");
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
