/*
 * Holds a titled graph list with an unlock flag and click action. Equality and hashCode use only
 * unlock, so instances differing in title or graphs still compare equal.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class ChongMingAnalysisBean(
    var title: String,
    var graphList: MutableList<GraphBean>,
    var unlock: Boolean,
    @Transient
    var unlockClick: () -> Unit,
    var showMargin: Boolean = true,
) : Serializable {

    // 仅按解锁状态判断是否相同
    override fun equals(other: Any?): Boolean {
        if (other !is ChongMingAnalysisBean) {
            return false
        }
        return unlock == other.unlock
    }

    override fun hashCode(): Int {
        return if (unlock) 1 else 0
    }
}
