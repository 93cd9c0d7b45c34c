/*
 * Holds one Chinese character's details; the click callback is transient, so serialization skips
 * it.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class HanZiJieXiBean(
    // 汉字
    var character: String,
    // 拼音
    var pinYin: String,
    // 部首
    var buShou: String,
    // 笔画
    var biHua: Int,
    // 属性五行
    var shuXing: String,
    // 解释
    var jieShi: String,
    var isLastName: Boolean,
    @Transient var containNameClick: (String) -> Unit
) : Serializable
