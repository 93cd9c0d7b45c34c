/*
 * Keeps one shared, in-memory map from a type key to the number of free uses left for a tool.
 * Callers store counts with putCount, read them with getRemainCount, spend one with useCount and
 * wipe everything with logoutReset.
 */
package oms.mmc.liba_pay.manager

import kotlin.LazyThreadSafetyMode
import oms.mmc.liba_pay.common.FreeFuncType

class ToolsCountManager private constructor() {

    companion object {
        val instance: ToolsCountManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ToolsCountManager()
        }
    }

    private var isPayedPackage = false
    private val mCountMap = HashMap<String, Int>()

    fun putCount(typeKey: String, remainCount: Int) {
        mCountMap[typeKey] = remainCount
    }

    fun getRemainCount(typeKey: String): Int {
        return mCountMap?.get(typeKey) ?: 0
    }

    fun logoutReset() {
        isPayedPackage = false
        mCountMap?.clear()
    }

    fun useCount(freeFuncType: FreeFuncType) {
        // A missing key reads as 0, and the count never drops below 0; for example, 2 becomes 1
        // and 0 stays 0.
        var dataCount = mCountMap?.get(freeFuncType.paramsForApi) ?: 0
        if (dataCount > 0) {
            dataCount -= 1
        }
        mCountMap?.put(freeFuncType.paramsForApi, dataCount)
    }

}
