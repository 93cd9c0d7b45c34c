/*
 * Background job that fetches every resource in the resource list so later lookups find it cached.
 * onHandleWork groups the beans by resourceType, sends images through Glide's download-only path
 * and sends files to ResourceDownloader. Each successful result is recorded with its local path
 * through the cache manager's markDownloaded. Image loads run asynchronously and are not waited
 * for, while file downloads are polled until none is waiting or loading. onDestroy pauses all
 * OkDownload tasks.
 */
package com.velviria.sdk.resourceget.work

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.app.JobIntentService
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lzy.okgo.model.Progress
import com.velviria.sdk.resourceget.ResourceGetManager
import com.velviria.sdk.resourceget.core.ResourceDownloader
import com.velviria.sdk.resourceget.bean.ResourceBean
import com.velviria.sdk.resourceget.constant.ResourceType
import java.io.File

class DownloadService : JobIntentService() {

    companion object {
        /**
         * Passed as the job ID to JobIntentService.enqueueWork, which expects the same ID on every
         * enqueue for this service class.
         */
        private var maxDownloads = 1000

        /**
         * Convenience method to enqueue work in to this service.
         */
        fun enqueueWork(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, DownloadService::class.java, maxDownloads, work)
        }
    }

    /**
     * 缓存资源
     */
    private fun cacheResource(bean: ResourceBean, path: String) {
        ResourceGetManager.getCacheManager().markDownloaded(bean, path)
    }

    /**
     * 下载文件资源
     */
    private fun getFileResource(fileList: List<ResourceBean>?) {
        // Beans for which startDownload returns null are dropped from tasks, so the wait loop
        // below only watches tasks that exist.
        val tasks = fileList?.mapNotNull { resourceBean ->
            ResourceDownloader.startDownload(
                DownloadService::class.java.simpleName,
                resourceBean) {
                if (it != null) {
                    cacheResource(resourceBean, it.absolutePath)
                }
            }
        }
        // Starts every task held by OkDownload, not only those created above.
        com.lzy.okserver.OkDownload.getInstance().startAll()
        // The service ends, and onDestroy pauses every download, once the work returns: wait here
        // until the files started above have finished or failed.
        while (tasks?.any { it.progress.status == Progress.WAITING || it.progress.status == Progress.LOADING } == true) {
            Thread.sleep(100)
        }
    }

    /**
     * 加载图片资源
     */
    private fun loadImages(imageList: List<ResourceBean>?) {
        // Beans already marked downloaded with a path are skipped. The others are queued with
        // submit(), which returns without waiting, so onHandleWork can finish before they
        // complete.
        imageList?.forEach { bean ->
            if (bean.isDownloadSuccess && !TextUtils.isEmpty(bean.cachePath)) {
                return@forEach
            }
            val message = "load image url is:${bean.resourceUrl}"
            Glide.with(this)
                .downloadOnly()
                .load(bean.resourceUrl)
                .listener(ImageLoadListener(bean, this@DownloadService))
                .submit()
        }
    }


    override fun onHandleWork(intent: Intent) {
        ResourceGetManager.getResourceListManager().resources.run {
            //          把所有资源分类
            val classifyMap = LinkedHashMap<ResourceType?, MutableList<ResourceBean>>()
            this.forEach {
                val resourceType = it.resourceType;
                classifyMap.getOrPut(resourceType) { mutableListOf() }.add(it)
            }
            // Images are queued first; the file step then blocks until its downloads settle.
            loadImages(classifyMap[ResourceType.IMAGE])
            getFileResource(classifyMap[ResourceType.FILE])

        }

    }


    override fun onDestroy() {
        com.lzy.okserver.OkDownload.getInstance().pauseAll()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * On success, records the file Glide downloaded for the bean; on failure, only prints the
     * stack trace. Both callbacks return false, so Glide's normal target handling still runs.
     */
    class ImageLoadListener(private val bean: ResourceBean, private val service: DownloadService) : RequestListener<File> {
        override fun onResourceReady(resource: File?,
                                     model: Any?,
                                     target: Target<File>?,
                                     dataSource: DataSource?,
                                     isFirstResource: Boolean): Boolean {
            val message = "length:${resource?.length() ?: -1L}  path:${resource?.absolutePath}"
            if (resource != null) {
                service.cacheResource(bean, resource.absolutePath)
            }
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<File>?,
            isFirstResource: Boolean
        ): Boolean {
            e?.printStackTrace()
            return false
        }
    }
}
