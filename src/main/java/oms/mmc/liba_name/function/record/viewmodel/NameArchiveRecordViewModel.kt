/*
 * Loads the name archives for the list screen through NameRepository and reports back through two
 * callback fields that the fragment sets. refreshData needs mCurrentContext to be set first.
 * onCleared drops the context and both callbacks, so no reference to the screen remains after
 * clearing.
 */
package oms.mmc.liba_name.function.record.viewmodel

import android.content.Context
import com.talvavan.lib.base.bean.UserNameArchiveBean
import com.talvavan.lib.base.viewmodel.BaseRvViewModel
import javax.inject.Inject
import oms.mmc.liba_name.repository.NameRepository

/**
 * 姓名档案ViewModel
 *
 */
class NameArchiveRecordViewModel @Inject constructor(
    private val nameRepository: NameRepository
) : BaseRvViewModel() {

    var mCurrentContext: Context? = null

    var dataCallback: ((List<UserNameArchiveBean>) -> Unit)? = null
    var emptyCallback: (() -> Unit)? = null

    override fun refreshData() {
        // With a null context, the repository is not called and neither callback fires.
        mCurrentContext?.let {
            nameRepository.getArchiveInfo(it, {

            }, { list ->
                dataCallback?.invoke(list)
            }, {
                // 没有数据
                refreshView?.emptyMsg()
                emptyCallback?.invoke()
            })
        }
    }

    override fun loadMore() {

    }

    override fun onCleared() {
        mCurrentContext = null
        dataCallback = null
        emptyCallback = null
        super.onCleared()
    }

}
