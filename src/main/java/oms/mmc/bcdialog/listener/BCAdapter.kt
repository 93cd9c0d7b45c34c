/*
 * No-op BCListener so subclasses override only the callbacks they need, always calling super.
 */
package oms.mmc.bcdialog.listener

import androidx.annotation.CallSuper

import oms.mmc.repository.dto.model.BCData

open class BCAdapter : BCListener {
    @CallSuper
    override fun onShow(data: BCData) {
    }

    @CallSuper
    override fun onClick(data: BCData) {
    }

    @CallSuper
    override fun onDismiss(data: BCData) {
    }
}
