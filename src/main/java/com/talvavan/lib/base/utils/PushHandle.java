/*
 * Handles push-message actions: inner URLs open in WebBrowserActivity with the app_name string as
 * the page title, while market and inner-module requests go unchanged to the MessageHandlerImpl
 * parent.
 */
package com.talvavan.lib.base.utils;

import android.content.Context;

import com.talvavan.lib.base.R;
import com.velviria.core.action.messagehandle.MessageHandlerImpl;

import oms.mmc.app.WebBrowserActivity;

public class PushHandle extends MessageHandlerImpl {
    @Override
    public void openInnerUrl(Context context, String url) {
        WebBrowserActivity.openUrlWithTitle(context,url,context.getString(R.string.app_name));
    }

    @Override
    public void openMarket(Context context, String home) {
        super.openMarket(context, home);
    }

    @Override
    public void openInnerMoudle(Context context, String tag) {
        super.openInnerMoudle(context, tag);
    }
}
