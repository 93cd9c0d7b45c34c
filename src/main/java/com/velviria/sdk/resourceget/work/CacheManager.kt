/*
 * Tracks which resource URLs have a usable downloaded file and fetches the ones that do not,
 * looking beans up by URL in a ResourceListStore. A bean counts as cached when its success flag is
 * set and its path is non-empty; isCached and getCachedFile also require the file to exist with
 * nonzero length. When that check fails, the bean is reset and saved, and its OkGo download record
 * is deleted. Downloads started by getFileAsync or getCachedFile call markDownloaded when they
 * finish.
 */
package com.velviria.sdk.resourceget.work

import android.text.TextUtils
import com.lzy.okgo.db.DownloadManager
import com.velviria.sdk.resourceget.ResourceGetManager
import com.velviria.sdk.resourceget.core.ResourceDownloader
import com.velviria.sdk.resourceget.core.ResourceListStore
import com.velviria.sdk.resourceget.bean.ResourceBean
import java.io.File
import java.io.IOException

class CacheManager private constructor() {

    private val resourceStore = ResourceListStore()

    /**
     * 下载成功，做一些缓存工作
     */
    fun markDownloaded(resourceBean: ResourceBean, cachePath: String) {
        // 已缓存过
        if (resourceBean.isDownloadSuccess && !TextUtils.isEmpty(resourceBean.cachePath)) {
            // Returns without saving when the bean is already cached, so a later completion never
            // overwrites the first recorded path.
            return
        }
        resourceBean.cachePath = cachePath
        resourceBean.isDownloadSuccess = true
        resourceStore.updateResource(resourceBean)
    }

    /**
     * 检查url是否被缓存了
     */
    fun isCached(url: String?): Boolean {
        url?.let {
            val resourceBean = resourceStore.findResource(it)
            // A flagged bean with an empty path, or with a missing or 0-byte file, falls through
            // to the reset below; a 0-byte file therefore yields false and clears the record.
            return if (resourceBean != null && resourceBean.isDownloadSuccess) {
                if (!TextUtils.isEmpty(resourceBean.cachePath)) {
                    try {
                        val file = File(resourceBean.cachePath)
                        if (file.exists() && file.length() > 0) {
                            return true
                        }
                    } catch (e: IOException) {

                    }
                }
                resourceBean.cachePath = null
                resourceBean.isDownloadSuccess = false
                resourceStore.updateResource(resourceBean)
                // Also removes this URL's entry from OkGo's DownloadManager, keeping it in step
                // with the reset bean.
                DownloadManager.getInstance().delete(url)
                false
            } else {
                false
            }
        }
        return false
    }

    /**
     * 回调资源,如果没有资源回调会等待，直到下载成功回调文件
     */
    fun getFileAsync(url: String?, complete: ((File?) -> Unit)?): Boolean {
        url?.let {
            val resourceBean = resourceStore.findResource(it)
            // An unknown URL is first registered through the resource list manager and then
            // downloaded; the callback fires later from the download, and the method returns
            // false.
            return if (resourceBean == null) {
                getFileFromNet(ResourceGetManager.getResourceListManager().createResource(it), complete)
                false
            } else {
                // Only this branch returns true. It invokes the callback synchronously and trusts
                // the stored path without checking the file on disk.
                if (resourceBean.isDownloadSuccess && !TextUtils.isEmpty(resourceBean.cachePath)) {
                    complete?.invoke(File(resourceBean.cachePath!!))

                    true
                } else {
                    getFileFromNet(resourceBean, complete)
                    false
                }
            }
        }
        return false
    }

    /**
     * 提供下载文件功能
     */
    private fun getFileFromNet(resourceBean: ResourceBean, callback: ((File?) -> Unit)? = null) {
        // A null resourceUrl is passed as an empty string. startDownload may return null, and in
        // that case start is skipped.
        val downloadTask = ResourceDownloader.startDownload(resourceBean.resourceUrl ?: "",
            resourceBean) {
            if (it != null) {
                // Only a non-null file is recorded; the callback receives the file or null either
                // way.
                markDownloaded(resourceBean, it.absolutePath)
            }
            callback?.invoke(it ?: null)
        }
        downloadTask?.start()
    }

    /**
     * 获取url对应文件
     */
    fun getCachedFile(url: String?): File? {
        url?.let {
            resourceStore.findResource(it)?.let { resourceBean ->
                val isDownloadSuccess = resourceBean.isDownloadSuccess
                if (isDownloadSuccess) {
                    if (!TextUtils.isEmpty(resourceBean.cachePath)) {
                        try {
                            var file = File(resourceBean.cachePath)
                            //避免文件损坏或被删除
                            if (file.exists() && file.length() > 0) {
                                return file
                            }
                        } catch (e: IOException) {

                        }
                    }
                    // The stored file was missing or empty, so the bean is reset and saved, OkGo's
                    // record is cleared and a background re-download starts. The caller still gets
                    // null this time.
                    resourceBean.cachePath = null
                    resourceBean.isDownloadSuccess = false
                    resourceStore.updateResource(resourceBean)

                    DownloadManager.getInstance().delete(it)
                    getFileFromNet(resourceBean)
                }
            }
        }
        return null
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CacheManager() }

    }
}
