/*
 * Opens the customer service chat with a profile of the current user. openConsult builds the chat
 * title and the source tag from the app name and version, and picks the FAQ group. Only when
 * Unicorn reports the service as available does it set the user id and the JSON profile from
 * buildUserInfo, then open the chat screen. A logged-in user is identified by user id and a guest
 * by device id.
 */
package com.talvavan.sdk.consult;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import oms.mmc.util.AppNameUtils;
import oms.mmc.util.DeviceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConsultLauncher {
    /**
     * Returns a JSON array of objects, each with key and value, plus index and label for the
     * entries that carry a caption; a value gets an entry only when it is non-empty.
     */
    private static String buildUserInfo(Context context, TalvavanUserInFo info) {
        JSONArray array = new JSONArray();
        try {
            JSONObject item;
            // The device id is read first because both the user branch and the guest branch may
            // add it.
            String deviceNo = DeviceUtils.getDeviceId(context);
            if (info != null) {
                // real_name is filled from the user id, not from a name field.
                String realName = info.getUserId();
                String nickName = info.getNickName();
                String phone = info.getPhone();
                String email = info.getEmail();
                String userId = "" + info.getUserId();

                if (!TextUtils.isEmpty(realName)) {
                    item = new JSONObject();
                    item.put("key", "real_name");
                    item.put("value", realName);
                    array.put(item);
                }

                if (!TextUtils.isEmpty(phone)) {
                    item = new JSONObject();
                    item.put("key", "mobile_phone");
                    item.put("value", phone);
                    array.put(item);
                }

                if (!TextUtils.isEmpty(email)) {
                    item = new JSONObject();
                    item.put("key", "email");
                    item.put("value", email);
                    array.put(item);
                }

                // Captioned entries are numbered 0 for nickname, 1 for user id and 2 for device,
                // and the numbers stay the same even when an earlier entry is skipped.
                if (!TextUtils.isEmpty(nickName)) {
                    item = new JSONObject();
                    item.put("index", 0);
                    item.put("key", "name");
                    item.put("label", "昵称");
                    item.put("value", nickName);
                    array.put(item);
                }

                if (!TextUtils.isEmpty(userId)) {
                    item = new JSONObject();
                    item.put("index", 1);
                    item.put("key", "uid");
                    item.put("label", "UserId");
                    item.put("value", userId);
                    array.put(item);
                }

                if (!TextUtils.isEmpty(deviceNo)) {
                    item = new JSONObject();
                    item.put("index", 2);
                    item.put("key", "device");
                    item.put("label", "设备号");
                    item.put("value", deviceNo);
                    array.put(item);
                }
            } else {
                // For a guest the device id fills both real_name and the device entry, which is
                // numbered 0 here.
                if (!TextUtils.isEmpty(deviceNo)) {
                    item = new JSONObject();
                    item.put("key", "real_name");
                    item.put("value", deviceNo);
                    array.put(item);
                }

                if (!TextUtils.isEmpty(deviceNo)) {
                    item = new JSONObject();
                    item.put("index", 0);
                    item.put("key", "device");
                    item.put("label", "设备号");
                    item.put("value", deviceNo);
                    array.put(item);
                }
            }
        } catch (Exception e) {
            // A JSONException from put is printed, and the entries added so far are still
            // returned.
            e.printStackTrace();
        }
        // With no usable data the result is the empty array "[]".
        return array.toString();
    }

    public static void openConsult(Context context, TalvavanUserInFo userInfo, long faqGroupId) {
        // Both title and tag start with the app name; the tag adds "_v" and the version name, so a
        // name App with version 1.2 gives App_v1.2.
        String title = AppNameUtils.getAppName(context) + "客服";
        String tag = AppNameUtils.getAppName(context) + "_v" + AppNameUtils.getVersionName(context);
        ConsultSource source = new ConsultSource("", tag, "点击了");
        // A group id of 0 is replaced by a fixed default, and any other value is used as given.
        source.faqGroupId = faqGroupId == 0 ? 0xA829L : faqGroupId;

        // If the service is unavailable the method returns without opening anything or reporting
        // it.
        if (Unicorn.isServiceAvailable()) {
            YSFUserInfo ysfUserInfo = new YSFUserInfo();
            if (userInfo != null) {
                // Uses the same id rule as buildUserInfo: the user id when logged in, the device
                // id otherwise.
                ysfUserInfo.userId = "" + userInfo.getUserId();
            } else {
                ysfUserInfo.userId = DeviceUtils.getDeviceId(context);
            }
            ysfUserInfo.data = buildUserInfo(context, userInfo);
            Unicorn.setUserInfo(ysfUserInfo);
            Unicorn.openServiceActivity(context, title, source);
        }
    }
}
