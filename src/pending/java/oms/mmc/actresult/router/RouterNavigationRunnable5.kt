/*
 * Launches the routed intent for a result, applying the postcard's animations first.
 */
package oms.mmc.actresult.router

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import oms.mmc.actresult.core.activityResultLauncher

/**
 * Applies the postcard transition and launches the intent through the activity result launcher.
 */
class RouterNavigationRunnable5(
  private val postcard: Postcard,
  private val activity: FragmentActivity,
  private val intent: Intent
) : Runnable {
  override fun run() {
    // An unset animation is -1; if either one is unset, the current transition stays.
    if (postcard.enterAnim != -1 && postcard.exitAnim != -1) {
      activity.overridePendingTransition(postcard.enterAnim, postcard.exitAnim)
    }
    // Each run gets its own result callback; a null launcher means no launch.
    activity.activityResultLauncher()?.launch(intent, RouterNavigationResultCallback5())
  }
}
