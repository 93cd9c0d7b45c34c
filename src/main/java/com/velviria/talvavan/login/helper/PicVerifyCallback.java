/*
 * Second step of the picture-captcha chain: takes the token from
 * LoginUIHelper.fetchPicVerifyImage, shows the owner's dialog again and requests the image for
 * that token. It passes itself to PicVerifyResponseCallback, which reuses its context, listener
 * and toast helper.
 */
package com.velviria.talvavan.login.helper;

import android.content.Context;

import com.velviria.base.http.DefaultHttpListener;
import com.velviria.talvavan.login.base.ToastHelper;
import com.velviria.talvavan.login.http.LoginApi;

class PicVerifyCallback extends DefaultHttpListener<String> {

  final LoginUIHelper owner;
  final Context context;
  final LoginUIHelper.IReceiveNet net;
  final ToastHelper toastHelper;

  PicVerifyCallback(LoginUIHelper loginUIHelper, Context context, LoginUIHelper.IReceiveNet net, ToastHelper toastHelper) {
    this.owner = loginUIHelper;
    this.context = context;
    this.net = net;
    this.toastHelper = toastHelper;
  }

  @Override
  public void onSuccess(final String picToken) {
    if (LoginUIHelper.isContextInvalid(context)) return;
    owner.showWaitingDialog(context);
    // The first request's callback has already dismissed the dialog, so it is shown again for this
    // second request.
    LoginApi.fetchPicVerifyImage(context, picToken, new PicVerifyResponseCallback(PicVerifyCallback.this, picToken));
  }
}
