/*
 * Shows a nutrition guide screen with a collapsing header, a banner image, a row of tabs and a
 * RecyclerView of age-group and guide-table items supplied by NutritionViewModel. Tabs and list
 * stay in step both ways: tapping a tab collapses the app bar and scrolls the list to the item at
 * the tab's index, while scrolling selects the tab at the first visible item. The isTabClick flag
 * keeps these paths apart, so a scroll-driven selection does not scroll the list again. initView
 * builds the top bar, tabs and banner, then asks the view model for data.
 */
package com.velviria.name.nutrition.ui.fragment

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calravio.talvavan.com.lib.model.CalraVioEntity
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.talvavan.lib.base.constants.ActionConfig
import com.talvavan.lib.base.core.PluginAppController
import com.talvavan.lib.base.dialog.MotherMiniProgramDialog
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.utils.NameStorage
import com.velviria.name.nutrition.R
import com.velviria.name.nutrition.bean.AgeGroup
import com.velviria.name.nutrition.bean.GuideTable
import com.velviria.name.nutrition.databinding.FragmentNutritionBinding
import com.velviria.name.nutrition.ui.adapter.NutritionBabyAgeBinder
import com.velviria.name.nutrition.ui.adapter.NutritionBabyAgeTableBinder
import com.velviria.name.nutrition.viewmodel.NutritionViewModel
import mmc.image.ImageLoaderManager
import oms.mmc.fast.BR
import oms.mmc.fast.base.BaseBindingFragment
import oms.mmc.fast.base.ext.getColor
import oms.mmc.fast.base.ext.getDp
import oms.mmc.fast.binding.BindingParams
import oms.mmc.fast.multitype.ItemDecoration
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.fastlist.util.StatusBarUtil
import oms.mmc.tools.OnlineData
import oms.mmc.util.JsonUtils

class NutritionFragment : BaseBindingFragment<FragmentNutritionBinding>() {
    private val viewModel: NutritionViewModel by viewModels()

    /**
     * Starts true. selectTab sets it false just before a programmatic select, and onTabSelected
     * sets it back to true once handled, so only that one selection event counts as scroll-driven.
     */
    private var isTabClick = true // 列表滑动监听会触发tab选中，用于区分是否为点击tab

    override fun createBinding(): FragmentNutritionBinding {
        return FragmentNutritionBinding.inflate(layoutInflater)
    }

    override fun createBindingParams(): BindingParams {
        viewModel.init(activity)
        // Each item type gets its own binder, so GuideTable entries and AgeGroup entries can share
        // one list with different layouts.
        val mAdapter = RAdapter().apply {
            register(GuideTable::class.java, NutritionBabyAgeTableBinder(requireActivity()))
            register(AgeGroup::class.java, NutritionBabyAgeBinder())
        }
        return BindingParams(viewModel, mAdapter).apply {
            extraBindings.put(BR.itemDecoration, ItemDecoration(
                getDp(10),
                0,
                getDp(10),
                getDp(20),
                "linear_vertical_type",
                getDp(25)
            ))
        }
    }

    override fun initView() {
        viewBinding.vTopBarView.addLeftContainerItem(
            mutableListOf(
                mutableListOf<Any>(R.drawable.talvavan_login_back, View.OnClickListener {
                    activity?.finish()
                })
            )
        )
        // Pushes the header content below the top bar, by 55dp plus the status bar height. For
        // example, at density 3 with a 72px status bar, the top margin is 165 + 72 = 237px. The
        // cast expects the parent to be a CollapsingToolbarLayout.
        val layoutParams =
            viewBinding.vTopViewLayout.layoutParams as CollapsingToolbarLayout.LayoutParams
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(requireActivity())
        layoutParams.setMargins(0, getDp(55) + statusBarHeight, 0, 0)
        viewBinding.vTopViewLayout.layoutParams = layoutParams

        viewBinding.vTopBarView.setBackgroundColor(getColor(R.color.oms_mmc_white))

        viewBinding.vMotherQunImg.setOnClickListener {
            EventHandle.onEvent("V474_person_analysis_yingyangbaodian_service|个人分析_营养宝典_点击宝妈交流悬浮按钮")
            PluginAppController.getInstance().openModule(
                activity,
                ActionConfig.ACTION_WX_MINIPROGRAM,
                "YOUR_MINIPROGRAM_ID###pages/info/index"
            )
        }

        // The tab and scroll listeners are attached here, before getData requests the list
        // content.
        setupTabs()
        getData()

        // The dialog appears only when the stored flag is set.
        if (NameStorage.getInstance().isOpenMotherMiniProgramDialog) {
            activity?.let { MotherMiniProgramDialog(it).show() }
        }

    }

    private fun setupTabs() {
        val tabNames = resources.getStringArray(R.array.baby_nutrition_tab_name)
        // Adds one tab per array entry. Tab index i is meant to line up with list position i,
        // because onTabSelected scrolls to tab.position.
        viewBinding.NutritionTabLayout.removeAllTabs()
        tabNames.forEach {
            val tab = viewBinding.NutritionTabLayout.newTab()
            val tabView = View.inflate(activity, R.layout.nutrition_view_tabs, null) as TextView
            tabView.text = it
            tabView.setBackgroundResource(R.drawable.nutrition_tablayout_tab_bg)
            tab.customView = tabView
            viewBinding.NutritionTabLayout.addTab(tab)
        }
        viewBinding.NutritionTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {//对已选tab置灰
                    updateTabNormal(tab)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    updateTabSelected(tab)
                    //scroll product table view to select pos and Scroll it's parents view to visual pos..
                    if (isTabClick) {

                        val mTableRecyclerView = viewBinding.NutritionRecyclerView

                        // 滑动到指定位置
                        viewBinding.NutritionAppBarLayout.setExpanded(false, true)
                        val layoutManager = mTableRecyclerView.layoutManager as LinearLayoutManager
                        layoutManager.scrollToPositionWithOffset(tab.position, 0)
                    }
                    // Reset after every selection, so the next selection counts as a tap unless
                    // selectTab clears the flag again.
                    isTabClick = true
                }
            }
        })

        // TabLayout selects the first tab added to it, and that happens before the listener
        // exists, so no callback styles it. It is styled by hand here.
        viewBinding.NutritionTabLayout.getTabAt(0)?.let {
            updateTabSelected(it)
        }

        viewBinding.NutritionRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager =
                    viewBinding.NutritionRecyclerView.layoutManager as LinearLayoutManager

                val currentItem =
                    layoutManager.findFirstVisibleItemPosition() // 移动到相应位置tab选中

                // getTabAt returns null when the position is -1 or past the last tab, and
                // selectTab then does nothing. With 5 tabs and first visible item 7, the selection
                // stays where it is.
                val tab =
                    viewBinding.NutritionTabLayout.getTabAt(currentItem)
                selectTab(tab)

            }
        })
    }

    private fun getData() {
        // On success the result goes to setData. The failure callback is empty, so the list keeps
        // whatever it showed before.
        viewModel.getData(
            { viewModel.setData(it) },
            {

            })

        // Reads the banner settings as JSON from an online parameter, with a built-in default.
        // optString returns "" for any missing key.
        val jsonStr = OnlineData.getInstance()
            .getParam(
                "baby_nutrition_banner",
                "{\"img_url\":\"https://img.cdn.example/image/ae62f37762e490-710x280.png\",\"content_type\":\"\",\"content\":\"\"}"
            )
        val json = JsonUtils.toJson(jsonStr)
        ImageLoaderManager.getInstance().loadUrlImage2(activity, json.optString("img_url"), viewBinding.vTopBannerImg, 0)
        val contentType = json.optString("content_type")
        val content = json.optString("content")
        // Built once and captured by the click listener, so every tap uses the values read during
        // this call.
        val materialBean = CalraVioEntity.MaterialBean()
        materialBean.content_type = contentType
        materialBean.content = content

        viewBinding.vTopBannerImg.setOnClickListener {
            PluginAppController.getInstance()
                .openModule(activity, materialBean)
        }
    }

    private fun selectTab(tab: TabLayout.Tab?) {
        // This check is false for a null tab as well as an already selected one. The flag must be
        // cleared before select(), because select() triggers onTabSelected right away.
        if (tab?.isSelected == false) {
            isTabClick = false
            tab.select()
        }
    }

    /**
     * The first tab keeps its bold 17dp text, special background and accent colour when
     * unselected, so it looks the same in both states. Other tabs go back to 15dp, normal weight
     * and black text, with their background left unchanged.
     */
    private fun updateTabNormal(it: TabLayout.Tab) {
        val tv1: TextView = it.customView as TextView
        if (it.position == 0) {
            tv1.setTypeface(null, Typeface.BOLD)
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
            tv1.setBackgroundResource(R.drawable.nutrition_tablayout_first_tab_bg)
            tv1.setTextColor(getColor(R.color.name_color_FF8AA1))
        } else {
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            tv1.setTypeface(null, Typeface.NORMAL)
            tv1.setTextColor(getColor(R.color.base_main_text_color_black))
        }
    }

    /**
     * Every selected tab gets the accent colour. Only the first tab also gets bold 17dp text and
     * its own background, and the others keep 15dp normal text.
     */
    private fun updateTabSelected(it: TabLayout.Tab) {
        val tv1: TextView = it.customView as TextView
        tv1.setTextColor(getColor(R.color.name_color_FF8AA1))
        if (it.position == 0) {
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
            tv1.setTypeface(null, Typeface.BOLD)
            tv1.setBackgroundResource(R.drawable.nutrition_tablayout_first_tab_bg)
        } else {
            tv1.setTypeface(null, Typeface.NORMAL)
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        }
    }

    private fun judgeDataIsEmpty() {}

}
