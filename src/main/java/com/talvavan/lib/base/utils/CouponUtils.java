/*
 * For a user who is not logged in, persists a flag asking for a coupon to be shown and then calls
 * logout on the LoginMsgHandler singleton; logged-in users are left untouched.
 */
package com.talvavan.lib.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.velviria.talvavan.login.core.LoginMsgHandler;

public class CouponUtils {

  public static void showCouponOnce(Context context, LoginMsgHandler mLoginMsgHandler) {
    if (!mLoginMsgHandler.isLoggedIn()) {
      SharedPreferences sharedPreferences;
      sharedPreferences = context.getSharedPreferences("Config", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putBoolean("shouldShowCoupon", true);
      // apply writes to disk asynchronously, so the flag may not be persisted yet when logout
      // runs.
      editor.apply();
      LoginMsgHandler.getInstance().logout(context);
    }
  }
}
