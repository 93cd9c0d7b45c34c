/*
 * Serializable character with its pinyin and wuxing; NameAnalysisTopNameView reads name and
 * pinyin.
 */
package com.talvavan.lib.base.bean

import java.io.Serializable

data class NameWordBean(var name: String, var pinyin: String, var wuxing: String) : Serializable
