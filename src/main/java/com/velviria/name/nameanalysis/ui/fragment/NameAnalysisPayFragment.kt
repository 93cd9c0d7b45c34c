/*
 * Shows the pay screen for a saved name-analysis record. The record id and user case come in
 * through the arguments. The view model analyses the user case and fills in the basic details and
 * the sancai-wuge view. The view model also supplies intro image URLs, and each image is stacked
 * full width and opens payment when tapped. Payment starts through the view model, and activity
 * results go to PayManager2, which calls back into this fragment as TalvavanPayListener. A success
 * with the expected product opens the result screen and closes this one.
 */
package com.velviria.name.nameanalysis.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.talvavan.lib.base.name.bean.UserCaseBean
import com.talvavan.pay.TalvavanPayListener
import com.talvavan.pay.PayManager2
import com.talvavan.pay.model.PayOrderModel
import com.velviria.name.nameanalysis.R
import com.velviria.name.nameanalysis.binding.NameAnalysisPayBinding
import com.velviria.name.nameanalysis.ui.activity.NameAnalysisResultActivity
import com.velviria.name.nameanalysis.ui.dialog.NameAnalysisErrorDialog
import com.velviria.name.nameanalysis.viewmodel.NameAnalysisViewModel
import mmc.image.ImageLoaderManager
import mmc.image.LoadImageCallback
import oms.mmc.fast.base.BaseBindingFragment
import oms.mmc.fast.base.extensions.setClickAction
import oms.mmc.fast.base.nullsafe.ifAllNotNull2
import oms.mmc.fastlist.util.ScreenUtils

/**
 * 姓名分析支付界面
 *
 */
class NameAnalysisPayFragment : BaseBindingFragment<NameAnalysisPayBinding>(), TalvavanPayListener {

    /**
     * The view model is scoped to this fragment.
     */
    private val viewModelLazy by viewModels<NameAnalysisViewModel>()
    private var recordId: String? = null
    private var userCase: UserCaseBean? = null
    /**
     * Stays 0 until initView runs; loadIntroImage uses it to scale the images.
     */
    private var screenWidth: Int = 0
    /**
     * 1f means the ratio is not computed yet. The first loaded bitmap fixes it, and later images
     * reuse it. For example, a 1080 px screen and a 720 px bitmap give 1.5, so a 400 px tall image
     * is shown 600 px high. A bitmap exactly as wide as the screen leaves it at 1f, so the next
     * image recomputes it.
     */
    private var imageScale = 1f

    private fun getViewModel(): NameAnalysisViewModel {
        return viewModelLazy
    }

    override fun createBinding(): NameAnalysisPayBinding {
        return NameAnalysisPayBinding.inflate(layoutInflater)
    }

    override fun initView() {
        screenWidth = ScreenUtils.getScreenWidth(_mActivity)
        binding.tvPay.setClickAction {
            goPay()
        }
    }

    override fun afterLazyInit() {
        super.afterLazyInit()
        recordId = arguments?.getString("recordId")
        // A missing argument gives null, and then loadNameInfo does nothing. A value of another
        // type would throw ClassCastException.
        userCase = arguments?.getSerializable("userCase") as UserCaseBean?
        loadNameInfo()
        loadIntroImages()
    }

    // 加载姓名分析基本信息和三才五格信息
    private fun loadNameInfo() {
        userCase?.run {
            // analyze takes a success lambda and an error lambda. The error lambda's boolean is
            // passed on as the dialog's isFinish flag.
            getViewModel().analyze(this, {
                val self = it.yunshi.self
                binding.tvNameValue.text = self.userName
                binding.tvGenderValue.text = self.gender
                binding.tvSolarValue.text = self.solarStr
                binding.tvLunarValue.text = self.lunarStr
                binding.tvBaziValue.text = self.getBaZiStr()
                binding.sancaiwugeView.run {
                    setNameInfo(it.jiXiongInfo.info.word)
                    setupWuGeInfo(it.wuGeInfo)
                }
            }, { first, it ->
                binding.clPay.visibility = View.GONE
                // Hides both the pay bar and the content, so only the error dialog remains.
                binding.nslContainer.visibility = View.GONE
                showErrorDialog(it, first)
            })
        }
    }

    private fun loadIntroImages() {
        showIntroImages(getViewModel().loadPayImages())
    }

    private fun showErrorDialog(msg: String, isFinish: Boolean) {
        NameAnalysisErrorDialog(_mActivity, msg, isFinish) {
            // A true result from the dialog sets RESULT_OK before finishing. The activity finishes
            // in either case.
            if (it) {
                activity?.setResult(Activity.RESULT_OK)
            }
            activity?.finish()
        }.show()
    }

    private fun goToResult() {
        val intent = Intent(context, NameAnalysisResultActivity::class.java)
        val bundle = Bundle()
        // Only userCase goes to the result screen. Finishing means going back skips this pay
        // screen.
        bundle.putSerializable("userCase", userCase)
        intent.putExtras(bundle)
        startActivity(intent)
        activity?.finish()
    }

    private fun goPay() {
        ifAllNotNull2(activity, recordId) { act, id ->
            getViewModel().startPay(act, id)
        }
    }

    /**
     * 展示引导图
     */
    private fun showIntroImages(list: List<String>) {
        // Clearing first keeps repeated calls from duplicating the images.
        binding.llPicList.removeAllViews()
        for (url in list) {
            val iv = View.inflate(
                context,
                R.layout.name_view_pay_introduce_img,
                null
            ) as ImageView
            // Tapping any intro image starts payment, just like the pay button.
            iv.setOnClickListener { goPay() }
            binding.llPicList.addView(iv)
            loadIntroImage(url, iv)
        }
    }

    /**
     * 加载引导图
     */
    private fun loadIntroImage(url: String?, iv: ImageView) {
        ImageLoaderManager.getInstance().loadBitmap(activity, url, object :
            LoadImageCallback {
            override fun onFail() {

            }

            override fun onSuccess(bitmap: Bitmap) {
                if (imageScale == 1f) {
                    // If screenWidth was never measured, the ratio stays 1f and images keep their
                    // pixel height.
                    imageScale = if (screenWidth == 0) 1f else {
                        screenWidth / bitmap.width.toFloat()
                    }
                }

                val lp = iv.layoutParams
                // Resizing is skipped if the view has no layout params; the bitmap is set
                // regardless.
                lp?.run {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = (bitmap.height * imageScale).toInt()
                    iv.layoutParams = this
                }
                iv.setImageBitmap(bitmap)
                // Redraws only when a scale other than 1f was applied.
                if (imageScale != 1f) {
                    iv.invalidate()
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded to PayManager2, with this fragment as the listener.
        PayManager2.onRequestResult(requestCode, resultCode, data, this)
    }

    override fun onPayFail(payOrderModel: PayOrderModel?) {

    }

    override fun onPaySuccess(payOrderModel: PayOrderModel?) {
        // Only the first product's id is checked; any other id leaves the screen as it is.
        val pointId = payOrderModel?.products?.list?.get(0)?.id
        if (pointId == "100360024") {
            goToResult()
        }
    }
}
