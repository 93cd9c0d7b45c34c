/*
 * Imports a login from another installed package when this app holds none. loginFromOther asks the
 * message click for candidate package names and reads each one's token and user JSON. getToken and
 * getUser read these through ContentResolver.getType on "<package>.login.user.provider" at user/1
 * and user/2. Both first check that the authority is registered by that same package. The first
 * package yielding two parsable strings decides the result: its data is saved, or rejected when
 * the user has third-party bindings.
 */
package com.velviria.talvavan.login.provider;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.velviria.talvavan.login.core.ILoginMsgClick;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.http.JsonResolveUtil;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.talvavan.login.http.TokenModel;

import java.util.Iterator;

public class TalvavanUserGot {
    /**
     * URI scheme prefix for the provider authorities built below.
     */
    public static final String CONTENT = "content://";

    /**
     * 从其他应用获取登录数据
     */
    public static boolean loginFromOther(Context ctx) {
        LoginMsgHandler msgHandler = LoginMsgHandler.getMsgHandler();
        // Existing login info wins; no other package is queried.
        if (msgHandler.hasInfo())
            return true;
        ILoginMsgClick msgClick = msgHandler.getMsgClick();
        if (msgClick == null)
            return false;
        ArrayMap<String, String> otherPackages = msgClick.getOtherPackages(ctx);
        if (otherPackages == null || otherPackages.size() <= 0)
            return false;
        // Packages with missing or unparsable data are skipped. The first one that parses ends the
        // loop, whether it is saved or rejected.
        for (Iterator<String> it = otherPackages.keySet().iterator(); it.hasNext(); ) {
            String realName = it.next();
            String token = getToken(ctx, realName);
            String user = getUser(ctx, realName);
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(user)) {
                TokenModel tokenModel = JsonResolveUtil.convertToToken(token);
                TalvavanUserInFo talvavanUserInFo = JsonResolveUtil.convertToTalvavanUser(user);
                if (tokenModel != null && talvavanUserInFo != null) {
                    // A user with a non-empty third-party binding list is not imported, and the
                    // remaining packages are not tried.
                    if (talvavanUserInFo.getExtra() != null && talvavanUserInFo.getExtra().getThird() != null && !talvavanUserInFo.getExtra().getThird().isEmpty()) {
                        return false;
                    } else {
                        // Token and user are saved from the raw strings alongside their parsed
                        // models, token first.
                        msgHandler.saveTokenModel(ctx, token, tokenModel);
                        msgHandler.saveUserInFo(ctx, user, talvavanUserInFo);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static String getToken(Context ctx, String realName) {
        if (!isProvidedBy(ctx, realName + ".login.user.provider", realName))
            return null;
        Uri uri = Uri.parse(CONTENT + realName + ".login.user.provider");
        ContentResolver contentResolver = ctx.getContentResolver();
        Uri uri2 = ContentUris.withAppendedId(uri.buildUpon().appendPath("user").build(), 1);
        return contentResolver.getType(uri2);
    }

    public static String getUser(Context ctx, String realName) {
        if (!isProvidedBy(ctx, realName + ".login.user.provider", realName))
            return null;
        Uri uri = Uri.parse(CONTENT + realName + ".login.user.provider");
        ContentResolver contentResolver = ctx.getContentResolver();
        // Id 2 on the same path carries the user JSON instead of the token.
        Uri uri2 = ContentUris.withAppendedId(uri.buildUpon().appendPath("user").build(), 2);
        return contentResolver.getType(uri2);
    }

    /**
     * resolveContentProvider returns null when no provider has the authority. The package-name
     * match keeps data from a provider in a different package from being read.
     */
    private static boolean isProvidedBy(Context ctx, String authority, String packageName) {
        if (TextUtils.isEmpty(packageName))
            return false;
        ProviderInfo info = ctx.getPackageManager().resolveContentProvider(authority, 0);
        return info != null && packageName.equals(info.packageName);
    }
}
