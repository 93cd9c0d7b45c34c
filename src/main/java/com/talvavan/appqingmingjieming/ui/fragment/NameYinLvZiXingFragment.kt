/*
 * Shows the three-grid tab for tones and character shape, with one three-column RecyclerView each
 * for rvShenMu, rvYinLvZiXing and rvYunMu. In onCreate, the fragment takes the user case and the
 * name from two activity-scoped view models. It copies each into its own NameYinLvViewModel
 * whenever the matching LiveData emits. On lazy init it starts the analysis request and wires
 * three callbacks, each of which hands its list to one grid's adapter.
 */
package com.talvavan.appqingmingjieming.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.talvavan.appqingmingjieming.binding.YinLvZiXingBinding
import com.talvavan.appqingmingjieming.ui.adapter.GridDividerDecoration
import com.talvavan.appqingmingjieming.ui.adapter.NameYinLvAdapter
import com.talvavan.appqingmingjieming.ui.viewmodel.NameUserCaseViewModel
import com.talvavan.appqingmingjieming.ui.viewmodel.NameViewModel
import com.talvavan.appqingmingjieming.ui.viewmodel.NameYinLvViewModel
import com.talvavan.lib.base.event.EventStats
import com.talvavan.lib.base.name.bean.NameBean
import com.talvavan.lib.base.name.bean.UserCaseBean
import oms.mmc.fast.base.BaseBindingFragment
import oms.mmc.fast.binding.BindingParams

class NameYinLvZiXingFragment: BaseBindingFragment<YinLvZiXingBinding>() {

    companion object {
        fun newInstance(): NameYinLvZiXingFragment = NameYinLvZiXingFragment()
    }

    private val yinLvViewModel: NameYinLvViewModel by viewModels()
    /**
     * Both this and nameViewModel come from the activity's ViewModelProvider and stay null when
     * onCreate runs without an activity.
     */
    private var userCaseViewModel: NameUserCaseViewModel? = null
    private var nameViewModel: NameViewModel? = null

    private var userCaseBean: UserCaseBean? = null
    private var nameBean: NameBean? = null

    /**
     * One adapter per grid; they are null until initView creates them, and the callbacks use safe
     * calls on them.
     */
    private var firstAdapter: NameYinLvAdapter? = null
    private var secondAdapter: NameYinLvAdapter? = null
    private var thirdAdapter: NameYinLvAdapter? = null

    override fun createBindingParams(): BindingParams {
        yinLvViewModel.init(activity)
        return BindingParams(yinLvViewModel)
    }

    override fun initView() {
        firstAdapter = NameYinLvAdapter(activity)
        secondAdapter = NameYinLvAdapter(activity)
        thirdAdapter = NameYinLvAdapter(activity)
        // Each grid gets its own GridDividerDecoration instance.
        binding.rvShenMu.addItemDecoration(GridDividerDecoration(activity))
        binding.rvYinLvZiXing.addItemDecoration(GridDividerDecoration(activity))
        binding.rvYunMu.addItemDecoration(GridDividerDecoration(activity))

        // Each grid gets its own GridLayoutManager, because a layout manager can be attached to
        // only one RecyclerView.
        val firstGridLayoutManager = GridLayoutManager(activity, 3)
        binding.rvShenMu.layoutManager = firstGridLayoutManager
        binding.rvShenMu.adapter = firstAdapter
        val secondGridLayoutManager = GridLayoutManager(activity, 3)
        binding.rvYinLvZiXing.adapter = secondAdapter
        binding.rvYinLvZiXing.layoutManager = secondGridLayoutManager
        val thirdGridLayoutManager = GridLayoutManager(activity, 3)
        binding.rvYunMu.adapter = thirdAdapter
        binding.rvYunMu.layoutManager = thirdGridLayoutManager
    }

    override fun afterLazyInit() {
        super.afterLazyInit()
        // The fragment starts the request here, and the three callbacks below route its results
        // into the adapters.
        yinLvViewModel.requestYinLvFenXi()
        // yinLvCallback fills the rvYinLvZiXing grid, shengMuCallback fills rvShenMu, and
        // yunMuCallback fills rvYunMu.
        yinLvViewModel.yinLvCallback = {
            secondAdapter?.setData(it)
        }
        yinLvViewModel.shengMuCallback = {
            firstAdapter?.setData(it)
        }
        yinLvViewModel.yunMuCallback = {
            thirdAdapter?.setData(it)
        }
    }

    override fun createBinding(): YinLvZiXingBinding {
        return YinLvZiXingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are resolved before observeData runs, because observeData only
        // registers observers on non-null view models.
        userCaseViewModel = activity?.let { ViewModelProviders.of(it).get(NameUserCaseViewModel::class.java) }
        nameViewModel = activity?.let { ViewModelProviders.of(it).get(NameViewModel::class.java) }
        observeData()
    }

    private fun syncUserCaseBean() {
        // A null user case leaves the previous userCaseBean and yinLvViewModel.userCase in place.
        // syncNameBean, by contrast, copies null through.
        if (userCaseViewModel?.getUserCase() != null) {
            userCaseBean = userCaseViewModel?.getUserCase()
            yinLvViewModel.userCase = userCaseBean
        }
    }

    private fun syncNameBean() {
        // Reads nameValue from the shared view model instead of taking the emitted value.
        nameBean = nameViewModel?.nameValue
        yinLvViewModel.nameBean = nameBean
    }

    private fun observeData() {
        // Both observers use this fragment as lifecycle owner, so they are removed once the
        // fragment is destroyed.
        activity?.let { _ ->
            userCaseViewModel?.getUserCaseLiveData()?.observe(this) {
                // The emitted value is ignored; syncUserCaseBean reads getUserCase() again.
                syncUserCaseBean()
            }
        }

        activity?.let { _ ->
            nameViewModel?.nameLiveData?.observe(this) {
                syncNameBean()
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Sends the tracking event every time this tab becomes visible.
        EventStats.track("V474_list_name_analysis_tab_yinlv${"|" + "姓名分析_音律字型"}")

    }
}
