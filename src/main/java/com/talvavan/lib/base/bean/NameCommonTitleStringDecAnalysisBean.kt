/*
 * Serializable pair of a title and one description string.
 */
package com.talvavan.lib.base.bean

import java.io.Serializable

data class NameCommonTitleStringDecAnalysisBean(var title: String, var dec: String) : Serializable
