/*
 * Holds per-character tone, tone label and level lists, plus analysis and advice content for a
 * name.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class YinDiaoDecBean(
        var tone: List<String>,
        var yinDiao: List<String>,
        var level: List<Int>,
        var analyzeContent: NameCommonTitleListDecAnalysisBean,
        var jianYiContent: NameCommonTitleListDecAnalysisBean
) : Serializable
