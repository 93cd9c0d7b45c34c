package com.talvavan.lib.base.bean

import java.io.Serializable

/**
 * 字形音义
 */
data class NameZiXingYinYiBean(
    var title: String,
    var yuYi: NameCommonTitleListDecAnalysisBean,//字意
    var paiMing: NameScoreBean,//排名
    var hanZiJieShiContent: HanZiJieXiContentListBean,//汉字解释
    var shiCiDianGuContent: ShiCiContentListBean?,//诗词典故
    var yinLvContent: YinLvContentBean,//音律
    var ziXingJieGouContent: ZiXingJieGouContentBean// 字形结构
    ) : Serializable
