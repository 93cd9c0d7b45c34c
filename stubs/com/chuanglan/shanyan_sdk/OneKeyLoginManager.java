// Stand-in for ShanYan one-key login's OneKeyLoginManager (com.chuanglan.shanyan_sdk, a sign-in
// service, not served). Plain stand-in: no carrier can vouch for the phone number here, so opening
// the login page reports failure (code 1023, not 1000) and no token is ever issued.
package com.chuanglan.shanyan_sdk;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private ShanYanUIConfig uiConfig;
    private ActionListener actionListener;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        uiConfig = config;
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public void openLoginAuth(boolean autoFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (openListener != null) {
            openListener.getOpenLoginAuthStatus(1023, "{\"innerDesc\":\"one-key login is not available\"}");
        }
    }

    public void finishAuthActivity() {
    }
}
