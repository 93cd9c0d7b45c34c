/*
 * Registers one ActivityLifecycleCallbacks instance with the application on the first init call;
 * isInit makes every later call return without registering again.
 */
package oms.mmc.actresult.core

import android.app.Application

/**
 * 初始化Activity结果API
 */
object ActivityResultApi {

    private var isInit = false

    /**
     * 初始化Activity结果API
     *
     * @param application [Application]
     */
    fun init(
        application: Application,
    ) {
        if (isInit) {
            return
        }
        isInit = true
        application.registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks())
    }

}
