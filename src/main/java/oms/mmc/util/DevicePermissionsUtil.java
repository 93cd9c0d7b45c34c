/*
 * A debug-only check that asks a server whether this device's unique ID is registered, and blocks
 * the activity until it is. Once the server answers with code 1, an isAdd flag is saved in the
 * private device preferences, and later calls return without making any request. Any other code
 * opens a non-cancelable dialog that shows the ID; both buttons finish the activity, and the first
 * copies the ID to the clipboard before doing so. Parse failures and request errors also end by
 * finishing the activity.
 */
package oms.mmc.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import org.json.JSONObject;

/**
 * 设备权限
 * 线下调试工具
 */
public class DevicePermissionsUtil {
    public final static String URL = "https://android.example/api/check";

    public static void check(final Activity activity){
        if (!L.Debug){
            return; //如果不是测试包，直接返回
        }
        // Mode 0 is Context.MODE_PRIVATE; the isAdd flag stored here is the only thing that skips
        // the request on later launches.
        final SharedPreferences device = activity.getSharedPreferences("device", 0);
        boolean b = device.getBoolean("isAdd", false);
        if (b) {
            return;
        }
        // The unique ID is sent as the device query parameter, the same value that the dialog
        // later shows and copies.
        GetRequest hao = (GetRequest) MMCHttp
                .get(URL)
                .params("device", DeviceIDUtil.getUniqueId(activity), new boolean[0]);
        hao.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response can arrive after the activity has finished, when there is no live
                // window to attach a dialog to, so the callback returns early.
                if (MMCUtil.isFinishing(activity)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    final String device2 = DeviceIDUtil.getUniqueId(activity);
                    if (jsonObject.getInt("code") == 1) {
                        // commit writes synchronously, so the flag is on disk before this callback
                        // returns.
                        SharedPreferences.Editor edit = device.edit();
                        edit.putBoolean("isAdd", true);
                        edit.commit();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("该设备号还没添加到Android平台，请前往添加\n" + device2);
                        // Because the dialog is non-cancelable, the back key and outside taps
                        // can't dismiss it; the user must pick a button, and either choice closes
                        // the activity.
                        builder.setCancelable(false);
                        builder.setPositiveButton("复制", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setPrimaryClip(ClipData.newPlainText(null, device2));
                                Toast.makeText(activity, "已复制", Toast.LENGTH_LONG).show();
                                activity.finish();
                            }
                        });
                        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.finish();
                            }
                        });
                        builder.show();
                    }
                } catch (Exception e) {
                    // A body that isn't JSON, or one with no code field, lands here; the activity
                    // also closes, so an unchecked device can't go on.
                    Toast.makeText(activity, "解析异常，请联系张三处理", Toast.LENGTH_LONG).show();
                    activity.finish();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (MMCUtil.isFinishing(activity)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("请开启网络，或者接口访问失败啦，退出吧");
                builder.setCancelable(false);
                builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                });
                builder.show();
            }
        });


    }
}
