package com.talvavan.lib.base.name.bean

import java.io.Serializable

/**
 * @description: 名字分析接口响应实体
 */
data class ApiNameAnalysisResponseBean(
    var code: Int,
    var msg: String,
    var data: NameAnalysisDataBean
) : Serializable
