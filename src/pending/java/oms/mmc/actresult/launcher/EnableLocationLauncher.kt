/*
 * Makes location usable by checking the fine-location permission first, then checking that
 * location services are on.
 */
package oms.mmc.actresult.launcher

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat

/**
 * 开启定位launcher
 */
class EnableLocationLauncher : ActivityLauncher<Unit, Boolean>() {

    /**
     * Must be assigned before requestFineLocation runs, since reading an unset lateinit property
     * throws.
     */
    private lateinit var permissionRequester: PermissionRequester

    override fun launch(callback: ActivityResultCallback<Boolean>?) {
        // If location is already on, the callback gets true without starting any activity.
        if (!LocationUtil.isLocationEnabled(context)) {
            launchIntent(null, callback)
        } else {
            callback?.onActivityResult(true)
        }
    }

    fun requestFineLocation(callback: ActivityResultCallback<Boolean>?, onDenied: (Any) -> Unit, onGoSetting: () -> (Unit)) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Only a granted permission continues to launch, so the services check always follows
            // the permission.
            permissionRequester.requestPermission(
                Manifest.permission.ACCESS_FINE_LOCATION, {
                    launch(callback)
                }, onDenied, onGoSetting
            )
        } else {
            launch(callback)
        }
    }
}
