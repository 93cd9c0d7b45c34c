/*
 * Shows a one-click login screen that identifies the user through a one-click login SDK. It falls
 * back to the older login flow whenever that path fails or the user picks another way. On view
 * creation it hides the base title bar, fills in the app icon and an optional remotely configured
 * title and description, and wires the privacy links and buttons. It then tries one-click login
 * once straight away. The login button retries only after READ_PHONE_STATE is granted, and a
 * successful result's data is handed to LoginUIHelper to finish the login.
 */
package com.velviria.talvavan.login.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.helper.LoginUIHelper;

import oms.mmc.permissionshelper.PermissionsHelper;
import oms.mmc.permissionshelper.PermissionsListener;
import oms.mmc.shanyan.ShanYanLogin;
import oms.mmc.tools.AnalyticsTool;
import oms.mmc.tools.OnlineData;
import oms.mmc.util.LogUtil;
import oms.mmc.util.MMCUtil;
import oms.mmc.util.ViewClickListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 闪验登录
 *
 */
public class QuickLoginFragment2 extends BaseLoginFragment {

    /**
     * Assigned in initView before the first startOneClickLogin call, which reads it, so that order
     * inside initView matters.
     */
    private CheckBox agreeBox;

    /**
     * Kept as one instance so the listener set on the login button is the same object that
     * receives the permission result forwarded below.
     */
    private PermissionsHelper permissionsHelper = new PermissionsHelper();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_login_quick_frag, container, false);
    }

    /**
     * Forwards the system result to the helper so its listener runs: a grant starts one-click
     * login, a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // Recorded after initView returns, so the first login attempt has already been started by
        // then.
        AnalyticsTool.onEvent(getActivity(), "plug_enter_one_login");
    }

    /**
     * 开始一键登录
     */
    private void startOneClickLogin() {
        // Without the agreement ticked, only a long toast is shown and neither the dialog nor the
        // SDK call happens; if the box starts unchecked, the automatic attempt from initView ends
        // here.
        if (!agreeBox.isChecked()) {
            Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
            return;
        }
        // Cancelable so the user can dismiss the wait with back; each callback below also
        // dismisses it once a result arrives.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(true);
        progressDialog.show();

        // 点击闪验拉起框的 “其他登录方式”
        ShanYanLogin.getInstance().setCustomInterface(new ShanYanCustomInterface() {
            @Override
            public void onClick(Context context, View view) {
                AnalyticsTool.onEventWithLabel(getActivity(), "plug_login_btn", "闪验里面点击其他方式登录");
                LoginMsgHandler.getInstance().getMsgClick().goOldLogin(getActivity());
                com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity();
                getActivity().finish();
            }
        });
        ShanYanLogin.getInstance().login(getActivity(), new ShanYanLogin.OnLoginCallback() {
            @Override
            public void onError(String msg) {
                // Results can arrive after the host activity is gone; returning early avoids
                // dismissing dialogs, showing toasts or navigating from a finished activity.
                if (MMCUtil.isActivityFinished(getActivity())) {
                    return;
                }
                progressDialog.dismiss();
                // The SDK's message is shown with a suffix asking the user to log in another way,
                // then the old login opens and this page closes.
                Toast.makeText(getActivity(), msg + "，请用其他方式登录", Toast.LENGTH_LONG).show();
                LoginMsgHandler.getInstance().getMsgClick().goOldLogin(getActivity());
                getActivity().finish(); // 结束页面
            }

            @Override
            public void onSuccess(String token, String jsonStr) {
                if (MMCUtil.isActivityFinished(getActivity())) {
                    return;
                }
                progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(jsonStr);
                    // optInt yields 0 when "code" is missing, so this log can read 0 even though
                    // getInt on the next line throws and reaches the catch.
                    LogUtil.log("日志", "登录数据：" + json.optInt("code"));
                    // Code 0 hands the "data" string to LoginUIHelper.completeLogin; any other
                    // code, for example 1, opens the old login and closes the page.
                    if (json.getInt("code") == 0) {
                        LoginUIHelper uiHelper = new LoginUIHelper();
                        uiHelper.completeLogin(getActivity(), json.getString("data"));
                    } else {
                        LoginMsgHandler.getInstance().getMsgClick().goOldLogin(getActivity());
                        getActivity().finish(); // 结束页面
                    }
                } catch (JSONException e) {
                    // Malformed JSON, or a missing "code" or "data" field, takes the same fallback
                    // as a non-zero code.
                    e.printStackTrace();
                    LoginMsgHandler.getInstance().getMsgClick().goOldLogin(getActivity());
                    getActivity().finish(); // 结束页面
                }
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView(View view) {
        // The base title bar is hidden; closing goes through the layout's own close icon instead.
        titleBar.setVisibility(View.GONE);

        ImageView quickIcon = view.findViewById(R.id.talvavan_quick_icon_iv);
        PackageManager packageManager = getActivity().getPackageManager();
        // With no PackageManager the icon is hidden and the method returns here, so the texts,
        // privacy links, buttons and the automatic login attempt are all skipped.
        if (packageManager == null) {
            quickIcon.setVisibility(View.GONE);
            return;
        }
        try {
            // A failure loading the app's own icon is only logged and setup continues.
            quickIcon.setImageDrawable(packageManager.getApplicationIcon(getActivity().getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 账户提示信息
        TextView quickTitle = view.findViewById(R.id.talvavan_quick_title_tv);
        TextView quickDes = view.findViewById(R.id.talvavan_quick_des_tv);
        // The remote value is parsed as a JSON object with "title" and "des" keys; an empty value
        // leaves the layout texts as they are, and a missing key sets an empty text because
        // optString returns "".
        String quickTip = OnlineData.getInstance().getParamWithContext(getActivity(), "talvavan_login_quick_tip", "");
        if (!TextUtils.isEmpty(quickTip)) {
            try {
                JSONObject tipsJsonObject = new JSONObject(quickTip);
                quickTitle.setText(tipsJsonObject.optString("title"));
                quickDes.setText(tipsJsonObject.optString("des"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        agreeBox = view.findViewById(R.id.talvavan_quick_checkbox);
        TextView privacy1 = view.findViewById(R.id.talvavan_quick_privacy_text1);
        TextView privacy2 = view.findViewById(R.id.talvavan_quick_privacy_text2);

        // Both privacy links open the same privacy screen, told apart only by the index 1 or 2.
        privacy1.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                LoginMsgHandler.getInstance().getMsgClick().goToPrivacyActivity(getActivity(), 1);
            }
        });

        privacy2.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                LoginMsgHandler.getInstance().getMsgClick().goToPrivacyActivity(getActivity(), 2);
            }
        });

        // This automatic attempt runs without asking for READ_PHONE_STATE first; only the login
        // button asks for it.
        startOneClickLogin();

        view.findViewById(R.id.talvavan_quick_login_btn).setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                // A new listener replaces the previous one on each tap. A grant for request code
                // 100 runs startOneClickLogin and then records the event.
                permissionsHelper.setPermissionsListener(new PermissionsListener() {
                    @Override
                    public void onDenied(String[] permission) {

                    }

                    @Override
                    public void onGranted() {
                        startOneClickLogin();
                        AnalyticsTool.onEventWithLabel(getActivity(), "plug_login_btn", "一键登录");
                    }
                }).setActivity(getActivity()).requestPermissions(getActivity(), 100, Manifest.permission.READ_PHONE_STATE);
            }
        });
        view.findViewById(R.id.talvavan_quick_other_btn).setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                AnalyticsTool.onEventWithLabel(getActivity(), "plug_login_btn", "点击其他方式登录");
                // Same fallback as an SDK error: open the old login and close this page.
                LoginMsgHandler.getInstance().getMsgClick().goOldLogin(getActivity());
                getActivity().finish(); // 结束页面
            }
        });
        view.findViewById(R.id.talvavan_quick_close_iv).setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                getActivity().finish();
                // The event is recorded after finish is requested, using the same activity
                // reference.
                AnalyticsTool.onEventWithLabel(getActivity(), "plug_login_btn", "关闭");
            }
        });
    }
}
