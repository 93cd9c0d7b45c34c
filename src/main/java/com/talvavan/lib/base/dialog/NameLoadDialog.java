/*
 * Shows a loading dialog that cannot be cancelled, with its content inflated from a layout and
 * sized to wrap, and a text view whose message can be changed or hidden.
 */
package com.talvavan.lib.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvavan.lib.base.R;

/**
 * <p>加载中提示弹框</p>
 */
public class NameLoadDialog extends Dialog {

    private TextView mTvLoad;
    private Context mContext;

    public NameLoadDialog(Context context) {
        this(context, R.style.name_Zhizhufenxi_Dialog);
        mContext = context;
    }

    public NameLoadDialog(Context context, int themeResId) {
        super(context, themeResId);
        // mContext must be set before init, which inflates the layout with it; the later
        // assignment in the one-argument constructor repeats the same value.
        mContext = context;
        init();

    }

    protected void init() {
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_load, null);
        initView(view);
        setContentView(view, mParams);
        // The back key and outside taps cannot close it, so it stays up until dismissed in code.
        setCancelable(false);
    }

    private void initView(View view) {
        mTvLoad = (TextView) view.findViewById(R.id.fslp_tv_load);
    }


    /**
     * The text view is already found by init during construction, so this works right after
     * creating the dialog.
     */
    public void setContentText(String contentText) {
        mTvLoad.setText(contentText);
    }

    public void setmTvLoadHide() {
        mTvLoad.setVisibility(View.GONE);
    }


}
