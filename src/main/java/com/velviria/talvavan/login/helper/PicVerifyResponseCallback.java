/*
 * Final step of the picture-captcha chain: decodes the image returned for the token and hands the
 * bitmap and token to the IReceiveNet held by PicVerifyCallback, toasting the server message on
 * error.
 */
package com.velviria.talvavan.login.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.lzy.okgo.utils.HttpErrorUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

class PicVerifyResponseCallback extends StringCallback {

  final PicVerifyCallback parent;
  final String token;

  PicVerifyResponseCallback(PicVerifyCallback parent, String token) {
    this.parent = parent;
    this.token = token;
  }

  @Override
  public void onSuccess(Response<String> response) {
    if (LoginUIHelper.isContextInvalid(parent.context)) return;
    parent.owner.dismissWaitingDialog();
    try {
      JSONObject jsonObject = new JSONObject(response.body());
      JSONObject dataJson = new JSONObject(jsonObject.getString("data"));
      String image = dataJson.getString("image");
      // Only the second comma-separated part of image is base64-decoded, e.g. "header,payload"
      // yields "payload". Without a comma nothing is delivered, and the dialog has already been
      // dismissed.
      String[] arr = image.split(",");
      if (arr.length > 1) {
        String base64 = arr[1];
        byte[] decode = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        // Bytes that do not form an image give a null bitmap, and the listener is then not called.
        if (bitmap != null) {
          if (parent.net != null) parent.net.getPicVerifyCode(bitmap, token);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(Response<String> error) {
    if (LoginUIHelper.isContextInvalid(parent.context)) return;
    parent.owner.dismissWaitingDialog();
    HttpErrorUtil.ErrorInfo errorInfo = HttpErrorUtil.getErrorInfo(error);
    parent.toastHelper.showToast(parent.context, errorInfo.getMsg());
  }
}
