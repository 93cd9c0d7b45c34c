/*
 * Serializable title and description pair, used for each score field of NameListItemInfoBean.
 */
package com.talvavan.lib.base.bean

import java.io.Serializable

data class NameScoreBean(var title: String, var dec: String) : Serializable
