/*
 * Pages through a name list fetched from the repository with mNameParams, which must be assigned
 * before refreshData or loadMore runs. refreshData restarts at page 1, and loadMore moves the
 * local page counter and mNameParams.page forward together. Once the counter passes the total page
 * count from the latest response, loadMore calls mNoMoreDataCallback instead of fetching. Each
 * response updates the count tip, with the number in red, and passes the items to mDataCallback.
 */
package oms.mmc.liba_name.function.namelist.viewmodel

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import com.talvavan.lib.base.BaseApplication
import com.talvavan.lib.base.bean.NameListItemInfoBean
import com.talvavan.lib.base.constants.CommonEnum
import com.talvavan.lib.base.ext.getColor
import com.talvavan.lib.base.ext.getString
import com.talvavan.lib.base.viewmodel.BaseRvViewModel
import javax.inject.Inject
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_name.repository.NameRepository
import oms.mmc.liba_pay.manager.UnlockManager

/**
 * 名字列表页面的viewmodel
 */
class NameListViewModel @Inject constructor(private val nameRepository: NameRepository) :
    BaseRvViewModel() {
    var mNameCountTip = MutableLiveData<SpannableString>()
    var mDataCallback: ((List<NameListItemInfoBean>, Boolean, Int) -> Unit)? = null
    var mNoMoreDataCallback: (() -> Unit)? = null
    var mCurrentSortType = MutableLiveData<CommonEnum.SortType>()
    lateinit var mNameParams: NameListParamsBean//名字参数相关




    private var mCurrentPage: Int = 1//当前页码
    /**
     * Starts at 1, so a loadMore before any response moves to page 2 and reports no more data.
     */
    private var mTotalPage: Int = 1//总页码
    var mCurrentContext: Context? = null


    //用于标记筛选功能是否有过选择
    var isSelectedParams = false

    init {
        mNameCountTip.value = SpannableString(getString(R.string.name_list_count_searching))
        mCurrentSortType.value = CommonEnum.SortType.NONE
    }

    override fun refreshData() {
        mCurrentPage = 1
        mNameParams.page = mCurrentPage
        getDataFromNet(false)
    }

    override fun loadMore() {
        mCurrentPage += 1
        // Example: with mTotalPage 3 and mCurrentPage 3, the counter becomes 4, which is greater
        // than 3, so no request is made.
        if (mCurrentPage > mTotalPage) {
            mNoMoreDataCallback?.invoke()
        } else {
            mNameParams.page += 1
            getDataFromNet(true)
        }
    }

    private fun getDataFromNet(isLoadMore: Boolean) {
        nameRepository.getNameList(mNameParams, false, {
            mTotalPage = it.pageCount
            mNameCountTip.value = getCountTipStr(it.count.toString())
            mDataCallback?.invoke(it.nameList, isLoadMore, it.count)
        }, {
            // A true flag shows the network error view and the fail tip; false shows the empty
            // message and a count of 0.
            if (it) {
                refreshView?.networkErrorView()
                // The page is stepped back so that the next loadMore asks for the same page again.
                if (isLoadMore) {
                    mCurrentPage -= 1
                    mNameParams.page -= 1
                }
                mNameCountTip.value = SpannableString(getString(R.string.name_list_count_fail))

            } else {
                refreshView?.emptyMsg()
                mNameCountTip.value = getCountTipStr("0")
            }
        })
    }

    private fun getCountTipStr(countStr: String): SpannableString {
        val spannableString =
            SpannableString(BaseApplication.getApplication().getString(R.string.name_list_count_tip, countStr))
        // The span covers the first match of countStr in the formatted text, for example the "12"
        // in a tip built from count 12.
        val index = spannableString.indexOf(countStr)
        spannableString.setSpan(
            ForegroundColorSpan(getColor(R.color.base_main_color_red)),
            index, index + countStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }


    override fun onCleared() {
        mCurrentContext = null
        mDataCallback = null
        mNoMoreDataCallback = null
        showSuperSelectPayDialogCallback = null
        super.onCleared()
    }

    //显示超级筛选支付弹窗
    var showSuperSelectPayDialogCallback : (()-> Unit) ?= null
    fun isUnlockFunc() :Boolean{
        return UnlockManager.instance.isUnlockSuperSelect()
    }
}
