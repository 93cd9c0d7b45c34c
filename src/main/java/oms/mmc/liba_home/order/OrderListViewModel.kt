/*
 * Pages through the user's paid tools orders, twenty at a time, and passes each result to
 * whichever callback the fragment set. refreshData restarts at page one. loadMore steps the page
 * and stops at the total page count from the last response. The context and callbacks are dropped
 * in onCleared.
 */
package oms.mmc.liba_home.order

import android.content.Context
import com.talvavan.lib.base.viewmodel.BaseRvViewModel
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.PayOrderModel
import com.velviria.talvavan.login.core.LoginMsgHandler
import oms.mmc.util.DeviceIDUtil

class OrderListViewModel : BaseRvViewModel() {

    private val pageSize = 20
    private var mCurrentPage = 1
    /**
     * Starts at 1 and changes only when a non-null response arrives, so before the first page
     * comes back, loadMore stops at page 2 with no-more-data.
     */
    private var mTotalPage = 1

    var mCurrentContext: Context? = null
    var mDataCallback: ((arrayList: List<PayOrderModel>, isLoadMore: Boolean) -> Unit)? = null
    var mNoMoreDataCallback: (() -> Unit)? = null
    var mEmptyDataCallback: (() -> Unit)? = null


    override fun refreshData() {
        mCurrentPage = 1
        getOrderList(false)
    }

    override fun loadMore() {
        // The page is bumped before the check. With mTotalPage 3 and mCurrentPage 3, it becomes 4,
        // the no-more callback fires and mCurrentPage stays at 4. Each later loadMore keeps
        // stopping until refreshData resets it.
        ++mCurrentPage
        if (mCurrentPage > mTotalPage) {
            mNoMoreDataCallback?.invoke()
            return
        }
        getOrderList(true)
    }

    private fun getOrderList(isLoadMore: Boolean) {
        // Without a context, no request is sent and no callback runs, so the caller gets no
        // response at all.
        val context = mCurrentContext ?: return
        PayRequest.reqOrders(
            context,
            "OrderListViewModel",
            DeviceIDUtil.getUniqueId(context),
            LoginMsgHandler.getMsgHandler().userId,
            "tools",
            arrayOf("paid"),
            null,
            mCurrentPage,
            pageSize
        ) orderListModel@{ orderListModel ->
            if (orderListModel == null) {
                // A null response counts as empty on refresh; on load more it only stops the
                // spinner, and mCurrentPage steps back so the same page is asked for next time.
                if (isLoadMore) {
                    --mCurrentPage
                    refreshView?.justFinishLoadMore()
                } else {
                    mEmptyDataCallback?.invoke()
                }
                return@orderListModel
            }
            mTotalPage = orderListModel.meta.page.totalPage
            // Falls through to the fallback below when the matching callback is not set
            orderListModel.list?.let {
                if (it.isNotEmpty()) {
                    mDataCallback?.invoke(it, isLoadMore)
                } else {
                    if (isLoadMore) {
                        mNoMoreDataCallback?.invoke()
                    } else {
                        mEmptyDataCallback?.invoke()
                    }
                }
            } ?: run {
                if (isLoadMore) {
                    mNoMoreDataCallback?.invoke()
                } else {
                    mEmptyDataCallback?.invoke()
                }
            }
        }
    }

    override fun onCleared() {
        mCurrentContext = null
        mDataCallback = null
        mNoMoreDataCallback = null
        mEmptyDataCallback = null
        super.onCleared()
    }

}
