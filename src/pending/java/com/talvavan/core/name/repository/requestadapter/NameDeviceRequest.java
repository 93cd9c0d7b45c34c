/*
 * Collects the device's identifiers and sends them together in one upload request through the
 * shared API client. The caller passes the advertising IDs it already has, and the method reads
 * the other IDs from the device itself. IDs that come back null are sent as empty strings.
 */
package com.talvavan.core.name.repository.requestadapter;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.talvavan.core.name.repository.network.ApiClient;
import com.talvavan.lib.base.BaseApplication;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.core.base.util.device.MacAddressUtil;
import oms.mmc.util.DeviceIdUtil;

public class NameDeviceRequest extends BaseRequestAdapter {
    /**
     * The class name, passed to uploadDevice as the tag of the request.
     */
    private final String tag = NameDeviceRequest.class.getName();
    /**
     * 设备id上传
     */
    public NameDeviceRequest(Activity activity) {
        super(activity);

    }

    /**
     * The start and stop hooks do nothing, so a request is sent only when uploadDeviceInfo is
     * called.
     */
    @Override
    void onStart() {

    }

    @Override
    void onStop() {

    }

    public void uploadDeviceInfo(Context context, String oaid, String vaid, String aaid) {
        // 上传设备信息
        String device_sn = DeviceIdUtil.getDeviceSn(context);
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Each null ID below is replaced with an empty string, so its key is always present in the
        // params. device_sn is passed on exactly as returned.
        String imei = DeviceIdUtil.getImei(context);
        if (imei == null) {
            imei = "";
        }
        if (oaid == null) {
            oaid = "";
        }
        if (vaid == null) {
            vaid = "";
        }
        if (aaid == null) {
            aaid = "";
        }
        if (android_id == null) {
            android_id = "";
        }

        HttpParams params = new HttpParams();
        params.put("device_sn", device_sn);
        params.put("imei", imei);
        params.put("android_id", android_id);
        params.put("oaid", oaid);
        params.put("vaid", vaid);
        params.put("aaid", aaid);
        params.put("mac", MacAddressUtil.getMacAddress());
        // idfa and open_udid are always sent as empty values.
        params.put("idfa", "");
        params.put("open_udid", "");
        params.put("app_id", BaseApplication.appId);
        // The result is observed on the Android main thread and delivered to a DeviceInfoObserver
        // that holds this adapter.
        ApiClient.getInstance()
                .uploadDevice(tag, params)
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(getTransformerFactory().create(8))
                .subscribe(new DeviceInfoObserver(this));
    }
}
