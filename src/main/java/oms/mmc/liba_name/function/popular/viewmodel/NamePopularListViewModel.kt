/*
 * Pages through a list of popular names for a recycler view. refreshData restarts at page 1.
 * loadMore moves to the next page only when the popular feature is unlocked and pages remain. Both
 * call getDataFromNet, which queries the repository and passes each page to mDataCallback. The
 * page count from each response is stored in mTotalPage so later loadMore calls know when to stop.
 * familyName and mBirthday must be set before any fetch.
 */
package oms.mmc.liba_name.function.popular.viewmodel

import android.content.Context

import com.talvavan.lib.base.constants.CommonEnum
import com.talvavan.lib.base.viewmodel.BaseRvViewModel

import javax.inject.Inject

import oms.mmc.liba_name.bean.NamePopularItemInfoBean
import oms.mmc.liba_name.repository.NameRepository
import oms.mmc.liba_pay.manager.UnlockManager

class NamePopularListViewModel @Inject constructor(
    private val nameRepository: NameRepository
) : BaseRvViewModel() {
    var mDataCallback: ((data: List<NamePopularItemInfoBean>, isloadmore: Boolean, totalCount: Int) -> Unit)? = null
    var mNoMoreDataCallback: (() -> Unit)? = null

    var mSortType: Int = -1

    var mDataType: Int = 0
    lateinit var familyName: String

    lateinit var mBirthday: String
    var genderType: CommonEnum.GenderType = CommonEnum.GenderType.MALE

    var mCurrentContext: Context? = null

    private var mCurrentPage = 1
    private var mTotalPage = 1

    override fun refreshData() {
        mCurrentPage = 1
        getDataFromNet()
    }

    override fun loadMore() {
        if (!isUnlockFunc()) {
            refreshView?.justFinishLoadMore()
            return
        }
        // The page is advanced before the bound check; with mTotalPage 3 and mCurrentPage 3 it
        // becomes 4 and only the no-more-data callback runs.
        mCurrentPage++
        if (mCurrentPage > mTotalPage) {
            mNoMoreDataCallback?.invoke()
            return
        }
        getDataFromNet(true)
    }

    private fun getDataFromNet(isLoadmore: Boolean = false) {
        // No request is made and no callback runs while mCurrentContext is null.
        mCurrentContext?.let {
            nameRepository.getPopularData(mBirthday, familyName, mCurrentPage, genderType.genderFlag, mSortType, mDataType,
                { datas ->
                    mTotalPage = datas.pageCount
                    mDataCallback?.invoke(datas.list, isLoadmore, datas.count)
                }, { isFailure ->
                    if (isFailure) {
                        // A failed load-more steps the page back, so the next attempt asks for the
                        // same page again.
                        if (isLoadmore) mCurrentPage--
                        refreshView?.networkErrorView()
                    } else {
                        refreshView?.emptyMsg()
                    }
                })
        }
    }

    /**
     * 是否已解锁流行名字功能
     */
    fun isUnlockFunc(): Boolean = UnlockManager.instance.isUnlockPopular()

    override fun onCleared() {
        mDataCallback = null
        mNoMoreDataCallback = null
        mCurrentContext = null
        super.onCleared()
    }

}
