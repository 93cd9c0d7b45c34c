/*
 * Serializable pair of a title and a single description string.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class NameCommonTitleStringDecAnalysisBean(
    var title: String,
    var dec: String
) : Serializable
