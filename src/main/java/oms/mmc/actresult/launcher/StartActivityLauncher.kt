/*
 * Binds the base launcher to StartActivityForResult, so the input is an Intent and the output is
 * an ActivityResult.
 */
package oms.mmc.actresult.launcher

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

/**
 * 启动 Activity 并接收其返回结果
 * @param caller Activity、Fragment或者Fragment(v4)
 */
class StartActivityLauncher(caller: ActivityResultCaller) :
    BaseActivityResultLauncher<Intent, ActivityResult>(caller, ActivityResultContracts.StartActivityForResult())

/**
 * Both aliases name this same class, so code typed with either one accepts a
 * StartActivityLauncher.
 */
typealias ResultLauncher = StartActivityLauncher

typealias ActResultLauncher = StartActivityLauncher
