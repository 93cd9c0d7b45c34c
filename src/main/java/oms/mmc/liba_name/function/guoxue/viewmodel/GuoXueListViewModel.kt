/*
 * Requests a list of names for a surname and gender through NameRepository and reports the outcome
 * to whichever of three callbacks the host has set. The host assigns mCurrentContext, isMale,
 * familyName and the callbacks, then calls refreshData, and onCleared drops all of them.
 */
package oms.mmc.liba_name.function.guoxue.viewmodel

import android.content.Context

import com.talvavan.lib.base.viewmodel.BaseRvViewModel

import oms.mmc.liba_name.bean.ApiGuoXueNameResponseBeanItem
import oms.mmc.liba_name.repository.NameRepository

class GuoXueListViewModel : BaseRvViewModel() {

    // 数据回调
    var mDataCallback: ((List<ApiGuoXueNameResponseBeanItem>, isLoadMore: Boolean) -> Unit)? = null

    // 空数据回调
    var mEmptyDataCallback: (() -> Unit)? = null

    // 无更多数据回调
    var mNoMoreDataCallback: (() -> Unit)? = null

    var mCurrentContext: Context? = null

    var isMale: Boolean = true
    var familyName:String = ""

    override fun loadMore() {
    }

    override fun refreshData() {
        getNameList(false)
    }

    private fun getNameList(isLoadMore: Boolean) {

        // Nothing is requested while mCurrentContext is null, so the host must set it before
        // calling refreshData.
        val context = mCurrentContext ?: return

        // The repository receives "boy" or "girl" depending on isMale.
        var gender = "boy"
        if(!isMale){
            gender = "girl"
        }

        NameRepository().getGuoXueNameList(familyName,gender,{ list ->
            (if (list.isNotEmpty()) {
                mDataCallback?.invoke(list, isLoadMore)
            } else {
                if (isLoadMore) {
                    mNoMoreDataCallback?.invoke()
                } else {
                    mEmptyDataCallback?.invoke()
                }
            }) ?: run {
                // 对应回调未设置时的兜底处理
                if (isLoadMore) {
                    mNoMoreDataCallback?.invoke()
                } else {
                    mEmptyDataCallback?.invoke()
                }
            }
        },{
            // A failed request is reported the same way as an empty first page.
            mEmptyDataCallback?.invoke()
        })
    }

    override fun onCleared() {
        mCurrentContext = null
        mDataCallback = null
        mEmptyDataCallback = null
        mNoMoreDataCallback = null
        super.onCleared()
    }
}
