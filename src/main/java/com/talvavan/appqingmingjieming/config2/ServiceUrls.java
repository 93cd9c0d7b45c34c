/*
 * Exposes one fixed address string through the single shared INSTANCE; getUrl returns it
 * unchanged.
 */
package com.talvavan.appqingmingjieming.config2;

/**
 * 服务器地址
 *
 */
public final class ServiceUrls {
    public static final ServiceUrls INSTANCE = new ServiceUrls();
    /**
     * Private, so INSTANCE stays the only object.
     */
    private ServiceUrls() {
    }

    private static String url = "https://qm.example/chunshougongqiming/index?channel=app_az_1001_kyxp";

    public final String getUrl() {
        return url;
    }
}
