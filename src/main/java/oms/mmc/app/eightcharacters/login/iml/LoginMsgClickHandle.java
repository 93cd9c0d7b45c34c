/*
 * Customises the default login click handling for this app. An expired session shows a toast, then
 * passes control to whichever click handler is registered with LoginMsgHandler. WeChat and QQ
 * login are switched off, and the app name is a fixed string. The app id comes from the pay
 * manager, and the channel is read from app properties with a fallback. The receiver helpers
 * register and unregister on the application context, so a caller must use both as a pair with the
 * same receiver.
 */
package oms.mmc.app.eightcharacters.login.iml;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.velviria.talvavan.login.core.DefaultLoginMsgClickImpl;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.compent.LibBaZiPayManager;
import oms.mmc.app.eightcharacters.tools.ParameterUtil;
import oms.mmc.util.MMCUtil;

public class LoginMsgClickHandle extends DefaultLoginMsgClickImpl {

    @Override
    public void goAppMain(Context context) {
        super.goAppMain(context);
    }

    @Override
    public void goRelogin(Context context) {
        Toast.makeText(context, "登录已过期，请重新登录", Toast.LENGTH_LONG).show();
        // Goes through the handler's registered click implementation rather than calling this
        // class directly, so a different registered implementation decides how login opens.
        LoginMsgHandler.getInstance().getMsgClick().goLogin(context);
    }

    @Override
    public void goUserOrder(Context context) {
        super.goUserOrder(context);
    }

    @Override
    public boolean enableWXLogin(Context context) {
        return closeThirdLogin();
    }

    @Override
    public boolean enableQQLogin(Context context) {
        return closeThirdLogin();
    }


    /**
     * Both third-party toggles route here, so returning false disables WeChat and QQ login
     * together.
     */
    private boolean closeThirdLogin() {
        return false;
    }

    @Override
    public String getAppName(Context context) {
        return "qimingjieming";
    }

    public void registerUserReceiver(BroadcastReceiver receiver) {
        // Registered on the application context, not an Activity, so it stays registered until
        // unregisterUserReceiver is called. RECEIVER_NOT_EXPORTED limits it to broadcasts sent
        // from within this app.
        ContextCompat.registerReceiver(BaseApplication.getInstance(), receiver, new IntentFilter("mmc.talvavan.login.action"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void unregisterUserReceiver(BroadcastReceiver receiver) {
        // Unregistering a receiver that was never registered throws, so the exception is logged
        // and swallowed.
        try {
            BaseApplication.getInstance().unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAppid() {
        return LibBaZiPayManager.PRODUCT_ID;
    }

    @Override
    public String getChannel() {
        String channel = MMCUtil.getAppProperties(BaseApplication.getInstance(), "UMENG_CHANNEL");
        // A null or empty UMENG_CHANNEL property falls back to ParameterUtil's channel.
        return TextUtils.isEmpty(channel) ? ParameterUtil.getChannel() : channel;
    }
}
