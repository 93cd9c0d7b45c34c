/*
 * Serializable mutable holder for one analysis result: title, a word list, gender and birthday
 * strings, and nested section beans, three of them sharing XingGeAnalysisBean.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class NameAnalysisDataBean(
    var title: String,
    var wordList: MutableList<NameWordBean>,
    var gender: String,
    var birthday: String,
    var xingMingDeFen: NameAnalysisScoreBean,
    var ziXingYinYi: NameZiXingYinYiBean,
    var chongMingAnalysis: ChongMingAnalysisBean,
    var xingGeSuZao: XingGeAnalysisBean,
    var renJiJiaoWang: XingGeAnalysisBean,
    var zhiYeAnalysis: XingGeAnalysisBean,
) : Serializable
