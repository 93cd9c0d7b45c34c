/*
 * Pairs a ranking entry with a HanZiJieXiBean; the ranking text comes from the entry's dec field,
 * not its title.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

/**
 * 姓氏和字词解释类，用来显示姓氏名字的每个汉字的解释，以及名称释义
 */
data class NameXingShiJieShiBean(
    var paiMing: NameScoreBean,
    var hanZiJieShi: HanZiJieXiBean
) : Serializable {
    /**
     * 获得排名描述
     */
    fun getPaiMingString(): String {
        return paiMing.dec
    }
}
