/*
 * Supports installing a downloaded package. It picks a folder under the app's external files
 * directory, checks that a file there matches an expected MD5 hash, makes sure the app may install
 * packages, and opens the system installer. The hash is computed by streaming the file in
 * 8192-byte blocks and turning the digest into uppercase hex; the check then lowercases both
 * sides. installApk itself checks neither the hash nor the install permission.
 */
package oms.mmc.version.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.security.MessageDigest
import java.util.Locale
import oms.mmc.actresult.core.activityResultLauncher
import oms.mmc.util.MMCUtil

internal object UpdateUtils {

    fun getInstallPath(context: Context): String {
        // Creates the folder on first use and returns its path either way.
        val path = File(context.getExternalFilesDir(null), "lapkl")
        if (!path.exists()) {
            path.mkdirs()
        }
        return path.absolutePath
    }

    fun checkInstallApkPermission(context: FragmentActivity, grantPermissionCallback: () -> Unit) {
        // Install permission only has to be requested from Android O on; older versions go
        // straight to the callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var haveInstallPermission = context.packageManager.canRequestPackageInstalls()
            if (!haveInstallPermission) {
                val packageURI: Uri = Uri.parse("package:" + context.packageName)
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                // If activityResultLauncher gives null, nothing is launched, and neither the
                // callback nor the toast happens.
                context.activityResultLauncher()
                    ?.launch(intent, ActivityResultCallback<ActivityResult> {
                        // Permission is read again once the settings screen returns, because the
                        // user may have left it unchanged. A refusal only shows a toast.
                        haveInstallPermission = context.packageManager.canRequestPackageInstalls()
                        if (haveInstallPermission) {
                            grantPermissionCallback()
                        } else {
                            Toast.makeText(context, "请授权应用安装应用的权限！", Toast.LENGTH_SHORT).show()
                        }
                    })
            } else {
                grantPermissionCallback()
            }
        } else {
            grantPermissionCallback()
        }
    }

    fun checkApkFileCorrect(dir: String, fileName: String, fileMd5Hash: String?): Boolean {
        try {
            val file = File(dir, fileName)
            return if (file.exists() && file.length() > 0L) {
                // The comparison ignores case. A null expected hash never matches, since the
                // computed string is never null.
                getFileMD5(file).toLowerCase(Locale.ROOT) == fileMd5Hash?.toLowerCase(Locale.ROOT)
            } else {
                false
            }
        } catch (e: Exception) {

        }
        // Reached for a missing or empty file and for any exception, so every failure reads as an
        // incorrect file.
        return false
    }

    fun installApk(activity: FragmentActivity, apk: File) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // Below Android N a plain file URI is used. From N on, the URI comes from
            // MMCUtil.getUriFromFile, and the installer is granted read permission on it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.setDataAndType(
                    Uri.fromFile(apk),
                    "application/vnd.android.package-archive"
                )
            } else {
                intent.setDataAndType(
                    MMCUtil.getUriFromFile(activity, apk),
                    "application/vnd.android.package-archive"
                )
                // Assigning flags replaces any earlier ones. NEW_TASK is added afterwards with
                // addFlags, so both flags are kept.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取文件的 MD5 值
     */
    private fun getFileMD5(file: File): String {
        var ins: InputStream? = null
        try {
            val digest = MessageDigest.getInstance("MD5")
            ins = FileInputStream(file)
            val buffer = ByteArray(8192)
            // read returns -1 at the end of the stream, and each block updates the digest with
            // only the bytes actually read.
            var len: Int = ins.read(buffer)
            while (len != -1) {
                digest.update(buffer, 0, len)
                len = ins.read(buffer)
            }
            val bytes = digest.digest()
            return bytes2Hex(bytes)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            // Closes the stream after both success and failure; if opening failed, ins is still
            // null and nothing is closed.
            ins?.close()
        }
        // Reached only after an exception.
        return ""
    }

    private fun bytes2Hex(src: ByteArray): String {
        // Each byte becomes two hex characters, so shl 1 doubles the size and a 16-byte MD5 digest
        // yields 32 characters.
        val res = CharArray(src.size shl 1)
        val hexDigits = charArrayOf(
            '0','1','2','3','4','5','6','7','8','9',
            'A','B','C','D','E','F'
        )
        var i = 0
        var j = 0
        while (i < src.size) {
            // The high half of the byte comes first. Masking with 0x0f also drops the sign bits
            // that toInt spreads for negative bytes, so byte -1 gives 'F','F'.
            res[j++] = hexDigits[src[i].toInt() ushr 4 and 0x0f]
            res[j++] = hexDigits[src[i].toInt() and 0x0f]
            i++
        }
        return String(res)
    }

}
