/*
 * Holds the serializable settings for a name-list dialog: style type, visibility flag, image URLs
 * and a pay point id.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class NameListConfigDialogDataBean(
    val umKey: String?,
    val action: String?,
    // 弹窗样式类型
    val styleType: Int,
    // 是否显示名字对话框
    val isShow: Boolean,
    val backgroundImgUrl: String?,
    val confirmBtnUrl: String?,
    val ignoreBtnUrl: String?,
    val payPointId: String?
):Serializable
