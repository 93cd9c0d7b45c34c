/*
 * Keeps one shared, mutable holder of a product id, an order number and an enabled flag that
 * starts true.
 */
package com.talvavan.appqingmingjieming.repository.singleton

import kotlin.LazyThreadSafetyMode

/**
 * 支付后续处理(是否继续支付).
 */
class PayContinueManager {

    /**
     * 如果需要自动继续支付,这些value必须setter.
     */
    var productId: String? = null
    var orderNo : String? = null

    /**
     * 是否需要继续支付.
     */
    var enabled = true

    companion object {
        /**
         * Built on first access under a lock, so concurrent first callers still get the same
         * instance.
         */
        val ins by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PayContinueManager()
        }

        @JvmStatic
        fun obtainInstance(): PayContinueManager {
            return ins
        }
    }


}
