/*
 * Sends each analytics event to two sinks, a click log built through LogPickController and Umeng.
 * onEvent takes a key that may be shaped "name|title", splits it, sends name, title and params to
 * the click log, then name and params to Umeng, and writes the result to the log in debug builds.
 */
package com.talvavan.lib.base.event

import android.text.TextUtils
import android.util.Log
import com.talvavan.lib.base.BaseApplication
import com.velviria.lamandys.liba_datapick.LogPickController
import oms.mmc.tools.Umeng
import oms.mmc.util.L

/**
 * 埋点处理
 */
object EventHandle {

    @JvmStatic
    fun onEvent(key: String?) {
        // Passes null params, so neither sink receives a params value.
        onEvent(key, null)
    }

    @JvmStatic
    fun onEvent(key: String?, params: String?) {
        // Null and empty keys are dropped before either sink is called.
        if (key == null) {
            return
        }
        if (TextUtils.isEmpty(key)) {
            return
        }

        var eventName = key
        var title: String? = null
        // 拆分 eventName
        if (key.contains("|")) {
            val list = key.split("|")
            // Only an exact two-part split is used: "pay|支付宝" gives eventName "pay" and title
            // "支付宝", while "a|b|c" keeps the whole key as the event name with no title.
            if (list.size == 2) {
                eventName = list[0]
                title = list[1]
            }
        }

        // 大数据埋点
        addBigDataLog(eventName, title, params)

        // 友盟埋点
        addUmengLog(eventName, params)

        if (L.Debug) {
            Log.e("UmengEventHandler", "eventName:$eventName, title:$title, params:$params")
        }
    }

    /**
     * 大数据点击事件
     */
    private fun addBigDataLog(event: String, title: String?, params: String?) {
        val builder = LogPickController.getInstance().addEventClick().putModuleName(event)
        // Title and params are attached only when non-empty.
        if (!title.isNullOrEmpty()) {
            builder.putTitle(title)
        }
        if (!params.isNullOrEmpty()) {
            builder.putCustomProperty("params", params)
        }
        builder.build().logConvertJson()
    }

    /**
     * 友盟事件
     */
    private fun addUmengLog(event: String, params: String?) {
        val application = BaseApplication.getApplication()
        if (!params.isNullOrEmpty()) {
            Umeng.onEvent(application, event, params)
        } else {
            Umeng.onEvent(application, event)
        }
    }
}
