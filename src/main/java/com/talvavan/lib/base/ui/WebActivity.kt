/*
 * Shows web pages in a browser activity with a custom back button and offers several openWeb entry
 * points that fill in web intent parameters. Only the WebIntentParams overload starts WebActivity
 * directly. It stops logged-out users when PropertiesManager.isVivo is true and needs a non-empty
 * url. If the activity cannot start, it falls back to the system browser. The other overloads pass
 * their arguments to openUrlWithTitle, openUrlWithParams or openWithParams.
 */
package com.talvavan.lib.base.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.talvavan.lib.base.R
import com.talvavan.lib.base.utils.PropertiesManager
import com.talvavan.pay.ToastUtil
import com.velviria.talvavan.login.core.LoginMsgHandler
import oms.mmc.app.WebBrowserActivity
import oms.mmc.fastlist.util.StatusBarUtil
import oms.mmc.util.L
import oms.mmc.util.MMCUtil
import oms.mmc.util.ViewUtils
import oms.mmc.web.WebIntentParams

class WebActivity : WebBrowserActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarLightMode(this)
        requestAds(false)
        // Replaces whatever is in the top bar's left area with a single 48dp back icon that acts
        // like the back key.
        val leftLayout = getTopBarView().leftLayout as ViewGroup
        val ivClose = ImageView(this)
        ivClose.setImageResource(R.drawable.base_common_icon_back)
        val params = ViewGroup.MarginLayoutParams(
            ViewUtils.dip2px(this, 48f),
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        ivClose.scaleType = ImageView.ScaleType.CENTER_INSIDE
        leftLayout.removeAllViews()
        leftLayout.addView(ivClose, params)
        ivClose.setOnClickListener { onBackPressed() }
    }

    companion object {
        fun openWeb(context: Context, url: String?) {
            openUrlWithTitle(context, url, "")
        }

        fun openWeb(context: Context, url: String?, data: Intent?) {
            openUrlWithParams(context, url, null, null)
        }

        fun openWeb(context: Context, url: String?, packName: String?) {
            openWithParams(context, WebIntentParams().apply { this.url = url; appSpell = packName })
        }

        fun openWeb(context: Context, url: String?, packName: String?, title: String?) {
            val params: WebIntentParams = WebIntentParams()
            params.url = (url)
            params.title = (title)
            params.appSpell = (packName)
            openWithParams(context, params)
        }

        fun openWeb(context: Context?, params: WebIntentParams) {
            // This check runs before the null check. With a logged-out user and isVivo true,
            // nothing opens, and the login dialog and toast appear only for a FragmentActivity
            // context.
            if (!LoginMsgHandler.getMsgHandler().isLogin() && PropertiesManager.isVivo(context)) {
                if (context is FragmentActivity) {
                    LoginMsgHandler.getMsgHandler().getMsgClick().goQuickLoginDialog(context)
                    ToastUtil.showToast(context, "请先登录")
                }
                return
            }
            // A null context or a null or empty url opens nothing.
            if (context == null || TextUtils.isEmpty(params.url)) {
                return
            }
            val intent = Intent(context, WebActivity::class.java)
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK,
            // otherwise startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("com_velviria_web_intent_params", params)
            try {
                context?.startActivity(intent)
            } catch (e: Exception) {
                L.w("是否忘记在manifest里声明 <activity name=\"oms.mmc.app.WebBrowserActivity\" />", e)
                // Any launch failure, such as an undeclared activity, hands the url to the system
                // browser instead.
                MMCUtil.goSystemBrowser(context, params.url)
            }
        }
    }
}
