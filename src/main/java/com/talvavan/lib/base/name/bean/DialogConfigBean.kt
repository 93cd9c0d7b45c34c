/*
 * Holds a dialog's title, body text and confirm-button label.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class DialogConfigBean(
    val title: String,
    val content: String,
    val confirmStr: String,
) : Serializable
