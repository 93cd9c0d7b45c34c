package com.talvavan.lib.base.bean

import java.io.Serializable

/**
 * 诗词典故
 */
data class ShiCiContentListBean(
    var title: String,
    var dec: ShiCiJieXiBean,
    @Transient var verseListClick: (() -> Unit)
) : Serializable
