package com.talvavan.lib.base.name.bean

import java.io.Serializable

/**
 * @Description 起名的dialog配置信息
 */
data class NameListConfigDialogBean(
    val msg: String,
    val code: Int,
    val data: NameListConfigDialogDataBean
) : Serializable
