package oms.mmc.app.eightcharacters.datapick;

import com.velviria.base.http.DefaultHttpListener;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.MMCHttpClient;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.tools.ParameterUtil;
import oms.mmc.util.DeviceIDUtil;

import org.json.JSONObject;

public class TimeUtil {

    // Offset in seconds between server time and local time
    public static long timestamp = 0;

    /**
     * Sends the request asynchronously. Only onSuccess updates timestamp here, so it keeps its
     * previous value (0 at start) until a response with a timestamp arrives.
     */
    public static void initTime() {
        MMCHttpClient httpClient = MMCHttpClient.getInstance(BaseApplication.getInstance());
        HttpRequest request = new HttpRequest.Builder("https://api.example/v3/server/timestamp")
                .setMethod(0)
                .addParam("mmc_code_tag", ParameterUtil.getCodeTag())
                .addParam("mmc_operate_tag", ParameterUtil.getOperateTag(BaseApplication.getInstance()))
                .addParam("mmc_package", ParameterUtil.getPackage(BaseApplication.getInstance()))
                .addParam("mmc_channel", ParameterUtil.getChannel(BaseApplication.getInstance()))
                .addParam("mmc_appid", ParameterUtil.getAppId())
                .addParam("mmc_lang", ParameterUtil.getLang())
                .addParam("mmc_platform", ParameterUtil.getPlatform())
                .addParam("mmc_devicesn", DeviceIDUtil.getUniqueId(BaseApplication.getInstance()))
                .addParam("mmc_device_name", ParameterUtil.getDeviceName())
                .addParam("mmc_system_version", ParameterUtil.getSystemVersion())
                .build();
        httpClient.jsonObjectRequest(request, new DefaultHttpListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // A reply without "timestamp" (an error object) leaves the offset as it was.
                if (result.isNull("timestamp")) return;
                timestamp = result.optLong("timestamp");
                // Converts to an offset in seconds: millis are divided by 1000 to match the
                // server's seconds. Server 1000 and local 990 give 10.
                timestamp = timestamp - System.currentTimeMillis() / 1000;
            }
        }, "time");
    }
}
