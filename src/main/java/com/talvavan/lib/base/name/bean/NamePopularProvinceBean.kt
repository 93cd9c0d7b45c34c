package com.talvavan.lib.base.name.bean

import java.io.Serializable

/**
 * 姓名人气，用来展示省份和数量的
 */
data class NamePopularProvinceBean(
    var provinceName: String,
    var nameCount: Int
) : Serializable
