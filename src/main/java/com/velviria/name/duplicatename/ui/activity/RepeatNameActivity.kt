/*
 * Shows the duplicate-name analysis for one name. Callers build the launch Intent with
 * getAnalysisIntent, and getAnalysisData reads the extras back under the same keys, hands them to
 * the view model and requests the analysis. The binding params give the layout the view model, an
 * adapter that renders ChongMingAnalysisBean items with NameChongMingAnalyzeUnlockViewBinder, and
 * a list decoration.
 */
package com.velviria.name.duplicatename.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.talvavan.lib.base.bean.ChongMingAnalysisBean
import com.velviria.name.duplicatename.R
import com.velviria.name.duplicatename.databinding.NameActivityRepeatNameBinding
import com.velviria.name.duplicatename.ui.viewbinder.NameChongMingAnalyzeUnlockViewBinder
import com.velviria.name.duplicatename.viewmodel.NameRepeatNameViewModel
import oms.mmc.fast.BR
import oms.mmc.fast.base.BaseFastActivity
import oms.mmc.fast.base.ext.getDp
import oms.mmc.fast.base.ext.setOnClickDebouncing
import oms.mmc.fast.binding.BindingParams
import oms.mmc.fast.multitype.ItemDecoration
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.fastlist.util.StatusBarUtil

/**
 * 重名分析Activity
 */
class RepeatNameActivity :
    BaseFastActivity<NameActivityRepeatNameBinding>() {
    private val viewModel by viewModels<NameRepeatNameViewModel>()

    override fun initView() {
        StatusBarUtil.setStatusBarTranslucent(this)
        StatusBarUtil.setStatusBarLightMode(this)

        // The query button only finishes this activity, returning to the screen that launched it;
        // repeated taps are debounced.
        viewBinding.vChaXunBtn.setOnClickDebouncing {
            finish()
        }
    }

    override fun onAfterInitView() {
        super.onAfterInitView()
        val status = viewBinding.NameRepeatNameEv
        status.showState(0)
        getAnalysisData()
    }

    override fun createBinding(): NameActivityRepeatNameBinding {
        return NameActivityRepeatNameBinding.inflate(layoutInflater)
    }

    override fun createBindingParams(): BindingParams {
        // The view model is initialised with the activity before it is placed into the binding
        // params and extra bindings.
        viewModel.init(activity)
        return BindingParams(
            viewModel,
            RAdapter().apply {
                register(ChongMingAnalysisBean::class.java, NameChongMingAnalyzeUnlockViewBinder())
            }
        ).apply {
            extraBindings.put(BR.vm, viewModel)
            // Spacing values are converted from dp with getDp before the decoration is built.
            extraBindings.put(BR.itemDecoration, ItemDecoration(getDp(10), 0, getDp(10), getDp(20), "linear_vertical_type", 0))
        }
    }

    private fun getAnalysisData() {
        // Missing string extras become empty strings, nameLength defaults to 1 and nameType to 0.
        // The keys must match the ones written in getAnalysisIntent.
        var fullName = intent.getStringExtra("fullName") ?: ""
        val birthday = intent.getStringExtra("birthday") ?: ""
        val gender = intent.getStringExtra("gender") ?: ""
        val nameLength = intent.getIntExtra("nameLength", 1)
        val nameType = intent.getIntExtra("nameType", 0)
        viewModel.setupNameDatas(fullName, birthday, gender, nameLength, nameType)
        // The first callback hides the status view and passes its result to the view model. The
        // second shows the status view in state 1, sets its text only when the argument is
        // non-null, and always sets the empty image.
        viewModel.getAnalysisData({
            viewBinding.NameRepeatNameEv.visibility = View.GONE
            viewModel.setNameAnalysisData(it)
        }, {
            viewBinding.NameRepeatNameEv.visibility = View.VISIBLE

            viewBinding.NameRepeatNameEv.showState(1)

            it?.also {
                viewBinding.NameRepeatNameEv.setContent(it)
            }
            viewBinding.NameRepeatNameEv.setImage(R.drawable.fast_list_status_view_img_empty)
        })
    }


    companion object {

        /**
         * Note the parameter order: nameType comes before nameLength here, the reverse of the
         * order in which the extras are written.
         */
        fun getAnalysisIntent(
            context: Context, name: String, birthday: String, gender: String, nameType: Int,
            nameLength: Int
        ): Intent {
            val intent = Intent(context, RepeatNameActivity::class.java)
            intent.putExtra("fullName", name)
            intent.putExtra("birthday", birthday)
            intent.putExtra("gender", gender)
            intent.putExtra("nameLength", nameLength)
            intent.putExtra("nameType", nameType)
            return intent
        }
    }
}
