/*
 * Sets the postcard transition, then launches the intent through the activity result launcher.
 */
package oms.mmc.actresult.router

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import oms.mmc.actresult.core.activityResultLauncher

/**
 * Applies the postcard transition and launches the intent through the activity result launcher.
 */
class RouterNavigationRunnable4(
  private val postcard: Postcard,
  private val activity: FragmentActivity,
  private val intent: Intent
) : Runnable {
  override fun run() {
    // Both enterAnim and exitAnim must be something other than -1 for the override to run.
    if (postcard.enterAnim != -1 && postcard.exitAnim != -1) {
      activity.overridePendingTransition(postcard.enterAnim, postcard.exitAnim)
    }
    // The launch is skipped silently if no launcher is returned.
    activity.activityResultLauncher()?.launch(intent, RouterNavigationResultCallback4())
  }
}
