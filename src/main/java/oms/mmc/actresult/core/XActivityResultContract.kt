/*
 * Wraps an AndroidX activity-result registration so each launch can carry its own callback.
 * Registration happens in the constructor, so instances must be built before the caller reaches
 * STARTED. The single result lambda forwards to whichever callback the latest launch stored.
 */
package oms.mmc.actresult.core

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

/**
 * @param activityResultCaller       Activity、Fragment或者Fragment(v4)
 * @param activityResultContract [ActivityResultContract]
 */
class XActivityResultContract<I, O> constructor(
    activityResultCaller: ActivityResultCaller,
    activityResultContract: ActivityResultContract<I, O>
) {
    private var activityResultCallback: ActivityResultCallback<O>? = null

    private val launcher: ActivityResultLauncher<I> = activityResultCaller.registerForActivityResult(activityResultContract) {
        activityResultCallback?.onActivityResult(it)
    }

    @JvmOverloads
    fun launch(input: I, activityResultCallback: ActivityResultCallback<O>? = null) {
        // Replaces any earlier callback; with null the result is dropped.
        this.activityResultCallback = activityResultCallback
        launcher?.launch(input)
    }

    fun unregister() {
        launcher?.unregister()
    }

}
