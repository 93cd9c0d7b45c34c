/*
 * Listens for a login broadcast on a non-exported receiver and forwards login state changes to a
 * listener. register creates the receiver once and registers it on the application context, and
 * unregister removes it. On login the contact manager syncs orders; on logout the login flags are
 * reset.
 */
package oms.mmc.app.eightcharacters.receiver;

import androidx.core.content.ContextCompat;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.api.ContactManager;
import oms.mmc.app.eightcharacters.tools.UserTools;

/**
 * 一个帮助监听登录状态改变的工具类
 */
public class UserChangeHelper {

    private LoginReceiver loginReceiver;

    /**
     * The listener is captured only on the first call; later calls reuse the existing receiver and
     * ignore the new listener, though each call registers it again.
     */
    public void register(OnLoginListener listener) {
        if (loginReceiver == null) {
            loginReceiver = new LoginReceiver(listener);
        }
        ContextCompat.registerReceiver(BaseApplication.getInstance(), loginReceiver, new IntentFilter("mmc.talvavan.login.action"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The field is kept after unregistering, so a later register reuses this receiver with its
     * original listener.
     */
    public void unregister() {
        if (loginReceiver != null) {
            BaseApplication.getInstance().unregisterReceiver(loginReceiver);
        }
    }

    /**
     * Static nested class, so the receiver holds only the listener and not the helper.
     */
    static class LoginReceiver extends BroadcastReceiver {


        private OnLoginListener listener;

        public LoginReceiver(OnLoginListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String loginPkg = intent.getStringExtra("talvavan_login_pkg");
            // Broadcasts naming another package, or none, are ignored entirely, including
            // onStartLogin.
            if (!TextUtils.isEmpty(loginPkg) && loginPkg.equals(context.getPackageName())) {
                if (listener != null) {
                    listener.onStartLogin();
                }
                // Types 1, 3 and 4 count as login and 2 as logout. A missing extra reads as 0 and,
                // like any other value, triggers only onStartLogin.
                int loginStatus = intent.getIntExtra("talvavan_login_type", 0);
                if(loginStatus == 1 || loginStatus == 3 || loginStatus == 4){
                    if (listener != null) {
                        listener.onLogin();
                    }
                    // Both syncs run even when no listener is attached.
                    ContactManager.getInstance().syncV3Orders();
                    ContactManager.getInstance().syncOrdersIfNeeded();
                }else if (loginStatus == 2){
                    if (listener != null) {
                        listener.onLogout();
                    }
                    UserTools.resetLoginFlags(context);
                }
            }
        }
    }

    public interface OnLoginListener{

        void onStartLogin();

        void onLogin();

        void onLogout();
    }
}
