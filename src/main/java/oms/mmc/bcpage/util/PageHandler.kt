/*
 * Builds a BCPageListener that passes each ad click through an optional interrupt, then records
 * tracking events and runs an open action. The listener picks the clicked model from the position,
 * handleAction logs the event before opening, and addEvent sends two EventHandle events per click
 * when the track point is non-empty.
 */
package oms.mmc.bcpage.util

import android.app.Activity
import android.text.TextUtils
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.listener.BCPageListener
import oms.mmc.fastevent.core.EventHandle
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdClickModel
import oms.mmc.repository.dto.model.AdContentModel

object PageHandler {

    @JvmStatic
    @JvmOverloads
    fun getListener(
        activity: Activity?,
        eventId: String = "ad_page|广告后台",
        interrupt: ((blockModel: AdBlockModel?, position: Int, contentModel: AdContentModel?) -> Boolean)? = null,
        openAction: ((activity: Activity?, adClickModel: AdClickModel?) -> Unit)? = BCPageConfig.globalOpenAction)
            = BCPageListener { blockModel, position, contentModel ->

        if (interrupt?.invoke(blockModel, position, contentModel) == true) {
            return@BCPageListener
        }

        // Position -1 marks a click on the block itself, so the block model is used as the click
        // model; any other position uses the content model.
        if (position == -1) {
            handleAction(activity, eventId, blockModel as AdClickModel, openAction)
        } else {
            handleAction(
                activity,
                eventId,
                contentModel,
                openAction
            )
        }
    }

    private fun handleAction(activity: Activity?, eventId: String?, adClickModel: AdClickModel?, openAction: ((activity: Activity?, adClickModel: AdClickModel?) -> Unit)? = null) {
        if (!TextUtils.isEmpty(eventId) && adClickModel != null) {
            addAdEvent(eventId, adClickModel)
        }
        if (openAction != null) {
            openAction(activity, adClickModel)
        }
    }

    private fun addAdEvent(eventId: String?, adClickModel: AdClickModel?) {
        if (TextUtils.isEmpty(eventId)) return
        val trackPoint = adClickModel?.trackPoint
        if (trackPoint != null) {
            addEvent(trackPoint, eventId)
        }
    }

    private fun addEvent(trackPoint: String?, eventId: String?) {
        if (trackPoint?.isNotEmpty() == true) {
            EventHandle.onEvent(eventId!!, trackPoint)
            // A second event is sent with a null middle argument and the track point prefixed by
            // an underscore, so "home" is also logged as "_home".
            EventHandle.onEvent(eventId!!, null as String?, "_$trackPoint")
        }
    }
}
