/*
 * Shows the repeated-name analysis for a name passed in through its Intent, as a data-bound list.
 * Callers build the Intent with getAnalysisIntent. onCreate reads it back in getAnalysisData,
 * hands the values to NameRepeatNameViewModel and requests the analysis. On success the empty view
 * is hidden and the result is stored in the view model, whose data the layout shows through the
 * RAdapter from getDataBindingConfig. On failure the empty view shows the error text.
 */
package oms.mmc.liba_name.function.analysis.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.talvavan.lib.base.bean.ChongMingAnalysisBean
import com.talvavan.lib.base.bean.NameAnalysisDataBean
import com.talvavan.lib.base.view.CommonTopBarView
import com.talvavan.lib.base.view.EmptyView
import com.talvavan.lib.base.viewmodel.DataBindingConfig

import dagger.hilt.android.AndroidEntryPoint

import oms.mmc.fast.base.ext.getDp
import oms.mmc.fast.multitype.ItemDecoration
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.liba_name.BR
import oms.mmc.liba_name.R
import oms.mmc.liba_name.function.analysis.viewbinder.NameChongMingAnalyzeUnlockViewBinder
import oms.mmc.liba_name.function.analysis.viewmodel.NameRepeatNameViewModel

@AndroidEntryPoint
class RepeatNameActivity : Hilt_RepeatNameActivity() {

    private lateinit var mEmptyView: EmptyView
    private lateinit var mTopBar: CommonTopBarView
    /**
     * Scoped to this activity by viewModels(); the same instance backs both the binding config and
     * the request.
     */
    private val repeatNameViewModel: NameRepeatNameViewModel by viewModels()


    companion object {
        // These extra keys must match the ones read in getAnalysisData; when absent, nameLength is
        // read as 1 and nameType as 0.
        fun getAnalysisIntent(
            context: Context,
            name: String,
            birthday: String,
            gender: String,
            nameType: Int,
            nameLength: Int
        ): Intent {
            return Intent(context, RepeatNameActivity::class.java).apply {
                putExtra("fullName", name)
                putExtra("birthday", birthday)
                putExtra("gender", gender)
                putExtra("nameLength", nameLength)
                putExtra("nameType", nameType)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both views must be found before initView and getAnalysisData, which use them.
        mTopBar = findViewById(R.id.Name_repeat_name_top_bar)
        mEmptyView = findViewById(R.id.Name_repeat_name_ev)

        initView()
        getAnalysisData()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Only ChongMingAnalysisBean is registered, so that is the only item type the list can
        // render.
        val adapter = RAdapter().apply {
            register(ChongMingAnalysisBean::class.java, NameChongMingAnalyzeUnlockViewBinder())
        }
        return DataBindingConfig(repeatNameViewModel)
            .addBindingParam(BR.adapter, adapter)
            .addBindingParam(
                BR.itemDecoration,
                ItemDecoration(getDp(10), 0, getDp(10), getDp(20), "linear_vertical_type", 0)
            )
    }

    override fun onInflaterViewId(): Int {
        return R.layout.name_activity_repeat_name_scqm
    }

    private fun initView() {
        mTopBar?.setBackClickHandler {
            finish()
        }
        mTopBar?.setTitle(getString(R.string.name_repeat_analyze))
    }

    private fun getAnalysisData() {
        // Missing string extras become empty strings, and the request is still sent with them.
        val wholeName = intent.getStringExtra("fullName") ?: ""
        val originBirthday = intent.getStringExtra("birthday") ?: ""
        // 性别
        val gender = intent.getStringExtra("gender") ?: ""
        val realNameLength = intent.getIntExtra("nameLength", 1)
        val nameType = intent.getIntExtra("nameType", 0)

        // 设置初始请求的名字参数
        repeatNameViewModel.setupNameDatas(
            wholeName, originBirthday, gender, realNameLength, nameType
        )

        // endLoading is called in both callbacks, so the indicator is cleared whether the request
        // succeeds or fails.
        mUiShowHelper.showLoading(this)
        repeatNameViewModel.getAnalysisData({ nameAnalysisDataBean: NameAnalysisDataBean ->
            mUiShowHelper.endLoading()
            mEmptyView.visibility = View.GONE
            // 更新名字分析结果数据内容
            repeatNameViewModel.setNameAnalysisData(nameAnalysisDataBean)
        }, { message ->
            mUiShowHelper.endLoading()
            mEmptyView.visibility = View.VISIBLE
            // With a null message the tip keeps its previous text; the empty image is set either
            // way.
            message?.let {
                mEmptyView.setTip(it)
            }
            mEmptyView.setImg(R.drawable.base_img_empty)
        })

    }

    /**
     * Turns on data binding so the adapter and item decoration from getDataBindingConfig are used.
     */
    override fun useDataBinding(): Boolean {
        return true
    }

}
