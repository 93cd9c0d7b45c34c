/*
 * Holds the settings for one BC page: the enabled switch, title, personalised-data switch, click
 * callback and request caching. Two process-wide fields in the companion are shared by every page.
 */
package oms.mmc.bcpage.config

import android.app.Activity
import com.lzy.okgo.cache.CacheMode
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdClickModel
import oms.mmc.repository.dto.model.AdContentModel

class BCPageConfig {

    companion object {
        /**
         * Process-wide flag, shared by every config instance.
         */
        @JvmField
        var debugMode = false

        /**
         * 全局的点击跳转，PageHandler 的默认 openAction
         */
        @JvmField
        var globalOpenAction: ((Activity?, AdClickModel?) -> Unit)? = null
    }

    var isEnabled: Boolean = false

    var titleProvider: (() -> String?)? = null

    /**
     * 是否需求隐私等级（个性化推荐开关）
     */
    var needPrivacyData: (() -> Boolean)? = null

    /**
     * 点击回调：区块、位置（-1 为区块标题）与被点击的内容
     */
    var listener: ((AdBlockModel, Int, AdContentModel?) -> Unit)? = null

    var cacheKey = ""

    /**
     * By default the network is requested only when no cache exists for the key; otherwise the
     * cache is used.
     */
    var cacheMode = CacheMode.IF_NONE_CACHE_REQUEST
}
