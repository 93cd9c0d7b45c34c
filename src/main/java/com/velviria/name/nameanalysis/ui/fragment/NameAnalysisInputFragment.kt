/*
 * Collects the user's name, gender and birthday from the input layout, saves them as a record
 * through NameAnalysisRepository, then moves on to payment. An online parameter decides the path
 * after a save. When the flag is off, the save callback opens the pay activity directly with the
 * new record id. When the flag is on, the save stores the id and a full-screen WebView animation
 * page loads instead. A successful payment result is passed to the parent host fragment.
 */
package com.velviria.name.nameanalysis.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.talvavan.appqingmingjieming.ui.activity.NameOrderAIActivity
import com.talvavan.appqingmingjieming.ui.fragment.NameAnalysisHostFragment
import com.talvavan.lib.base.name.bean.UserCaseBean
import com.talvavan.pay.ToastUtil
import com.velviria.name.nameanalysis.R
import com.velviria.name.nameanalysis.archive.NameAnalysisRepository
import com.velviria.name.nameanalysis.binding.NameAnalysisInputBinding
import com.velviria.name.nameanalysis.ui.activity.NameAnalysisInputActivity
import com.velviria.name.nameanalysis.ui.activity.NameAnalysisPayActivity
import oms.mmc.fast.base.BaseBindingFragment
import oms.mmc.fast.base.extensions.setClickAction
import oms.mmc.tools.OnlineData
import oms.mmc.web.JsCallJavaCallback
import oms.mmc.web.MMCJsCallJavaV2
import java.net.URLEncoder

/**
 * 姓名分析输入信息
 *
 */
class NameAnalysisInputFragment : BaseBindingFragment<NameAnalysisInputBinding>() {

    /**
     * Replaced from the input layout on every save tap; loadWebPage reads it and goToPay passes it
     * to the pay screen.
     */
    private var userCase: UserCaseBean? = null
    /**
     * Set only by a non-empty save result; until then goToPay does nothing.
     */
    private var recordId: String? = null
    private var showAnimation = false
    private var saveFailed = false
    /**
     * Lets onActivityResult recognise returns from NameAnalysisPayActivity.
     */
    private val payRequestCode = 2001

    private fun loadWebPage() {
        // Needs userCase; the animation overlay is shown before the page starts loading.
        userCase?.run {
            binding.clAnimation.visibility = View.VISIBLE
            // The one-argument URLEncoder.encode uses the platform default charset, so non-ASCII
            // family names are percent-encoded with it.
            val url = "https://hd.example/fengshuiluopan/dingzhiqiming?familyName=" +
                    URLEncoder.encode(name.familyName) +
                    "&gender=" + gender.httpParams +
                    "&birthday=" + birthday.apiFormatNoSecond
            binding.webView.loadUrl(url)
        }
    }

    private fun goToPay() {
        // Hides the animation overlay before leaving for payment.
        binding.clAnimation.visibility = View.GONE
        recordId?.run {
            val intent = Intent(context, NameAnalysisPayActivity::class.java)
            val bundle = Bundle()
            bundle.putString("recordId", this)
            bundle.putSerializable("userCase", userCase)
            intent.putExtras(bundle)
            startActivityForResult(intent, payRequestCode)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // The JavaScript bridge is registered under "MMCWKEventClient", so page scripts reach it
        // by that name.
        binding.webView.addJavascriptInterface(
            MMCJsCallJavaV2(object : JsCallJavaCallback {

            }),
            "MMCWKEventClient"
        )
        binding.webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Blocks http resources inside the https page; the setting exists only from API
                // 21.
                mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
        }
    }

    override fun createBinding(): NameAnalysisInputBinding {
        return NameAnalysisInputBinding.inflate(layoutInflater)
    }

    override fun initView() {

        // The top bar is hidden when the fragment is embedded in another activity.
        if (activity !is NameAnalysisInputActivity) {
            binding.topBar.visibility = View.GONE
        }
        // Defaults to "0", so a missing parameter means no animation.
        showAnimation = OnlineData.getInstance()
            .getParam("name_analysis_is_show_animation", "0") == "1"

        if (showAnimation) {
            setupWebView()
        }

        binding.userInfoLayout.showFullNameInput()

        binding.tvSave.setClickAction {
            // A null result skips both the save and the animation.
            userCase = binding.userInfoLayout.getUserInputInfo()
            userCase?.let {
                saveRecord(it)
                // The page starts loading on the same tap as the save request, not from its
                // callback.
                if (showAnimation) {
                    loadWebPage()
                }
            }
        }

        binding.tvGoMyList.setClickAction {
            NameOrderAIActivity.open(context, "nameAnalysis")
        }
    }

    private fun saveRecord(bean: UserCaseBean) {
        NameAnalysisRepository.saveRecord(activity, bean) {
            // TextUtils.isEmpty treats null and "" alike, so either counts as a failed save.
            if (!TextUtils.isEmpty(it)) {
                recordId = it
                // With the animation on, the id is kept here but payment is not opened from this
                // path.
                if (!showAnimation) {
                    goToPay()
                }
            } else {
                saveFailed = true
                ToastUtil.showToast(_mActivity, R.string.name_analysis_input_save_fail)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == payRequestCode) {
            // 主动支付成功
            if (resultCode == Activity.RESULT_OK) {
                val caller = parentFragment
                // Only a NameAnalysisHostFragment parent is told about the payment; any other
                // parent ignores it.
                if (caller != null && caller is NameAnalysisHostFragment) {
                    caller.onAnalysisPaid()
                }
            }
        }
    }
}
