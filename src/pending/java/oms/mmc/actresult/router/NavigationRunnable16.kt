/*
 * Applies the postcard's transition, then launches the stored Intent through the activity's result
 * launcher.
 */
package oms.mmc.actresult.router

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import oms.mmc.actresult.core.activityResultLauncher

class NavigationRunnable16(
    private val postcard: Postcard,
    private val activity: FragmentActivity,
    private val intent: Intent
) :
    Runnable {
    override fun run() {
        // Runs only when both animations differ from -1.
        if (postcard.enterAnim != -1 && postcard.exitAnim != -1) {
            activity.overridePendingTransition(
                postcard.enterAnim,
                postcard.exitAnim
            )
        }
        // A null launcher means nothing starts.
        activity.activityResultLauncher()?.launch(intent, NavigationResultCallback16())
    }

}
