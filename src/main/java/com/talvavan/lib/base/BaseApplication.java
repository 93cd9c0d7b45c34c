/*
 * Application base that sets up process-wide libraries in onCreate and acts as the app-scoped
 * ViewModelStoreOwner. onCreate stores the static instance and channel, turns off library debug
 * flags and runs the consent-gated initializer. In the main process it then sets up payment, calls
 * the onPrivacyAccepted hook and queues background setup on a thread pool; other processes only
 * give WebView a per-process data directory. Both paths end with utilities, analytics, ARouter and
 * the onAppStart hook.
 */
package com.talvavan.lib.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;

import com.talvavan.lib.base.core.AppInitializer;
import com.talvavan.lib.base.utils.FastGlideImageLoader;
import com.talvavan.lib.base.utils.GlideImgLoader;
import com.talvavan.lib.base.utils.MainProcessChecker;
import com.talvavan.lib.base.utils.ThreadPoolManager;
import com.talvavan.lib.base.utils.TopBarStyler;
import com.talvavan.lib.base.utils.Utils;
import com.talvavan.pay.IPayEventHandle;
import com.talvavan.pay.PayManager2;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.sdk.resourceget.ResourceGetManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.jessyan.autosize.AutoSizeCompat;

import oms.mmc.app.MMCApplication;
import oms.mmc.bcdialog.config.DialogConfig;
import oms.mmc.bcpage.config.BCPageConfig;
import oms.mmc.bcview.config.BCViewConfig;
import oms.mmc.fast.base.config.LayoutParamsConfig;
import oms.mmc.fast.base.imageloader.FastImageLoader;
import oms.mmc.fast.base.util.ContextProvider;
import oms.mmc.tools.AnalyticsTool;
import oms.mmc.util.AppSetupUtil;
import oms.mmc.util.LogUtil;

import com.talvavan.sdk.consult.ConsultLauncher;
import mmc.image.ImageLoaderManager;

public class BaseApplication extends MMCApplication implements ViewModelStoreOwner {

    /**
     * Lives as long as the Application object, so ViewModels placed in it outlive every Activity
     * and Fragment.
     */
    private final ViewModelStore viewModelStore = new ViewModelStore();

    /**
     * 全局的 ViewModel 存储，AppViewModelProvider 用它取应用级的 ViewModel
     */
    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /**
     * Assigned in onCreate after super.onCreate, so getInstance and getApplication return null
     * before that point.
     */
    private static BaseApplication instance;

    public static String channel;

    public static String pluginId = "1001";

    private void initUtils() {
        Utils.init(this);
    }

    public static Application getInstance() {
        return instance;
    }

    public static Application getApplication() {
        return instance;
    }

    private void initAutoSize() {
        // Only registers a callback; the global density conversion on the app's resources runs
        // whenever LayoutParamsConfig invokes it.
        LayoutParamsConfig.layoutParamsListener = () -> convertDensity();
    }

    private void initLibraryConfig() {
        LogUtil.setDebugEnabled(false);
        DialogConfig.debugMode = false;
        BCPageConfig.debugMode = false;
        BCViewConfig.debug = false;
    }

    private void initSmartRefresh() {
        // Static defaults for SmartRefreshLayout instances that have no header or footer of their
        // own; the header takes the top-bar colour and white as its primary colours.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.name_top_bg_cor, android.R.color.white);
            return new ClassicsHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    private void runInitTask() {
        ThreadPoolManager.getInstance().getFixedPool().execute(this::initOnBackground);
    }

    private void convertDensity() {
        AutoSizeCompat.autoConvertDensityOfGlobal(getApplicationContext().getResources());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files right after the base context is attached, before
        // onCreate runs code that may load classes from them.
        MultiDex.install(base);
    }

    /**
     * Empty override, so MMCApplication's version of this hook is replaced and never called.
     */
    @Override
    protected void initToolsA() {
        // Do nothing
    }

    @Override
    protected void initMMKV() {
        AppSetupUtil.setup();
        AppSetupUtil.init(this);
    }

    /**
     * Also empty, replacing the superclass hook without calling it.
     */
    @Override
    protected void initToolsB() {
    }

    public void onAppStart() {
        // Do nothing
    }

    public void initPay() {
        PayManager2.init(false,
                "YOUR_APP_ID", "YOUR_APP_SECRET", new IPayEventHandle() {
                    @Override
                    public void onHandleFeedBack(Context context) {
                        // Feedback opens the consult screen with the logged-in user's info and a
                        // fixed numeric id.
                        ConsultLauncher.openConsult(context, LoginMsgHandler.getInstance().getUserInfo(), 24042L);
                    }

                    @Override
                    public void onHandleVipClick(Context context) {
                        // 点击了Vip状态
                    }

                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        channel = AnalyticsTool.getChannel(this);
        ContextProvider.getInstance().context = getApplicationContext();
        initLibraryConfig();
        AppInitializer.initIfAgreed(this, false);
        // 如果是主进程，则执行初始化
        if (MainProcessChecker.isMainProcess()) {
            initPay();
            onPrivacyAccepted();
            // Returns at once; initOnBackground finishes later on a pool thread, possibly after
            // onCreate has returned.
            runInitTask();
        } else {
            // Has to run before any WebView is created in this process, because from Android 9
            // WebView will not share one data directory between processes.
            setWebViewDataDirectory();
        }
        initUtils();
        AnalyticsTool.init(LogUtil.TAG);
        ARouter.init(this);
        onAppStart();
    }

    protected void initOnBackground() {
        initAutoSize();
        initSmartRefresh();
        FastImageLoader.getInstance().setImageLoader(new FastGlideImageLoader());
        ImageLoaderManager.getInstance().setImageLoader(new GlideImgLoader());
        TopBarStyler.applyTopBarStyle();
        ResourceGetManager.getManager().init(this);
    }

    protected void onPrivacyAccepted() {
        // 子类可根据需要重写
    }

    public void setWebViewDataDirectory() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName exists from Android 9, which the version check
            // guarantees; using the process name keeps each process's suffix distinct.
            String processName = getProcessName();
            WebView.setDataDirectorySuffix(processName);
        }
    }

}
