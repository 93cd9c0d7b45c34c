/*
 * Shows a centered popup that offers to open a download page. The URL comes from online
 * parameters, with a built-in fallback. The confirm button opens it through a view intent, and
 * either button closes the popup.
 */
package oms.mmc.liba_home.name.oldorder

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import oms.mmc.liba_home.R
import oms.mmc.tools.OnlineData
import oms.mmc.util.L

class DownloadMainDialog(var act: FragmentActivity) : CenterPopupView(act) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_download_main
    }

    override fun onCreate() {
        super.onCreate()

        // The value is read once in onCreate, so a parameter change only reaches popups created
        // afterward.
        val downLoadUrl = OnlineData.getInstance().getParam(
            "main_copy_qcqm_download_url",
            "https://sj.qq.com/myapp/detail.htm?apkName=oms.mmc.fortunetelling.measuringtools.naming&info=YOUR_APP_INFO_ID"
        )

        findViewById<TextView>(R.id.vCancelBtn).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.vSureBtn).setOnClickListener {
            val intent = getOpenUrlIntent(downLoadUrl)
            if (intent != null) {
                // A failed launch, such as when no app can handle the URL, is only logged, and the
                // popup still closes below.
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    L.e(e.message, e)
                }
            }
            dismiss()
        }
    }


    /**
     * Returns null when the URL is empty or holds only spaces and control characters, so the
     * confirm button then just dismisses.
     */
    private fun getOpenUrlIntent(url: String): Intent? {
        var param: Intent? = null
        if (!TextUtils.isEmpty(url.trim { it <= ' ' })) {
            param = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
        return param
    }
}
