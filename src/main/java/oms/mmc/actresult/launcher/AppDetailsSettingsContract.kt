/*
 * Opens this app's system settings page by package URI, and returns Unit whatever the result code.
 */
package oms.mmc.actresult.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

/**
 * 打开本应用的系统设置详情页，返回时无结果
 */
class AppDetailsSettingsContract : ActivityResultContract<Unit, Unit>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        // Uri.fromParts builds "package:<name>", for example package:com.app for package com.app.
        return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    }

    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}
