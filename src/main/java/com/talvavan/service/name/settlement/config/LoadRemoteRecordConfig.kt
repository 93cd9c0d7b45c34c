/*
 * Carries an activity and two flags, both false by default.
 */
package com.talvavan.service.name.settlement.config

import androidx.fragment.app.FragmentActivity

class LoadRemoteRecordConfig(val activity: FragmentActivity) {
    var isNeedShowLoading = false
    var isNeedShowUpdateDialog = false

}
