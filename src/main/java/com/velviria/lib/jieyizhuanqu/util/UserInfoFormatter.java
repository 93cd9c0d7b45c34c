/*
 * Fills the jieyi_second_userinfo template with name, gender and birthday. The birthday goes
 * through DateFormatUtil.formatTime first, so an unparseable birthday shows as an empty string.
 */
package com.velviria.lib.jieyizhuanqu.util;

import android.content.res.Resources;

import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.common.JieYiManager;

public class UserInfoFormatter {

    public static String formatUserInfo(String name, String gender, String birthday, boolean isLunar) {
        Resources res = JieYiManager.getInstance().getContext().getResources();
        return String.format(res.getString(R.string.jieyi_second_userinfo), name, gender, DateFormatUtil.formatTime(birthday, isLunar));
    }
}
