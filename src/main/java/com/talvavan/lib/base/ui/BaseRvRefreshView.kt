package com.talvavan.lib.base.ui

/**
 * Callbacks a list view model uses to switch the refresh fragment between its states.
 */
interface BaseRvRefreshView {
    //提供空页面的View
    fun emptyMsg()

    //瀑布流无需列表数据了,显示为没有更多数据了
    fun noMoreData()

    //瀑布流只需结束加载更多
    fun justFinishLoadMore()

    //网络错误
    fun networkErrorView()

    //需要登录
    fun needLoginStatus()
}
