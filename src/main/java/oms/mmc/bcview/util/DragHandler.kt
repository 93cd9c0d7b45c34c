/*
 * Builds a BCViewAdapter that passes show, dismiss and click events to an optional interrupt
 * callback, tagged "onShow", "onDismiss" or "onClick", after the adapter's own handling. Clicks
 * may then run openAction with the captured activity.
 */
package oms.mmc.bcview.util

import android.app.Activity
import kotlin.jvm.JvmStatic
import oms.mmc.bcview.config.BCViewConfig
import oms.mmc.bcview.listener.BCViewAdapter
import oms.mmc.repository.dto.model.BCData

object DragHandler {

    @JvmStatic
    @JvmOverloads
    fun getListener(activity: Activity, interrupt: ((event: String, data: BCData) -> Boolean)? = null, openAction: ((activity: Activity, data: BCData) -> Unit)? = BCViewConfig.globalOpenAction) = object: BCViewAdapter() {

        override fun onShow(data: BCData) {
            super.onShow(data)
            interrupt?.invoke("onShow", data)
        }

        override fun onDismiss(data: BCData) {
            super.onDismiss(data)
            interrupt?.invoke("onDismiss", data)
        }

        override fun onClick(data: BCData) {
            super.onClick(data)
            // Only an interrupt that returns true stops openAction. A null interrupt or a false
            // result lets it run.
            if (interrupt?.invoke("onClick", data) == true) return
            openAction?.invoke(activity, data)
        }
    }
}
