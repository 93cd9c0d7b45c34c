package oms.mmc.liba_name.bean

import com.talvavan.lib.base.bean.NameScoreBean
import java.io.Serializable

/**
 * 名人的名字信息
 */
data class NamePopularItemInfoBean (
    val pingYin: MutableList<String>,
    val scoreContent: NameScoreBean,     // 分数
    val zi: MutableList<String>?     // 汉字
): Serializable
