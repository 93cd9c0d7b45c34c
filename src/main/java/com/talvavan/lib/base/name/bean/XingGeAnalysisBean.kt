/*
 * Carries a titled GraphBean list with an unlock flag and click callbacks, which are excluded from
 * Java serialization.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class XingGeAnalysisBean(
        var title: String,
        var content: List<GraphBean>,
        var unlock: Boolean,
        @Transient var unlockClick: (() -> Unit),
        @Transient var checkClick: (() -> Unit),
        var other: String,
        ) : Serializable {
    /**
     * Any two beans with the same unlock flag are equal, whatever their title or content; hashCode
     * gives 1 or 0 to match.
     */
    override fun equals(other: Any?): Boolean {
        return other is XingGeAnalysisBean && unlock == other.unlock
    }

    override fun hashCode(): Int {
        return if (unlock) 1 else 0
    }
}
