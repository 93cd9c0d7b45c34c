package com.velviria.talvavan.login.helper;

/**
 * Receives the outcome of a share, each call naming the platform it came from.
 */
public interface MMCShareUtil$ShareCallback {
    /**
     * 分享成功
     *
     * @param platformType String
     */
    void onSuccess(String platformType);

    /**
     * 分享失败
     *
     * @param platformType String
     * @param errorMsg     String
     */
    void onFail(String platformType, String errorMsg);

    /**
     * 分享取消
     *
     * @param platformType String
     */
    void onCancel(String platformType);
}
