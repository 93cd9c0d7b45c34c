package com.talvavan.lib.base.name.bean

import java.io.Serializable

/**
 * @description: 接口响应解析
 */
data class ApiAnalysisRecordBean(val msg: String,
                                 val code: String,
                                 val data: DataBean) : Serializable
