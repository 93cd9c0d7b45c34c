/*
 * Pairs a list of NameScoreBean entries with zongHeScore, kept as text.
 */
package com.talvavan.lib.base.bean

import java.io.Serializable

data class NameAnalysisScoreBean(
    var scores: MutableList<NameScoreBean>,
    var zongHeScore: String
) : Serializable
