/*
 * An Application that runs one fixed startup sequence from onCreate. The steps are: key-value
 * storage and setup utilities, analytics pre-init, AppInitializer, the signature check, full
 * analytics init, and finally creation of the version helper. Each step is a protected method a
 * subclass may replace, but initApp fixes their order. getVersionHelper returns null until the
 * last step has run.
 */
package oms.mmc.app;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import oms.mmc.app.core.AppInitializer;
import oms.mmc.encryption.CertificateVerify;
import oms.mmc.tools.AnalyticsTool;
import oms.mmc.util.AppSetupUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.versionhelper.VersionHelper;

public class MMCApplication extends Application {

    private VersionHelper versionHelper;

    public VersionHelper getVersionHelper() {
        return versionHelper;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initApp();
    }

    private void initApp() {
        // Storage and setup utilities come first, before any analytics or initializer step.
        initMMKV();
        // Analytics is split in two: preInit runs before AppInitializer and the signature check,
        // and init runs after them.
        initToolsA();
        initAppInitializer();
        checkSignature();
        initToolsB();
        initVersionHelper();
    }

    protected void initAppInitializer() {
        AppInitializer.init(this);
    }

    protected void checkSignature() {
        // The package certificate fingerprint is compared with a fixed hex string, ignoring case,
        // and the match result is handed to LogUtil.
        LogUtil.setSignatureValid("67F9AFC6729316FEDFBE540A68BD481774CDB695".equalsIgnoreCase(CertificateVerify.getPackageFingprint(this)));
    }

    protected void initMMKV() {
        MMKV.initialize(this);
        AppSetupUtil.prepare();
        AppSetupUtil.init(this);
    }

    protected void initToolsB() {
        AnalyticsTool.init(this);
    }

    protected void initToolsA() {
        AnalyticsTool.preInit(this);
    }

    protected void initVersionHelper() {
        versionHelper = new VersionHelper();
    }
}
