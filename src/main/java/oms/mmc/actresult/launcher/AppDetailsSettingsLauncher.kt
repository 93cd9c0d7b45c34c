package oms.mmc.actresult.launcher

import androidx.activity.result.ActivityResultCaller

/**
 * @param caller Activity、Fragment或者Fragment(v4)
 */
class AppDetailsSettingsLauncher constructor(
    caller: ActivityResultCaller
) : BaseActivityResultLauncher<Unit, Unit>(caller, AppDetailsSettingsContract())
