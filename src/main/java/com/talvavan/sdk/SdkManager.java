/*
 * Starts the app's third-party services in one pass from a single AppConfig: the HTTP client, the
 * customer service chat, crash reporting, push, analytics and login. setConfig must be called
 * before init, because init returns without doing anything while config is null and every step
 * reads its keys from config. The instance is a lazily created singleton, and init runs its six
 * steps in a fixed order.
 */
package com.talvavan.sdk;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.velviria.talvavan.login.core.DefaultLoginMsgClient;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.push.core.MMCPushAgent;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.tencent.bugly.crashreport.CrashReport;

import com.velviria.lamandys.liba_datapick.setting.LogPickSetting;
import core.common.data.analytics.tracker.AnalyticsManager;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import oms.mmc.tools.AnalyticsTool;
import oms.mmc.util.LogUtil;

public class SdkManager {

    private boolean enabled = true;
    public AppConfig config;

    private SdkManager() {
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * and only once, with thread safety coming from class initialization.
     */
    private static class SdkManagerHolder {
        private static final SdkManager instance = new SdkManager();
    }

    public static SdkManager getInstance() {
        return SdkManagerHolder.instance;
    }

    private void initHttp(Application application) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("[AcmeHttp][Nimbus]");
        // The level starts at NONE and rises to BODY only when LogUtil.debug is set, so request
        // and response bodies are logged only then.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
        if (LogUtil.debug) {
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        }
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        //超时时间设置
        builder.readTimeout(15 * 1000, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(15 * 1000, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        builder.connectTimeout(15 * 1000, TimeUnit.MILLISECONDS);   //全局的连接超时时间

        // Cookies are kept in a database-backed store, so they outlive the process.
        builder.cookieJar(new com.lzy.okgo.cookie.CookieJarImpl(new com.lzy.okgo.cookie.store.DBCookieStore(application)));

        // Requests go out without caching and without retries, and the app version and app key
        // from config are attached as common parameters.
        com.lzy.okgo.OkGo.getInstance().init(application).setOkHttpClient(builder.build())
            .setCacheMode(CacheMode.NO_CACHE)
            .setCacheTime(-1L).addMMCCommonParams(config.getAppVersion(), config.getAppKey())
            .setRetryCount(0);
    }

    private void initAnalytics(Application application) {
        AnalyticsManager.getInstance().init(application, config.getChannel(), config.getAppKey());
        LogPickSetting.getSetting().init(application, config.getAppKey());
    }

    private void initLogin(Application application) {
        LoginMsgHandler.getInstance().setMsgClick(new DefaultLoginMsgClient());
        LoginMsgHandler.getInstance().init(application);
    }

    private void initUnicorn(Application application) {
        Unicorn.init(application, config.getUnicornKey(), null, new UnicornImageLoader() {
            @Override
            public Bitmap loadImageSync(String uri, int width, int height) {
                // No synchronous load is done here; only loadImage fetches images.
                return null;
            }

            @Override
            public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
                // Non-positive sizes fall back to the original image size
                if (width <= 0 || height <= 0) {
                    // Both sizes are reset together, so a single bad dimension such as 200 by 0
                    // also discards the valid 200.
                    height = width = Integer.MIN_VALUE;
                }

                Glide.with(application).asBitmap().load(uri).into(
                    new SimpleTarget<Bitmap>(width, height) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The listener may be null, so each callback is guarded.
                            if (listener != null) {
                                listener.onLoadComplete(resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if (listener != null) {
                                // The failure is reported without a cause, and Glide's error
                                // drawable is not passed on.
                                listener.onLoadFailed(null);
                            }
                        }
                    }
                );
            }
        });
    }

    private void initCrashReport(Application application) {
        //bugly 初始化
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        // The crash channel comes from AnalyticsTool, not from config.getChannel.
        String appChannel = AnalyticsTool.getChannel(application);
        strategy.setAppChannel(appChannel);
        // LogUtil.debug also serves as the reporter's debug flag, and when it is set the device is
        // additionally marked as a development device.
        CrashReport.initCrashReport(application, config.getCrashAppId(), LogUtil.debug, strategy);
        if (LogUtil.debug) {
            CrashReport.setIsDevelopmentDevice(application, true);
        }
    }

    private void initPush(Application application) {
        MMCPushAgent manager = MMCPushAgent.getInstance();
        // The handler from config is set before register is called.
        manager.setCustomerMsgHandler(config.getMessageHandler());
        manager.register(application, null);
    }

    public void init(Application application) {
        // Without a config nothing is started and no error is raised.
        if (config == null) {
            return;
        }
        initHttp(application);
        initUnicorn(application);
        initCrashReport(application);
        initPush(application);
        initAnalytics(application);
        initLogin(application);
    }

    /**
     * Replaces the config used by a later init; calling it after init does not restart services
     * that are already running.
     */
    public void setConfig(AppConfig mConfig) {
        this.config = mConfig;
    }
}
