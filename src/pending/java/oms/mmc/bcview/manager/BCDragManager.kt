/*
 * Lets a BCDragView load its data. It builds a BCDragViewConfig from the given timing, token,
 * extra settings and action hooks, then passes it to loadDragViewData. With JvmOverloads, Java
 * callers can leave out the trailing defaults.
 */
package oms.mmc.bcview.manager

import android.app.Activity
import oms.mmc.bcview.config.BCDragViewConfig
import oms.mmc.bcview.config.BCViewConfig
import oms.mmc.bcview.drag.BCDragView
import oms.mmc.bcview.listener.BCViewListener
import oms.mmc.bcview.util.DragHandler
import oms.mmc.repository.dto.model.BCData

object BCDragManager {

    /**
     * 拖拽悬浮icon
     */
    @JvmStatic
    @JvmOverloads
    fun BCDragView.loadData(
        activity: Activity,
        timing: String,
        moreConfig: ((BCDragViewConfig) -> Unit)? = null,
        accessToken: (() -> String)? = BCViewConfig.globalAccessToken,
        interrupt: ((action: String, data: BCData) -> Boolean)? = null,
        openAction: ((Activity, BCData) -> Unit)? = BCViewConfig.globalOpenAction
    ) {
        val config = BCDragViewConfig().apply {
            this.timing = timing
            this.accessToken = accessToken
            // Runs after timing and accessToken are set, so moreConfig can override either of
            // them.
            moreConfig?.invoke(this)
            // Assigned after moreConfig runs, so any listener that moreConfig sets is replaced by
            // the DragHandler one.
            this.listener = DragHandler.getListener(activity, interrupt, openAction) as BCViewListener

        }
        loadDragViewData(activity, config)
    }

}
