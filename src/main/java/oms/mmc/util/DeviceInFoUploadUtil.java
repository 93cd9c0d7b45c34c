/*
 * Uploads a description of the device, gathered into a DeviceModel together with the public IP, to
 * a collection endpoint, and records each outcome in the default SharedPreferences as one JSON
 * string. upDeviveInFo is the gate: it reads that record through getSpDataFromSp and calls
 * saveDeviceInFo unless the upload already succeeded for the current version name or has failed
 * three or more times today. saveDeviceInFo looks up the IP on a background thread, builds the
 * model with getModelData on the main thread and posts it. The HTTP callbacks then call saveSp
 * with the result, which feeds the next gate check.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.velviria.base.http.DefaultHttpListener;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.MMCHttpClient;
import com.velviria.base.http.error.HttpError;
import com.umeng.message.PushAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import oms.mmc.model.DeviceModel;
import oms.mmc.tools.Umeng;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传设备信息的工具类
 */
public class DeviceInFoUploadUtil {
    /**
     * Preference key under which the SPData record is stored as JSON text.
     */
    private static final String SHARED_NAME = "mmc_sdk_sp_upload_device_info";

    /**
     * 1. 上传失败时，一天最多调用3次
     * 2. 上传成功之后，同一版本不再上传
     * 业务逻辑：每次进首页的时候调用，
     * 进到首页：判断是否成功过，是否第3次了
     * sp中保存有：
     * isuccess 是否成功
     * version 版本名
     * date 日期
     * count 调用次数
     */
    public static void upDeviveInFo(Context context) {
        if (MMCUtil.isFinishing(context)) {
            return;
        }
        // A null record (never saved, unparsable, or returned because the context is finishing)
        // falls through to an upload.
        SPData spData = getSpDataFromSp(context);
        if (spData != null) {
            if (spData.isuccess) {
                String nowVersion = PackageUtil.getVersionName(context);
                // A different version name after a success triggers a fresh upload; if that upload
                // succeeds, the new name is recorded.
                if (spData.version.equals(nowVersion)) {// sp中已成功且是当前版本，不处理
                    return;
                }
            } else {//sp中不是成功的，当前是一天三次了，就不处理
                String nowDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
                // Failures on earlier days don't count: with yesterday's date and a count of 5
                // this upload proceeds, and on the next failure saveSp resets the count to 1.
                if (nowDate.equals(spData.date) && spData.count >= 3) {
                    return;
                }
            }
        }

        saveDeviceInFo(context);
    }

    /**
     * 获取sp中的信息
     */
    public static SPData getSpDataFromSp(Context context) {
        if (MMCUtil.isFinishing(context)) {
            return null;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String spData = sp.getString(SHARED_NAME, null);
        if (!TextUtils.isEmpty(spData)) {
            try {
                JSONObject jsonObject = new JSONObject(spData);
                SPData data = new SPData();
                // If any of these four fields is missing, its get call throws JSONException and
                // the method returns null, exactly as for an absent record.
                data.isuccess = jsonObject.getBoolean("isuccess");
                data.count = jsonObject.getInt("count");
                data.date = jsonObject.getString("date");
                data.version = jsonObject.getString("version");
                return data;
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 将信息保存到sp中
     *
     * @param isSuccess 是否上传成功
     */
    public static void saveSp(Context context, boolean isSuccess) {
        if (MMCUtil.isFinishing(context)) {
            return;
        }
        String nowDateStr = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        String nowVersion = PackageUtil.getVersionName(context);
        SPData data;
        if (isSuccess) {// 成功了count一定是1：如果成功了。只需要表示当前版本成功了1次就行了
            data = new SPData();
            data.count = 1;
            data.isuccess = true;
            data.date = nowDateStr;
            data.version = nowVersion;
        } else {
            // A failure on the same day adds 1 to the stored count; a failure on another day, or
            // with no readable record, starts at 1. Example: a stored count of 2 with today's date
            // becomes 3, which the gate then treats as the daily limit.
            data = getSpDataFromSp(context);
            if (data != null) {
                if (!nowDateStr.equals(data.date)) {
                    data.count = 1;
                } else {
                    data.count = data.count + 1;
                }
            } else {
                data = new SPData();
                data.count = 1;
            }
            data.isuccess = false;
            data.date = nowDateStr;
            data.version = nowVersion;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isuccess", data.isuccess);
            jsonObject.put("count", data.count);
            jsonObject.put("date", data.date);
            jsonObject.put("version", data.version);

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            // apply persists asynchronously, but the in-memory preferences update at once, so a
            // read right after sees the new record.
            sp.edit().putString(SHARED_NAME, jsonObject.toString()).apply();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始上传
     */
    public static void saveDeviceInFo(final Context context) {

        // The IP lookup runs off the main thread in doInBackground; onPostExecute runs back on the
        // main thread to build the model and start the request.
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... voids) {
                if (MMCUtil.isFinishing(context)) {
                    return null;
                }
                return NetUtil.getIPAddress();
            }

            @Override
            protected void onPostExecute(String ipString) {
                super.onPostExecute(ipString);
                if (MMCUtil.isFinishing(context)) {
                    return;
                }
                // With no IP nothing is sent and saveSp is not called, so the record and today's
                // failure count stay unchanged and the next gate check allows another try.
                if (TextUtils.isEmpty(ipString)) {
                    return;
                }
                DeviceModel model = getModelData(context, ipString);
                String s = DeviceModel.toJson(model).toString();


                HttpRequest request;
                HttpRequest.Builder builder = new HttpRequest.Builder("https://datacenter.example/api/collect")
                        .setMethod(1)
                        .addParam("data", s);
                request = builder.build();
                MMCHttpClient.getInstance(context).request(request, new DefaultHttpListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (MMCUtil.isFinishing(context)) {
                            return;
                        }
                        // Success rewrites the record with this version and a count of 1, which
                        // stops further uploads until the version name changes.
                        saveSp(context, true);
                        L.i("[mmcsdk] [upload]", "新接口上传设备信息成功 : " + result);
                    }

                    @Override
                    public void onError(HttpError error) {
                        if (MMCUtil.isFinishing(context)) {
                            return;
                        }
                        // Each error adds one to today's failure count, which the gate checks.
                        saveSp(context, false);
                        L.e("[mmcsdk] [upload]", "新接口上传设备信息失败!!!");
                    }
                }, this);
            }
        }.execute(new Void[0]);
    }


    /**
     * 获取model
     */
    public static DeviceModel getModelData(final Context context, String ipString) {
        // The model is returned even when the context is finishing or a getter throws; fields set
        // before an exception keep their values and the rest stay at their defaults.
        DeviceModel model = new DeviceModel();
        if (MMCUtil.isFinishing(context)) {
            return model;
        }
        try {
            model.pluginid = context.getPackageName();// 项目ID
            model.udid = Util.getUUID(context);// UDID
            model.deviceid = Util.getUUID(context);// 设备ID
            model.umid = Umeng.getUmengAppKey(context);// 获取umeng 的AppKey
            String umengPushToken = null;
            try {
                // Probing for the class first lets apps without the push library skip the token;
                // it stays null and devicetoken is left unset.
                Class.forName("com.umeng.message.PushAgent");
                umengPushToken = PushAgent.getInstance(context).getRegistrationId();// 获取友盟推送的device_token
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                L.e("没有引入友盟PushSDK");
            }
            if (!TextUtils.isEmpty(umengPushToken)) {
                model.devicetoken = umengPushToken;// 友盟的device_token
            }
            model.version = PackageUtil.getVersionName(context);// 获取程序的VersionName
            model.module = Build.MODEL;// 设备型号
            Locale locale = context.getResources().getConfiguration().locale;
            model.language = locale.getLanguage();// 语言
            model.area = locale.getCountry();// 区域
            model.system = Build.VERSION.RELEASE;// Android系统版本号
            model.platform = 2;// 平台 IOS =1 ANDROID = 2
            model.channel = Umeng.getUmengChannel(context);// 获取umeng的安装渠道
            model.timezone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);// 时区
            model.netstatus = NetUtil.getNetWorkTypeName(context); // 网络类型
            model.ipAddress = ipString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }


    /**
     * Mirrors the stored JSON record: the success flag, the attempt count, the yyyyMMdd day and
     * the version name from the last save.
     */
    public static class SPData {
        public boolean isuccess;
        public int count;
        public String date;
        public String version;
    }

}
