/*
 * Keeps in-memory unlock flags for each paid naming feature plus one VIP flag, all held in a
 * single lazily created instance. PayRepository sets the flags from purchase records, and other
 * code reads them through the getters. For six of the eight features, the getter also returns true
 * when VIP is bought, so VIP unlocks those features without touching their own flags.
 * resetAllUnlockStatus clears every flag, so the unlock status has to be loaded again afterwards.
 */
package oms.mmc.liba_pay.manager

import kotlin.LazyThreadSafetyMode

class UnlockManager private constructor() {

    companion object {
        val instance: UnlockManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UnlockManager()
        }
    }

    private var isUnlockPopular = false
    private var isUnlockSuperSelect = false
    private var isUnlockRepeat = false
    private var isUnlockNameAnalysis = false
    private var isUnlockNameDeepAnalysis = false
    private var isBuyVip = false
    private var isUnlockNickName = false
    private var isUnlockGuoXueMale = false
    private var isUnlockGuoXueFeMale = false
    fun setUnlockPopular(isUnlock: Boolean) {
        isUnlockPopular = isUnlock
    }

    fun setUnlockSuperSelect(isUnlock: Boolean) {
        isUnlockSuperSelect = isUnlock
    }

    fun setUnlockRepeat(isUnlock: Boolean) {
        isUnlockRepeat = isUnlock
    }

    fun setUnlockNameAnalysis(isUnlock: Boolean) {
        isUnlockNameAnalysis = isUnlock
    }

    fun setUnlockNameDeepAnalysis(isUnlock: Boolean) {
        isUnlockNameDeepAnalysis = isUnlock
    }

    fun setUnlockNickName(isUnlock: Boolean) {
        isUnlockNickName = isUnlock
    }

    fun setUnlockGuoXueMale(isUnlock: Boolean) {
        isUnlockGuoXueMale = isUnlock
    }

    fun setUnlockGuoXueFeMale(isUnlock: Boolean) {
        isUnlockGuoXueFeMale = isUnlock
    }

    /**
     * Turning VIP off locks the six VIP-covered features again unless their own flags are set,
     * because the getters combine the two flags at read time.
     */
    fun setIsBuyVip(isUnlock: Boolean) {
        isBuyVip = isUnlock
    }

    fun isUnlockPopular(): Boolean {
        return isUnlockPopular || isBuyVip
    }

    fun isUnlockSuperSelect(): Boolean {
        return isUnlockSuperSelect || isBuyVip

    }

    /**
     * 重名分析
     */
    fun isUnlockRepeat(): Boolean {
        return isUnlockRepeat || isBuyVip
    }

    //姓名分析
    fun isUnlockNameAnalysis(): Boolean {
        return isUnlockNameAnalysis || isBuyVip
    }

    //姓名分析deep
    fun isUnlockNameDeepAnalysis(): Boolean {
        return isUnlockNameDeepAnalysis || isBuyVip
    }

    fun isUnlockNickName(): Boolean {
        return isUnlockNickName || isBuyVip
    }

    /**
     * The GuoXue getters ignore isBuyVip, so these two features stay locked for a VIP buyer unless
     * their own flag is set.
     */
    fun isUnlockGuoXueMale(): Boolean {
        return isUnlockGuoXueMale
    }

    fun isUnlockGuoXueFeMale(): Boolean {
        return isUnlockGuoXueFeMale
    }

    fun isBuyVip(): Boolean {
        return isBuyVip
    }

    /**
     * Clears all nine flags, VIP included.
     */
    fun resetAllUnlockStatus() {
        isUnlockPopular = false
        isUnlockNickName = false
        isUnlockRepeat = false
        isUnlockSuperSelect = false
        isUnlockNameAnalysis = false
        isUnlockNameDeepAnalysis = false
        isBuyVip = false
        isUnlockGuoXueMale = false
        isUnlockGuoXueFeMale = false
    }
}
