/*
 * Works out how far the server clock is from the device clock, in whole seconds. It requests the
 * server timestamp once and stores server time minus local time in a shared static field, so other
 * code can add it to local seconds.
 */
package oms.mmc.app.eightcharacters.datapick;

import com.velviria.base.http.DefaultHttpListener;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.MMCHttpClient;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.tools.AppInfo;
import oms.mmc.util.DeviceUtils;

import org.json.JSONObject;

/**
 * @describe 校对服务器时间
 */
public class ServerTimeSync {

    /**
     * Server seconds minus device seconds. It stays 0 until the first reply that carries a
     * timestamp, and each later such reply overwrites it.
     */
    public static long timeOffset;

    public static void syncServerTime() {
        // Every query parameter is read from the running application and device when the call is
        // made, so the values always match the current install.
        HttpRequest request = new HttpRequest.Builder("https://appapi.example/v3/server/timestamp")
                .setMethod(0)
                .addParam("mmc_code_tag", AppInfo.getAppVersion())
                .addParam("mmc_operate_tag", AppInfo.getPackageVersionName(BaseApplication.getInstance()))
                .addParam("mmc_package", AppInfo.getPackageName(BaseApplication.getInstance()))
                .addParam("mmc_channel", AppInfo.getChannel(BaseApplication.getInstance()))
                .addParam("mmc_appid", AppInfo.getAppId())
                .addParam("mmc_lang", AppInfo.getLocaleName())
                .addParam("mmc_platform", AppInfo.getOsName())
                .addParam("mmc_devicesn", DeviceUtils.getDeviceSn(BaseApplication.getInstance()))
                .addParam("mmc_device_name", AppInfo.getDeviceModel())
                .addParam("mmc_system_version", AppInfo.getOsVersion())
                .build();
        MMCHttpClient.getInstance(BaseApplication.getInstance()).jsonObjectRequest(request, new DefaultHttpListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // A reply without "timestamp" (an error object) leaves the offset as it was.
                if (response.isNull("timestamp")) return;
                timeOffset = response.optLong("timestamp");
                // Integer division drops the milliseconds. Example: a timestamp of 5030 and a
                // device clock of 5000999 ms give 5030 - 5000 = 30, meaning the device is 30 s
                // behind.
                timeOffset -=System.currentTimeMillis()/1000L;
            }

        },"time");
    }

}
