/*
 * Holds the options shared by the modal request and every dialog built from it. The manager reads
 * it when fetching, then writes showClose from the response. One instance is passed to every
 * DialogFactory, so they all see that value.
 */
package oms.mmc.bcdialog.config

import com.lzy.okgo.cache.CacheMode
import oms.mmc.bcdialog.R
import oms.mmc.bcdialog.listener.BCListener
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

/**
 * Description: dialog的配置
 */
class DialogConfig {

    companion object {
        /**
         * Static and global, so it affects every modal fetch regardless of instance.
         */
        @JvmField
        var debugMode = false
    }

    /**
     * Sent with the modal request, and used as the registration key in ShowDialogListener.
     */
    var title: String = ""
    /**
     * Fixed value sent as the modal type in every fetch.
     */
    val type: String = "0"


    /**
     * 父类页面的id，用于获取广告
     */
    var pageIdSupplier: (() -> String?)? = null

    /**
     * 是否开启loading
     */
    var loading = false

    /**
     * 请求数据时传入的开关
     */
    val blocking = false

    /**
     * 缓存模式
     */
    val cacheMode = CacheMode.IF_NONE_CACHE_REQUEST

    /**
     * 是否展示dialog关闭按钮
     */
    var showClose = true

    /**
     * dialog关闭资源图片地址
     */
    val closeIconRes = R.drawable.bc_dialog_close

    /**
     * 添加监听
     */
    var listener: BCListener? = null

    /**
     * Copied into each BCPageConfig that BCListDialog builds.
     */
    var pageListener: ((AdBlockModel, Int, AdContentModel?) -> Unit)? = null

}
