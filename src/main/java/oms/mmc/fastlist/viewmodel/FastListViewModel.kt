/*
 * Base view model that connects a data source to the list: subclasses fetch in onLoadData, then
 * report through handleData or handleError, which forward to callbacks the fragment assigns during
 * setup. The callbacks are lateinit, so reporting before they are assigned throws
 * UninitializedPropertyAccessException.
 */
package oms.mmc.fastlist.viewmodel

import android.content.Context
import com.scwang.smart.refresh.layout.api.RefreshLayout
import oms.mmc.fast.vm.BaseViewModel

abstract class FastListViewModel : BaseViewModel() {

    lateinit var appContext: Context

    lateinit var refreshCallback: () -> Unit
    lateinit var loadMoreCallback: () -> Unit
    lateinit var handleDataCallback: (items: List<Any>?, take: Int) -> Unit
    lateinit var handleErrorCallback: () -> Unit

    lateinit var setItemsCallback: (List<Any>) -> Unit

    abstract fun onLoadData(layout: RefreshLayout, page: Int)

    /**
     * take becomes the list's pageSize; a batch smaller than take (default 10) ends paging.
     */
    fun handleData(items: List<Any>?, take: Int = 10) {
      handleDataCallback.invoke(items, take)
    }

    fun handleError() {
      handleErrorCallback.invoke()
    }

}
