/*
 * Runnable that sets the postcard's transition animations and launches the Intent via the
 * activity's result launcher, with RouterNavigationResult9 receiving the outcome.
 */
package oms.mmc.actresult.router

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import oms.mmc.actresult.core.activityResultLauncher

class RouterNavigationLaunch9 constructor(
    private val postcard: Postcard,
    private val activity: FragmentActivity,
    private val intent: Intent
) :
    Runnable {
    override fun run() {
        // Both animation ids must differ from -1, the unset value; if only one is given, no
        // transition is applied.
        if (postcard.enterAnim != -1 && postcard.exitAnim != -1) {
            activity.overridePendingTransition(postcard.enterAnim, postcard.exitAnim)
        }

        // A null launcher skips the launch without any error, so the navigation silently does
        // nothing.
        activity.activityResultLauncher()?.launch(intent, RouterNavigationResult9())
    }
}
