/*
 * Parses a jump request sent from a web page as JSON; only a request with gotoType 1, controller
 * bazipaipan and a non-empty data field reaches the integer parse of data.
 */
package oms.mmc.app.eightcharacters.tools;

import android.app.Activity;

import oms.mmc.util.L;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *   主界面里面的web业务帮助类
 *
 */
public class MainActWebHelper {


    //处理H5传来的跳转参数
    public static void openWebAction3(String json,Activity context){
        L.d("json:" + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int gotoType = jsonObject.optInt("gotoType", -1);
            String controller = jsonObject.optString("controller", null);
            String gotoParams = jsonObject.optString("gotoParams");
            // gotoParams is itself a JSON string; a missing or malformed value makes this
            // constructor throw JSONException, which is caught and printed below.
            JSONObject gotoPramsObject = new JSONObject(gotoParams);
            String data = gotoPramsObject.optString("data", "");
            if (gotoType == 1) {
                if (data.isEmpty()) return;
                if ("bazipaipan".equals(controller)) {
                    int type = Integer.parseInt(data);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }




}
