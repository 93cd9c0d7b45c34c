/*
 * Wraps WeChat interactions: launching a released mini program through the WeChat open SDK,
 * copying an account name to the clipboard, and opening the WeChat app. openWX uses checkApkExist
 * to choose between launching WeChat and showing a toast.
 */
package com.talvavan.lib.base.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.widget.Toast
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WechatUtil {
    @JvmStatic
    @JvmOverloads
    fun openWxMiniProgram(context: Context, userName: String, path: String? = null) {
        val iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName
        // The path is set only when non-empty, so both null and "" leave it unset.
        if (!TextUtils.isEmpty(path)) req.path = path
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        iwxapi.sendReq(req)
    }

    /**
     * 拷贝微信公众号
     */
    @JvmStatic
    fun copyToSystem(context: Context, publicCode: String) {
        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText("微信号", publicCode)
        cmb.setPrimaryClip(mClipData)
        // Copies the text as plain text under a fixed label, then confirms with a toast.
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
    }

    /**
     * 打开微信
     */
    @JvmStatic
    fun openWX(context: Context) {
        val WECHATTAG = "com.tencent.mm"
        if (checkApkExist(context, WECHATTAG)) {
            val intent = Intent()
            // Targets WeChat's launcher activity explicitly, so the intent opens its main screen.
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-Activity context, such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            context.startActivity(intent)
        } else {
            Toast.makeText(context, "本机未安装微信应用", Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun checkApkExist(context: Context, packageName: String?): Boolean {
        if (packageName == null || "" == packageName) return false
        try {
            context.packageManager
                .getApplicationInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }
}
