/*
 * Builds performance logs (start time, crash, ANR) as JSON, keeps them as one JSON array string in
 * MMKV, and uploads them in batches. Every builder starts from buildBaseLog, which copies fields
 * from DeviceInfo, so those fields stay at their defaults until DeviceInfo.init has run. addLog
 * appends to the stored array and triggers upload once it holds more than ten entries. upload
 * sends the array with OkGo and, on a status 200 reply, removes the sent entries while keeping any
 * added meanwhile. collectUser separately posts device fields plus an encoded user id.
 */
package oms.mmc.performance;

import android.os.Build;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mmkv.MMKV;

import core.common.data.analytics.user.UserSession;
import oms.mmc.codec.StringEncoder;
import oms.mmc.performance.constant.UrlConfig;
import oms.mmc.util.RandomUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class PerformanceLogger {
    private static PerformanceLogger instance;

    private final String logKey = "log_sp_key";

    private final String userKey = "user_sp_key";

    public static PerformanceLogger getInstance() {
        if (instance == null) {
            instance = new PerformanceLogger();
        }
        return instance;
    }

    private PerformanceLogger() {
    }

    private boolean uploading = false;

    /**
     * Maps each digit to a letter (1 to a, through 9 to i, and 0 to j), so "2048" becomes "bjdh".
     * Other characters stay unchanged. No replacement can disturb a later one because the letters
     * are never digits.
     */
    private String encodeDigits(String input) {
        //把数字替换成字母
        return input
                .replace("1", "a")
                .replace("2", "b")
                .replace("3", "c")
                .replace("4", "d")
                .replace("5", "e")
                .replace("6", "f")
                .replace("7", "g")
                .replace("8", "h")
                .replace("9", "i")
                .replace("0", "j");
    }

    /**
     * Any failure while filling is printed, and the partly filled object is still returned.
     */
    private JSONObject buildBaseLog() {
        JSONObject baseJson = new JSONObject();
        try {
            baseJson.put("app_id", DeviceInfo.getInstance().getAppId());
            baseJson.put("app_name", DeviceInfo.getInstance().getAppName());
            baseJson.put("app_version", DeviceInfo.getInstance().getAppVersion());
            baseJson.put("unique_id", DeviceInfo.getInstance().getUniqueId());
            baseJson.put("sys", "Android");
            baseJson.put("sys_version", Build.VERSION.RELEASE);
            baseJson.put("equipment_brand", Build.BRAND);
            baseJson.put("equipment_code", Build.MODEL);
            baseJson.put("phone_operator", DeviceInfo.getInstance().getOperator());
            baseJson.put("network", DeviceInfo.getInstance().getNetwork());
            baseJson.put("channel", DeviceInfo.getInstance().getChannel());
            baseJson.put("jailbreak", 0);
            baseJson.put("log_time", System.currentTimeMillis());
            //时间戳 + 1w到10w的随机数
            baseJson.put("log_id", StringEncoder.encode(System.currentTimeMillis() + String.valueOf(RandomUtil.randomBetween(10000, 99999))));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return baseJson;
    }

    public JSONObject buildAnrLog(long duration, long startDate, long endDate, String stackInfo) {
        // The fields under "attr" differ per log type, and log_type tells which set applies.
        JSONObject anrLog = buildBaseLog();
        try {
            JSONObject anrJson = new JSONObject();
            anrJson.put("anr_duration", duration);
            anrJson.put("anr_start_date", startDate);
            anrJson.put("anr_end_date", endDate);
            anrJson.put("anr_stack_info", stackInfo);
            anrLog.put("log_type", "anr");
            anrLog.put("attr", anrJson);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return anrLog;
    }

    public JSONObject buildStartLog(long duration) {
        JSONObject startLog = buildBaseLog();
        try {
            JSONObject startJson = new JSONObject();
            startJson.put("start_duration", duration);
            JSONArray array = new JSONArray();
            startJson.put("load_array", array);
            startLog.put("log_type", "start_time");
            startLog.put("attr", startJson);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return startLog;
    }

    public JSONObject buildCrashLog(Throwable error) {
        JSONObject crashLog = buildBaseLog();
        try {
            JSONObject crashJson = new JSONObject();
            crashJson.put("crash_date", System.currentTimeMillis());
            // Throwable.toString gives the class name followed by ": message" when a message
            // exists. The text before the first colon is therefore the class name, e.g.
            // "java.lang.IllegalStateException: bad" gives "java.lang.IllegalStateException".
            String[] crashNames = error.toString().split(":");
            if (crashNames.length > 0) {
                crashJson.put("crash_name", crashNames[0]);
            }
            crashJson.put("crash_reason", error.getLocalizedMessage());
            StringBuilder sb = new StringBuilder();
            // Each frame becomes "Class_method(File)" on its own line. Line numbers are not
            // included.
            for (int i = 0; i < error.getStackTrace().length; i++) {
                sb.append(error.getStackTrace()[i].getClassName() + "_" + error.getStackTrace()[i].getMethodName() + "(" + error.getStackTrace()[i].getFileName() + ")\n");
            }
            crashJson.put("crash_stack", sb.toString());
            crashLog.put("log_type", "crash");
            crashLog.put("attr", crashJson);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return crashLog;
    }

    public String getLogs() {
        return MMKV.defaultMMKV().decodeString(logKey, "[]");
    }

    public Boolean isUserSaved() {
        return MMKV.defaultMMKV().decodeBool(userKey, false);
    }

    /**
     * Reads, appends to and writes back the whole stored array on every call. Parse or storage
     * errors are printed, and that log is lost.
     */
    public void addLog(JSONObject log) {
        String buf = getLogs();
        try {
            JSONArray array = new JSONArray(buf);
            //超出100条日志则清空
            if (array.length() > 100) {
                array = new JSONArray();
            }
            array.put(log);
            saveLogs(array);
            //超过10条数据则尝试上传
            if (array.length() > 10) {
                // upload returns at once while a request is pending, so adds during that time only
                // grow the store.
                upload();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public void saveLogs(JSONArray array) {
        MMKV.defaultMMKV().encode(logKey, array.toString());
    }

    public void setUserFlag() {
        MMKV.defaultMMKV().encode(userKey, true);
    }

    public void clearLogs() {
        MMKV.defaultMMKV().encode(logKey, "[]");
    }

    /**
     * Entries are compared by their string form, so only stored logs identical to a sent one are
     * removed. Logs added after the upload began stay stored.
     */
    private void removeUploaded(JSONArray uploaded) throws JSONException {
        Set<String> sent = new HashSet<>();
        for (int i = 0; i < uploaded.length(); i++) {
            sent.add(uploaded.optString(i));
        }
        JSONArray current = new JSONArray(getLogs());
        JSONArray remaining = new JSONArray();
        for (int i = 0; i < current.length(); i++) {
            if (!sent.contains(current.optString(i))) {
                remaining.put(current.opt(i));
            }
        }
        saveLogs(remaining);
    }

    public void upload() {
        // uploading is set only when a request starts and is cleared in both callbacks, so at most
        // one upload is in flight.
        if (uploading) {
            return;
        }
        String buf = getLogs();
        try {
            final JSONArray array = new JSONArray(buf);
            // An empty store sends nothing and leaves uploading false.
            if (array.length() > 0) {
                uploading = true;
                JSONObject dataJson = new JSONObject();
                // The request body is {"data": [...]}, holding every stored log at this moment.
                dataJson.put("data", array);
                OkGo.<String>put(UrlConfig.getDataUploadUrl())
                        .upJson(dataJson)
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Response<String> response) {
                                // On a network or HTTP error all logs stay stored, and the next
                                // upload call sends them again.
                                uploading = false;
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject object = new JSONObject(response.body());
                                    int status = object.getInt("status");
                                    // Only a body status of 200 counts as accepted. Any other
                                    // status leaves the logs for a later attempt. A body that is
                                    // not JSON, or a failure in removeUploaded, is caught, and
                                    // uploading is still reset below.
                                    if (status == 200) {
                                        removeUploaded(array);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                uploading = false;
                            }
                        });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Any failure reading the user id leaves it empty, and the post is still sent.
     */
    public void collectUser() {
        String oms_ooid = "";
        try {
                oms_ooid = UserSession.getInstance().getUserId();
            if (!TextUtils.isEmpty(oms_ooid)) {
                // The id's digits are replaced by letters before sending.
                oms_ooid = encodeDigits(oms_ooid);
            }
        } catch (Exception e) {
            //获取失败时保持为空，不影响使用。
        }

        // The anonymous callback needs a final copy to read the value.
        final String hasOoid = oms_ooid;

        OkGo.<String>post(UrlConfig.getPersonUploadUrl())
                .params("sys", "Android")
                .params("sys_version", Build.VERSION.RELEASE)
                .params("app_name", DeviceInfo.getInstance().getAppName())
                .params("app_id", DeviceInfo.getInstance().getAppId())
                .params("app_version", DeviceInfo.getInstance().getAppVersion())
                .params("channel", DeviceInfo.getInstance().getChannel())
                .params("equipment_brand", Build.BRAND)
                .params("equipment_code", Build.MODEL)
                .params("unique_id",DeviceInfo.getInstance().getUniqueId())
                .params("ooid", oms_ooid)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The saved flag is set only when a non-empty id was sent, after which
                        // isUserSaved returns true.
                        if (!TextUtils.isEmpty(hasOoid)) {
                            setUserFlag();
                        }
                    }
                });
    }
}
