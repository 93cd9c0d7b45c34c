package com.talvavan.appqingmingjieming.bean

import java.io.Serializable

/**
 * Only familyName and the two date strings may be null; the element counts are plain Ints.
 */
data class NameBzMessageBean(
    // 姓
    var familyName: String?,
    // 性别
    var gender: Int,
    // 阳历日期
    var solarString: String?,
    // 阴历日期
    var lunarString: String?,
    // 八字金
    var goldValue: Int,
    // 八字木
    var woodValue: Int,
    // 八字水
    var waterValue: Int,
    // 八字火
    var fireValue: Int,
    // 八字土
    var earthValue: Int,
    // 日主天干
    var riZhuTianGan: String,
    // 五行
    var wuxing: MutableList<String>
) : Serializable
