/*
 * Work-order screen where a user submits a phone number and a description of a problem. The
 * request can also carry a third-party user record passed in the fragment arguments. Both fields
 * must be non-empty before LoginApi.submitWorkOrder is called. A progress dialog is shown while
 * the request runs, and a toast reports the result. A second button opens customer service through
 * the shared message-click handler.
 */
package com.velviria.talvavan.login.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.lifecycle.tracker.ClickTracker;
import com.talvavan.pay.ToastUtil;
import com.lzy.okgo.utils.HttpErrorUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.http.LoginApi;
import com.velviria.talvavan.login.http.ThirdUserInFo;

public class SendErrorFragment extends BaseLoginFragment {

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_senderror_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle();
        final EditText phoneEt = view.findViewById(R.id.edt_phone);
        final EditText remarkEt = view.findViewById(R.id.edt_beizhu);
        view.findViewById(R.id.talvavan_login_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // Checks use the raw text, so a value of only spaces passes; the phone is checked
                // first, so with both fields empty only the phone prompt appears.
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    ToastUtil.showToast(getActivity(), "请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(remarkEt.getText().toString())) {
                    ToastUtil.showToast(getActivity(), "请输入您的问题");
                    return;
                }
                // The record comes from the serializable "data" argument; with no arguments, or no
                // such entry, null is sent.
                Bundle bundle = getArguments();
                ThirdUserInFo thirdUserInFo = null;
                if (bundle != null) {
                    thirdUserInFo = (ThirdUserInFo) bundle.getSerializable("data");
                }
                final ProgressDialog dialog = new ProgressDialog(getActivity());
                dialog.show();
                // The fields are read again here rather than reused from the checks, so the text
                // sent is what the fields hold at the moment of submission.
                LoginApi.submitWorkOrder(getActivity(), phoneEt.getText().toString(), remarkEt.getText().toString(), thirdUserInFo, new StringCallback() {

                    @Override
                    public void onError(Response<String> response) {
                        dialog.dismiss();
                        // Shows the message HttpErrorUtil extracts from the failed response; the
                        // form keeps its contents in both outcomes.
                        ToastUtil.showToast(getActivity(), HttpErrorUtil.getErrorInfo(response).getMsg());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dialog.dismiss();
                        ToastUtil.showToast(getActivity(), "提交成功");
                    }
                });
            }
        });
        view.findViewById(R.id.talvavan_login_kefu_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // Customer service goes through the shared handler, so this screen does no
                // navigation of its own.
                LoginMsgHandler.getInstance().getMsgClick().goKeFu(getActivity());
            }
        });
    }

    protected void initTitle() {
        getTitleBar().setTitle("提交工单");
    }
}
