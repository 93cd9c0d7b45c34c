/*
 * Holds the settings that SdkManager reads while starting its services, and each setter returns
 * the same instance so a config can be built in one chained expression and passed to setConfig.
 * Fields left unset stay null, or false for debugMode.
 */
package com.talvavan.sdk;

import com.velviria.core.action.messagehandle.IMessageHandlerBiz;

public class AppConfig {
    /**
     * Sent as a common HTTP parameter and used as the key for analytics and log picking.
     */
    private String appKey;
    private String appSecret;
    /**
     * Passed to the crash reporter as its app id.
     */
    private String crashAppId;

    private String appVersion;
    private boolean debugMode;
    /**
     * Installed on the push agent as its custom message handler.
     */
    private IMessageHandlerBiz messageHandler;
    /**
     * Used as the analytics channel; the crash reporter takes its channel from AnalyticsTool
     * instead.
     */
    private String channel;
    /**
     * Key passed to Unicorn.init for the customer service chat.
     */
    private String unicornKey;

    public String getAppKey() {
        return appKey;
    }

    public String getCrashAppId() {
        return crashAppId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public IMessageHandlerBiz getMessageHandler() {
        return messageHandler;
    }

    public String getChannel() {
        return channel;
    }

    public String getUnicornKey() {
        return unicornKey;
    }

    public AppConfig setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public AppConfig setAppSecret(String appSecret) {
        this.appSecret = appSecret;
        return this;
    }

    public AppConfig setCrashAppId(String crashAppId) {
        this.crashAppId = crashAppId;
        return this;
    }

    public AppConfig setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public AppConfig setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public AppConfig setMessageHandler(IMessageHandlerBiz messageHandler) {
        this.messageHandler = messageHandler;
        return this;
    }

    public AppConfig setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public AppConfig setUnicornKey(String unicornKey) {
        this.unicornKey = unicornKey;
        return this;
    }
}
