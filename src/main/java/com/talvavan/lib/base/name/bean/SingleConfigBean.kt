/*
 * Holds one display setting: an isShow flag, an integer styleType, and nullable text, banner,
 * action and unLoginTip and unLoginAction strings.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class SingleConfigBean(
    val isShow: Boolean,
    val styleType: Int,
    val textInfo: String?,
    val bannerUrl: String?,
    val action: String?,
    val unLoginTip: String?,
    val unLoginAction: String?
) : Serializable
