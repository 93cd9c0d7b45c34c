/*
 * Holds one update-check response as a serializable data class and turns its raw integer flags
 * into simple checks. A new version exists when isUpdate is 1, and an update is forced when
 * guideType is 2.
 */
package oms.mmc.version.update

import java.io.Serializable

/**
 * 版本更新信息
 */
data class UpdateInfoModel(val isUpdate: Int, val isMyself: Int, val guideType: Int, val appVerion: String, val appTitle: String, val appContent: String, val appUrl: String, val appBundle: String, val type: Int, val background_url: String, val width: Int, val height: Int, var appPackageHash: String) : Serializable {

    /**
     * 是否有更新，isUpdate == 1 时表示有新版本
     */
    fun isHasUpdate(): Boolean {
        return isUpdate == 1
    }

    fun getWidthWidthDefault(): Int {
        // Zero or negative sizes fall back to fixed defaults, so an unset width of 0 gives 305.
        return if (width <= 0) 305 else width
    }

    fun getHeightWidthDefault(): Int {
        return if (height <= 0) 411 else height
    }

    /**
     * 当前状态是guideType==2时，我们认为是强制更新
     */
    fun isForceUpdate(): Boolean {
        return guideType == 2
    }

}
