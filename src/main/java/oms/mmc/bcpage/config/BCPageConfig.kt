package oms.mmc.bcpage.config

import com.lzy.okgo.cache.CacheMode
import oms.mmc.bcpage.listener.BCPageListener

class BCPageConfig {

    companion object {
        /**
         * Static and shared by every config, exposed to Java as a plain field.
         */
        @JvmField
        var debugMode = false
    }

    var isEnabled: Boolean = false

    var titleProvider: (() -> String)? = null

    var listener: BCPageListener? = null

    var cacheKey = ""

    var cacheMode = CacheMode.IF_NONE_CACHE_REQUEST
}
