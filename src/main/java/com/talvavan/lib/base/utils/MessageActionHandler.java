/*
 * Makes inner URLs open in WebBrowserActivity titled with the app name; module and market actions
 * keep the parent's behavior.
 */
package com.talvavan.lib.base.utils;

import android.content.Context;

import com.talvavan.lib.base.R;
import com.velviria.core.action.messagehandle.MessageHandlerImpl;

import oms.mmc.app.WebBrowserActivity;

public class MessageActionHandler extends MessageHandlerImpl {

  @Override
  public void openInnerUrl(Context context, String action) {
    // The action string itself is passed as the URL to open.
    WebBrowserActivity.openUrlWithTitle(context, action, context.getString(R.string.app_name));
  }

  @Override
  public void openInnerMoudle(Context context, String action) {
    super.openInnerMoudle(context, action);
  }

  @Override
  public void openMarket(Context context, String action) {
    super.openMarket(context, action);
  }
}
