/*
 * Starts the one-key phone-number login and falls back to QuickLoginDialogFragment when it does
 * not succeed. showQuickLoginDialog passes the Activity to the ShanYanLogin singleton and parses
 * the JSON response on success. It hands the response's "data" string to LoginUIHelper to finish
 * the login. A non-zero code, a JSON parse error or an SDK error all route to showPhoneLoginDialog
 * instead. getDefaultDialogLoginUiConfigBuilder builds the dialog-style authorization page,
 * including a custom text link that closes that page and requests the alternative login dialog.
 */
package com.velviria.talvavan.login.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.fragment.QuickLoginDialogFragment;
import oms.mmc.activityprovider.ActivityProvider;
import com.velviria.talvavan.login.helper.LoginUIHelper;

import java.lang.ref.WeakReference;

import oms.mmc.shanyan.ShanYanLogin;
import oms.mmc.util.L;
import oms.mmc.util.PackageUtil;
import oms.mmc.util.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 闪验登录弹框，配置样式
 */
public class ShanYanQuickDialogHelper {

    /**
     * 调用闪验登录
     */
    public static void showQuickLoginDialog(final Activity activity) {
        // 获取弹框样式配置
        ShanYanUIConfig.Builder builder = ShanYanLogin.getInstance().getBuilder();
        ShanYanLogin.getInstance().setBuilder(builder);

        // A null or finishing Activity ends the call silently, so neither the login page nor the
        // fallback dialog appears.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // 调用闪验登录
        ShanYanLogin.getInstance().loginWithConfig(activity,  new ShanYanLogin.OnLoginCallback() {
            @Override
            public void onSuccess(String token, String response) {
                // Example: a response with "code" 0 and a "data" string goes to completeLogin. A
                // response with "code" 1 goes to the fallback dialog. A missing "code" or "data",
                // or non-JSON text, throws JSONException and also ends in the fallback dialog.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    L.e("日志", "登录数据：" + jsonObject.toString());
                    if (jsonObject.getInt("code") == 0) { // 数据返回正常
                        // 去登录
                        new LoginUIHelper(true).completeLogin(activity, jsonObject.getString("data"));
                    } else {
                        // 用其他方式登录
                        showPhoneLoginDialog(activity);
                    }
                } catch (JSONException e) {
                    // The stack trace is printed and then the same fallback runs as for a non-zero
                    // code, so a malformed response never leaves the user without a login option.
                    e.printStackTrace();
                    // 用其他方式登录
                    showPhoneLoginDialog(activity);
                }
            }

            // SDK-reported failures get the same fallback as a bad response, so a failed one-key
            // attempt still ends at the phone login dialog.
            @Override
            public void onError(String s) {
                // 用其他方式登录
                showPhoneLoginDialog(activity);
            }
        });
    }

    /**
     * 其他方式登录
     */
    public static void showPhoneLoginDialog(Context context) {
        QuickLoginDialogFragment dialogFragment = new QuickLoginDialogFragment();
        // Only a FragmentActivity offers a support FragmentManager. For any other Context the
        // fragment is created but nothing is shown. The fragment's simple class name is used as
        // the transaction tag.
        if (context instanceof FragmentActivity) {
            dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), dialogFragment.getClass().getSimpleName());
        }
    }

    /**
     *  创建默认配置样式
     * @param context
     * @return
     */
    public static ShanYanUIConfig.Builder getDefaultDialogLoginUiConfigBuilder(Context context) {
        //授权页背景图片
        Drawable authBackgroundDrawable = context.getResources().getDrawable(R.drawable.talvavan_login_dialog_bg);
        //返回图片
        Drawable backDrawable = context.getResources().getDrawable(R.drawable.talvavan_login_close);
        //登录按钮背景图片
        Drawable loginBtnBg = context.getResources().getDrawable(oms.mmc.shanyan.R.drawable.shanyan_login_btn_bg);
        // LOGO图片
        Drawable logoDrawable = PackageUtil.getApplicationIcon(context);
        int numberColor = Color.parseColor("#000000");
        int btnTextColor = Color.parseColor("#FFFFFF");
        int otherLoginTextColor = Color.parseColor("#000000");
        String appName = PackageUtil.getAppName(context);
        TextUtils.isEmpty(appName);
        // A plain TextView serves as the alternative-login link. The SDK places it inside its page
        // using the RelativeLayout params below: centred horizontally, pushed down by a 180 dp top
        // margin, with 20 px of vertical padding to enlarge the tap area and 13 sp text.
        TextView mTextView = new TextView(context);
        mTextView.setText("其他方式登录");
        mTextView.setTextColor(otherLoginTextColor);
        mTextView.setPadding(0, 20, 0, 20);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ViewUtils.dip2px(context, 180), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTextView.setLayoutParams(layoutParams);
        //切换账号
        return new ShanYanUIConfig.Builder().setAuthBGImgPath(authBackgroundDrawable)
                .setStatusBarHidden(true) // 隐藏状态栏
                .setNavReturnImgPath(backDrawable)
                .setNavReturnBtnWidth(20)// 导航栏左侧返回按钮的宽(单位dp)
                .setNavReturnBtnHeight(20)// 导航栏左侧返回按钮的高(单位dp)
                .setNavText("") // 导航栏中间文字
                .setAuthNavHidden(false) // 导航栏是否隐藏
                .setNavReturnBtnOffsetX(10)// 导航栏左侧返回按钮距左侧的便宜
                .setLogoImgPath(logoDrawable)// logo图片
                .setLogoWidth(60)// logo图片宽度(单位dp)
                .setLogoHeight(60)// logo图片高度
                .setLogoOffsetY(0)// logo图片的y轴偏移量(单位dp)
                .setLogoHidden(false)// logo图片是否隐藏
                .setNumberColor(numberColor) // 号码文字颜色
                .setNumFieldOffsetY(80) // 号码栏y轴偏移量
                .setNumberSize(20) // 号码文字大小
                .setLogBtnText("    本机号码一键登录    ") // 登录按钮文字
                .setLogBtnTextColor(btnTextColor)// 登录按钮文字颜色
                .setLogBtnImgPath(loginBtnBg)// 登录按钮背景图片
                .setLogBtnOffsetY(130)// 登录按钮y轴偏移量
                .setLogBtnTextSize(17)
                .setLogBtnHeight(40)
                .addCustomView(mTextView, false, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        FragmentActivity fragment = null;
                        // The loop keeps overwriting, so the last FragmentActivity in the
                        // provider's stack iteration order is used. If the stack holds no
                        // FragmentActivity, fragment is still null when passed to goLoginDialog.
                        for (Activity item : ActivityProvider.get().getActivityStack()) {
                            if (item instanceof FragmentActivity) {
                                fragment = (FragmentActivity) item;
                            }
                        }
                        LoginMsgHandler.getMsgHandler().getMsgClick().goLoginDialog(fragment);
                    }
                })
                .setAppPrivacyColor(Color.parseColor("#000000"), Color.parseColor("#4876FF")) // 协议文字颜色, 协议文字颜色
                .setPrivacyOffsetBottomY(12) //协议栏相对底部栏的y偏移量
                .setPrivacyTextSize(12) // 协议栏文字尺寸
                .setAppPrivacyOne("服务协议", "1") //协议一文字& 链接
                .setAppPrivacyTwo("隐私协议", "1") //协议二文字&链接
                .setCheckBoxHidden(false) //复选框是否隐藏
                .setPrivacyState(false)//复选框选择状态
                .setPrivacySmhHidden(true)
                .setPrivacyOffsetGravityLeft(true)//协议栏左对齐
                .setPrivacyText("登录即代表您同意", "、", "、", "、", "")// 协议外部文字和协议间文字
                .setOperatorPrivacyAtLast(true)// 运营商协议放最后
                .setSloganHidden(true);// 运营商slogan 是否隐藏
    }
}
