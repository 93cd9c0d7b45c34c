/*
 * Launches a content contract with a MIME type string as input, after first asking for the read
 * permissions that type needs. Each launchFor method picks a type constant. launchByPermission
 * passes getPermission's result to launchByTip and, in the block it supplies, launches the
 * contract with that type and the given callback. The permission launcher is registered at
 * construction, alongside the base launcher.
 */
package oms.mmc.actresult.launcher

import android.Manifest
import android.os.Build

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract

/**
 * @param caller Activity、Fragment或者Fragment(v4)
 */
open class BaseContentLauncher<O> constructor(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<String, O>,
) : BaseActivityResultLauncher<String, O>(caller, contract) {

    private val requestPermissionLauncher = RequestMultiplePermissionsLauncher(caller)

    private fun launchByPermission(
        type: String,
        msg: String,
        callback: ActivityResultCallback<O>
    ) {
        requestPermissionLauncher.launchByTip(*getPermission(type), tip = msg) {
            launch(type, callback)
        }

    }


    fun launchForAll(msg: String, callback: ActivityResultCallback<O>) =
        launchByPermission(ALL, msg, callback)

    fun launchForImage(msg: String, callback: ActivityResultCallback<O>) =
        launchByPermission(IMAGE_ONLY, msg, callback)

    fun launchForAudio(msg: String, callback: ActivityResultCallback<O>) =
        launchByPermission(AUDIO_ONLY, msg, callback)

    fun launchForVideo(msg: String, callback: ActivityResultCallback<O>) =
        launchByPermission(VIDEO_ONLY, msg, callback)

    companion object {


        const val ALL = "*/*"
        const val IMAGE_ONLY = "image/*"
        const val AUDIO_ONLY = "audio/*"
        const val VIDEO_ONLY = "video/*"


        // From API 33 (TIRAMISU), each media type maps to its READ_MEDIA permission, and ALL or
        // any other string maps to all three. Below 33, every type maps to READ_EXTERNAL_STORAGE
        // alone. Example: IMAGE_ONLY gives READ_MEDIA_IMAGES on API 34 and READ_EXTERNAL_STORAGE
        // on API 30.
        private fun getPermission(
            input: String
        ): Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when (input) {
                AUDIO_ONLY -> arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
                VIDEO_ONLY -> arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
                IMAGE_ONLY -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                else -> arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            }
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        }


        // Below API 33 all three getters return READ_EXTERNAL_STORAGE, since each takes element 0
        // of a one-element array.
        @JvmStatic
        val imagePermission get() = getPermission(IMAGE_ONLY)[0]

        @JvmStatic
        val videoPermission get() = getPermission(VIDEO_ONLY)[0]

        @JvmStatic
        val audioPermission get() = getPermission(AUDIO_ONLY)[0]

    }

}
