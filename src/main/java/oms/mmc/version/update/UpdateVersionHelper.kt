/*
 * Downloads and installs an app update APK described by an UpdateInfoModel, and skips the download
 * when a file on disk already matches the expected hash. One lazily created instance keeps the
 * download state between taps and passes progress to a single listener. handleUpdateNow checks the
 * file and starts UpdateRepository.downloadFile when needed. On finish it checks the hash again
 * before installApk, which asks for install permission first.
 */
package oms.mmc.version.update

import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.FileNotFoundException

class UpdateVersionHelper private constructor() {

    /**
     * Receives (isDownloading, progress): once per progress tick, then once after finishing with
     * isDownloading false.
     */
    private var updateProgressCallback: ((Boolean, Float) -> Unit)? = null
    private var isDownloadSuccess: Boolean = false
    private var isDownloading: Boolean = false
    /**
     * Holds the last reported value, so the finish notification repeats it.
     */
    private var downloadProgress: Float = 0f

    /**
     * NOTE:点击立即更新(下载新版本)
     *
     * @param activity 当前activity
     * @param updateInfoModel 最新版本数据
     */
    fun handleUpdateNow(activity: FragmentActivity, updateInfoModel: UpdateInfoModel) {
        if (!updateInfoModel.isHasUpdate()) {
            return
        }

        if (isDownloading) {
            return
        }
        val downloadPath: String = UpdateUtils.getInstallPath(activity)
        // For example, appTitle "App" and appVerion "2.1" give "App2.1.apk".
        val fileName = updateInfoModel.appTitle + updateInfoModel.appVerion + ".apk"

        val isFileCorrect =
            UpdateUtils.checkApkFileCorrect(downloadPath, fileName, updateInfoModel.appPackageHash)

        // The download is skipped when a file on disk already matches appPackageHash; an earlier
        // verified download counts only while its file still matches.
        if (!isFileCorrect) {
            isDownloadSuccess = false
        }
        if (isDownloadSuccess || isFileCorrect) {
            installApk(activity, downloadPath, fileName)
        } else {
            // Set before the download starts, so a repeat tap returns early until the finish callback
            // clears it.
            isDownloading = true
            // On finish, success requires both the repository's result and a matching hash;
            // isDownloading is cleared before the listener is told.
            UpdateRepository.downloadFile(activity,
                updateInfoModel.appUrl,
                fileName,
                downloadPath,
                updateProgressCallback = {
                    downloadProgress = it
                    // NOTE:通知下载进度回调
                    updateProgressCallback?.invoke(isDownloading, downloadProgress)
                }, finishCallback = {
                    isDownloadSuccess = it && UpdateUtils.checkApkFileCorrect(
                        downloadPath,
                        fileName,
                        updateInfoModel.appPackageHash
                    )
                    isDownloading = false
                    // NOTE:通知下载进度回调
                    updateProgressCallback?.invoke(isDownloading, downloadProgress)
                    if (isDownloadSuccess) {
                        installApk(activity, downloadPath, fileName)
                    }
                })
        }
    }

    /**
     * Returns the helper for chaining; a later call replaces the earlier listener.
     */
    fun setupUpdateListener(listener: (Boolean, Float) -> Unit): UpdateVersionHelper {
        updateProgressCallback = listener
        return this
    }

    /**
     * NOTE:执行安装apk操作
     */
    private fun installApk(activity: FragmentActivity, downloadPath: String, fileName: String) {
        // The file is opened only inside the permission callback, and a missing file is ignored.
        UpdateUtils.checkInstallApkPermission(activity) {
            try {
                val file = File(downloadPath, fileName)
                UpdateUtils.installApk(activity, file)
            } catch (e: FileNotFoundException) {
                // NOTE:文件不存在时忽略
            }
        }
    }

    companion object {
        /**
         * Every caller shares this one instance and its download flags.
         */
        val instance: UpdateVersionHelper by lazy { UpdateVersionHelper() }
    }

}
