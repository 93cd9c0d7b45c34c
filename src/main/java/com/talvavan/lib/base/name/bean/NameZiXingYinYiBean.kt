/*
 * Bundles a title with six analysis sections for one name. Of these sections, only
 * shiCiDianGuContent may be null.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class NameZiXingYinYiBean(
    var title: String,
    var yuYi: NameCommonTitleListDecAnalysisBean,
    var paiMing: NameScoreBean,
    var hanZiJieShiContent: HanZiJieXiContentListBean,
    var shiCiDianGuContent: ShiCiContentListBean?,
    var yinLvContent: YinLvContentBean,
    var ziXingJieGouContent: ZiXingJieGouContentBean
) : Serializable {
}
