/*
 * Lets subclasses start each kind of purchase with one call that passes this activity to
 * PayManager. Returning results also go through PayManager. Only onPayUnlock is supplied as a
 * hook, and the second callback is an empty lambda.
 */
package oms.mmc.liba_pay.ui

import android.content.Intent
import com.talvavan.lib.base.ui.BaseSimpleActivity
import oms.mmc.liba_pay.manager.PayManager

abstract class BasePayActivity : BaseSimpleActivity() {

    /**
     * Empty by default; subclasses override it to react when PayManager runs the first callback
     * given in onActivityResult.
     */
    open fun onPayUnlock() {}


    fun goPayVip() {
        PayManager.goPayVip(this)
    }


    fun goPayPopular() {
        PayManager.goPayPopular(this)
    }

    fun goPayNameAnalysis() {
        PayManager.goPayNameAnalysis(this)
    }

    fun goPayDeepAnalysis() {
        PayManager.goPayDeepAnalysis(this)
    }

    fun goPayRepeat() {
        PayManager.goPayRepeat(this)
    }

    fun goPayNickName() {
        PayManager.goPayNickName(this)
    }

    fun goPaySuperSelect() {
        PayManager.goPaySuperSelect(this)
    }

    fun goPayGuoXueMale() {
        PayManager.goPayGuoXueMale(this)
    }

    fun goPayGuoXueFeMale() {
        PayManager.goPayGuoXueFeMale(this)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        PayManager.onActivityResult(requestCode, resultCode, data, { onPayUnlock() }, {})
    }
}
