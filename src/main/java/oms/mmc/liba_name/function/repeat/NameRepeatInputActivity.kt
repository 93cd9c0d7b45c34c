/*
 * Collects a user's details for the repeated-name query and decides whether the query may run.
 * Confirm logs an event, then goes on only if the input layout returns non-null info. If the
 * repeat feature is unlocked, it goes straight to goRepeatAnalysis. Otherwise a
 * FreeFuncUseCountDialog offers payment or spending a free use. A free use is recorded through
 * both the repository and ToolsCountManager before the analysis runs, and a payment unlock reaches
 * the analysis through onPayUnlock.
 */
package oms.mmc.liba_name.function.repeat

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.widget.TextView
import com.talvavan.lib.base.event.EventHandle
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
 * 姓名重名输入
 *
 */
@Route(path = "/liba_name/repeatname_input")
@AndroidEntryPoint
class NameRepeatInputActivity : Hilt_NameRepeatInputActivity() {

    @Inject
    lateinit var nameRepository: NameRepository

    private lateinit var mTopBar: CommonTopBarView
    private lateinit var mInputLayout: InputUserInfoLayout
    private lateinit var mTvConfirm: TextView

    override fun onInflaterViewId() = R.layout.name_activity_repeat_input

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTopBar = findViewById(R.id.RepeatInput_topBar)
        mInputLayout = findViewById(R.id.RepeatInput_inputLayout)
        mTvConfirm = findViewById(R.id.RepeatInput_tvConfirm)
        mTopBar.setBackClickHandler {
            finish()
        }
        // 设置重名输入模式
        mInputLayout.changeRepeatMode()
        mTvConfirm.setNoDoubleClick {
            EventHandle.onEvent("V1_0_chongmingchaxun_lijichaxun")
            goNameRepeatOrShowDialog()
        }
    }

    private fun goNameRepeatOrShowDialog() {
        // A null result stops here, before the unlock check or the dialog; the returned info
        // itself is not used further in this method.
        mInputLayout.getUserInputInfo() ?: return
        if (UnlockManager.instance.isUnlockRepeat()) {
            goRepeatAnalysis()
        } else {
            // 查询剩余免费次数
            val totalCount = ToolsCountManager.instance
                .getRemainCount(FreeFuncType.FUNC_REPEAT.paramsForApi)
            // The first lambda handles the unlimited option by starting payment; the second
            // handles spending a free use.
            FreeFuncUseCountDialog(
                resources.getString(R.string.vip_func_repeat),
                totalCount,
                {
                    // 无限次
                    EventHandle.onEvent("V1_0_chongming_querentangchuang_wuxianci")
                    goPayRepeat()
                },
                {
                    // 使用免费次数
                    EventHandle.onEvent("V1_0_chongming_querentangchuang_queding")
                    // With a snapshot of 0, only the no-remaining toast shows and the analysis is
                    // not started; with 1 or more, a use is consumed first.
                    if (totalCount > 0) {
                        useFreeCount()
                        goRepeatAnalysis()
                    } else {
                        mUiShowHelper.showToast(R.string.name_free_func_count_no_remain_count)
                    }
                }
            ).show(supportFragmentManager, FreeFuncUseCountDialog::class.java.simpleName)
        }
    }

    /**
     * 使用免费次数
     */
    private fun useFreeCount() {
        // 调用重名免费次数消耗接口
        nameRepository.useToolsCount(FreeFuncType.FUNC_REPEAT.paramsForApi)
        // The repository request and the local ToolsCountManager update both happen before
        // goRepeatAnalysis runs in the confirm branch.
        ToolsCountManager.instance.useCount(FreeFuncType.FUNC_REPEAT)
    }

    /**
     * Reached after a payment unlock; it goes straight to the analysis without checking free uses
     * again.
     */
    override fun onPayUnlock() {
        // 支付解锁之后进入重名分析
        goRepeatAnalysis()
    }

    private fun goRepeatAnalysis() {

    }

}
