/*
 * Global layout resource ids for the loading, empty and error states, each 0 until assigned.
 */
package oms.mmc.fast.base.util

object StatusParams {

    // 加载中layout
    @JvmField
    var gLoadingLayId = 0
    // 没数据layout
    @JvmField
    var gEmptyLayId = 0
    // 加载错误layout
    @JvmField
    var gErrorLayId = 0
}
