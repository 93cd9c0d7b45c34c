/*
 * Shows the analysis of one name as a list of typed sections, with tabs that stay in step with the
 * list's scroll position. onCreate reads the launch extras and pushes them into the view model.
 * getDataBindingConfig builds an adapter whose registered binders depend on the AI-test flag and
 * on whether a name bean was passed. getAnalysisData chains three view-model requests to fill the
 * list. Callbacks set on the view model let it open dialogs, payment flows and other screens
 * through this activity. Leaving the screen returns a result when the collect state changed.
 */
package oms.mmc.liba_name.function.analysis.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.talvavan.lib.base.bean.AiTestNameBean
import com.talvavan.lib.base.bean.HanZiJieXiBean
import com.talvavan.lib.base.bean.NameAnalysisTopNameView
import com.talvavan.lib.base.bean.NameCommonTitleListDecAnalysisBean
import com.talvavan.lib.base.bean.NameXingShiJieShiBean
import com.talvavan.lib.base.bean.ShiCiContentListBean
import com.talvavan.lib.base.bean.YinLvContentBean
import com.talvavan.lib.base.bean.ZiXingJieGouContentBean
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.isNull
import com.talvavan.lib.base.view.CommonTopBarView
import com.talvavan.lib.base.viewmodel.DataBindingConfig
import dagger.hilt.android.AndroidEntryPoint
import oms.mmc.fast.base.ext.getDp
import oms.mmc.fast.multitype.ItemDecoration
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.liba_name.BR
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.ApiShengxiaoBean
import oms.mmc.liba_name.bean.BaZiSuanFaResponseInfoBean
import oms.mmc.liba_name.bean.NamesApiBean
import oms.mmc.liba_name.dialog.FreeFuncUseCountDialog
import oms.mmc.liba_name.dialog.NameSuperSelectBuyDialog
import oms.mmc.liba_name.function.analysis.viewbinder.NameAiTestViewBinder
import oms.mmc.liba_name.function.analysis.viewbinder.NameChineseExplainLastNameViewBinder
import oms.mmc.liba_name.function.analysis.viewbinder.NameChineseExplainViewBinder
import oms.mmc.liba_name.function.analysis.viewbinder.NameFontStructureViewBinder
import oms.mmc.liba_name.function.analysis.viewbinder.NameGuoXueJieXiBinder
import oms.mmc.liba_name.function.analysis.viewbinder.NameImplicationViewBinder
import oms.mmc.liba_name.function.analysis.viewbinder.NameShengXiaoXiJiBinder
import oms.mmc.liba_name.function.analysis.viewbinder.NameShiCiDianGuViewBinder
import oms.mmc.liba_name.function.analysis.viewbinder.NameTemperamentViewBinder
import oms.mmc.liba_name.function.analysis.viewmodel.NameAnalysisViewModel
import oms.mmc.liba_name.function.namelist.ui.NameListNewActivity
import oms.mmc.liba_pay.common.FreeFuncType
import oms.mmc.liba_pay.manager.ToolsCountManager

@AndroidEntryPoint
class NameAnalysisActivity : Hilt_NameAnalysisActivity(){

    companion object {
        /**
         * Builds the launch intent; its extra keys must match the ones read in onCreate and
         * getAnalysisData. With the default empty NameBean no "nameBean" extra is written, so the
         * activity then sees a null name bean.
         */
        fun getAnalysisIntent(
            context: Context?, name: String?, birthday: String?, gender: String?,
            nameType: Int?, nameLength: Int?, isFromAiTest: Boolean,
            nameBean: NamesApiBean.NameBean = NamesApiBean.NameBean()
        ): Intent {
            val intent = Intent(context, NameAnalysisActivity::class.java)
            intent.putExtra("fullName", name)
            intent.putExtra("birthday", birthday)
            intent.putExtra("gender", gender)
            intent.putExtra("nameLength", nameLength)
            intent.putExtra("nameType", nameType)
            intent.putExtra("isFromAiTest", isFromAiTest)
            // Only a name bean with characters is passed on
            if (!nameBean.hanzi.isNullOrEmpty()) {
                intent.putExtra("nameBean", nameBean)
            }
            return intent
        }
    }

    private val analysisViewModel: NameAnalysisViewModel by viewModels()

    /**
     * Copied from the intent in onCreate; it selects both the adapter binders and the layout mode.
     */
    private var isFromAiTest = false
    /**
     * Null unless a bean with characters was put in the intent; when present, the extra binders
     * and the tab titles that include tianjiang are used.
     */
    private var nameBean: NamesApiBean.NameBean? = null

    /**
     * Tells a user tap on a tab apart from a selection made by selectTab while scrolling. Only a
     * user tap should jump the list, and onTabSelected sets the flag back to true after each
     * selection.
     */
    private var isTabClick = true

    private lateinit var mCbCollect: CheckBox
    private lateinit var mTopBar: CommonTopBarView
    private lateinit var mAppBarLayout: AppBarLayout
    private lateinit var mTabLayout: TabLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mBottomLayout: View
    private lateinit var mTabLayoutContainer: View
    private lateinit var mAnalysisTopNameView: NameAnalysisTopNameView

    override fun onInflaterViewId() = R.layout.name_activity_name_analysis

    /**
     * Reads nameBean and isFromAiTest, so both fields must be set before this runs.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        val adapter = RAdapter()
        // The GuoXue and ShengXiao binders exist only when a name bean was passed, matching the
        // longer tab-title array chosen in setupTabs.
        nameBean?.let {
            adapter.register(BaZiSuanFaResponseInfoBean.SuanFaDataBean::class.java, NameGuoXueJieXiBinder(this, it))
            adapter.register(ApiShengxiaoBean::class.java, NameShengXiaoXiJiBinder(this))
        }
        adapter.register(NameCommonTitleListDecAnalysisBean::class.java, NameImplicationViewBinder())
        adapter.register(NameXingShiJieShiBean::class.java, NameChineseExplainLastNameViewBinder())
        adapter.register(HanZiJieXiBean::class.java, NameChineseExplainViewBinder())
        // In AI-test mode the three content binders are swapped for a single AiTestNameBean
        // binder, so those content types have no binder in that mode.
        if (!isFromAiTest) {
            adapter.register(ShiCiContentListBean::class.java, NameShiCiDianGuViewBinder())
            adapter.register(YinLvContentBean::class.java, NameTemperamentViewBinder())
            adapter.register(ZiXingJieGouContentBean::class.java, NameFontStructureViewBinder())
        } else {
            adapter.register(AiTestNameBean::class.java, NameAiTestViewBinder(this))
        }
        return DataBindingConfig(analysisViewModel)
            .addBindingParam(BR.adapter, adapter)
            .addBindingParam(BR.itemDecoration, ItemDecoration(0, 0, 0, getDp(26), "linear_vertical_type", 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These two fields are read before super.onCreate, because getDataBindingConfig depends on
        // them.
        isFromAiTest = intent.getBooleanExtra("isFromAiTest", false)
        nameBean = intent.getSerializableExtra("nameBean") as NamesApiBean.NameBean?
        super.onCreate(savedInstanceState)
        initViews()
        analysisViewModel.isFromAiTest = isFromAiTest
        analysisViewModel.nameBean = nameBean
        // The tianjiang item is hidden only outside AI-test mode and only when no name bean was
        // given. For example, from AI test with no bean the value is false.
        analysisViewModel.isNotShowTianJiangItem = !isFromAiTest && nameBean.isNull()
        analysisViewModel.activity = this
        setupView()
        if (!isFromAiTest) {
            setupTabs()
            mBottomLayout.visibility = View.GONE
        } else {
            mBottomLayout.visibility = View.VISIBLE
            mTabLayoutContainer.visibility = View.GONE
        }
        getAnalysisData()
        handleCallback()
    }

    private fun initViews() {
        mTopBar = findViewById(R.id.Analysis_topBar)
        mAnalysisTopNameView = findViewById(R.id.AnalysisTop_topNameView)
        mCbCollect = findViewById(R.id.AnalysisTop_cbCollect)
        mAppBarLayout = findViewById(R.id.Analysis_appBarLayout)
        mTabLayout = findViewById(R.id.Analysis_tabLayout)
        mRecyclerView = findViewById(R.id.Analysis_recyclerView)
        mBottomLayout = findViewById(R.id.vAnalysisBottomLayout)
        mTabLayoutContainer = findViewById(R.id.vTabLayout)
    }

    private fun setupView() {
        // The back arrow goes through back(), the same path as the system back key, so the collect
        // result is set either way.
        mTopBar.setBackClickHandler { back() }
        mTopBar.setRightMenuClickHandler { shareNameAnalysis() }
        mCbCollect.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                EventHandle.onEvent("V1_0_name_jiexiye_collection")
                // A success toast appears only when addCollect returns a positive value.
                // Unchecking always shows the cancel toast, whatever deleteCollect does.
                if (analysisViewModel.addCollect() > 0) {
                    mUiShowHelper.showToast(R.string.name_analysis_collect_collect_success)
                }
            } else {
                analysisViewModel.deleteCollect()
                mUiShowHelper.showToast(R.string.name_analysis_collect_cancel_collect_success)
            }

        }
        mAnalysisTopNameView.setAnalysisMode()

        EventHandle.onEvent("V1_0_name_jiexiye")

        if (isFromAiTest) {
            // The 70dp bottom padding is used only in AI-test mode, which is the only mode in
            // which onCreate shows the bottom layout.
            mRecyclerView.setPadding(0, 0, 0, getDp(70))
        }
    }

    private fun setupTabs() {
        // The tianjiang title array replaces the default one whenever nameBean is non-null.
        var tabsArray = resources.getStringArray(R.array.name_analysis_tab_titles)
        nameBean?.let {
            tabsArray = resources.getStringArray(R.array.name_analysis_tab_titles_with_tianjiang)
        }
        // Each tab gets an inflated TextView as its custom view, which updateTabSelected and
        // updateTabNormal rely on when they cast it.
        mTabLayout.removeAllTabs()
        for (title in tabsArray) {
            val tab = mTabLayout.newTab()
            val view = View.inflate(this, R.layout.name_view_name_analysis_tabs, null) as TextView
            view.text = title
            tab.customView = view
            mTabLayout.addTab(tab)
        }
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    updateTabNormal(tab)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // Analytics events are sent only for positions 1 to 4; tab 0 and any later tab
                    // send none.
                    when (tab.position) {
                        1 -> {
                            EventHandle.onEvent("V1_0_name_jiexiye_chongming_tab")
                        }
                        2 -> {
                            EventHandle.onEvent("V1_0_name_jiexiye_xingge_tab")
                        }
                        3 -> {
                            EventHandle.onEvent("V1_0_name_jiexiye_renji_tab")
                        }
                        4 -> {
                            EventHandle.onEvent("V1_0_name_jiexiye_zhiye_tab")
                        }
                    }
                    updateTabSelected(tab)
                    // A programmatic selection skips this block, so scrolling never jumps the list
                    // back. For a tap, the app bar collapses and the section start given by
                    // getSmoothPosition is placed at the top with offset 0.
                    if (isTabClick) {
                        mAppBarLayout.setExpanded(false, true)
                        val linearLayoutManager = mRecyclerView.layoutManager as LinearLayoutManager
                        linearLayoutManager.scrollToPositionWithOffset(analysisViewModel.getSmoothPosition(tab.position), 0)
                    }
                    isTabClick = true
                }
            }
        })
        // TabLayout selects the first added tab before the listener exists, so tab 0 is styled
        // bold here by hand.
        mTabLayout.getTabAt(0)?.let {
            updateTabSelected(it)
        }
        //RecyclerView滚动监听
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val linearLayoutManager = mRecyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                // getTabIndex maps the first visible adapter position to a tab index. selectTab
                // then changes the selection only if that tab is not already selected.
                mTabLayout.getTabAt(analysisViewModel.getTabIndex(firstVisibleItemPosition))?.let {
                    selectTab(it)
                }
            }
        })

    }

    private fun getAnalysisData() {
        val fullName = intent.getStringExtra("fullName") ?: ""
        val birthday = intent.getStringExtra("birthday") ?: ""
        val gender = intent.getStringExtra("gender") ?: ""
        // Missing extras fall back to a name length of 1 and a name type of 0.
        val nameLength = intent.getIntExtra("nameLength", 1)
        val nameType = intent.getIntExtra("nameType", 0)

        analysisViewModel.setupNameDatas(fullName, birthday, gender, nameLength, nameType)
        mUiShowHelper.showLoading(this)

        // The three requests run one after another, and each starts only inside the previous one's
        // success callback. The loading view closes on full success or on failure of the first or
        // third request.
        analysisViewModel.getAnalysisData({
            analysisViewModel.getGuoXueData({ bean ->
                analysisViewModel.getShengXiaoData({ shengXiaoData ->
                    mUiShowHelper.endLoading()
                    // The surname is what is left after removing the given-name length from the
                    // end. For example, "张小明" with nameLength 2 gives substring(0, 1) = "张".
                    val surName = fullName.substring(0, fullName.length - nameLength)
                    analysisViewModel.setNameAnalysisData(it, bean, shengXiaoData, surName)
                }, { mUiShowHelper.endLoading() })
            })
        }, { mUiShowHelper.endLoading() })
    }

    private fun handleCallback() {
        // Connects the view model's navigation and unlock hooks to this activity, so the view
        // model can start screens and show dialogs without holding those classes.
        analysisViewModel.startActivityCallback = { params ->
            startActivity(NameListNewActivity.getNameListIntent(this, params))
        }
        analysisViewModel.buyDialogShowCallback = {
            NameSuperSelectBuyDialog({
                goPayVip()
            }, {
                goPaySuperSelect()
            }).show(supportFragmentManager, NameSuperSelectBuyDialog::class.simpleName)
        }
        // Reads the remaining free count once, when the dialog is built. The pay action calls
        // goPayRepeat. The free action unlocks only if that snapshot is above zero, and otherwise
        // shows a toast.
        analysisViewModel.chongMingUnlockCallback = {
            val remainCount = ToolsCountManager.instance.getRemainCount(FreeFuncType.FUNC_REPEAT.paramsForApi)
            FreeFuncUseCountDialog(
                resources.getString(R.string.vip_func_repeat), remainCount,
                { goPayRepeat() },
                {
                    if (remainCount > 0) {
                        useFreeCount()
                        analysisViewModel.notifyChongMingUnlock()
                    } else {
                        mUiShowHelper.showToast(R.string.name_free_func_count_no_remain_count)
                    }
                }
            ).show(supportFragmentManager, FreeFuncUseCountDialog::class.java.simpleName)
        }
        analysisViewModel.xingGeAnalyzeUnlockCallback = {
            goPayDeepAnalysis()
        }
        analysisViewModel.startVerseListActivityCallback = { bean ->
            startActivity(VerseListActivity.getVerseListIntent(this, bean))
        }
        analysisViewModel.startVerseDecActivityCallback = { bean ->
            startActivity(VerseDecActivity.getVerseDecIntent(this, bean))
        }
        analysisViewModel.startAnalysisInputActivityCallback = {
            startActivity(Intent(this, AnalysisInputActivity::class.java))
        }
    }

    /**
     * Records the use in two places: it reports to the server through the view model and lowers
     * the local count in ToolsCountManager, both for FUNC_REPEAT.
     */
    internal fun useFreeCount() {
        analysisViewModel.useToolsCount(FreeFuncType.FUNC_REPEAT.paramsForApi)
        ToolsCountManager.instance.useCount(FreeFuncType.FUNC_REPEAT)
    }

    /**
     * Selected style is 16dp bold black text; updateTabNormal returns a tab to 15dp normal grey.
     */
    private fun updateTabSelected(tab: TabLayout.Tab) {
        val view = tab.customView as TextView
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        view.setTypeface(null, Typeface.BOLD)
        view.setTextColor(resources.getColor(R.color.base_main_text_color_black))
    }

    private fun updateTabNormal(tab: TabLayout.Tab) {
        val view = tab.customView as TextView
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        view.setTypeface(null, Typeface.NORMAL)
        view.setTextColor(resources.getColor(R.color.base_main_text_color_999))
    }

    /**
     * Clearing isTabClick before select() makes onTabSelected restyle the tab without scrolling
     * the list. A null tab or one already selected is ignored, so repeated scroll events do
     * nothing.
     */
    private fun selectTab(tab: TabLayout.Tab?) {
        if (tab != null && !tab.isSelected) {
            isTabClick = false
            tab.select()
        }
    }

    private fun shareNameAnalysis() {
        mUiShowHelper.showLoading(this)
        // The loading view opened here is closed only by the callback passed to share.
        analysisViewModel.share(mRecyclerView, this) {
            mUiShowHelper.endLoading()
        }
    }

    override fun onBackPressed() {
        back()
    }

    /**
     * Compares the collect state the name had on entry with the current LiveData value. If they
     * differ, RESULT_OK carries the new state and the full name so the caller can update its list;
     * a null current value is sent as false. The activity finishes in both cases.
     */
    private fun back() {
        val oldCollectStatus = analysisViewModel.nameSourceIsCollected
        val curCollectStatus = analysisViewModel.isNameCollected.value
        if (oldCollectStatus != curCollectStatus) {
            val intent = Intent()
            intent.putExtra("curStatus", curCollectStatus == true)
            intent.putExtra("fullName", analysisViewModel.fullName)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            finish()
        }
    }

    /**
     * After a payment unlock, the view model is told to refresh the locked content before the
     * success toast is shown.
     */
    override fun onPayUnlock() {
        analysisViewModel.notifyUnlock()
        mUiShowHelper.showToast(R.string.name_buy_success_tip)
    }

    override fun useDataBinding() = true

}
