/*
 * Holds one unlockable 五格 section with graph items and click callbacks, which are @Transient so
 * serialization skips them.
 */
package com.talvavan.lib.base.bean

import java.io.Serializable
import kotlin.Unit

/**
 * 五格解锁内容 bean
 */
data class XingGeAnalysisBean(
    var title: String, // 标题
    var content: List<GraphBean>, // 多图内容
    var unlock: Boolean, // 是否解锁
    @Transient var unlockClick: () -> Unit, // 解锁点击
    @Transient var checkClick: () -> Unit, // 查看点击
    var other: String
) : Serializable {

    /**
     * Equality and hash use only unlock, so any two unlocked beans compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is XingGeAnalysisBean && unlock == other.unlock
    }

    override fun hashCode(): Int {
        return unlock.hashCode()
    }
}
