/*
 * Sets up update checks, launch images, online data, push, login, data collection and customer
 * service from one AppConfig held by a singleton. Callers first call setAppConfig, then
 * initApplication from the Application, then initMainActivity from the main activity, and finally
 * destroyMainActivity when that activity goes away. Both init methods return early if no config is
 * set. initLogPick(Activity) is public and reports the current user, or the device id when no one
 * is logged in, to the log-pick controller.
 */
package com.talvavan.basesdkplug;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.velviria.core.share.MMCLaunchImageTools;
import com.velviria.lamandys.liba_datapick.LogPickController;
import com.velviria.lamandys.liba_datapick.setting.LogPickSetting;
import com.velviria.lamandys.liba_datapick.sp.LogPickSharePreManager;
import com.velviria.talvavan.login.core.DefaultLoginMsgClickImpl;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.core.OneKeyLoginType;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.talvavan.login.http.LoginRequestManager;
import com.velviria.push.core.MMCPushAgent;
import com.velviria.push.core.bizs.register.IRegister;
import com.velviria.push.core.bizs.register.UmengRegister;
import com.velviria.push.core.util.UmengPushUtil;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

import oms.mmc.tools.OnlineData;
import oms.mmc.util.DeviceIDUtil;
import oms.mmc.util.DevicePermissionsUtil;
import oms.mmc.util.KeFuUtil;
import oms.mmc.util.L;
import oms.mmc.util.LtvUtil;
import oms.mmc.version.update.UpdateVersion;

/**
 * 基础库：版本更新，广告图，应用初始化，在线参数，推送，登录，数据统计
 */
public class SdkPlugin {
    /**
     * Every init step reads this shared config. It must be set before initApplication, or that
     * call does nothing.
     */
    public AppConfig appConfig;

    /**
     * The JVM initialises this holder class once, on the first getInstance call, so only one
     * SdkPlugin is created and no locking is needed.
     */
    private static class SingletonInstance {
        private final static SdkPlugin INSTANCE = new SdkPlugin();
    }

    private SdkPlugin() {
    }

    public static SdkPlugin getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    /**
     * 初始化应用Application
     * 初始化的顺序和选项根据自己的产品需求改动
     */
    public void initApplication(Application mContext) {
        // Returns without any message, so none of the libraries below get configured.
        if (appConfig == null) {
            return;
        }
        //在线参数
        OnlineData.getInstance().setAppId(appConfig.getAppId_V1());
        //http
        initHttp(mContext);
        //推送
        initUmeng(mContext);
        //数据采集
        initLogPick(mContext);
        //登录
        initLogin(mContext, appConfig.isTest(), appConfig.getOneKeyLoginType());
        //客服
        initKeFu();
    }

    public void initMainActivity(Activity mContext, OnlineData.OnlineDataCallback onlineDataCallback) {
        // Delegates with a null subAppId, which is forwarded to checkUpdate.
        initMainActivity(mContext, null, onlineDataCallback);
    }

    public void initMainActivity(Activity mContext, String subAppId, OnlineData.OnlineDataCallback onlineDataCallback) {
        /*===================应用入口初始化处理逻辑 开始=====================*/
        /* 特殊说明：
         * 1. 初始化的顺序和选项根据自己的产品需求改动。
         * 2. handleLaunch 需在 destroyMainActivity 中回收。 */
        if (appConfig == null) {
            // Unlike initApplication, this shows a long toast before returning.
            Toast.makeText(mContext, "请设置应用参数", Toast.LENGTH_LONG).show();
            return;
        }
        //检查版本更新
        if (appConfig.isNeedHandleCheckUpdate()) {
            UpdateVersion.getInstance().checkUpdate(mContext, appConfig.getAppId_V1(), subAppId, appConfig.isGm(), appConfig.isNeedShowUpdateDialogInMainCheckUpdate());
        }
        // Runs whatever the update flags are, using the same appId_V1 that was set on OnlineData
        // in initApplication.
        OnlineData.getInstance().requestOnlineData(mContext, appConfig.getAppId_V1(), onlineDataCallback);
        //广告图
        if (appConfig.isHandleSplashLaunchImage()) {
            handleLaunch(mContext);
        }
        //LTV
        initLtv(mContext);
        //上传用户基础信息
        updateInfo(mContext);
        //申请设备权限
        DevicePermissionsUtil.check(mContext);
        /*===================应用入口初始化处理逻辑 结束=====================*/
    }

    /**
     * 在MainActivity调用-----用户上传信息，没有推送token时等待token返回后再上传
     */
    private void updateInfo(final Activity mContext) {
        String token = "";
        token = UmengPushUtil.getDeviceToken(mContext);
        // A null or empty token means push registration has not delivered one yet. The upload then
        // waits for the token listener. If the registrar is not a UmengRegister, nothing is
        // uploaded.
        if (!TextUtils.isEmpty(token)) {
            LoginRequestManager.uploadInfo(mContext);
        } else {
            IRegister register = MMCPushAgent.getInstance().getIRegister();
            if (register instanceof UmengRegister) {
                UmengRegister umengRegister = (UmengRegister) register;
                umengRegister.setOnUmengTokenListener(token1 -> {
                    // Clearing the listener on the first token means the upload runs at most once
                    // for this registration.
                    umengRegister.setOnUmengTokenListener(null);
                    LoginRequestManager.uploadInfo(mContext);
                });
            }
        }
    }

    /**
     * 在MainActivity调用------- 回收广告图资源
     */
    public void destroyMainActivity(Activity mContext) {
        // Clearing the token listener stops a late token from calling uploadInfo with an activity
        // that has been destroyed.
        MMCLaunchImageTools.getInstance().cancel();
        IRegister register = MMCPushAgent.getInstance().getIRegister();
        if (register instanceof UmengRegister) {
            ((UmengRegister) register).setOnUmengTokenListener(null);
        }
    }

    /**
     * 初始化网络
     */
    private void initHttp(Application context) {
        //复杂一点的配置
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor("[MMCHttp][Example]");
        // Bodies are logged only when L.Debug is set; otherwise HTTP logging is off.
        httpLoggingInterceptor.setPrintLevel(L.Debug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        httpLoggingInterceptor.setColorLevel(Level.INFO);
        // The caller's hook runs first, so the settings applied after it take precedence.
        Function1<OkHttpClient.Builder, Void> invoke = appConfig.getOkHttpBuilderHandler();
        if (invoke != null) {
            invoke.invoke(builder);
        }
        builder.addInterceptor(httpLoggingInterceptor);
        // Read, write and connect timeouts are each 15000 ms, that is 15 seconds.
        builder.readTimeout(15000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(15000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(15000, TimeUnit.MILLISECONDS);

        //使用数据库保持cookie
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(context)));
        //最后配置
        MMCHttp.getInstance().init(context)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .addMMCCommonParams(appConfig.getChannel(), appConfig.getAppId_V1())
                .setRetryCount(0);
    }

    /**
     * 初始化推送
     */
    private void initUmeng(Application mContext) {
        MMCPushAgent mmcPushAgent = MMCPushAgent.getInstance();
        // The same handler object is also used by the launch-image screens in handleLaunch.
        mmcPushAgent.setCustomerMsgHandler(appConfig.getHandler());
        mmcPushAgent.register(mContext, null);
    }


    /**
     * 初始化登录
     */
    private void initLogin(Application mContext, boolean isTest, OneKeyLoginType oneKeyLoginType) {
        // The click handler is installed before init.
        LoginMsgHandler.getMsgHandler().setMsgClick(new DefaultLoginMsgClickImpl());
        LoginMsgHandler.getMsgHandler().init(mContext, isTest);
        //一键登录类型
        LoginMsgHandler.getMsgHandler().setOneKeyLoginType(oneKeyLoginType);
    }

    /**
     * 初始化数据采集
     */
    private void initLogPick(Application mContext) {
        LogPickSetting.getSetting().init(mContext, appConfig.getLogPickNum(), appConfig.getAppId_V1());
    }

    /**
     * 初始化客服
     */
    private void initKeFu() {
        KeFuUtil.setChannel(appConfig.getChannel());
        KeFuUtil.setXiaoLingAppId(appConfig.getLogPickNum());
    }

    /**
     * 处理启动画面
     */
    private void handleLaunch(final Activity mContext) {
        final MMCLaunchImageTools tools = MMCLaunchImageTools.getInstance();
        // Type 1 is shown right after its load call starts, without waiting. Type 2 is shown only
        // when its download listener calls showGuide. If that download fails or returns nothing,
        // the empty callback does nothing.
        tools.loadData(mContext, 1);//优先加载第一种广告
        tools.showGuide(mContext, 1, appConfig.getHandler());//优先显示第一种广告
        tools.loadData(mContext, 2, new MMCLaunchImageTools.OnDownloadLinstener() {
            @Override
            public void downloadFailOrNull() {

            }

            @Override
            public void showGuide() {
                tools.showGuide(mContext, 2, appConfig.getHandler());
            }
        });//显示第二种广告
    }

    /**
     * 初始化数据采集的用户信息
     */
    public void initLogPick(Activity mContext) {
        // A logged-in user produces two records, a userLink and a full userAdd. Birthday and
        // gender are turned into strings with String.valueOf. Otherwise only a userAdd is sent,
        // with the device unique id standing in as the app user id.
        if (LoginMsgHandler.getMsgHandler().isLogin()) {
            TalvavanUserInFo userInFo = LoginMsgHandler.getMsgHandler().getUserInFo();
            LogPickController.getInstance().userLink()
                    .putAppUserId(userInFo.getUserId())
                    .putPhone(userInFo.getPhone())
                    .build().logConvertJson();
            LogPickController.getInstance().userAdd()
                    .putAppUserId(userInFo.getUserId())
                    .putPhoneNumber(userInFo.getPhone())
                    .putUserName(userInFo.getNickName())
                    .putUserBirthday(String.valueOf(userInFo.getBirthday()))
                    .putUserGender(String.valueOf(userInFo.getGender()))
                    .putUserMail(userInFo.getEmail())
                    .putUserTokenUmeng(UmengPushUtil.getDeviceToken(mContext))
                    .build().logConvertJson();
        } else {
            LogPickController.getInstance().userAdd()
                    .putAppUserId(DeviceIDUtil.getUniqueId(mContext))
                    .putUserTokenUmeng(UmengPushUtil.getDeviceToken(mContext))
                    .build().logConvertJson();
        }
    }

    /**
     * 配置LTV，保存ltvid和用户id
     */
    private void initLtv(Activity mContext) {
        // A null activity skips all LTV work.
        if (mContext != null) {
            // When the id arrives it is saved first. A logged-in user's id is then stored as both
            // the app user id and the user-center id. For a visitor, the app user id is stored as
            // an empty string and the visitor id becomes the user-center id.
            LtvUtil.getInstance().requestLtvid(mContext, ltvid -> {
                LogPickSharePreManager.getManager().saveLtvId(ltvid);
                if (LoginMsgHandler.getMsgHandler().isLogin()) {
                    String userId = LoginMsgHandler.getMsgHandler().getUserId();
                    LogPickSharePreManager.getManager().saveAppUserId(userId);
                    LogPickSharePreManager.getManager().saveUserCenterId(userId);
                } else {
                    LtvUtil.getInstance().requestVisitor(mContext, visitorId -> {
                        LogPickSharePreManager.getManager().saveAppUserId("");
                        LogPickSharePreManager.getManager().saveUserCenterId(visitorId);
                    });
                }
            });
            // Saves the logged-in user id right away, without waiting for the ltvid callback,
            // which later writes it again.
            if (LoginMsgHandler.getMsgHandler().isLogin()) {
                LogPickSharePreManager.getManager().saveAppUserId(LoginMsgHandler.getMsgHandler().getUserId());
            }
        }
    }
}
