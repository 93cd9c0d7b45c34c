/*
 * Runs one-key login through the SDK that LoginMsgHandler selects, ShanYan or UVerify, and falls
 * back to the regular login screen when that login does not complete. On view creation it hides
 * the title bar and shows the app icon plus an optional remotely configured title and description.
 * It also wires the privacy links and buttons and starts a login attempt at once, without
 * requiring the privacy checkbox. Later taps on the login button, and any permission result, retry
 * with the checkbox enforced. A successful SDK response is parsed as JSON: code 0 passes its
 * "data" string to LoginUIHelper.completeLogin, and anything else opens the old login and finishes
 * the activity.
 */
package com.velviria.talvavan.login.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.core.OneKeyLoginType;
import com.velviria.talvavan.login.helper.LoginUIHelper;

import kotlin.Unit;

import oms.mmc.shanyan.ShanYanLogin;
import oms.mmc.tools.OnlineData;
import oms.mmc.tools.Umeng;
import oms.mmc.util.L;
import oms.mmc.util.MMCUtil;
import oms.mmc.util.OnNoDoubleClickListener;
import oms.mmc.uverify.UVerifyLogin;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickLoginFragment extends BaseLoginFragment {

    /**
     * Must be checked for every attempt except the automatic one started from initView.
     */
    private CheckBox privacyCheckBox;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_login_quick_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        Umeng.onEvent(getActivity(), "plug_enter_one_login");
    }

    private void initView(View view) {
        titleBar.setVisibility(View.GONE);
        ImageView iconImage = view.findViewById(R.id.talvavan_quick_icon_iv);
        PackageManager packageManager = getActivity().getPackageManager();
        // Returning here skips all remaining setup, so with no package manager no texts, buttons
        // or automatic login are set up.
        if (packageManager == null) {
            iconImage.setVisibility(View.GONE);
            return;
        }
        // getApplicationIcon throws when the package name is not found; the icon then keeps its
        // layout default and setup continues.
        try {
            Drawable applicationIcon = packageManager.getApplicationIcon(getActivity().getPackageName());
            iconImage.setImageDrawable(applicationIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView titleText = view.findViewById(R.id.talvavan_quick_title_tv);
        TextView desText = view.findViewById(R.id.talvavan_quick_des_tv);
        // Online parameter holding a JSON object with "title" and "des" keys. When it is empty the
        // layout texts stay. optString yields "" for a missing key, so that text is cleared, and
        // malformed JSON is printed and ignored.
        String tips = OnlineData.getInstance().getParamWithContext(getActivity(), "talvavan_login_quick_tip", "");
        if (!TextUtils.isEmpty(tips)) {
            try {
                JSONObject jsonObject = new JSONObject(tips);
                titleText.setText(jsonObject.optString("title"));
                desText.setText(jsonObject.optString("des"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        privacyCheckBox = view.findViewById(R.id.talvavan_quick_checkbox);
        TextView privacyText1 = view.findViewById(R.id.talvavan_quick_privacy_text1);
        TextView privacyText2 = view.findViewById(R.id.talvavan_quick_privacy_text2);
        privacyText1.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                LoginMsgHandler.getMsgHandler().getMsgClick().goToPrivacyActivity(getActivity(), 1);
            }
        });
        privacyText2.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                LoginMsgHandler.getMsgHandler().getMsgClick().goToPrivacyActivity(getActivity(), 2);
            }
        });

        // Passing true skips the checkbox test, so an attempt starts as soon as the screen opens.
        checkPermissGetPhoneNumAndLogin(true);
        view.findViewById(R.id.talvavan_quick_login_btn).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                checkPermissGetPhoneNumAndLogin();
            }
        });
        view.findViewById(R.id.talvavan_quick_other_btn).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Records an event, opens the old login and closes this activity.
                Umeng.onEvent(getActivity(), "plug_login_btn", "点击其他方式登录");
                LoginMsgHandler.getMsgHandler().getMsgClick().goOldLogin(getActivity());
                getActivity().finish();
            }
        });

        view.findViewById(R.id.talvavan_quick_close_iv).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                getActivity().finish();
                Umeng.onEvent(getActivity(), "plug_login_btn", "关闭");
            }
        });
    }

    private void checkPermissGetPhoneNumAndLogin() {
        checkPermissGetPhoneNumAndLogin(false);
    }

    /**
     * Passes the flag straight to getPhoneNumAndLogin; no permission is requested on this path.
     */
    private void checkPermissGetPhoneNumAndLogin(boolean isIgnoreCheck) {
        getPhoneNumAndLogin(isIgnoreCheck);
    }


    private void getPhoneNumAndLogin() {
        getPhoneNumAndLogin(false);
    }

    private void getPhoneNumAndLogin(boolean isIgnoreCheck) {
        // Only an explicit attempt with the box unchecked is stopped with a toast; the automatic
        // attempt passes through.
        if (!privacyCheckBox.isChecked()) {
            if (!isIgnoreCheck) {
                Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
                return;
            }
        }

        FragmentActivity context = getActivity();
        if (context == null) {
            return;
        }
        // Each attempt gets its own cancelable progress dialog, which the provider callbacks
        // dismiss before they act.
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(true);
        dialog.show();
        if (LoginMsgHandler.getMsgHandler().getOneKeyLoginType() == OneKeyLoginType.SHANYAN) {
            // A tap on the other-login view of the ShanYan page opens the old login, then closes
            // the SDK auth page and this activity.
            ShanYanLogin.getInstance().setCustomInterface(new ShanYanCustomInterface() {
                @Override
                public void onClick(Context context, View view) {
                    Umeng.onEvent(getActivity(), "plug_login_btn", "闪验里面点击其他方式登录");
                    LoginMsgHandler.getMsgHandler().getMsgClick().goOldLogin(getActivity());
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    getActivity().finish();
                }
            });
            ShanYanLogin.getInstance().login(getActivity(), new ShanYanLogin.OnLoginCallback() {

                @Override
                public void onSuccess(String token, String data) {
                    // A callback that arrives while MMCUtil reports the activity as finishing does
                    // nothing, not even dismiss the dialog.
                    if (MMCUtil.isFinishing(getActivity())) {
                        return;
                    }
                    dialog.dismiss();
                    try {
                        JSONObject json = new JSONObject(data);
                        L.e("日志", "登录数据：" + json.toString());
                        // getInt and getString throw JSONException when a key is missing or has
                        // the wrong type. That lands in the catch, which falls back just as a
                        // non-zero code does.
                        if (json.getInt("code") == 0) {
                            new LoginUIHelper().completeLogin(getActivity(), json.getString("data"));
                        } else {
                            LoginMsgHandler.getMsgHandler().getMsgClick().goOldLogin(getActivity());
                            getActivity().finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LoginMsgHandler.getMsgHandler().getMsgClick().goOldLogin(getActivity());
                        getActivity().finish();
                    }
                }

                @Override
                public void onError(String s) {
                    if (MMCUtil.isFinishing(getActivity())) {
                        return;
                    }
                    dialog.dismiss();
                    // Shows the SDK error text with an added hint, then moves the user to the old
                    // login.
                    Toast.makeText(getActivity(), s + "，请用其他方式登录", Toast.LENGTH_LONG).show();
                    LoginMsgHandler.getMsgHandler().getMsgClick().goOldLogin(getActivity());
                    getActivity().finish();
                }
            });
        } else if (LoginMsgHandler.getMsgHandler().getOneKeyLoginType() == OneKeyLoginType.UVERIFY) {
            Context context1 = getContext();
            if (context1 == null) {
                return;
            }
            //有本机号码检测，未检测通过，请使用其他方式登录
            if (uVerifyLogin == null) {
                uVerifyLogin = new UVerifyLogin(getContext());
                uVerifyLogin.getPhoneInfo(isSuccess -> {
                    if (isSuccess) {
                        //一键登录
                        oneKeyLogin(context1, dialog);
                    } else {
                        if (getActivity() == null) {
                            // The callback is a Kotlin function returning Unit, so every path
                            // returns Unit.INSTANCE.
                            return Unit.INSTANCE;
                        }
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "一键登录功能不可用", Toast.LENGTH_LONG).show();
                        LoginMsgHandler.getMsgHandler().getMsgClick().goOldLogin(getActivity());
                        getActivity().finish();
                    }
                    return Unit.INSTANCE;
                });
            } else {
                oneKeyLogin(context1, dialog);
            }
        }
    }

    private void oneKeyLogin(Context context, ProgressDialog dialog) {
        // The first listener handles codes from the SDK page. Both listed codes dismiss the dialog
        // and finish the activity, "700001" also opens the old login, and other codes are ignored.
        uVerifyLogin.oneKeyLogin(context, (code, uiContext, jsonString) -> {
            if (MMCUtil.isFinishing(getActivity())) {
                return;
            }
            switch (code) {
                case "700000":
                    dialog.dismiss();
                    getActivity().finish();
                    break;
                case "700001":
                    dialog.dismiss();
                    getActivity().finish();
                    // finish only requests closing, so getActivity still returns the activity used
                    // to start the old login.
                    LoginMsgHandler.getMsgHandler().getMsgClick().goOldLogin(getActivity());
                    break;
            }
        }, new UVerifyLogin.OnLoginCallback() {
            @Override
            public void onSuccess(String token, String data) {
                if (MMCUtil.isFinishing(getActivity())) {
                    return;
                }
                dialog.dismiss();
                try {
                    JSONObject json = new JSONObject(data);
                    L.e("日志", "登录数据：" + json.toString());
                    // Handled the same way as the ShanYan path: code 0 completes the login with
                    // "data", while any other code or a parse failure goes to the old login.
                    if (json.getInt("code") == 0) {
                        new LoginUIHelper().completeLogin(getActivity(), json.getString("data"));
                    } else {
                        LoginMsgHandler.getMsgHandler().getMsgClick().goOldLogin(getActivity());
                        getActivity().finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LoginMsgHandler.getMsgHandler().getMsgClick().goOldLogin(getActivity());
                    getActivity().finish();
                }
            }

            @Override
            public void onError(String s) {
                if (MMCUtil.isFinishing(getActivity())) {
                    return;
                }
                // The error text is parsed as JSON, and only code "700000" dismisses the dialog
                // and finishes the activity. Other codes, empty text and parse errors are
                // swallowed and leave the screen unchanged.
                try {
                    if (!TextUtils.isEmpty(s)) {
                        JSONObject json = new JSONObject(s);
                        String code = json.optString("code", "");
                        if (code.equals("700000")) {
                            dialog.dismiss();
                            getActivity().finish();
                        }
                    }
                } catch (Throwable ignore) {
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        getPhoneNumAndLogin();
        Umeng.onEvent(getActivity(), "plug_login_btn", "一键登录");
    }

    /**
     * Created lazily in getPhoneNumAndLogin and used by oneKeyLogin, which is only reached once it
     * is set.
     */
    private UVerifyLogin uVerifyLogin;
}
