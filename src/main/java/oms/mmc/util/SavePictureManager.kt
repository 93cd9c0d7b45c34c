/*
 * Saves an image given as base64 text, optionally in data-URL form, to the photo album after
 * requesting image permission through the supplied launcher. savePicture checks the input and
 * calls launchByTip with a tip text. Its block then names the file, decodes the bitmap with
 * base64ToBitmap and passes the result of MMCUtil.addPictureToAlbum to the callback.
 */
package oms.mmc.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import oms.mmc.actresult.launcher.BaseContentLauncher
import oms.mmc.actresult.launcher.RequestPermissionLauncher
import oms.mmc.actresult.launcher.context

object SavePictureManager {

    /**
     * 保存图片到相册
     */
    @JvmStatic
    fun FragmentActivity.savePicture(
        launcher: RequestPermissionLauncher?,
        base64: String?,
        name: String?,
        callback: (Boolean) -> Unit
    ) {
        // Empty input, a null launcher or a failed decode all return without ever calling
        // callback.
        if (TextUtils.isEmpty(base64)) {
            return
        }
        launcher?.run {
            launchByTip(
                BaseContentLauncher.imagePermission,
                "具体功能：截图保存\n权限：%s权限\n用途：截取当前手机屏幕，保存到图库。"
            ) {
                val picName = name.run {
                    // A null or empty name becomes compass_picture_ followed by the current time
                    // in milliseconds and .png.
                    if (isNullOrEmpty()) "compass_picture_${System.currentTimeMillis()}.png" else this
                }
                val bitmap = base64ToBitmap(base64) ?: return@launchByTip
                callback(MMCUtil.addPictureToAlbum(this@savePicture.context, bitmap, picName))
            }
        }
    }

    /**
     * base64 转bitmap
     */
    private fun base64ToBitmap(base64: String?): Bitmap? {
        base64 ?: return null
        return try {
            // For a data URL, only the segment after the first comma is decoded. If there is no
            // comma, the index fails and the catch returns null.
            if (base64.startsWith("data:image/")) {
                Base64.decode(base64.split(",")[1], Base64.DEFAULT).let {
                    BitmapFactory.decodeByteArray(it, 0, it.size)
                }
            } else {
                Base64.decode(base64, Base64.DEFAULT).let {
                    BitmapFactory.decodeByteArray(it, 0, it.size)
                }
            }
        } catch (e: Exception) {
            // Invalid base64 makes decode throw and ends up here. Bytes that decode but are not an
            // image make decodeByteArray return null instead.
            null
        }
    }
}
