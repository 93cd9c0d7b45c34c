package com.talvavan.lib.base.name.bean

import java.io.Serializable

/**
 * 姓名的类，用来存单个汉字的属性（名称，拼音，五行等）
 */
data class NameWordBean(
    var name: String,
    var pinyin: String,
    var wuxing: String,
) : Serializable
