/*
 * Static checks for login and registration form fields. Each returns true when the value passes.
 * Otherwise it shows a toast from a string resource through the shared TipUtils and returns false.
 * Each call reports only the first rule that fails.
 */
package com.velviria.talvavan.login.common;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.TipUtils;

/**
 * 数据验证类
 *
 * @Title: VerifyUtil.java
 * @Description: 提供数据验证方法
 */
public class VerifyUtil {

    /**
     * @Title: emailOk
     * @Description: 验证邮箱是否有效
     * @param context 上下文
     * @param email 邮箱
     * @return boolean true-有效，false-无效
     */
    public static boolean emailOK(Context context, String email) {
        TipUtils tu = TipUtils.getTipUtil();
        // TextUtils.isEmpty covers both null and "". Beyond that, the only check is for an @, so
        // "a@" passes.
        if (TextUtils.isEmpty(email)) {
            tu.showMsg(context, R.string.talvavan_login_hint_phone1);
            return false;
        } else if (!email.contains("@")) {
            tu.showMsg(context, R.string.talvavan_login_hint_phone_13);
            return false;
        }
        return true;
    }

    //非大陆手机号不能为空，也不能是"00"
    public static boolean phoneNumOK(Context context, boolean isMainlandPhone, String phone) {
        TipUtils tu = TipUtils.getTipUtil();
        // For mainland numbers only emptiness is rejected here. For other numbers the value "00"
        // is also rejected before the pattern check.
        if (isMainlandPhone ? TextUtils.isEmpty(phone)
                : TextUtils.isEmpty(phone) || "00".equals(phone)) {
            tu.showMsg(context, R.string.talvavan_login_hint_phone);
            return false;
        } else {
            // A mainland number must be 1 followed by 10 digits, so 13800000000 passes. Other
            // numbers must be 8 to 17 digits only, so "12345678" passes and "+4412345678" fails on
            // the plus sign.
            if (!phone.matches(isMainlandPhone ? "^1[0-9]{10}$" : "^[0-9]{8,17}$")) {
                tu.showMsg(context, R.string.talvavan_login_hint_phone_3);
                return false;
            }
        }
        return true;
    }
    // 验证码
    public static boolean picCodeOk(Context context, String code) {
        TipUtils tu = TipUtils.getTipUtil();
        boolean isOk = !TextUtils.isEmpty(code);
        if (!isOk) {
            tu.showMsg(context, R.string.talvavan_login_hint_password_8);
        }
        return isOk;
    }
    /**
     * Only checks that the value is not empty; isQuickLogin decides which of the two messages is
     * shown.
     */
    public static boolean passwordOK(Context context, boolean isQuickLogin, String psw) {
        TipUtils tu = TipUtils.getTipUtil();
        if (TextUtils.isEmpty(psw)) {
            if (!isQuickLogin) {
                tu.showMsg(context, R.string.talvavan_login_hint_password_1);
            } else {
                tu.showMsg(context, R.string.talvavan_login_hint_quick_number);
            }
            return false;
        }
        return true;
    }

    public static boolean registerpasswordOK(Context context, String psw) {
        TipUtils tu = TipUtils.getTipUtil();
        if (TextUtils.isEmpty(psw)) {
            tu.showMsg(context, R.string.talvavan_login_hint_password_1);
            return false;
        } else if (!psw.matches("^[a-zA-Z0-9]{6,18}$")) {
            tu.showMsg(context, R.string.talvavan_login_hint_password_9);
            return false;
        }
        return true;
    }

    public static boolean registerpasswordOK2(Context context, String psw,String psw2) {
        TipUtils tu = TipUtils.getTipUtil();
        // Empty confirmation is reported before a mismatch. If psw is null and psw2 is not empty,
        // equals returns false and the mismatch message shows.
        if (TextUtils.isEmpty(psw2)) {
            tu.showMsg(context, R.string.talvavan_login_hint_password_4);
            return false;
        } else if (!psw2.equals(psw)) {
            tu.showMsg(context, R.string.talvavan_login_hint_password_10);
            return false;
        }
        return true;
    }
    /**
     * The only rule is that the account is not empty; it checks no format.
     */
    public static boolean accountOK(Context context, String email) {
        TipUtils tu = TipUtils.getTipUtil();
        if (TextUtils.isEmpty(email)) {
            tu.showMsg(context, R.string.talvavan_login_hint_phone2);
            return false;
        }
        return true;
    }
}
