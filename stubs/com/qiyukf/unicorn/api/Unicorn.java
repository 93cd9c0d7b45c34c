// Stand-in for the Qiyu Unicorn customer-service SDK (com.qiyukf.unicorn:unicorn, not served): no chat
// service; init keeps the app key, setUserInfo the user, and opening the service starts a plain
// ConsultActivity that shows the session title.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class Unicorn {

    private static String appKey;
    private static YSFUserInfo userInfo;

    /**
     * options is the SDK's optional settings object; callers pass null for the defaults.
     */
    public static boolean init(Context context, String key, Object options, UnicornImageLoader loader) {
        appKey = key;
        return isServiceAvailable();
    }

    public static boolean isServiceAvailable() {
        return !TextUtils.isEmpty(appKey);
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ConsultActivity.class);
        intent.putExtra(ConsultActivity.EXTRA_TITLE, title);
        if (source != null) {
            intent.putExtra(ConsultActivity.EXTRA_SOURCE_TITLE, source.title);
            intent.putExtra(ConsultActivity.EXTRA_FAQ_GROUP, source.faqGroupId);
        }
        if (userInfo != null) {
            intent.putExtra(ConsultActivity.EXTRA_USER_ID, userInfo.userId);
            intent.putExtra(ConsultActivity.EXTRA_USER_DATA, userInfo.data);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
