/*
 * Shows the sancai-wuge analysis tab, driven by a fragment-scoped NameSanCaiViewModel that
 * receives the activity before binding is built. In onCreate, the fragment fetches the
 * activity-scoped NameViewModel and copies its name into the local view model each time the name
 * LiveData emits. On lazy init it starts the sancai-wuge request and installs peiZhiCallback. That
 * callback turns each character of the returned string into a coloured badge inside layoutPeiZhi.
 */
package com.talvavan.appqingmingjieming.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import com.talvavan.appqingmingjieming.R
import com.talvavan.appqingmingjieming.binding.SanCaiWuGeBinding
import com.talvavan.appqingmingjieming.ui.viewmodel.NameSanCaiViewModel
import com.talvavan.appqingmingjieming.ui.viewmodel.NameViewModel
import com.talvavan.lib.base.event.EventStats
import com.talvavan.lib.base.name.bean.NameBean
import com.talvavan.lib.base.widget.FontTextView
import oms.mmc.fast.base.BaseBindingFragment
import oms.mmc.fast.binding.BindingParams

class NameSanCaiWuGeFragment: BaseBindingFragment<SanCaiWuGeBinding>() {

    companion object {
        fun newInstance(): NameSanCaiWuGeFragment = NameSanCaiWuGeFragment()
    }

    private val viewModel: NameSanCaiViewModel by viewModels()
    /**
     * Comes from the activity's ViewModelProvider, so sibling fragments of the same activity get
     * the same instance; it stays null if onCreate runs without an activity.
     */
    private var nameViewModel: NameViewModel? = null

    private var nameBean: NameBean? = null

    override fun createBindingParams(): BindingParams {
        // Init runs before BindingParams is built, so the view model holds the activity before
        // anything is bound to it.
        viewModel.init(activity)
        return BindingParams(viewModel)
    }

    override fun initView() {
    }

    private fun syncNameBean() {
        // Reads the current nameValue rather than the emitted value; a null nameViewModel copies
        // null into the local view model.
        nameBean = nameViewModel?.nameValue
        viewModel.nameBean = nameBean
    }

    private fun observeNameData() {
        // Observes with this fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed. Without an activity nothing is observed.
        activity?.let { _ ->
            nameViewModel?.nameLiveData?.observe(this) {
                syncNameBean()
            }
        }
    }

    override fun afterLazyInit() {
        super.afterLazyInit()
        viewModel.requestSanCaiWuGe()
        // One LayoutParams instance is shared by every badge, so a change to its margins applies
        // to all badges, not just the latest.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // One coloured five-elements badge per character
        viewModel.peiZhiCallback = { peizhi->
            activity?.let { act ->
                for (i in 0 until peizhi.length) {
                    val textView = FontTextView(activity)
                    textView.textSize = 16f
                    params.setMargins(20, 0, 20, 0)
                    // A character matching none of the five branches still becomes a badge, only
                    // without a background drawable.
                    when {
                        peizhi[i].toString() == "金" -> {
                            textView.setBackgroundResource(R.drawable.name_wuxing_jin)
                        }
                        peizhi[i].toString() == "木" -> {
                            textView.setBackgroundResource(R.drawable.name_wuxing_mu)
                        }
                        peizhi[i].toString() == "水" -> {
                            textView.setBackgroundResource(R.drawable.name_wuxing_shui)
                        }
                        peizhi[i].toString() == "火" -> {
                            textView.setBackgroundResource(R.drawable.name_wuxing_huo)
                        }
                        peizhi[i].toString() == "土" -> {
                            textView.setBackgroundResource(R.drawable.name_wuxing_tu)
                        }
                    }
                    textView.compoundDrawablePadding = 5
                    textView.applyFont(activity, activity?.getString(R.string.name_font_huakang))
                    textView.text = peizhi[i].toString()
                    textView.setTextColor(act.resources.getColor(R.color.oms_mmc_white))
                    textView.gravity = Gravity.CENTER
                    textView.layoutParams = params
                    // Badges are appended without removing existing children, so a second callback
                    // with "火土" adds two more views after the earlier ones.
                    binding.layoutPeiZhi.addView(textView)
                }
            }
        }
    }

    override fun createBinding(): SanCaiWuGeBinding {
        return SanCaiWuGeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no activity, nameViewModel stays null and observeNameData registers nothing.
        nameViewModel = activity?.let { ViewModelProviders.of(it).get(NameViewModel::class.java) }
        observeNameData()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Sends the tracking event every time this tab becomes visible, not only on first display.
        EventStats.track("V474_list_name_analysis_tab_sancai${"|" + "姓名分析_三才分析"}")

    }
}
