/*
 * Holds the settings for one banner ad view. The enabled flag and the BC type are private fields
 * exposed only through read-only getters, so code outside this class cannot change them. The
 * companion object holds flags and an open action shared by every config.
 */
package oms.mmc.bcview.config

import android.app.Activity
import com.lzy.okgo.cache.CacheMode
import oms.mmc.bcview.listener.BCViewListener
import oms.mmc.repository.dto.model.BCData

open class BCViewConfig {

    /**
     * 用于显示广告是否开启
     */
    private var isEnabled = false
    val isAdEnabled: Boolean
        get() {
            return isEnabled
        }

    /**
     * BC 类型
     */
    private var bcType = "0"
    val type: String
        get() {
            return bcType
        }

    /**
     * BC 页面ID
     */
    var pageId = ""

    /**
     * 数据请求的缓存策略
     */
    val cacheMode: CacheMode = CacheMode.IF_NONE_CACHE_REQUEST

    var channel = "0"

    var timing: String = ""

    var isCache = false

    /**
     * Called when needed; the lambda itself or the value it returns may be null.
     */
    var accessToken: (() -> String?)? = null

    /**
     * Key提供器，根据不同的key获取对应获取不同的BC
     */
    var keyProvider: (() -> String?)? = null

    /**
     * Listener
     */
    var listener: BCViewListener? = null

    companion object {
        @JvmField
        var debug = false;

        @JvmField
        var IS_TEST = false

        @JvmField
        var globalOpenAction: ((Activity, BCData) -> Unit)? = null
    }

}
