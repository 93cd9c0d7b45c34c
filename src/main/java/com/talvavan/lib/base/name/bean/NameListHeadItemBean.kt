/*
 * Holds a familyName with two flags; only isCurrentDouble can change after construction.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class NameListHeadItemBean(
    val familyName: String, val isExample: Boolean = false,
    var isCurrentDouble: Boolean = true,
) : Serializable
