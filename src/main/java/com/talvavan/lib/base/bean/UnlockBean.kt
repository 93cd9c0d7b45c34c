/*
 * Stores three purchase flags as ints; each check compares its flag to 1, so any other value
 * counts as not bought.
 */
package com.talvavan.lib.base.bean

import java.io.Serializable

/**是否已经购买了各类解锁类型*/
data class UnlockBean(
    var tianJiangJiMing: Int = 0,//1:已购买 0：未购买
    var daJiMing: Int = 0,//1:已购买 0：未购买
    var tuiJianJiMing: Int = 0,//1:已购买 0：未购买

) :
    Serializable {
    /**是否购买了天降起名*/
    fun isPayTianJiang(): Boolean {
        return tianJiangJiMing == 1
    }

    /**是否购买了大吉*/
    fun isPayDaJi(): Boolean {
        return daJiMing == 1
    }

    /**是否购买了推荐*/
    fun isPayTuiJian(): Boolean {
        return tuiJianJiMing == 1
    }


    /**是否已购买了其中一种*/
    fun isPayAnyQiMing(): Boolean {
        // True when at least one of the three flags equals 1.
        return isPayTianJiang() || isPayDaJi() || isPayTuiJian()
    }
}
