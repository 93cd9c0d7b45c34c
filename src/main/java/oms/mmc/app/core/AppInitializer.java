package oms.mmc.app.core;

import android.app.Application;

/**
 * Start-up of the base library, run by MMCApplication when the application is created.
 */
public class AppInitializer {

    public static void init(Application application) {
        CrashHandler.init(application);
    }
}
