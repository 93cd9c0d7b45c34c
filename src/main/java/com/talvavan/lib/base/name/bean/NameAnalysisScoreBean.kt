/*
 * Serializable pairing of NameScoreBean entries with a zongHeScore held as a String.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class NameAnalysisScoreBean(
    var scores: MutableList<NameScoreBean>,
    var zongHeScore: String
) : Serializable
