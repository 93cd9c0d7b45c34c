/*
 * A serializable pair of a title and its description text.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class NameScoreBean(var title: String, var dec: String) : Serializable
