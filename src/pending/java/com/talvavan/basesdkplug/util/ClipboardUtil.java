/*
 * Looks for a share code in the clipboard, asks a server what it maps to, and shows the returned
 * image in a dialog whose tap runs the returned action. check pulls the first match of RULE from
 * the clipboard text. getData sends that match as the "code" query parameter and parses the reply.
 * showDialog loads the image and wires the tap. Once the dialog is shown the clipboard is replaced
 * with an empty clip, so a later check finds nothing to match.
 */
package com.talvavan.basesdkplug.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.talvavan.basesdkplug.SdkPlugin;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velviria.core.action.messagehandle.ActionDealWith;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mmc.image.LoadImageCallback;
import mmc.image.MMCImageLoader;

import oms.mmc.util.MMCUtil;

import org.json.JSONObject;

public class ClipboardUtil {

    /**
     * A dollar sign, exactly 12 ASCII letters or digits, and a closing dollar sign, e.g.
     * "$abcDEF123456$"; the dollar signs are part of the match sent to the server.
     */
    private static final String RULE = "\\$[A-Za-z0-9]{12}\\$";

    private static final String URL = "https://activity.vendor.example/password/analysis";

    public static void check(final Activity activity) {

        ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        // Stays null when there is no clip, the first item has no text, or any other call in the
        // chain throws, because the exception is caught; check then does nothing.
        String content = null;
        try {
            content = manager.getPrimaryClip().getItemAt(0).getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (content != null) {
            Pattern pattern = Pattern.compile(RULE);
            Matcher matcher = pattern.matcher(content);

            // find takes only the first match; if the text holds two codes, the second is ignored.
            if(matcher.find()) {
                String group = matcher.group();
                getData(activity, group);
            }
        }
    }

    private static void getData(final Activity activity, String group) {

        MMCHttp.<String>get(URL)
                .params("code", group)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //Activity 已经结束了
                        if (MMCUtil.isFinishing(activity)) {
                            return;
                        }

                        String result = response.body();

                        try {
                            JSONObject resultObject = new JSONObject(result);
                            // getInt and getString throw JSONException for a missing or mistyped
                            // key, and the catch below swallows it, so a malformed reply shows
                            // nothing.
                            int code = resultObject.getInt("code");

                            if (code == 0) {

                                // data, password and action each hold JSON text inside a string
                                // and are parsed again with new JSONObject.
                                String data = resultObject.getString("data");

                                JSONObject dataObject = new JSONObject(data);

                                JSONObject passwordObject = new JSONObject(dataObject.getString("password"));

                                JSONObject actionObject = new JSONObject(dataObject.getString("action"));

                                String image = passwordObject.getString("image");

                                String action = actionObject.getString("action");

                                String actionContent = actionObject.getString("actioncontent");

                                // All three values must be non-empty for the dialog to appear.
                                if (!TextUtils.isEmpty(image) &&
                                        !TextUtils.isEmpty(action) &&
                                        !TextUtils.isEmpty(actionContent)) {
                                    showDialog(activity, image, action, actionContent);
                                }

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private static void showDialog(final Activity activity, String imageUrl, final String action, final String actionContent) {

        MMCImageLoader.getInstance().loadImageToBitmap(activity, imageUrl
                , new LoadImageCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // The image loads asynchronously, so the activity may have finished by now; the
                // dialog is skipped in that case.
                if (MMCUtil.isFinishing(activity)) {
                    return;
                }

                final Dialog dialog = new Dialog(activity);

                ImageView imageView = new ImageView(activity);

                imageView.setImageBitmap(bitmap);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActionDealWith actionDealWith = new ActionDealWith();
                        actionDealWith.setiMessageHandlerBiz(SdkPlugin.getInstance().appConfig.getHandler());
                        // The action runs with the handler from SdkPlugin's app config, and the
                        // dialog closes after it.
                        actionDealWith.dealAction(activity, action, actionContent);
                        dialog.dismiss();
                    }
                });

                dialog.setContentView(imageView);

                dialog.show();

                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

                // Clears the clip so the same code does not bring the dialog up again on the next
                // check; this runs only after a successful image load.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));

            }

            @Override
            public void onFail() {

            }
        });
    }
}
