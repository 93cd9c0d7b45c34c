/*
 * Shows the outcome of an invoice upload and, for a non-donation invoice, lets the user open the
 * returned address. The status passed in picks the tip text when the view is built. onClick reads
 * status and url again to decide whether tapping the tip opens the page through the
 * PayPalWebConfig callback. The submit button and close image only dismiss, and the dialog cannot
 * be cancelled by back press or outside touch.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.PayBaseDialog;
import com.talvavan.pay.R;
import com.talvavan.pay.paypal.PayPalWebConfig;

/**
 * 发票成功提交，显示后跳转成功Dialog
 */
public class InvoiceSuccessDialog extends PayBaseDialog implements View.OnClickListener {
    private ImageView vInvoiceCloseImg;
    private Button vSubmitBtn;
    private TextView vSuccessTipTv;
    private FragmentActivity activity;
    private  String url;
    /**
     * Defaults to "0"; "1" marks a donation. Constructors other than the (Context, String, String)
     * one keep this default and leave url and activity null.
     */
    private String status = "0";

    public InvoiceSuccessDialog(Activity activity) {
        super(activity);
        initView();
    }

    public InvoiceSuccessDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public InvoiceSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public InvoiceSuccessDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * Fields are assigned before initView because initView picks the tip text from status; the
     * cast requires context to be a FragmentActivity.
     */
    public InvoiceSuccessDialog(Context context,String url,String status) {
        super(context);
        activity = (FragmentActivity) context;
        this.url = url;
        this.status = status;
        initView();
    }


    @SuppressLint("InflateParams")
    private void initView() {
        View view =
                LayoutInflater.from(getContext()).inflate(R.layout.pay_invoice_success_dialog, null);
        vSubmitBtn = view.findViewById(R.id.vSubmitBtn);
        vSubmitBtn.setOnClickListener(this);
        vInvoiceCloseImg = view.findViewById(R.id.vInvoiceCloseImg);
        vInvoiceCloseImg.setOnClickListener(this);
        vSuccessTipTv = view.findViewById(R.id.vSuccessTipTv);
        if("1".equals(status)){//捐赠
            vSuccessTipTv.setText(R.string.base_invoice_success_donation);
        }else{
            vSuccessTipTv.setText(R.string.base_invoice_success_look_fapiao);
        }
        vSuccessTipTv.setOnClickListener(this);
        this.setContentView(view);
        this.setCancelable(false);
        setSize();
    }

    @Override
    public void onClick(View v) {
        if(v == vSubmitBtn || v == vInvoiceCloseImg){
            dismiss();
        }else if(v == vSuccessTipTv){
            // Only a non-donation status with a non-empty url opens the page, passing activity and
            // a null third argument, and then dismisses. In any other case the tap does nothing
            // and the dialog stays open.
            if("0".equals(status)
                    && !TextUtils.isEmpty(url)){
                PayPalWebConfig.getInstance().getPayPalGetPayUrlCallBack().goWebPayForResult(activity,url,null);
                dismiss();
            }
        }

    }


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
