/*
 * Shared state passed to OrderRecordManager: a popup-shown flag and a forced-refresh flag.
 */
package com.talvavan.service.name.settlement.model

import androidx.fragment.app.FragmentActivity

class SettlementState(val activity: FragmentActivity) {

    var popupShown: Boolean = false

    /**
     * 是否强制刷新
     */
    var forced: Boolean = false
}
