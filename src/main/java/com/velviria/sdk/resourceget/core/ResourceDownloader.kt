/*
 * Decides for a resource URL whether to reuse a finished local file, resume a recorded download or
 * start a new one, using the Progress record OkDownload keeps in its database under that URL.
 * startDownload first resets records whose file is missing or empty, then picks a branch by
 * status. A finished, non-empty file goes straight to the callback, and no task is returned. Any
 * task it creates gets a ResourceDownloadListener, which passes the finished file to the same
 * callback and saves the task on start, error and finish.
 */
package com.velviria.sdk.resourceget.core

import android.text.TextUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.db.DownloadManager
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.lzy.okserver.download.DownloadTask
import com.velviria.sdk.resourceget.bean.ResourceBean
import java.io.File

object ResourceDownloader {
    /**
     * Returns null only when the callback was already given a finished local file. A null callback
     * forces a fresh request even if the file exists.
     */
    fun startDownload(tag: String, resourceBean: ResourceBean, function: ((File) -> Unit)?): DownloadTask? {
        val resourceUrl = resourceBean.resourceUrl
        var task: DownloadTask? = null
        var hasLocal = false
        //查找本地数据库，看看下载信息
        DownloadManager.getInstance().run {
            var progress = this.get(resourceUrl)
            if (progress != null) {
                //本地有缓存
                //如果本地路径不存在，则重新下载
                if (progress.filePath != null) {
                    // A record whose file was deleted or truncated to zero bytes is reset to NONE,
                    // so it falls into the re-download branch below.
                    var f = File(progress.filePath)
                    if (!f.exists() || !(f.length() > 0)) {
                        progress.filePath = null
                        progress.status = Progress.NONE
                    }
                } else {
                    progress.status = Progress.NONE
                    progress.filePath = null
                }
                when (progress.status) {
                    // A non-null filePath reaching this branch has just been checked to be a
                    // non-empty file, so restore resumes it; the plain request covers a record
                    // without a path.
                    Progress.PAUSE, Progress.WAITING, Progress.LOADING -> {
                        //恢复
                        if (progress.filePath != null) {
                            var f = File(progress.filePath)
                            if (f.exists() && f.length() > 0) {
                                "恢复，继续下载,$resourceUrl"
                                task = OkDownload.restore(progress)
                            }else{
                                task = OkDownload.request(resourceUrl, OkGo.get<java.io.File>(resourceUrl))
                            }
                        }else{
                            task = OkDownload.request(resourceUrl, OkGo.get<java.io.File>(resourceUrl))
                        }
                        // hasLocal marks that a record was found and handled, which keeps the
                        // first-download request below from replacing this task.
                        hasLocal = true
                    }
                    Progress.NONE -> {
                        //出错，重新下载
                        //重新添加下载任务
                        task = OkDownload.request(resourceUrl, OkGo.get<java.io.File>(resourceUrl))
                        hasLocal = true
                    }
                    else -> {
                        //找到本地，并返回
                        if (TextUtils.isEmpty(progress.filePath)) {
                            //表示出错了
                            "已经下载成功,${resourceUrl}，但缓存地址为null"
                            //重新添加下载任务
                            task = OkDownload.request(resourceUrl, OkGo.get<java.io.File>(resourceUrl))
                            hasLocal = true
                        } else {
                            "已经下载成功,${resourceUrl}，缓存地址：${progress.filePath}"
                            val f =
                                if (progress.filePath != null) File(
                                    progress.filePath
                                ) else null
                            // Any status other than FINISH that reaches this else branch, such as
                            // a recorded error, is requested again even when its file is valid.
                            if (f != null && f.exists() && f.length() > 0 && progress.status == Progress.FINISH) {
                                //如果成功
                                // without a callback the resource is downloaded again below
                                if (function != null) {
                                    function.invoke(f)
                                    hasLocal = true
                                }
                            } else {
                                //重新添加下载任务
                                task = OkDownload.request(resourceUrl, OkGo.get<java.io.File>(resourceUrl))
                                hasLocal = true
                            }
                        }
                    }
                }
            }

            if (!hasLocal) {
                //本地没有缓存
                "没有记录，首次下载,$resourceUrl"
                task = OkDownload.request(resourceUrl, OkGo.get<java.io.File>(resourceUrl))
            }
        }
        //注册下载任务监听
        task?.register(
            ResourceDownloadListener(
                task!!,
                function,
                tag,
            )
        )
        //开始下载任务
        task?.save()
        return task
    }

    class ResourceDownloadListener(
        private val task: DownloadTask,
        private val function: ((File) -> Unit)?,
        tag: String
    ) : DownloadListener(tag) {

        override fun onStart(progress: Progress?) {
            "on Start url:${progress?.url}"
            task.save()
        }

        override fun onProgress(progress: Progress?) {
            "onProgress url:${progress?.url} progress ${progress?.currentSize}/${progress?.totalSize}"
        }

        override fun onError(progress: Progress?) {
            progress?.exception?.printStackTrace().let {_->}
            "onError "
            task.save()
        }

        /**
         * The callback gets a new File built from the absolute path, and only for a non-empty
         * file. An empty result still saves the task but reports nothing.
         */
        override fun onFinish(file: File?, progress: Progress?) {
            if (file != null && file.length() > 0) {
                function?.invoke(File(file.absolutePath))
            }
            "onFinish url:${progress?.url} filePath ${file?.absolutePath}"
            task.save()
        }

        override fun onRemove(progress: Progress?) {}
    }
}
