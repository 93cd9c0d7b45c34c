/*
 * Splits the view model's data into tabs and shows one block at a time. Each AdBlockModel becomes
 * a clickable title in llTypeView, and the list displays only the selected block's item.
 * bindViewModel gets the view model from bindBCPageViewModel and registers handleAdDataCallback.
 * Each callback rebuilds the titles, clears the selection and selects the first block. A click
 * calls handleTypeClick, which highlights that title and passes the block to listView. Subclasses
 * provide the BCPageConfig.
 */
package oms.mmc.bcpage.base

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import java.util.Collections
import oms.mmc.bcpage.R
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.viewmodel.BaseBCPageCollectionViewModel
import oms.mmc.fast.base.ext.getDp
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.fastlist.base.BaseFastListActivity
import oms.mmc.fastlist.config.FastListConfig
import oms.mmc.fastlist.view.TopBarView
import oms.mmc.repository.dto.model.AdBlockModel

abstract class BaseBCPageCollectionActivity : BaseFastListActivity() {

    protected open var viewModel: BaseBCPageCollectionViewModel? = null
    protected open var llTypeView: LinearLayout? = null
    protected open var vTopBarView: TopBarView? = null
    protected open var dataList: List<Any>? = null
    protected var currentSelectedPosition: Int = -1

    override fun onInflaterViewId(): Int {
        return R.layout.fast_bc_page_collection
    }

    override fun initView() {
        super.initView()
        llTypeView = findViewById(R.id.vCollectionTypeView)
        vTopBarView = findViewById(R.id.vTopBar)
        // Copies the list's own top-bar title into this layout's bar, since moreConfig hides the
        // list's bar.
        vTopBarView?.setTitle(listView?.vTopBarView?.titleView?.text?.toString() ?: "")
    }

    override fun bindViewModel(): BaseBCPageCollectionViewModel {
        viewModel = bindBCPageViewModel()
        viewModel!!.setDataCallback { dataList ->
            handleAdDataCallback(dataList)
        }
        return viewModel!!
    }

    protected open fun handleAdDataCallback(list: List<Any>) {
        this.dataList = list
        llTypeView?.removeAllViews()
        // The reset is needed because the final handleTypeClick(0) would otherwise be skipped by
        // the already-selected check.
        currentSelectedPosition = -1
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            getDp(65)
        )
        // Counts only AdBlockModel items, so a title's index matches its position in the filtered
        // list used by handleTypeClick. For example, [x, blockA, blockB] gives indices 0 and 1.
        var index = 0
        list.forEach { data ->
            if (data is AdBlockModel) {
                val titleView = generateTitleView(data.title, index)
                index++
                llTypeView?.addView(titleView, layoutParams)
            }
        }
        // Checks the unfiltered list. If it holds no AdBlockModel, handleTypeClick(0) returns at
        // its bounds check.
        if (list.isNotEmpty()) {
            handleTypeClick(0)
        }
    }

    protected open fun generateTitleView(title: String, index: Int): TextView {
        val textView = TextView(this)
        textView.text = title
        textView.setTextColor(oms.mmc.fast.base.ext.getColor(R.color.bcpage_collection_color_title_color))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        textView.gravity = Gravity.CENTER
        textView.setOnClickListener {
            handleTypeClick(index)
        }
        return textView
    }

    protected open fun handleTypeClick(index: Int) {
        val dataList = this.dataList?.filterIsInstance<AdBlockModel>()
        // 参数校验
        if (dataList == null || index < 0 || index >= dataList.size) {
            return
        }

        // 为避免重复处理当前已选中的位置，直接返回
        if (index == currentSelectedPosition) {
            return
        }
        llTypeView?.let {
            // Child i is taken to be block i because llTypeView holds only the titles added in
            // handleAdDataCallback.
            for (i in 0 until it.childCount) {
                val titleView = it.getChildAt(i)
                if (i == index) {
                    titleView.setBackgroundResource(R.drawable.block_title_selected)
                } else {
                    titleView.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
        // 3. 更新当前选中位置
        currentSelectedPosition = index

        // 4. 处理数据展示逻辑（直接显示对应位置的数据）
        val data = dataList[index]

        // 5. 刷新列表（传单个数据项，而非整个列表）
        listView?.handleData(Collections.singletonList(data))
    }


    protected open fun bindBCPageViewModel(): BaseBCPageCollectionViewModel {
        // Resolves the view model through the activity's viewModels delegate, and the config is
        // applied again on every bind.
        val fastListViewModel by viewModels<BaseBCPageCollectionViewModel>()
        fastListViewModel.setConfig(setupBCPageConfig())
        return fastListViewModel
    }

    abstract fun setupBCPageConfig(): BCPageConfig

    override fun onItemRegister(adapter: RAdapter) {
        viewModel?.onItemRegister(this, adapter)
    }

    override fun moreConfig(config: FastListConfig) {
        // Loading more is off because the list only ever shows one block item.
        config.enableLoadMore = false
        config.hideTopBar = true
    }


}
