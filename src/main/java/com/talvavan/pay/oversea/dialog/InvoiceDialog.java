/*
 * Collects invoice details for an order, sends them through PayRequest.reqUploadInvoice, then
 * opens InvoiceSuccessDialog with the value the request returns. initView inflates the layout and
 * wires the listeners, and onClick routes by the clicked view. It uses two pieces of state that
 * the views update: openType, flipped by the mode link, and isDonation, set by the radio group. A
 * non-donation submit first runs judgeInputTwo or judgeInputThree, which show a toast and return
 * false at the first bad field. Failed submits leave the dialog open with the server message, and
 * the dialog cannot be cancelled, so it closes only when a request callback calls dismiss.
 */
package com.talvavan.pay.oversea.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.PayBaseDialog;
import com.talvavan.pay.R;
import com.talvavan.pay.ToastUtil;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.oversea.listener.InvoiceUploadListener;

/**
 * 发票Dialog
 */
public class InvoiceDialog extends PayBaseDialog implements View.OnClickListener {
    /**
     * Set only by the (Context, String) constructor; used as the context for the failure toast on
     * close and for each InvoiceSuccessDialog.
     */
    private FragmentActivity activity;
    private EditText mEmailEdt, mCaiZhenBuEdt, mCompanyNameEdt, mCompanyNumberEdt;
    private RadioGroup mDonationRadioGroup;
    private Button mSubmitBtn;
    private ImageView mIvClose;
    private TextView mOpenOtherTv, mTipTv;
    /**
     * Selects which fields are shown and which request a non-donation submit builds: 0 shows the
     * carrier field, 1 shows the company name and number fields. Only the mode link changes it.
     */
    private int openType = 0;//0 是默认 两联  1是 三联
    /**
     * Mirrors the radio group; true sends submit to the fixed donation request and skips all field
     * checks.
     */
    private boolean isDonation = false;//是否是捐赠发票
    /**
     * Sent as the order argument of every upload request; stays empty unless the (Context, String)
     * constructor is used.
     */
    private String orderId = "";
    public InvoiceDialog(Activity activity) {
        super(activity);
        initView();
    }

    public InvoiceDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public InvoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public InvoiceDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * The cast requires context to be a FragmentActivity, otherwise it throws ClassCastException.
     */
    public InvoiceDialog(Context context, String orderId) {
        super(context);
        activity = (FragmentActivity) context;
        this.orderId = orderId;
        initView();
    }


    @SuppressLint("InflateParams")
    private void initView() {
        // Inflating with a null parent drops the root layout's params, so setSize sets the window
        // itself to wrap content.
        View view =
                LayoutInflater.from(getContext()).inflate(R.layout.pay_invoice_dialog, null);
        mIvClose = view.findViewById(R.id.vInvoiceCloseImg);
        mIvClose.setOnClickListener(this);
        mEmailEdt = view.findViewById(R.id.vEmailEdt);
        mCaiZhenBuEdt = view.findViewById(R.id.vCaiZhengBuEdt);
        mCompanyNameEdt = view.findViewById(R.id.vCompanyNameEdt);
        mCompanyNumberEdt = view.findViewById(R.id.vCompanyNumberEdt);
        mDonationRadioGroup = view.findViewById(R.id.vDonationRadioGroup);
        mDonationRadioGroup.
                setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Any id other than the paper button counts as a donation, including -1,
                        // which RadioGroup reports when its check is cleared.
                        if (checkedId == R.id.vDonationFalseRadioBtn) {//打印纸本
                            isDonation = false;
                        } else {//捐赠
                            isDonation = true;
                        }
                    }
                });
        mTipTv = view.findViewById(R.id.vTipTv);
        mSubmitBtn = view.findViewById(R.id.vSubmitBtn);
        mSubmitBtn.setOnClickListener(this);
        mOpenOtherTv = view.findViewById(R.id.vOpenOther);
        mOpenOtherTv.setOnClickListener(this);
        this.setContentView(view);
        // With cancelling off, back presses and outside touches do not close the dialog, so the
        // close image and a successful submit are the only exits.
        this.setCancelable(false);
        setSize();
    }

    @Override
    public void onClick(View v) {
        // Closing still posts an upload, with the same arguments as a donation submit, and
        // dismisses whether it succeeds or fails; on failure it shows a fixed toast instead of the
        // server message.
        if (v == mIvClose) {
            PayRequest.reqUploadInvoice(getContext(), orderId, "1"
                    , "0", "", "", "", "", "", "", new InvoiceUploadListener() {
                        @Override
                        public void onSuccess(String invoiceNumber) {
                            dismiss();
                        }

                        @Override
                        public void onFail(String message) {
                            ToastUtil.showToast(activity, "捐贈失敗");
                            dismiss();
                        }
                    });
        } else if (v == mOpenOtherTv) {
            // Toggles between the two forms: the link text names the other form, and the tip text
            // and visible fields match the current one. Hidden fields keep their text, but the
            // other form's check and request do not read them.
            if (openType == 0) {
                mOpenOtherTv.setText(R.string.open_two_fapiao);
                openType = 1;
                mCaiZhenBuEdt.setVisibility(View.GONE);
                mCompanyNameEdt.setVisibility(View.VISIBLE);
                mCompanyNumberEdt.setVisibility(View.VISIBLE);
                mTipTv.setText(R.string.pay_invoice_connect_three);
            } else {
                mOpenOtherTv.setText(R.string.open_three_fapiao);
                openType = 0;
                mCaiZhenBuEdt.setVisibility(View.VISIBLE);
                mCompanyNameEdt.setVisibility(View.GONE);
                mCompanyNumberEdt.setVisibility(View.GONE);
                mTipTv.setText(R.string.pay_invoice_connect_two);
            }
        } else if (v == mSubmitBtn) {
            // A donation submit needs no input and sends only fixed values; its result is shown
            // with status "1", which gives the success dialog its donation text.
            if (isDonation) {
                PayRequest.reqUploadInvoice(getContext(), orderId, "1"
                        , "0", "", "", "", "", "", "", new InvoiceUploadListener() {
                            @Override
                            public void onSuccess(String invoiceNumber) {
                                InvoiceSuccessDialog invoiceSuccessDialog = new InvoiceSuccessDialog(activity,invoiceNumber,"1");
                                invoiceSuccessDialog.show();
                                dismiss();
                            }

                            @Override
                            public void onFail(String message) {
                                ToastUtil.showToast(getContext(),message);
                            }
                        });

            } else {
                // The carrier text goes in the seventh argument; the three-part branch puts the
                // company number in that same slot and the company name in the fifth.
                if (openType == 0) {//两联 打印电子发票纸本
                    if (judgeInputTwo()) {
                        PayRequest.reqUploadInvoice(getContext(), orderId, "0"
                                , "0", "", mEmailEdt.getText().toString(), mCaiZhenBuEdt.getText().toString(), "", "", "", new InvoiceUploadListener() {
                                    @Override
                                    public void onSuccess(String url) {
                                        // The success value becomes the success dialog's url with
                                        // status "0", so tapping its tip text opens it.
                                        InvoiceSuccessDialog invoiceSuccessDialog = new InvoiceSuccessDialog(activity,url,"0");
                                        invoiceSuccessDialog.show();
                                        dismiss();
                                    }

                                    @Override
                                    public void onFail(String message) {
                                        ToastUtil.showToast(getContext(),message);
                                    }
                                });

                    }
                } else {//三联
                    // The fourth argument is "1" here instead of "0", the only fixed value that
                    // differs from the two-part request.
                    if (judgeInputThree()) {//三联需要公司名称
                        PayRequest.reqUploadInvoice(getContext(), orderId, "0"
                                , "1", mCompanyNameEdt.getText().toString(), mEmailEdt.getText().toString()
                                , mCompanyNumberEdt.getText().toString(), "", "", "", new InvoiceUploadListener() {
                                    @Override
                                    public void onSuccess(String url) {
                                        InvoiceSuccessDialog invoiceSuccessDialog = new InvoiceSuccessDialog(activity,url,"0");
                                        invoiceSuccessDialog.show();
                                        dismiss();
                                    }

                                    @Override
                                    public void onFail(String message) {
                                        ToastUtil.showToast(getContext(),message);
                                    }
                                });
                    }
                }
            }

        }

    }

    /**
     * Email must be non-empty, but its format is not checked. The carrier is optional, but when
     * filled it must be exactly 8 characters and start with "/". For example, "/AB12345" passes,
     * "/AB1" fails the length check and "AB123456" fails the prefix check, and both failures show
     * the same toast.
     */
    private boolean judgeInputTwo() {
        if (TextUtils.isEmpty(mEmailEdt.getText())) {
            ToastUtil.showToast(getContext(), "郵件地址不能為空");
            return false;
        } else if (mCaiZhenBuEdt.getText().length() != 8 && !TextUtils.isEmpty(mCaiZhenBuEdt.getText())) {
            ToastUtil.showToast(getContext(), "財政部載具格式錯誤，請檢查");
            return false;
        } else if (!TextUtils.isEmpty(mCaiZhenBuEdt.getText()) && !mCaiZhenBuEdt.getText().toString().startsWith("/")) {
            ToastUtil.showToast(getContext(), "財政部載具格式錯誤，請檢查");
            return false;
        }
        return true;
    }

    /**
     * Checks in order and stops at the first failure: email non-empty, then company name and
     * number both non-empty, then a number of exactly 8 characters. The characters themselves are
     * not checked, so any 8 characters pass.
     */
    private boolean judgeInputThree() {
        if (TextUtils.isEmpty(mEmailEdt.getText())) {
            ToastUtil.showToast(getContext(), "郵件地址不能為空");
            return false;
        } else if (TextUtils.isEmpty(mCompanyNameEdt.getText()) || TextUtils.isEmpty(mCompanyNumberEdt.getText())) {
            ToastUtil.showToast(getContext(), "公司名稱不可為空/統一編號不可為空");
            return false;
        } else if (mCompanyNumberEdt.getText().length() != 8) {
            ToastUtil.showToast(getContext(), "統一編號格式錯誤，請檢查");
            return false;
        }
        return true;
    }

    /**
     * Sizes the dialog window to wrap its content in both dimensions; it runs after setContentView
     * at the end of initView.
     */
    private void setSize() {
        Window dialogWindow = getWindow();
        Point outSize = new Point();
        dialogWindow.getWindowManager().getDefaultDisplay().getSize(outSize);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }


}
