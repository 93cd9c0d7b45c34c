package com.talvavan.lib.base.constants

import com.talvavan.lib.base.network.UrlManager

object BaseConstant {

    //在线参数：首页底部tab默认选中配置
    const val ONLINE_KEY_MAIN_BOTTOM_TAB_CONFIG = "main_bottom_tab_config"

    object HostInfo {
        val talvaVanHost: String = UrlManager.getHost()

        @JvmStatic
        fun getHost(): String = UrlManager.getFxzHost()
    }

    object ApiUrls {
        /**
         * The full URL of a path on the analysis host, the host whose HMAC headers getHmacHeader
         * builds.
         */
        @JvmStatic
        fun getFullUrl(path: String): String = UrlManager.genUrl(HostInfo.getHost(), path)
    }
}
