/*
 * Static checks for login and account forms. Each method takes a Context and the value to check,
 * shows at most one ToastHelper toast with the matching string resource when the value fails, and
 * returns whether it passed. The methods share no state, so callers can chain them and stop at the
 * first false.
 */
package com.velviria.talvavan.login.validation;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.ToastHelper;

/**
 * 业务类，包含一些校验逻辑。
 */
public class AccountValidator {

    /**
     * 检查帐号不能为空
     *
     * @param context 上下文
     * @param phone   手机号/邮箱帐号
     * @return true 验证通过 / false 验证未通过
     */
    public static boolean checkPhoneRequired(Context context, String phone) {
        ToastHelper toastHelper = ToastHelper.getInstance();
        // TextUtils.isEmpty counts both null and "" as missing, but whitespace-only text passes.
        boolean missing = TextUtils.isEmpty(phone);
        if (missing) {
            toastHelper.showToast(context, R.string.talvavan_login_hint_phone2);
        }
        return !missing;
    }

    /**
     * 检查帐号是否合法
     *
     * @param context 上下文
     * @param account 邮箱帐号
     * @return true 验证通过 / false 验证未通过
     */
    public static boolean checkAccount(Context context, String account) {
        ToastHelper toastHelper = ToastHelper.getInstance();
        boolean notNull = !TextUtils.isEmpty(account);
        if (notNull) {
            // Only the presence of '@' is checked, so "a@" passes and "user.example.com" fails
            // with the format toast.
            boolean format = account.contains("@");
            if (format) { // 包含"@"符号即为邮箱格式
                return true;
            } else {
                toastHelper.showToast(context, R.string.talvavan_login_hint_phone_13);
                return false;
            }
        } else {
            // Empty input gets a different toast (hint_phone1) from input without '@'
            // (hint_phone_13).
            toastHelper.showToast(context, R.string.talvavan_login_hint_phone1);
            return false;
        }
    }

    /**
     * 检查验证码是否为空，根据登录类型不同提示不同。
     *
     * @param context    上下文
     * @param quickLogin 是否快速登录，true - 快速登录，false - 账号密码登录
     * @param verifyCode 验证码
     * @return true 验证通过 / false 验证未通过
     */
    public static boolean checkCodeRequired(Context context, boolean quickLogin, String verifyCode) {
        ToastHelper toastHelper = ToastHelper.getInstance();
        boolean missing = TextUtils.isEmpty(verifyCode);
        if (missing) {
            // quickLogin chooses which hint is shown; the result is false either way.
            int id = quickLogin ? R.string.talvavan_login_hint_quick_number : R.string.talvavan_login_hint_password_1;
            toastHelper.showToast(context, id);
            return false;
        }
        return true;
    }

    /**
     * 检查电话号码合法性
     *
     * @param context    上下文
     * @param mainland   是否大陆号码
     * @param phone      手机号
     * @return true 验证通过 / false 验证未通过
     */
    public static boolean checkPhoneFormat(Context context,
                                           boolean mainland, String phone) {
        ToastHelper toastHelper = ToastHelper.getInstance();
        // Outside the mainland, the bare value "00" also counts as empty and gets the same toast.
        boolean empty = mainland ? TextUtils.isEmpty(phone) : (TextUtils.isEmpty(phone) || "00".equals(phone));
        if (empty) {
            toastHelper.showToast(context, R.string.talvavan_login_hint_phone);
            return false;
        }
        boolean format;//手机号格式检查
        if (mainland) {//大陆手机格式
            // Mainland numbers need exactly 11 digits starting with 1, so "13812345678" passes and
            // "2381234567" fails.
            format = phone.matches("^1[0-9]{10}$");
        } else {//港澳台和海外手机格式由数字构成, 长度8-17位.
            // Other numbers need 8 to 17 digits only, so "12345678" passes and "+85212345678"
            // fails because of the '+'.
            format = phone.matches("^[0-9]{8,17}$");
        }
        if (!format) {//手机号格式不通过
            toastHelper.showToast(context, R.string.talvavan_login_hint_phone_3);
        }
        return format;
    }

    /**
     * 检查密码是否为空
     * @param context   上下文
     * @param password  密码
     */
    public static boolean checkPasswordRequired(Context context, String password) {
        ToastHelper toastHelper = ToastHelper.getInstance();
        boolean missing = TextUtils.isEmpty(password);
        if (missing) {
            toastHelper.showToast(context, R.string.talvavan_login_hint_password_8);
        }
        return !missing;
    }

    /**
     * 检查密码合法性
     */
    public static boolean checkPasswordFormat(Context context, String password) {
        boolean notNull = !TextUtils.isEmpty(password);
        ToastHelper toastHelper = ToastHelper.getInstance();
        if (notNull) {
            // Requires 6 to 18 ASCII letters or digits: "abc123" passes, while "abc12" (five
            // characters) and "abc 123" fail.
            boolean format = password.matches("^[a-zA-Z0-9]{6,18}$");
            if (format) { // 密码只能含有字母和数字
                return true;
            } else {
                toastHelper.showToast(context, R.string.talvavan_login_hint_password_9);
                return false;
            }
        } else {
            toastHelper.showToast(context, R.string.talvavan_login_hint_password_1);
            return false;
        }
    }

    /**
     * 检查密码是否匹配
     */
    public static boolean checkPasswordMatch(Context context, String password,
            String repassword) {
        ToastHelper toastHelper = ToastHelper.getInstance();
        // Only repassword is checked for emptiness. A null password makes equals return false,
        // which gives the mismatch toast.
        boolean notNull = !TextUtils.isEmpty(repassword);
        if (notNull) {
            // The comparison is exact and case-sensitive, so "Abc123" and "abc123" do not match.
            boolean matches = repassword.equals(password);
            if (matches) { // 密码匹配，通过验证
                return true;
            } else {
                toastHelper.showToast(context, R.string.talvavan_login_hint_password_10);
                return false;
            }
        } else {
            toastHelper.showToast(context, R.string.talvavan_login_hint_password_4);
            return false;
        }
    }

    /**
     * 账号登录时账号(手机号或邮箱)不能为空
     */
    public static boolean checkUsername(Context context, String username) {
        // The same empty check as checkPhoneRequired, but it shows the hint_phone1 toast.
        if (TextUtils.isEmpty(username)) {
            ToastHelper.getInstance().showToast(context, R.string.talvavan_login_hint_phone1);
            return false;
        }
        return true;
    }
}
