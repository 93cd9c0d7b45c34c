package com.talvavan.lib.base.event

/**
 * Event tracking under the name the main-version screens call; the events go through EventHandle.
 */
object EventStats {

    @JvmStatic
    fun track(key: String?) {
        EventHandle.onEvent(key)
    }

    @JvmStatic
    fun onEvent(key: String?) {
        EventHandle.onEvent(key)
    }

    @JvmStatic
    fun trackEvent(key: String?, value: String?) {
        EventHandle.onEvent(key, value)
    }
}
