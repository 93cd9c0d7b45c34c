/*
 * Routes analytics events to two sinks, the LogPickController click log and Umeng, and prints a
 * debug log for each. Every onEvent overload funnels into one of two workers, for String or map
 * params. Each worker skips empty keys, splits an optional "event|title" key through
 * transformEventInfo, then logs to both sinks.
 */
package oms.mmc.fastevent.core

import android.text.TextUtils
import android.util.Log
import com.velviria.lamandys.liba_datapick.LogPickController
import com.velviria.lamandys.liba_datapick.extension.EventClickLog
import kotlin.jvm.JvmStatic
import oms.mmc.fast.base.util.ContextProvider
import oms.mmc.tools.Umeng
import oms.mmc.util.L

object EventHandle {

    /**
     * Sends nothing when trackPoint is null or empty. Otherwise it sends two events: eventId "x"
     * with trackPoint "buy" logs "x" with params "buy", then "x_buy" with no params.
     */
    @JvmStatic
    fun addEvent(eventId: String, trackPoint: String?) {
        if (trackPoint != null && trackPoint.isNotEmpty()) {
            onEvent(eventId, trackPoint)
            onEvent(eventId, null as String?, "_$trackPoint")
        }
    }

    @JvmStatic
    fun onEvent(key: String) {
        onEvent(key, null as String?)
    }

    @JvmStatic
    fun onEvent(key: String, params: String?) {
        onEvent(key, params, "")
    }

    @JvmStatic
    fun onEvent(key: String, params: String?, extKey: String) {
        // An empty key is dropped before any sink is called.
        if (TextUtils.isEmpty(key)) return

        val (event, title) = transformEventInfo(key, extKey)

        addBigDataLog(event, title, params)
        addUmengLog(event, params)
        printLog("eventName:$event, title:$title, params:$params")
    }

    @JvmStatic
    fun onEvent(key: String, params: HashMap<String, String>?) {
        onEvent(key, params, "")
    }

    @JvmStatic
    fun onEvent(key: String, params: HashMap<String, String>?, extKey: String) {
        // Same flow as the String overload, but the map goes whole to both sinks.
        if (TextUtils.isEmpty(key)) return

        val (event, title) = transformEventInfo(key, extKey)

        addBigDataLog(event, title, params)
        addUmengLog(event, params)
        printLog("eventName:$event, title:$title, params:$params")
    }

    /**
     * Splits "event|title" only when the key has exactly one bar. For example, "pay|Pay" with
     * extKey "_home" gives ("pay_home", "Pay"). "a|b|c" keeps the whole key plus extKey and has a
     * null title. "a|" gives title "", which the loggers then skip.
     */
    private fun transformEventInfo(key: String, extKey: String): Pair<String, String?> {
        val event: String
        var title: String? = null
        if (key.contains("|")) {
            val eventStrings = key.split("|")
            if (eventStrings.size == 2) {
                event = eventStrings[0]
                title = eventStrings[1]
            } else {
                event = key
            }
        } else {
            event = key
        }
        // extKey is appended after the title is removed, so it never lands inside the title.
        return Pair(event + extKey, title)
    }

    private fun addBigDataLog(event: String, title: String?, params: String?) {
        val builder = LogPickController.getInstance().addEventClick()
            .putModuleName(event)
        if (title != null && title.isNotEmpty()) {
            builder.putTitle(title)
        }
        // An empty params string is not sent as a property. The record is still built and logged.
        if (params != null && params.isNotEmpty()) {
            builder.putCustomProperty("params", params)
        }
        builder.build().logConvertJson()
    }

    private fun addBigDataLog(event: String, title: String?, params: HashMap<String, String>?) {
        val builder = LogPickController.getInstance().addEventClick()
            .putModuleName(event)
        if (title != null && title.isNotEmpty()) {
            builder.putTitle(title)
        }
        // A non-empty map is passed whole as custom properties, with no single "params" key.
        if (!params.isNullOrEmpty()) {
            builder.putCustomProperty(params)
        }
        builder.build().logConvertJson()
    }

    private fun addUmengLog(event: String, params: String?) {
        val context = ContextProvider.getInstance().context
        // Uses the params overload only for non-empty params. Null or empty params fall back to
        // the event-only call.
        if (params != null && params.isNotEmpty()) {
            Umeng.onEvent(context, event, params)
        } else {
            Umeng.onEvent(context, event)
        }
    }

    private fun addUmengLog(event: String, params: HashMap<String, String>?) {
        val context = ContextProvider.getInstance().context
        if (!params.isNullOrEmpty()) {
            Umeng.onEvent(context, event, params)
        } else {
            Umeng.onEvent(context, event)
        }
    }

    /**
     * Output appears only when L.Debug is true. Error level is used for visibility, not because
     * anything failed.
     */
    private fun printLog(msg: String) {
        if (L.Debug) {
            Log.e("FastEventHandler", msg)
        }
    }

}
