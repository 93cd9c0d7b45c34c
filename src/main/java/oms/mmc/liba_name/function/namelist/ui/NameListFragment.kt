/*
 * Shows a paged list of generated names and lets the user re-sort it, re-filter it or jump back to
 * its top. `setupViewModel` reads the launch parameters and hands the view model callbacks;
 * `refreshData` then fetches, and results come back through `refreshSuccess` or `loadMoreSuccess`.
 * Both fill `mNameList` in place, which the adapter shares. `changeSortType` and
 * `updateNameParamsAndRefresh` change the view model's parameters and fetch again. A scroll
 * listener slides a back-to-top button in when the list rests away from its first item and out
 * while it moves.
 */
package oms.mmc.liba_name.function.namelist.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvavan.lib.base.bean.NameListItemInfoBean
import com.talvavan.lib.base.constants.CommonEnum
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.setNoDoubleClick
import com.talvavan.lib.base.view.EmptyView
import com.talvavan.lib.base.viewmodel.DataBindingConfig
import com.talvavan.pay.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import dagger.hilt.android.AndroidEntryPoint

import oms.mmc.liba_name.BR
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_name.dialog.NameSuperSelectBuyDialog
import oms.mmc.liba_name.function.namelist.adapter.NameListAdapter
import oms.mmc.liba_name.function.namelist.viewmodel.NameListViewModel
import oms.mmc.liba_pay.BottomGuidePayView
import oms.mmc.liba_pay.manager.PayManager

@AndroidEntryPoint
class NameListFragment : Hilt_NameListFragment() {

    private lateinit var mScrollToTopImg: AppCompatImageView // 回到顶部
    private lateinit var mClTopTip: ConstraintLayout
    private lateinit var mTvResearch: TextView
    private lateinit var mGuideBuyView: BottomGuidePayView // 高级功能购买按钮view

    private var mNameAdapter: NameListAdapter? = null
    /**
     * The adapter is built with this same list instance, so it is only cleared and refilled, never
     * reassigned; the adapter picks up changes on `notifyDataSetChanged`.
     */
    private val mNameList = arrayListOf<NameListItemInfoBean>() // 姓名列表数据

    private var inAnimation: Animation? = null
    private var outAnimation: Animation? = null
    /**
     * Set when a drag, a settle or the back-to-top tap starts the hide animation, and cleared when
     * an idle stop shows the button again, so one gesture hides the button only once.
     */
    private var isRecycleViewScroll: Boolean = false
    /**
     * Both edge flags are refreshed in `onScrolled`; while either is true, drags and settles leave
     * the button where it is.
     */
    private var isBottom: Boolean = false
    private var isTop: Boolean = false
    /**
     * False from the start of the hide animation until it ends; `showScrollToTopImage` adds a 1200
     * ms delay only while it is still false.
     */
    private var isAnimatorEnd = false

    // 排序弹窗显示时的背景遮罩
    lateinit var mSortWindowShadow: View

    private lateinit var nameParams: NameListParamsBean // 起名参数信息
    /**
     * Set by `updateNameParamsAndRefresh` and cleared by the next `refreshSuccess`, so the
     * filter-success event is logged at most once per re-filter.
     */
    private var isSuperSelectSearch = false // 是否开启高级筛选查询名字

    override fun onInflaterViewId(): Int {
        return R.layout.name_fragment_name_list
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(viewModel)
        // Exposed to the layout as the `click` variable, so the layout can call `showSortWindow`
        // and `research`.
        config.addBindingParam(BR.click, ClickProxy())
        return config
    }

    override fun initView(view: View) {
        mRlDataList = view.findViewById(R.id.NameList_rlList)
        mSmartRefreshLayout = view.findViewById(R.id.NameList_refreshLayout)
        mEmptyView = view.findViewById(R.id.NameList_emptyView)
        mScrollToTopImg = view.findViewById(R.id.vRvScrollToTopImg) // 回顶部图标
        mTvResearch = view.findViewById(R.id.NameList_tvResearch)
        mGuideBuyView = view.findViewById(R.id.NameList_guideBuyView)
        mSortWindowShadow = view.findViewById(R.id.NameList_sortWindowShadow)
        mClTopTip = view.findViewById(R.id.NameList_clTopTip)

        inAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_right_in)
        inAnimation?.repeatCount = 1
        outAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_right_out)
        outAnimation?.repeatCount = 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // `viewModel` is set before the base class builds the view, because `getDataBindingConfig`
        // reads it.
        viewModel =
            ViewModelProvider(this).get(NameListViewModel::class.java)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: `nameParams` is `lateinit` and the adapter needs it, and the callbacks
        // must be in place before `getNameList` can deliver data.
        setupViewModel()
        setupRecyclerView()
        getNameList()
    }

    private fun setupViewModel() {
        // Throws when the arguments lack "nameListParams"; newInstance with a null stores null
        // under that key, so that call always ends here.
        nameParams =
            arguments?.getSerializable("nameListParams") as NameListParamsBean?
                ?: throw IllegalArgumentException("参数错误，nameParams必须要有哦")
        viewModel.run {
            isSelectedParams = nameParams.isFromIndexFunc
            // A launch from the analysis recommendation forces selected parameters and a page size
            // of 5, whatever `isFromIndexFunc` said.
            if (nameParams.isFromAnalysisRecommend) {
                isSelectedParams = true
                nameParams.size = 5
            }
            mCurrentContext = context
            mNameParams = this@NameListFragment.nameParams
            // Dispatches on the load-more flag and ignores the third argument.
            mDataCallback = { it, isLoadMore, _ -> if (isLoadMore) loadMoreSuccess(it) else refreshSuccess(it) }
            mNoMoreDataCallback = { noMoreData() }
            showSuperSelectPayDialogCallback = { showSuperSelectBuyDialog() }
        }
    }

    private fun setupRecyclerView() {
        // The adapter exists only while an activity is attached; without one, `mNameAdapter` stays
        // null and refreshes update only `mNameList`.
        activity?.let { activity ->
            mNameAdapter = NameListAdapter(activity, mNameList, nameParams)
            mRlDataList.layoutManager = LinearLayoutManager(context)
            mRlDataList.adapter = mNameAdapter

            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(activity.resources.getDrawable(R.drawable.name_bg_item_decoration))
            mRlDataList.addItemDecoration(dividerItemDecoration)
        }

        mRlDataList.addOnScrollListener(MyScrollListener())

        // 回到顶部
        mScrollToTopImg.setNoDoubleClick {
            EventHandle.onEvent("V637_names_click_back_top")
            ToastUtil.showToast(activity, "到顶部了~")
            mRlDataList.scrollToPosition(0)
            isRecycleViewScroll = true
            hideScrollToTopImage()
        }

        // The button starts out hidden, slid 70 dp along x.
        hideScrollToTopImage()
    }

    inner class MyScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            val layoutManager = mRlDataList.layoutManager as LinearLayoutManager
            val indexTop = layoutManager.findFirstVisibleItemPosition()

            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // The button shows only when the list comes to rest away from item 0. Example:
                    // a fling stopping with item 12 first shows it; one stopping at item 0 leaves
                    // it hidden.
                    if (indexTop != 0) {
                        isRecycleViewScroll = false
                        showScrollToTopImage()
                    }

                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    // `isRecycleViewScroll` stops a second hide during the same gesture, and the
                    // edge flags keep the button put when the list is at its top or bottom.
                    if (!isRecycleViewScroll && !isBottom && !isTop) {
                        isRecycleViewScroll = true
                        hideScrollToTopImage()
                    }

                }
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    if (!isRecycleViewScroll && !isBottom && !isTop) {
                        isRecycleViewScroll = true
                        hideScrollToTopImage()
                    }

                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // `canScrollVertically(1)` is false once no more content lies below; `-1` checks the
            // same for content above.
            isBottom = !recyclerView.canScrollVertically(1)
            isTop = !recyclerView.canScrollVertically(-1)
        }
    }

    /**
     * 显示回到顶部
     */
    private fun showScrollToTopImage() {
        val currentValue = mScrollToTopImg.translationX
        // Animates back to translation 0 over 600 ms. A show that arrives while the hide is still
        // running waits 1200 ms before starting.
        val animator = ObjectAnimator.ofFloat(mScrollToTopImg, "translationX", 0.0f)
        animator.duration = 600
        if (!isAnimatorEnd) animator.startDelay = 1200
        currentValue.let { animator.start() }
    }

    fun dp2px(ctx: FragmentActivity?, dpValue: Float): Float {
        val scale = ctx?.resources?.displayMetrics?.density
        // The result is density times dp plus 0.5, so 70 dp at density 3 gives 210.5. The `!!`
        // throws `NullPointerException` when `ctx` is null.
        return (dpValue * scale!! + 0.5f)
    }

    /**
     * 隐藏回到顶部
     */
    private fun hideScrollToTopImage() {
        // Reset first so that a show arriving during this hide gets the delay.
        isAnimatorEnd = false
        val currentValue = mScrollToTopImg.translationX
        // Slides the button `dp2px(activity, 70f)` pixels along x.
        val animator = ObjectAnimator.ofFloat(mScrollToTopImg, "translationX", dp2px(activity, 70f))
        animator.duration = 600
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                isAnimatorEnd = true
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
            }

        })

        currentValue.let { animator.start() }
    }

    private fun getNameList() {
        viewModel.refreshData()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun refreshSuccess(data: List<NameListItemInfoBean>) {
        super.refreshSuccess(data)
        // A non-empty result replaces the whole list. After a re-filter, it also logs the success
        // event and clears the flag.
        if (!data.isNullOrEmpty()) {
            if (isSuperSelectSearch) {
                EventHandle.onEvent("V100_freename_shaixuan_success")
                isSuperSelectSearch = false
            }
            hasMessageView()
            mNameList.run {
                clear()
                addAll(data)
            }
            mNameAdapter?.notifyDataSetChanged()
        } else {
            // An empty result shows the empty tip and the re-filter button. The flag is cleared
            // here too, so a later plain refresh does not log filter success.
            emptyMsg()
            isSuperSelectSearch = false
        }
    }

    override fun loadMoreSuccess(data: List<NameListItemInfoBean>) {
        super.loadMoreSuccess(data)
        // A non-empty page is appended; an empty page is treated as the end of the data.
        if (!data.isNullOrEmpty()) {
            hasMessageView()
            mNameList.addAll(data)
            mNameAdapter?.notifyDataSetChanged()
        } else {
            noMoreData()
        }
    }

    override fun emptyMsg() {
        super.emptyMsg()
        mEmptyView.setTip(R.string.name_list_empty_result)
        mTvResearch.visibility = View.VISIBLE
    }

    override fun hasMessageView() {
        super.hasMessageView()
        mTvResearch.visibility = View.GONE
    }

    /**
     * 排序框[ClickProxy.showSortWindow]中的回调：
     * 改变当前的排序方式，重新获取数据并重新加载列表
     */
    fun changeSortType(newSortType: CommonEnum.SortType) {
        viewModel.run {
            // `DEFAULT` is sent as a null sort; every other type sends its `type` value. The
            // current sort type is then published and the list fetched again.
            if (newSortType.type == CommonEnum.SortType.DEFAULT.type) {
                mNameParams.sort = null
            } else {
                mNameParams.sort = newSortType.type
            }
            mCurrentSortType.value = newSortType
            getNameList()
        }
    }

    /**
     * 显示高级筛选购买
     */
    private fun showGuideBuyView(nameCount: Int) {
        // Sets the name count, shows the banner and wires its two buttons to log an event and open
        // the VIP or filter-unlock payment.
        mGuideBuyView.run {
            setNameCount(nameCount)
            visibility = View.VISIBLE
            buyVipCallback = {
                EventHandle.onEvent("V100_freename_shaixuan_success_banner_huiyuan")
                PayManager.goPayVip(activity)
            }
            buyFuncCallback = {
                EventHandle.onEvent("V100_freename_shaixuan_success_banner_jiesuogaoji")
                PayManager.goPaySuperSelect(activity)
            }
        }
    }

    /**
     * 隐藏高级筛选购买
     */
    private fun hideGuideBuyView() {
        mGuideBuyView.visibility = View.GONE
    }

    /**
     * 显示超级起名高级筛选购买弹窗
     */
    private fun showSuperSelectBuyDialog() {
        // The first lambda opens the VIP payment and the second the filter unlock; the dialog is
        // tagged with its class's simple name.
        NameSuperSelectBuyDialog(
            { PayManager.goPayVip(activity) },
            { PayManager.goPaySuperSelect(activity) }
        ).show(childFragmentManager, NameSuperSelectBuyDialog::class.simpleName)
        EventHandle.onEvent("V100_freename_gaojitanchuang_time")
    }

    /**
     * 更新nameParams，用于再次高级筛选后重新获取数据
     */
    fun updateNameParamsAndRefresh(nameParams: NameListParamsBean) {
        // Replaces the parameters outright and forces selected mode. It sets `isSuperSelectSearch`
        // before fetching so that `refreshSuccess` can log the filter result.
        EventHandle.onEvent("V1_0_results_list_paid")
        viewModel.run {
            isSelectedParams = true
            mNameParams = nameParams
            // 高级筛选再刷新数据
            isSuperSelectSearch = true
            getNameList()
        }
    }

    /**
     * 购买了之后回调给Fragment
     */
    fun onPayUnlock() {
        // Hides the purchase banner once the caller reports an unlock.
        hideGuideBuyView()
    }

    /**
     * 强制刷新
     */
    fun refresh() {
        // Rebinds the rows already loaded and fetches nothing new.
        mNameAdapter?.notifyDataSetChanged()
    }

    override fun useDataBinding(): Boolean {
        return true
    }

    /**
     * 数据点击代理类
     */
    inner class ClickProxy {

        /**
         * 显示排序框
         */
        fun showSortWindow(currentSortType: Int) {
            EventHandle.onEvent("V1_0_freename_list_gaofenpaixu")
            activity?.let {
                // The window is passed `changeSortType` as its selection callback and a dismiss
                // lambda that hides the shadow. It drops below `mClTopTip`, and the shadow shows
                // while it is open.
                NameListSortWindow(
                    it,
                    currentSortType,
                    ::changeSortType,
                    { mSortWindowShadow.visibility = View.GONE }
                ).let { sortWindow ->
                    sortWindow.showAsDropDown(mClTopTip, 0, 0, Gravity.BOTTOM)
                    mSortWindowShadow.visibility = View.VISIBLE
                }
            }

        }

        /**
         * 点击重新筛选名字
         */
        fun research() {
            EventHandle.onEvent("V1_0_freename_list_shaixuanmingzi")
            activity?.let { activity ->
                if (activity is NameListNewActivity) {
                    activity.showSelectFragment()
                }
            }
        }
    }

    companion object {
        fun newInstance(nameParams: NameListParamsBean?) =
            NameListFragment().also { fragment ->
                val args = Bundle()
                // The key must match the one `setupViewModel` reads.
                args.putSerializable("nameListParams", nameParams)
                fragment.arguments = args
            }
    }
}
