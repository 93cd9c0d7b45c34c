/*
 * Aggregates one name's analysis: its word list, gender, birthday and a bean per section, where
 * three sections share the XingGeAnalysisBean type; Serializable.
 */
package com.talvavan.lib.base.bean

import java.io.Serializable

data class NameAnalysisDataBean(
    var title: String,
    var wordList: List<NameWordBean>,
    var gender: String,
    var birthday: String,
    var xingMingDeFen: NameAnalysisScoreBean,
    var ziXingYinYi: NameZiXingYinYiBean,
    var chongMingAnalysis: ChongMingAnalysisBean,
    var xingGeSuZao: XingGeAnalysisBean,
    var renJiJiaoWang: XingGeAnalysisBean,
    var zhiYeAnalysis: XingGeAnalysisBean
) : Serializable
