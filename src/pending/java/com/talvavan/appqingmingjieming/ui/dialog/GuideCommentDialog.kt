/*
 * Decides whether to show a store-review prompt and, on confirm, opens the app's details page in a
 * specific store app. recordUsage counts uses in preferences. showIfEligible checks four
 * conditions in order and shows the dialog only if all pass and the activity is not finishing.
 * Confirming sets a preference flag that blocks every later prompt. Layout and buttons are
 * supplied through the getLayoutId and initView hooks of BaseConfirmDialog.
 */
package com.talvavan.appqingmingjieming.ui.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.talvavan.appqingmingjieming.R
import com.talvavan.lib.base.BaseApplication
import com.talvavan.lib.base.utils.MarketUtils
import oms.mmc.tools.OnlineData
import oms.mmc.util.PackageUtils
import oms.mmc.util.PreferenceUtils
import org.json.JSONObject

/**
 * vivo商店评论引导弹窗
 */
class GuideCommentDialog : BaseConfirmDialog() {

    companion object {
        /**
         * 记录使用次数
         */
        @JvmStatic
        fun recordUsage() {
            val usedCount = PreferenceUtils.get(BaseApplication.getApplication().baseContext, "jieming_used_count", 0) as Int
            // Counting stops once the value exceeds 3: a count of 3 is written as 4, and at 4 the
            // method returns, so the stored value never passes 4.
            if (usedCount > 3) {
                return
            }
            PreferenceUtils.put(BaseApplication.getApplication().baseContext, "jieming_used_count", usedCount + 1)
        }

        /**
         * 查询是否可以显示
         */
        private fun isCommentEnabled(activity: FragmentActivity?): Boolean {
            // With no online value the default turns the prompt on; invalid JSON or a missing
            // isOpen key turns it off.
            val json: String = OnlineData.getInstance().getOnlineValue(activity, "vivo_guide_comment_config", "{\"isOpen\":true}")
            try {
                return JSONObject(json).optBoolean("isOpen", false)
            } catch (ignored: Exception) {
            }
            return false
        }

        /**
         * 满足弹出的条件，进行弹框
         * 弹窗出现条件（需全部满足）：
         * 条件1：当前环境支持评论引导。
         * 条件2：在线配置开启评论。
         * 条件3：用户未去评论。
         * 条件4：使用次数大于3。
         */
        @JvmStatic
        fun showIfEligible(fragmentActivity: FragmentActivity): Boolean {
            if (!MarketUtils.canGuideComment(BaseApplication.getApplication().baseContext)) {
                return false
            }
            if (!isCommentEnabled(fragmentActivity)) {
                return false
            }

            if (PreferenceUtils.get(fragmentActivity, "is_go_add_comment", false) as Boolean) {
                return false
            }

            // The prompt needs a count of at least 4, so recordUsage must have been called at
            // least four times.
            if (PreferenceUtils.get(BaseApplication.getApplication().baseContext, "jieming_used_count", 0) as Int <= 3) {
                return false
            }

            val commentDialog = GuideCommentDialog()
            if (!fragmentActivity.isFinishing) {
                if (!fragmentActivity.supportFragmentManager.M0()) {
                    commentDialog.show(
                        fragmentActivity.supportFragmentManager, GuideCommentDialog::class.java.simpleName
                    )
                    return true
                }
            }
            return false
        }
    }

    /**
     * 跳转vivo应用商店详情页，并记录用户已去评论
     */
    private fun showVivoCommentDialog() {
        val packageName = PackageUtils.getPackageInfo(context).packageName
        val uri = Uri.parse("market://details?id=$packageName&th_name=$packageName")
        val it = Intent(Intent.ACTION_VIEW, uri)
        it.setPackage("com.bbk.appstore")
        // If the store app is missing, the failure is ignored and nothing is opened.
        try {
            startActivity(it)
        } catch (anfe: ActivityNotFoundException) {
        }
        // The flag is set even when the store could not be opened, so showIfEligible returns false
        // from then on.
        PreferenceUtils.put(context, "is_go_add_comment", true)
    }

    override fun getLayoutId(): Int = R.layout.name_dialog_guide_to_comment

    override fun initView() {
        setConfirmView(requireView().findViewById<TextView>(R.id.GuideComment_tvConfirm))
        setCancelView(requireView().findViewById<TextView>(R.id.GuideComment_tvCancel))
        // Only the confirm button gets an action here; the cancel view is registered without one.
        setOnConfirmClick(::showVivoCommentDialog)
    }
}
