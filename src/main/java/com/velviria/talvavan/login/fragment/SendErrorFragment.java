/*
 * Shows a support-ticket form that collects a phone number and a problem description and submits
 * them to the server. The submit button checks both fields, attaches an optional ThirdUserInFo
 * taken from the fragment arguments, shows a progress dialog and calls
 * LoginRequestManager.sendOrder; both callbacks close the dialog and show a toast. A second button
 * opens the customer-service page through the shared click handler.
 */
package com.velviria.talvavan.login.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talvavan.pay.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpErrorUtil;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.http.LoginRequestManager;
import com.velviria.talvavan.login.http.ThirdUserInFo;

public class SendErrorFragment extends BaseLoginFragment {

    public static SendErrorFragment newInstance() {
        return new SendErrorFragment();
    }


    protected void setTitleBar() {
        getTitleBar().setTitle("提交工单");
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_senderror_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleBar();
        final EditText phoneEdt = view.findViewById(R.id.edt_phone);
        final EditText beizhuEdt = view.findViewById(R.id.edt_beizhu);
        view.findViewById(R.id.talvavan_login_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check does not trim, so a field holding only spaces passes and is sent as
                // is.
                if (TextUtils.isEmpty(phoneEdt.getText().toString())) {
                    ToastUtil.showToast(getActivity(), "请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(beizhuEdt.getText().toString())) {
                    ToastUtil.showToast(getActivity(), "请输入您的问题");
                    return;
                }
                // Arguments are optional; without them, or without a "data" entry, null is passed
                // as the user info.
                Bundle data = getArguments();
                ThirdUserInFo info = null;
                if (data != null) {
                    info = (ThirdUserInFo) data.getSerializable("data");
                }
                // The dialog is shown before the request starts and is closed in both callbacks,
                // so it stays up until the server answers or fails.
                final ProgressDialog progressDialog = new ProgressDialog(getActivity());
                progressDialog.show();
                LoginRequestManager.sendOrder(getActivity(), phoneEdt.getText().toString(), beizhuEdt.getText().toString(), info,
                        new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                progressDialog.dismiss();
                                ToastUtil.showToast(getActivity(), "提交成功");
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // The error toast uses the message HttpErrorUtil extracts from the
                                // failed response.
                                progressDialog.dismiss();
                                ToastUtil.showToast(getActivity(), HttpErrorUtil.getErrorInfo(response).getMsg());
                            }
                        });

            }
        });
        view.findViewById(R.id.talvavan_login_kefu_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens customer service through the global message handler without checking it
                // for null.
                LoginMsgHandler.getMsgHandler().getMsgClick().goKeFu(getActivity());
            }
        });
    }
}
