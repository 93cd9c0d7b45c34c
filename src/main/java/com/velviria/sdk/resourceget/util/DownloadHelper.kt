/*
 * Decides, for one resource URL, whether to resume, restart or skip a download, using the record
 * that OkGo's DownloadManager keeps under that URL. A record whose file is missing or empty is
 * first reset to NONE with no path, so the checks after it treat it as never downloaded. Paused,
 * waiting or loading records are restored when their partial file has content; most other cases
 * build a fresh request keyed by the URL. Any task created gets a listener that saves the record
 * on start, error and finish and passes a non-empty finished file to the callback.
 */
package com.velviria.sdk.resourceget.util

import android.text.TextUtils
import com.lzy.okgo.MMCHttp
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.lzy.okserver.download.DownloadTask
import com.velviria.sdk.resourceget.bean.ResourceBean
import java.io.File

object DownloadHelper {

    /**
     * The result is null only when a finished, non-empty file was already passed to the callback;
     * every other branch creates a task.
     */
    fun loadFileFromUrl(tag: String, resourceBean: ResourceBean, callback: ((File) -> Unit)? = null) : DownloadTask? {
        var downloadTask: DownloadTask? = null
        val loadUrl = resourceBean.resourceUrl
        // The record is looked up by the URL, the same key that OkDownload.request receives below,
        // so a later call finds what this call saved.
        val progress = DownloadManager.getInstance().get(loadUrl)

        if (progress != null) {
            if (progress.filePath != null) {
                val file = File(progress.filePath)
                // Example: a record still pointing at a file deleted from disk gets status NONE
                // and a null path here, so it falls through to a fresh request.
                if (!file.exists() || file.length() <= 0) {
                    progress.filePath = null
                    progress.status = Progress.NONE
                }
            } else {
                progress.status = Progress.NONE
                progress.filePath = null
            }

            // After the reset above, a non-null path here means the file exists and has at least
            // one byte.
            if (progress.status == Progress.PAUSE ||
                progress.status == Progress.WAITING ||
                progress.status == Progress.LOADING
            ) {
                if (progress.filePath != null) {
                    val file = File(progress.filePath)
                    if (file.exists() && file.length() > 0) {
                        // Restoring from the saved record continues that download instead of
                        // starting it over.
                        downloadTask = OkDownload.restore(progress)
                    } else {
                        downloadTask = OkDownload.request(loadUrl, MMCHttp.get<File>(loadUrl))
                    }
                } else {
                    downloadTask = OkDownload.request(loadUrl, MMCHttp.get<File>(loadUrl))
                }
            }

            else if(TextUtils.isEmpty(progress.filePath)) {
                downloadTask = OkDownload.request(loadUrl, MMCHttp.get<File>(loadUrl))
            }

            else if (progress.filePath == null) {
                downloadTask = OkDownload.request(loadUrl, MMCHttp.get<File>(loadUrl))
            }

            else if(!File(progress.filePath).exists() || File(progress.filePath).length() <= 0 || progress.status != Progress.FINISH) {
                downloadTask = OkDownload.request(loadUrl, MMCHttp.get<File>(loadUrl))
            }

            else {
                if (callback != null) {
                    // The stored file is handed over directly and no network request is made.
                    callback(File(progress.filePath))
                } else {
                    // without a callback the finished file is requested again
                    downloadTask = OkDownload.request(loadUrl, MMCHttp.get<File>(loadUrl))
                }
            }
        } else {
            downloadTask = OkDownload.request(loadUrl, MMCHttp.get<File>(loadUrl))
        }

        // add a listener to task
        downloadTask?.register(object : DownloadListener(tag) {
            override fun onStart(progress: Progress?) {
                // Saving here writes the task's progress to DownloadManager, which is where the
                // lookup at the start of this method reads it.
                downloadTask?.save()
            }

            override fun onProgress(progress: Progress?) {
            }

            override fun onError(progress: Progress?) {
                downloadTask?.save()
            }

            override fun onFinish(file: File?, progress: Progress?) {
                if (file != null) {
                    // An empty finished file is not passed on, and the callback is not called at
                    // all in that case.
                    if (file.length() > 0 && callback != null) {
                        callback(File(file.absolutePath))
                    }
                }
                downloadTask?.save()
            }

            override fun onRemove(progress: Progress?) {
            }
        })

        // Saving right after registration makes the record exist even before any listener event
        // fires.
        downloadTask?.save()

        return downloadTask
    }

}
