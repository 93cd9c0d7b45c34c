/*
 * Groups a name's characters, an int type and four title-and-description scores; every field type
 * shown here is itself Serializable.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class NameListItemInfoBean(
    var wordList: List<NameWordBean>,
    var type:Int,
    var scoreContent: NameScoreBean,
    var yinLvScoreContent: NameScoreBean,
    var jieGouScoreContent: NameScoreBean,
    var wuXingScoreContent: NameScoreBean
) : Serializable
