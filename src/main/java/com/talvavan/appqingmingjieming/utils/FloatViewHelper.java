/*
 * Shows or hides a draggable floating icon based on an online config entry. showFloatView reads a
 * JSON string, and isInActivePeriod pulls its startTime and endTime. isInTimeRange parses both
 * with parseTime and compares them with the current clock. Only inside that window is the layout
 * made visible and the icon loaded from the config's img value. Failures are printed and
 * swallowed.
 */
package com.talvavan.appqingmingjieming.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.talvavan.appqingmingjieming.view.CanDragLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import mmc.image.ImageLoaderManager;

import oms.mmc.tools.OnlineData;

import org.json.JSONObject;

public class FloatViewHelper {

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone. An unparseable value, including ""
     * from a missing key, falls back to the current time instead of throwing.
     */
    public static long parseTime(String originDate) {
        try {
            String pattern = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat inputFormat = new SimpleDateFormat(pattern);
            Date date = inputFormat.parse(originDate);
            return date.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
    }

    private static boolean isInTimeRange(String startTimeStr,String endTimeStr) {
        long curTime = System.currentTimeMillis();
        long startTime = parseTime(startTimeStr);
        long endTime = parseTime(endTimeStr);
        // Both bounds are inclusive, so a start equal to the current millisecond still counts as
        // active.
        return startTime <= curTime && curTime <= endTime;
    }

    private static boolean isInActivePeriod(JSONObject config) {
        String startTime = config.optString("startTime");
        String endTime = config.optString("endTime");
        return isInTimeRange(startTime,endTime);
    }

    public static void showFloatView(Activity mActivity, CanDragLayout floatLayout, ImageView ivFloatIcon) {
        JSONObject config = null;
        try {
            String paramStr = OnlineData.getInstance().getParam("commmon_pay_floatview","");
            // An empty or absent parameter leaves the layout's visibility as it was.
            if (!TextUtils.isEmpty(paramStr)) {
                config = new JSONObject(paramStr);
                // Outside the window the layout is hidden and no image is requested.
                if (!isInActivePeriod(config)) {
                    floatLayout.setVisibility(View.GONE);
                    return;
                }
                floatLayout.setVisibility(View.VISIBLE);
                String img_url = config.optString("img");
                ImageLoaderManager.getInstance().loadUrlImage2(mActivity, img_url, ivFloatIcon, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
