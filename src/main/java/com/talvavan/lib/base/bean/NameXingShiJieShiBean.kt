package com.talvavan.lib.base.bean

import java.io.Serializable

/**
 * 姓氏解释
 *
 */
data class NameXingShiJieShiBean(
    var paiMing: NameScoreBean, var hanZiJieShi: HanZiJieXiBean
) : Serializable {
    /**
     * 拿到 排名
     */
    fun getPaiMingString(): String = paiMing.dec
}
