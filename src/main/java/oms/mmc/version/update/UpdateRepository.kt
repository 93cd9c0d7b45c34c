/*
 * Asks the update server for version information and downloads the package file through MMCHttp.
 * checkUpdateVersionInfo builds its query from the app id, the Umeng channel, the installed
 * version name, a fixed platform value and a language flag. It then passes the parsed
 * UpdateInfoModel to its callback, or null on error. checkIsHasUpdate reduces that result to a
 * Boolean and treats null as no update. downloadFile saves the file into a given folder, reports
 * progress as a percentage and reports the outcome as a Boolean.
 */
package oms.mmc.version.update

import android.content.Context
import com.lzy.okgo.MMCHttp
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.callback.JsonCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.umeng.analytics.MobclickAgent
import java.io.File
import oms.mmc.tools.Umeng
import oms.mmc.util.MMCUtil
import oms.mmc.util.PackageUtil

internal object UpdateRepository {

    fun checkIsHasUpdate(context: Context, callback: (Boolean) -> Unit) {
        checkUpdateVersionInfo(context) {
            callback(it?.isHasUpdate() ?: false)
        }
    }

    fun checkUpdateVersionInfo(context: Context, callback: (UpdateInfoModel?) -> Unit) {
        val channel = Umeng.getUmengChannel(context)
        val url = UpdateConfig.getHost() + UpdateConfig.URL_UPDATE_VERSION
        val params = HttpParams()
        params.put("appid", UpdateConfig.APP_ID)
        params.put("channel", channel)
        params.put("version", PackageUtil.getVersionName(context))
        params.put("platform", "1")
        params.put("lang", if (UpdateConfig.IS_GM) 2 else 1)

        // With IF_NONE_CACHE_REQUEST, a cached response is used when present and the network is
        // queried only when it is not. cacheTime limits a cached response's life to 30 seconds
        // (1000 ms times 30).
        MMCHttp.get<UpdateInfoModel>(url)
            .params(params)
            .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            .cacheTime(1000L * 30)
            .execute(object : JsonCallback<UpdateInfoModel>() {

                override fun onSuccess(response: Response<UpdateInfoModel>?) {
                    callback(response?.body())
                }

                override fun onCacheSuccess(response: Response<UpdateInfoModel>?) {
                    // Cache hits are forwarded to onSuccess, so the callback receives cached and
                    // network results the same way.
                    super.onCacheSuccess(response)
                    onSuccess(response)
                }

                override fun onError(response: Response<UpdateInfoModel>?) {
                    super.onError(response)
                    // The callback still runs on error, with null, so callers get an answer on
                    // failure too.
                    callback(null)
                }

            })
    }

    fun downloadFile(
        context: Context,
        fileUrl: String,
        fileName: String,
        downloadPath: String,
        updateProgressCallback: ((Float) -> Unit)? = null,
        finishCallback: (Boolean) -> Unit
    ) {

        MMCHttp.get<File>(fileUrl)
            .tag(this)
            .execute(object : FileCallback(downloadPath, fileName) {
                override fun onSuccess(response: Response<File>) {
                    // If the context is finishing, the result is dropped and finishCallback is not
                    // called. A caller must not wait on it after the screen closes.
                    if (MMCUtil.isFinishing(context)) {
                        return
                    }
                    MobclickAgent.onEvent(context, "mmc_update_version", "下载apk成功")
                    finishCallback(true)
                }

                override fun onStart(request: Request<File, out Request<*, *>>) {
                }

                override fun onError(response: Response<File>) {
                    if (MMCUtil.isFinishing(context)) {
                        return
                    }
                    finishCallback(false)
                }

                override fun downloadProgress(mProgress: Progress) {
                    // fraction runs from 0 to 1, so a half-finished download reports 50.0.
                    val progress = mProgress.fraction * 100
                    updateProgressCallback?.invoke(progress)
                }
            })

    }

}
