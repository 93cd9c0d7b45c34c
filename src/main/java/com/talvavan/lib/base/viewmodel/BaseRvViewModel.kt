/*
 * Abstract view model for list screens that pairs refresh and load-more hooks with a nullable
 * reference to a refresh view.
 */
package com.talvavan.lib.base.viewmodel

import com.talvavan.lib.base.ui.BaseRvRefreshView

abstract class BaseRvViewModel : oms.mmc.fast.vm.BaseViewModel() {

    var refreshView: BaseRvRefreshView? = null

    abstract fun loadMore()

    abstract fun refreshData()

}
