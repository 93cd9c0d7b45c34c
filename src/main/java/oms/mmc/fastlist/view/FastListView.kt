/*
 * Custom ConstraintLayout that inflates the list layout, applies a FastListConfig to a top bar, a
 * RecyclerView, a SmartRefreshLayout and a StatusView, and runs page-based loading. A refresh
 * resets to page 1 and a load-more increments the page; both call the config's loadDataListener.
 * The caller answers with onDataLoaded or onDataError, which replace or append items, undo the
 * page step where needed, update noMoreData and finish the refresh or load-more animation. bind
 * must run first, because without a stored config no load request is made. Status states 0 to 3
 * are shown on the reset, empty, loaded and failure paths.
 */
package oms.mmc.fastlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import oms.mmc.fast.base.config.LayoutParamsConfig
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.fastlist.R
import oms.mmc.fastlist.config.FastListConfig

class FastListView : ConstraintLayout {

    /**
     * Starts at 1; loadMore raises it before the request, and empty or failed later pages lower it
     * again.
     */
    private var page = 1                     // 当前页数

    var vTopBarView: TopBarView? = null       // 业务顶层View
    var vSmartRefresh: SmartRefreshLayout? = null // 下拉刷新
    var vRecyclerView: RecyclerView? = null   // 列表
    var vStatusView: StatusView? = null       // 状态View

    /**
     * Item types are registered on this adapter by the config's itemRegisterListener during bind.
     */
    var adapter: RAdapter = RAdapter()
    /**
     * Holds every loaded item in order; later pages are appended to it.
     */
    var items: MutableList<Any> = arrayListOf()

    private var config: FastListConfig? = null

    private var refreshInterval = 0  // 刷新间隔（单位：ms，负数表示禁用间隔刷新）
    /**
     * Stamped only when a first page loads with items; used by the refresh throttle.
     */
    private var lastLoadTime = 0L
    private var noMoreData = false // 没有更多数据了

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Notifies a shared listener before letting ConstraintLayout build the params.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        LayoutParamsConfig.layoutParamsListener?.onGenerateLayoutParams()
        return super.generateLayoutParams(attrs)
    }

    /**
     * 绑定控件配置
     */
    fun bind(config: FastListConfig) {
        // 加载布局
        LayoutInflater.from(context).inflate(config.layoutRes, this, true)

        // 查找控件
        vTopBarView = findViewById(R.id.vTopBarView)
        vRecyclerView = findViewById(R.id.vRecyclerView)
        vSmartRefresh = findViewById(R.id.vSmartRefresh)
        vStatusView = findViewById(R.id.vStatusView)

        // 如果控件空着，不绑定数据
        if (vTopBarView == null || vRecyclerView == null || vSmartRefresh == null || vStatusView == null) {
            // Leaves config null, so later refreshData and loadMore calls make no listener call.
            return
        }

        this.config = config

        // 业务顶层View
        vTopBarView?.visibility = if (config.isRefreshing) GONE else VISIBLE
        // A false isAutoLoad hides the top bar even when isRefreshing would show it.
        if (!config.isAutoLoad) vTopBarView?.visibility = GONE
        config.title?.let { vTopBarView?.setTitle(it) }
        config.pageSize?.let { vTopBarView?.setTitleColor(it.toInt()) }
        config.ratio?.let { vTopBarView?.setTitleSize(it.toFloat()) }
        if (config.isLoadOnStart) vTopBarView?.enableLoadOnStart()
        config.headerColor?.let { vTopBarView?.setBackgroundResource(it) }
        config.footerColor?.let { vTopBarView?.setBackIconVisibility(it) }
        config.items?.let { vTopBarView?.setItems(it) }
        config.pendingItems?.let { vTopBarView?.setPendingItems(it) }

        // 注册Item
        config.itemRegisterListener?.onItemRegister(adapter)

        // 设置RecyclerView
        config.loadMoreThreshold?.let { vRecyclerView?.setOverScrollMode(it) }
        // When isEmptyAllowed is false, item animations are turned off before the adapter is
        // attached.
        if (!config.isEmptyAllowed) {
            disableItemAnimations()
        }
        vRecyclerView?.adapter = adapter
        // The layout manager comes from the config.
        vRecyclerView?.layoutManager = config.layoutManager

        // 设置下拉刷新
        refreshInterval = config.loadTimeout
        // The throttle interval comes from config.loadTimeout.
        vSmartRefresh?.setEnableRefresh(config.isRefreshEnabled)
        if (config.isRefreshEnabled) {
            vSmartRefresh?.setRefreshHeader(config.refreshHeader)
            vSmartRefresh?.setOnRefreshListener { onRefreshLayoutRefresh(it) }
        }

        // 设置上拉加载
        vSmartRefresh?.setEnableLoadMore(config.isHeaderEnabled)
        if (config.isHeaderEnabled) {
            vSmartRefresh?.setRefreshFooter(config.refreshFooter)
            vSmartRefresh?.setOnLoadMoreListener { onRefreshLayoutLoadMore(it) }
        }
    }

    private fun onRefreshLayoutRefresh(layout: RefreshLayout? = null) {
        // Throttle: with an interval of 3000 and a last load 1000 ms ago, 1000 > 3000 fails, so
        // the animation finishes after a 1200 ms delay and nothing loads. A negative interval
        // always passes.
        if (System.currentTimeMillis() - lastLoadTime > refreshInterval) {
            refreshData()
        } else {
            vSmartRefresh?.finishRefresh(1200)
        }
    }

    private fun onRefreshLayoutLoadMore(layout: RefreshLayout) {
        // Once paging has ended, the load-more gesture only shows the no-more-data footer.
        if (noMoreData) {
            layout.finishLoadMoreWithNoMoreData()
        } else {
            loadMore()
        }
    }

    /**
     * 禁用动画
     */
    private fun disableItemAnimations() {
        // 禁用动画
        vRecyclerView?.itemAnimator?.addDuration = 0
        // Zero durations make adds, changes, moves and removals jump at once; the next line also
        // stops change cross-fades.
        vRecyclerView?.itemAnimator?.changeDuration = 0
        vRecyclerView?.itemAnimator?.moveDuration = 0
        vRecyclerView?.itemAnimator?.removeDuration = 0
        (vRecyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    /**
     * 加载失败重试
     */
    private fun onEmptyRetry(view: View) {
        // The retry goes through the same throttle, so a retry within the interval only finishes
        // the refresh animation.
        vStatusView?.showState(0)
        onRefreshLayoutRefresh()
    }

    // 刷新数据
    fun refreshData() {
        if (vSmartRefresh == null) return
        // Reset before the request so the response is treated as a first page and paging can
        // resume.
        page = 1
        noMoreData = false

        // The refresh layout is passed along with the page so the loader can use it.
        config?.loadDataListener?.onLoadData(vSmartRefresh!!, page)
    }

    // 加载更多数据
    fun loadMore() {
        if (vSmartRefresh == null) return
        if (noMoreData) return
        // Incremented before the request; onDataLoaded with no items or onDataError lowers it
        // again.
        page++

        config?.loadDataListener?.onLoadData(vSmartRefresh!!, page)
    }

    /**
     * Replaces the contents and points the adapter at this same list, then rebinds every row; page
     * and status are not touched.
     */
    fun setItems2(items: List<Any>) {
        this.items.clear()
        this.items.addAll(items)
        this.adapter.items = this.items
        this.adapter.notifyDataSetChanged()
    }

    // 重新加载数据
    fun reload() {
        // Resets the status view before requesting page 1.
        vStatusView?.showState(0)
        refreshData()
    }

    /**
     * 数据拉取成功
     *
     * @param items 接口获取到的数据列表，为空代表无数据
     * @param pageSize 每页数据量（用于判断是否还有下一页）
     */
    fun onDataLoaded(items: List<Any>?, pageSize: Int) {
        // 结束刷新
        vSmartRefresh?.finishRefresh()

        // 如果列表为空
        if (items.isNullOrEmpty()) {
            // 如果有已加载数据
            if (isFirstPage().not()) {
                // For example, an empty page 3 sets page back to 2 and shows no-more-data; the
                // noMoreData field itself is not set here.
                page--
                // 页码减1（无更多数据）
                vSmartRefresh?.finishLoadMoreWithNoMoreData()
                return
            }
            // 如果没有已加载数据
            if (this.items.isEmpty()) {
                // 显示无数据
                vStatusView?.showState(1)
            }
            // An empty first page keeps any items already shown and shows state 1 only when there
            // are none.
            return
        }

        // 新增item
        if (isFirstPage()) {
            this.items.clear()
            this.items.addAll(items)
            // The adapter gets the incoming list, while this.items holds its own copy.
            adapter.swapData(items)
            // Starts the throttle window checked by onRefreshLayoutRefresh.
            lastLoadTime = System.currentTimeMillis()
            vStatusView?.showState(2)

        } else {
            // 加载第N页，进行追加
            this.items.addAll(items)
            // The adapter gets a new list holding all items so far, not this.items itself.
            val data: MutableList<Any> = ArrayList()
            data.addAll(this.items)
            adapter.swapData(data)
        }

        // With pageSize 10, a page of 7 items sets noMoreData to true and one of 10 sets it to
        // false; a pageSize of 0 or less leaves it unchanged.
        if (pageSize > 0) {
            // 判断是否还有下一页
            noMoreData = items.size < pageSize
        }

        if (noMoreData.not()) {
            vSmartRefresh?.finishLoadMore(true)
        } else {
            vSmartRefresh?.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * 数据拉取失败
     */
    fun onDataError() {
        // A failed first page keeps any existing items and shows state 3 with retry only when the
        // list is empty; a failed later page lowers the page and finishes load-more as failed.
        vSmartRefresh?.finishRefresh()
        // 如果加载第一页
        if (isFirstPage()) {
            // 如果没有已加载数据（加载失败）
            if (this.items.isEmpty()) {
                // 显示失败
                vStatusView?.showState(3) { view -> onEmptyRetry(view) }
            }
            return
        }

        // 加载更多
        page--  // 页码减1
        // 加载更多结束
        vSmartRefresh?.finishLoadMore(false)
    }

    /**
     * 处于第一页
     */
    fun isFirstPage(): Boolean {
        // True after a refresh and before any successful load-more.
        return page == 1
    }

    companion object

}
