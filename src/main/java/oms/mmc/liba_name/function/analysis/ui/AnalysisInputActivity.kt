/*
 * Collects a user's name, birthday and gender, then opens the name analysis report. Confirm goes
 * through goNameAnalysisOrShowDialog. If UnlockManager says the feature is unlocked, it goes
 * straight to goNameAnalysis. Otherwise a FreeFuncUseCountDialog shows the free uses left and
 * either spends one through useFreeCount or leads to purchase. After payment, onPayUnlock re-reads
 * the input and opens the report. mInputLayout must be set in setupViews before any of these run.
 */
package oms.mmc.liba_name.function.analysis.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.widget.TextView

import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.nameQiMingApiTimeFormat
import com.talvavan.lib.base.ext.setNoDoubleClick
import com.talvavan.lib.base.view.CommonTopBarView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import oms.mmc.liba_name.R
import oms.mmc.liba_name.dialog.FreeFuncUseCountDialog
import oms.mmc.liba_name.repository.NameRepository
import oms.mmc.liba_name.view.InputUserInfoLayout
import oms.mmc.liba_pay.common.FreeFuncType
import oms.mmc.liba_pay.manager.ToolsCountManager
import oms.mmc.liba_pay.manager.UnlockManager

/**
 * This router path lets other modules open the screen without referencing the class.
 */
@Route(path = "/liba_name/analysis_input")
@AndroidEntryPoint
class AnalysisInputActivity : Hilt_AnalysisInputActivity() {

    /**
     * Assigned in setupViews; every later read of the user's input goes through it.
     */
    private lateinit var mInputLayout: InputUserInfoLayout

    @Inject
    lateinit var nameRepository: NameRepository

    override fun onInflaterViewId(): Int {
        return R.layout.name_activity_analysis_input
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        val topBarView = findViewById<CommonTopBarView>(R.id.AnalysisInput_topBar)
        mInputLayout = findViewById(R.id.AnalysisInput_inputLayout)
        val tvConfirm = findViewById<TextView>(R.id.AnalysisInput_tvConfirm)


        topBarView.setBackClickHandler {
            finish()
        }

        mInputLayout.changeNameAnalysisInputMode()

        tvConfirm.setNoDoubleClick {
            EventHandle.onEvent("V1_0_xingmingdafenye_huoqubaogao")
            goNameAnalysisOrShowDialog()
        }

    }

    private fun goNameAnalysisOrShowDialog() {
        // Stops here when getUserInputInfo returns null; the bean is not used further, because
        // goNameAnalysis reads the input again itself.
        val userInfoBean = mInputLayout.getUserInputInfo() ?: return

        if (UnlockManager.instance.isUnlockNameAnalysis()) {
            goNameAnalysis()
        } else {
            val mToolsCountManager = ToolsCountManager.instance
            // Read once before the dialog opens, so the confirm handler checks this snapshot and
            // not a fresh count.
            val freeRemainCount = mToolsCountManager.getRemainCount(FreeFuncType.FUNC_NAME_ANALYSIS.paramsForApi)
            // 显示免费使用次数提示 dialog
            FreeFuncUseCountDialog(funcTitle = getString(R.string.vip_func_name_analysis),
                funcRemainCount = freeRemainCount,
                buyFuncCallback = {
                    EventHandle.onEvent("V1_0_xingmingdafen_querentangchuang_wuxianci")
                    goPayNameAnalysis()
                }) {
                EventHandle.onEvent("V1_0_xingmingdafen_querentangchuang_queding")
                // With a count of 0, confirming only shows a toast; buying stays available through
                // buyFuncCallback.
                if (freeRemainCount > 0) {
                    // The use is recorded before navigating, both through the repository and in
                    // the local ToolsCountManager.
                    useFreeCount()
                    goNameAnalysis()
                } else {
                    mUiShowHelper.showToast(R.string.name_free_func_count_no_remain_count)
                }
            }.show(supportFragmentManager, FreeFuncUseCountDialog::class.java.simpleName)
        }

    }

    fun goNameAnalysis() {
        val userInfoBean = mInputLayout.getUserInputInfo() ?: return

        val wholeName = userInfoBean.familyName + userInfoBean.realName

        val birthday = userInfoBean.birthday.nameQiMingApiTimeFormat()

        // 性别
        val gender = userInfoBean.genderType.genderFlag
        // Falls back to 1 when realName is null; the value goes to the report as the given-name
        // length.
        val realNameLength = userInfoBean.realName?.length ?: 1

        // 跳转名字分析 页面
        startActivity(
            NameAnalysisActivity.getAnalysisIntent(
                this,
                wholeName,
                birthday,
                gender,
                0,
                realNameLength,
                false
            )
        )

    }

    /**
     * Public so the dialog's callback path can call it; spends one free use of the analysis
     * function in both places.
     */
    fun useFreeCount() {
        // 使用次数
        nameRepository.useToolsCount(FreeFuncType.FUNC_NAME_ANALYSIS.paramsForApi)
        ToolsCountManager.instance.useCount(FreeFuncType.FUNC_NAME_ANALYSIS)
    }

    /**
     * Called after a payment unlock; it uses the current input, so nothing opens if
     * getUserInputInfo now returns null.
     */
    override fun onPayUnlock() {
        goNameAnalysis()
    }

}
