/*
 * Holds the settings that SdkPlugin reads when it sets up the app and its main activity. Each
 * setter returns this, so calls can be chained. Most fields start null. isTest starts false, the
 * one-key login type starts as SHANYAN, and the three update and launch-image flags start true.
 * SdkPlugin passes each value on to the library it configures.
 */
package com.talvavan.basesdkplug;

import com.velviria.core.action.messagehandle.MessageHandlerImpl;
import com.velviria.talvavan.login.core.OneKeyLoginType;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public class AppConfig {
    /**
     * Read by SdkPlugin for the online-data app id, the update check, the online-data request, the
     * log-pick setting and the MMCHttp common params.
     */
    private String appId_V1;
    private String appId_V3;
    /**
     * Passed both to LogPickSetting.init and to KeFuUtil.setXiaoLingAppId.
     */
    private String logPickNum;
    /**
     * Forwarded to UpdateVersion.checkUpdate in initMainActivity.
     */
    private boolean isGm;
    /**
     * Used as an MMCHttp common param and passed to KeFuUtil.setChannel.
     */
    private String channel;
    /**
     * Given to the push agent as its custom message handler and to both launch-image showGuide
     * calls.
     */
    private MessageHandlerImpl handler;
    private String qiyuKey;//七鱼的key
    private boolean isTest = false;//测试环境
    private String buglyKey;
    /**
     * Handed to LoginMsgHandler in SdkPlugin.initLogin; it stays SHANYAN unless a caller replaces
     * it.
     */
    private OneKeyLoginType oneKeyLoginType = OneKeyLoginType.SHANYAN;//一键登录类型
    /**
     * Becomes the last argument of checkUpdate, so it only has an effect while
     * isNeedHandleCheckUpdate is true.
     */
    private boolean isNeedShowUpdateDialogInMainCheckUpdate = true;//外层检查版本更新时是否显示更新弹窗
    /**
     * When false, initMainActivity skips the call to checkUpdate entirely.
     */
    private boolean isNeedHandleCheckUpdate = true;//是否需要检查版本更新
    /**
     * When false, initMainActivity does not call handleLaunch, so no launch images are loaded.
     */
    private boolean isHandleSplashLaunchImage = true;
    /**
     * SdkPlugin.initHttp calls this with its builder before it adds its own logging interceptor,
     * timeouts and cookie jar. Any timeouts or cookie jar set here are therefore overwritten.
     * Interceptors added here run ahead of the logging one. The returned Void is ignored.
     */
    private Function1<OkHttpClient.Builder, Void> okHttpBuilderHandler;

    public boolean isTest() {
        return isTest;
    }

    /**
     * initApplication passes this flag to LoginMsgHandler.init.
     */
    public AppConfig setTest(boolean test) {
        isTest = test;
        return this;
    }

    public String getAppId_V1() {
        return appId_V1;
    }

    public AppConfig setAppId_V1(String appId_V1) {
        this.appId_V1 = appId_V1;
        return this;
    }

    public String getAppId_V3() {
        return appId_V3;
    }

    public AppConfig setAppId_V3(String appId_V3) {
        this.appId_V3 = appId_V3;
        return this;
    }

    public String getLogPickNum() {
        return logPickNum;
    }

    public AppConfig setLogPickNum(String logPickNum) {
        this.logPickNum = logPickNum;
        return this;
    }

    public boolean isGm() {
        return isGm;
    }

    public AppConfig setGm(boolean gm) {
        isGm = gm;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public AppConfig setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public MessageHandlerImpl getHandler() {
        return handler;
    }

    public AppConfig setHandler(MessageHandlerImpl handler) {
        this.handler = handler;
        return this;
    }

    public Function1<OkHttpClient.Builder, Void> getOkHttpBuilderHandler() {
        return okHttpBuilderHandler;
    }

    public AppConfig setOkHttpBuilderHandler(Function1<OkHttpClient.Builder, Void> okHttpBuilderHandler) {
        this.okHttpBuilderHandler = okHttpBuilderHandler;
        return this;
    }

    public String getQiyuKey() {
        return qiyuKey;
    }

    public AppConfig setQiyuKey(String qiyuKey) {
        this.qiyuKey = qiyuKey;
        return this;
    }

    public String getBuglyKey() {
        return buglyKey;
    }

    public AppConfig setBuglyKey(String buglyKey) {
        this.buglyKey = buglyKey;
        return this;
    }

    public OneKeyLoginType getOneKeyLoginType() {
        return oneKeyLoginType;
    }

    public AppConfig setOneKeyLoginType(OneKeyLoginType oneKeyLoginType) {
        this.oneKeyLoginType = oneKeyLoginType;
        return this;
    }

    public boolean isNeedShowUpdateDialogInMainCheckUpdate() {
        return isNeedShowUpdateDialogInMainCheckUpdate;
    }

    public AppConfig setIsNeedShowUpdateDialogInMainCheckUpdate(boolean isNeedShowUpdateDialogInMainCheckUpdate) {
        this.isNeedShowUpdateDialogInMainCheckUpdate = isNeedShowUpdateDialogInMainCheckUpdate;
        return this;
    }

    public boolean isNeedHandleCheckUpdate() {
        return isNeedHandleCheckUpdate;
    }

    public AppConfig setNeedHandleCheckUpdate(boolean needHandleCheckUpdate) {
        isNeedHandleCheckUpdate = needHandleCheckUpdate;
        return this;
    }

    public boolean isHandleSplashLaunchImage() {
        return isHandleSplashLaunchImage;
    }

    /**
     * Pairs with isHandleSplashLaunchImage, although the setter's name differs from the getter's.
     */
    public AppConfig setIsNeedHandleSplashLaunchImage(boolean handleSplashLaunchImage) {
        isHandleSplashLaunchImage = handleSplashLaunchImage;
        return this;
    }
}
