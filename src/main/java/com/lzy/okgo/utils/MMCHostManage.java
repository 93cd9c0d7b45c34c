/*
 * Rewrites request URLs by swapping forwarding domains for target domains, using a mapping list
 * fetched from a remote endpoint and persisted through SPUtils. refreshLocalHostData fetches the
 * list from the main endpoint and retries once on the standby endpoint. A successful list is saved
 * both to storage and to an in-memory copy. checkMMCHost reads that in-memory copy, loading it
 * lazily from storage the first time, so URLs pass through unchanged until a list has been saved.
 */
package com.lzy.okgo.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.callback.JsonCallback;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import oms.mmc.util.SPUtils;

public class MMCHostManage {

    private final String SP_LOCAL_HOST_DATA_KEY = "mmc_sp_local_host_data_key";
    /**
     * Default endpoints, replaceable through configLocalCheckApiHost.
     */
    private String LOCAL_MAIN_HOST_API = "https://fd.main-host.example/api/forward_domain";
    private String LOCAL_STANDBY_HOST_API = "https://fd.standby-host.example/api/forward_domain";

    private static MMCHostManage mInstance;
    private MMCHostBean.MMCHostListData exactHostCheckData;

    private MMCHostManage() {
    }

    /**
     * Lazily created singleton using double-checked locking; SPUtils.getInstance() is invoked
     * once, when the instance is first built.
     */
    public static MMCHostManage getInstance() {
        if (mInstance == null) {
            synchronized (MMCHostManage.class) {
                if (mInstance == null) {
                    mInstance = new MMCHostManage();
                    SPUtils.getInstance();
                }
            }
        }
        return mInstance;
    }

    /**
     * Empty or null arguments leave the current endpoint unchanged, so either host can be updated
     * on its own.
     */
    public void configLocalCheckApiHost(String mainHost, String standbyHost) {
        if (!TextUtils.isEmpty(mainHost)) {
            LOCAL_MAIN_HOST_API = mainHost;
        }
        if (!TextUtils.isEmpty(standbyHost)) {
            LOCAL_STANDBY_HOST_API = standbyHost;
        }
    }

    public String checkMMCHost(String checkUrl) {
        if (TextUtils.isEmpty(checkUrl)) {
            return checkUrl;
        }
        MMCHostBean.MMCHostListData checkData = getHostCheckData();
        if (checkData == null || checkData.getList() == null) {
            return checkUrl;
        }
        for (MMCHostBean.MMCHostListData.MMCHostData checkHost : checkData.getList()) {
            for (String host : checkHost.getForwardDomains()) {
                if (TextUtils.isEmpty(host)) {
                    continue;
                }
                // Only the first forward domain that has a usable target is replaced
                if (checkUrl.contains(host) && !TextUtils.isEmpty(checkHost.getTargetDomain())) {
                    checkUrl = checkUrl.replace(host, checkHost.getTargetDomain());
                    return checkUrl;
                }
            }
        }
        return checkUrl;
    }

    public void refreshLocalHostData(MMCHostCallback callback) {
        getHostData(true, callback);
    }

    private MMCHostBean.MMCHostListData getHostCheckData() {
        // When storage holds nothing parseable, an empty MMCHostListData is cached so storage is
        // not read again. If decoding throws, the field stays null and the next call retries.
        if (exactHostCheckData == null) {
            try {
                String localData = SPUtils.decodeString(SP_LOCAL_HOST_DATA_KEY);
                MMCHostBean.MMCHostListData data = strToJson(localData);
                if (data != null) {
                    exactHostCheckData = data;
                } else {
                    exactHostCheckData = new MMCHostBean.MMCHostListData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return exactHostCheckData;
    }

    // Falls back to the standby host when the main host request fails
    private void getHostData(Boolean isMainHost, MMCHostCallback callback) {
        String requestUrl = isMainHost ? LOCAL_MAIN_HOST_API : LOCAL_STANDBY_HOST_API;
        GetRequest<MMCHostBean> request = new GetRequest<>(requestUrl);

        request.execute(new JsonCallback<MMCHostBean>() {
                            @Override
                            public void onSuccess(Response<MMCHostBean> response) {

                                String msg = null;
                                // Success needs a non-null body whose code is the string "200".
                                // Anything else from the main endpoint triggers the standby
                                // attempt.
                                if (response.body() != null && "200".equals(response.body().getCode())) {
                                    MMCHostBean.MMCHostListData listData = response.body().getData();
                                    saveHostData(listData);
                                    if (callback != null) {
                                        callback.onResult(true, listData, msg);
                                    }
                                } else if (isMainHost) {
                                    getHostData(false, callback);
                                } else {
                                    // On the standby endpoint the body's own message is preferred,
                                    // and HttpErrorUtil supplies one when it is empty; a null
                                    // callback hears nothing.
                                    if (response.body() != null) {
                                        msg = response.body().getMsg();
                                    }
                                    if (callback != null) {
                                        if (TextUtils.isEmpty(msg)) {
                                            callback.onResult(false, null, HttpErrorUtil.getErrorInfo(response).getMsg());
                                        } else {
                                            callback.onResult(false, null, msg);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<MMCHostBean> response) {
                                // Network errors follow the same main-then-standby order; only a
                                // standby failure reaches the callback.
                                super.onError(response);
                                if (isMainHost) {
                                    getHostData(false, callback);
                                } else {
                                    if (callback != null) {
                                        callback.onResult(false, null, HttpErrorUtil.getErrorInfo(response).getMsg());
                                    }
                                }
                            }
                        }
        );
    }

    /**
     * A null list stores an empty string and clears the in-memory copy, so the next lookup rereads
     * storage and ends with an empty list.
     */
    public void saveHostData(MMCHostBean.MMCHostListData data) {
        String newData = "";
        try {
            if (data != null) {
                newData = new GsonBuilder().create().toJson(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SPUtils.encode(SP_LOCAL_HOST_DATA_KEY, newData);
        exactHostCheckData = data;
    }

    /**
     * Returns null for empty input or for JSON that Gson cannot parse, rather than propagating the
     * exception.
     */
    private MMCHostBean.MMCHostListData strToJson(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                Gson gson = new Gson();
                return gson.fromJson(str, MMCHostBean.MMCHostListData.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Receives the outcome of a refresh: the saved list on success, or null with a message on
     * failure.
     */
    public interface MMCHostCallback {
        void onResult(Boolean isSuccess, MMCHostBean.MMCHostListData data, String msg);
    }
}
