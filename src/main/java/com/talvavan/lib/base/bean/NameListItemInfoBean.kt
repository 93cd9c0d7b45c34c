/*
 * Serializable list item holding a name's words, an int type, and four NameScoreBean results:
 * overall, yinLv, jieGou and wuXing.
 */
package com.talvavan.lib.base.bean

import java.io.Serializable

data class NameListItemInfoBean(var wordList: List<NameWordBean>
                                , var type: Int
                                , var scoreContent: NameScoreBean
                                , var yinLvScoreContent: NameScoreBean
                                , var jieGouScoreContent: NameScoreBean
                                , var wuXingScoreContent: NameScoreBean) : Serializable
