/*
 * Shows or hides a draggable floating image on the pay screen, driven by the online parameter
 * "commmon_pay_floatview". That parameter is a JSON object with img, startTime and endTime. The
 * layout is shown and the image loaded only while the current time lies inside the start–end
 * window; otherwise it is hidden. If the parameter is empty, the view's visibility is left
 * unchanged, and any parse or load exception is only printed.
 */
package com.talvavan.appqingmingjieming.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.talvavan.appqingmingjieming.view.CanDragLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import mmc.image.MMCImageLoader;

import oms.mmc.tools.OnlineData;

import org.json.JSONObject;

public class AdverResUtils {
    /**
     * 设置悬浮图
     */
    public static void setCommonPayFragment(Activity context, CanDragLayout draggable, ImageView view) {
        try {
            // Any exception, including malformed JSON, is caught below, so a bad online value
            // never reaches the caller.
            String floatView = OnlineData.getInstance().getParam("commmon_pay_floatview", "");
            if (!TextUtils.isEmpty(floatView)) {
                JSONObject jsonObject = new JSONObject(floatView);
                boolean open_on_line = isOpenOnLine(jsonObject);
                // An expired or not-yet-started window hides the layout and skips loading the
                // image entirely.
                if (!open_on_line) {
                    draggable.setVisibility(View.GONE);
                    return;
                }
                draggable.setVisibility(View.VISIBLE);
                String img_url = jsonObject.optString("img");
                MMCImageLoader.getInstance().loadUrlImage(context, img_url, view, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isOpenOnLine(final JSONObject jsonObject) {
        return isOpenOnLine(jsonObject.optString("startTime"), jsonObject.optString("endTime"));
    }

    /**
     * Both ends are inclusive. For example, a start one hour ago and an end one hour ahead returns
     * true, and the same window moved two hours earlier returns false.
     */
    private static boolean isOpenOnLine(String startTime, String endTime) {
        long currentTime = System.currentTimeMillis();
        long start = getDate(startTime);
        long end = getDate(endTime);
        return start <= currentTime && currentTime <= end;

    }
    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone. An empty or malformed string
     * (optString gives "" for a missing key) falls back to the time of this call rather than
     * failing.
     */
    public static long getDate(String data) {
        try {
            String format = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            return simpleDateFormat.parse(data).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis();
    }

}
