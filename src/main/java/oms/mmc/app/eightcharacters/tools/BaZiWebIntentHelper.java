/*
 * Fills a web-page parameter object for the online list page. It sets fixed channel, app, product
 * and payment values, along with the given url and gm flag. It adds the logged-in user id when
 * there is one, and sets union pay by API level.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.velviria.talvavan.login.core.LoginMsgHandler;

import oms.mmc.web.WebIntentParams;

public class BaZiWebIntentHelper {
    public static final String ACTION_ZIAXIAN = "action_zaixian";

    public static void gotoOnlineListPage(Context context,  String url, boolean isGM) {
        WebIntentParams params = new WebIntentParams();
        params.setChannel("cn_bazipaipan");
        params.setIsgm(isGM);
        params.setOnlinePayVersion("200");
        params.setAppSpell("bazipaipan");
        params.setUrl(url);
        params.setProductId("10036");
        params.setPayVersion(3);
        params.setWxV3(true);
        params.setUseAndroidM(true);
        // TextUtils.isEmpty covers both null and an empty id, and in either case userId is left
        // unset.
        if (!TextUtils.isEmpty(LoginMsgHandler.getInstance().getUserId3())) {
            params.setUserId(LoginMsgHandler.getInstance().getUserId3());
        }
        // Above API 21 union pay is turned off; at API 21 or lower it is turned on.
        if (Build.VERSION.SDK_INT > 21) {
            params.setEnabUnionPay(false);
        } else {
            params.setEnabUnionPay(true);
        }
    }
}
