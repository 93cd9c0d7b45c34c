/*
 * Folds null, finishing and destroyed checks of an activity into one call.
 */
package oms.mmc.fastdialog.util

import android.app.Activity

object DialogUtils {

    /**
     * 页面已不可用（为空、正在结束或已销毁）时不应再显示弹窗
     */
    @JvmStatic
    fun isFinishing(activity: Activity?): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }
}
