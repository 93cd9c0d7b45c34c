/*
 * GM variant of the default click handler: it swaps in GMThirdLoginHelper, turns on Facebook and
 * Google login, and reports isGm as true. Everything else is inherited.
 */
package com.velviria.talvavan.login.core;

import android.content.Context;

import com.velviria.talvavan.login.helper.GMThirdLoginHelper;
import com.velviria.talvavan.login.helper.IThirdLoginListener;

public class GMLoginMsgClickImpl extends DefaultLoginMsgClickImpl {

    @Override
    public IThirdLoginListener getThirdLoginHelper() {
        return new GMThirdLoginHelper();
    }

    @Override
    public boolean enableFacebookLogin(Context context) {
        // Facebook and Google are turned on here, while the inherited WeChat and QQ settings stay
        // on.
        return true;
    }

    @Override
    public boolean enableGoogleLogin(Context context) {
        return true;
    }
    @Override
    public boolean isGm() {
        return true;
    }
}
