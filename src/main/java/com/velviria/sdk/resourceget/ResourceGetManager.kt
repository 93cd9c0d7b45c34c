/*
 * Holds one process-wide manager that must be initialised with the Application before use. init
 * sets up MMKV storage, the OkGo HTTP client and the OkDownload target folder, and
 * startDownloadService later hands work to DownloadService through the stored Application.
 */
package com.velviria.sdk.resourceget

import android.app.Application
import android.content.Intent
import com.lzy.okgo.OkGo
import com.lzy.okserver.OkDownload
import com.velviria.sdk.resourceget.work.CacheManager
import com.velviria.sdk.resourceget.work.DownloadService
import com.velviria.sdk.resourceget.work.ResourceListManager
import com.tencent.mmkv.MMKV
import java.io.File

class ResourceGetManager {
    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ResourceGetManager()
        }

        @JvmStatic
        fun getInstanceLazy(): Lazy<ResourceGetManager> {
            return instanceLazy
        }

        private val instance: ResourceGetManager by instanceLazy

        @JvmStatic
        fun getManager(): ResourceGetManager {
            return instance
        }

        @JvmStatic
        fun getResourceListManager(): ResourceListManager {
            return ResourceListManager.instance
        }

        @JvmStatic
        fun getCacheManager(): CacheManager {
            return CacheManager.instance
        }
    }

    private var application: Application? = null

    fun init(application: Application) {
        this.application = application
        // init mmkv
        MMKV.initialize(application)
        // init okgo
        OkGo.getInstance().init(application)
        //为下载做准备
        val cacheFold = application.cacheDir.absolutePath + File.separator + "resource_get_file_cache"
        // Downloads land in resource_get_file_cache under the app cache directory, which the
        // system may clear when storage runs low.
        OkDownload.getInstance().setFolder(cacheFold)
    }

    /**
     * Does nothing if init has not been called, because application is still null.
     */
    fun startDownloadService() {
        application?.let {
            DownloadService.enqueueWork(it, Intent())
        }
    }
}
