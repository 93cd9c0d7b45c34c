/*
 * Keeps the tracker's session values as strings in private SharedPreferences. Every getter returns
 * "" when the key is unset or there is no application context. This class writes only the user id
 * and the phone; the other keys are only read here.
 */
package app.lifecycle.tracker.store;

import android.content.Context;
import android.content.SharedPreferences;

import app.lifecycle.tracker.env.AppContextHolder;

/**
 * 埋点的会话信息，保存在本地：应用ID、产品ID、用户ID、用户中心ID和手机号
 */
public class UserSession {

    private static final UserSession instance = new UserSession();

    public static UserSession instance() {
        return instance;
    }

    private String read(String key) {
        Context context = AppContextHolder.instance().getContext();
        // Without a context, the read returns "", the same result as a missing key.
        if (context == null) {
            return "";
        }
        return prefs(context).getString(key, "");
    }

    private void write(String key, String value) {
        Context context = AppContextHolder.instance().getContext();
        // Without a context the value is silently dropped, so a following read still returns the
        // old value or "".
        if (context != null) {
            // apply makes the value readable at once, while the disk write happens in the
            // background.
            prefs(context).edit().putString(key, value).apply();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("tracker_session", Context.MODE_PRIVATE);
    }

    public String appId() {
        return read("app_id");
    }

    public String productId() {
        return read("product_id");
    }

    public String sessionProductId() {
        return read("session_product_id");
    }

    public String userCenterId() {
        return read("user_center_id");
    }

    public String userId() {
        return read("user_id");
    }

    public void setUserId(String userId) {
        write("user_id", userId);
    }

    public String phone() {
        return read("phone");
    }

    public void setPhone(String phone) {
        write("phone", phone);
    }
}
