/*
 * Serializable chart section with a title, graphs, an unlock flag and a click callback; the
 * callback is transient, so Java serialization skips it.
 */
package com.talvavan.lib.base.bean

import java.io.Serializable

/**
 * @param `unlock` 解锁状态
 */
data class ChongMingAnalysisBean(
    var title: String,
    var graphList: List<GraphBean>,
    var unlock: Boolean,
    @Transient var unlockClick: () -> Unit,
    var showMargin: Boolean = true //是否显示边距
) : Serializable {
    // 只按解锁状态判断是否相同
    override fun equals(other: Any?): Boolean {
        return other is ChongMingAnalysisBean && this.unlock == other.unlock
    }

    /**
     * Hashes only unlock, which keeps hashCode consistent with the unlock-only equals.
     */
    override fun hashCode(): Int {
        return unlock.hashCode()
    }
}
