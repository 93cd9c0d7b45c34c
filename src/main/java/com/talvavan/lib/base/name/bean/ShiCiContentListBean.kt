package com.talvavan.lib.base.name.bean

import java.io.Serializable

/**
 * 姓名详情-字形字义-诗词典故内容的东西
 *
 */
data class ShiCiContentListBean(
    var title: String,
    var dec: ShiCiJieXiBean,
    @Transient
    var verseListClick: () -> Unit
) : Serializable
