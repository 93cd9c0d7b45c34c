/*
 * Shows the user's collected names in a list and lets them add or delete entries through dialogs.
 * onViewCreated finds the views and builds the adapter over mCollectDatas. onResume then reloads
 * that list from NameCollectViewModel each time the fragment comes back into view. Adds and
 * deletes go to the view model and update mCollectDatas in the same step, then refresh the
 * adapter. They also set the view model's isHasCollectData flag when the list gets its first entry
 * or loses its last. The layout reaches the add dialog through the data-bound ClickProxy.
 */
package oms.mmc.liba_name.function.collect.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvavan.lib.base.bean.UserInfo
import com.talvavan.lib.base.dialog.BaseSimpleFragment
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.view.CommonTopBarView
import com.talvavan.lib.base.view.EmptyView
import com.talvavan.lib.base.viewmodel.DataBindingConfig
import oms.mmc.liba_name.BR
import oms.mmc.liba_name.R
import oms.mmc.liba_name.dialog.NameAddCollectDialog
import oms.mmc.liba_name.function.collect.adapter.NameCollectListAdapter
import oms.mmc.liba_name.function.collect.viewmodel.NameCollectViewModel

/**
 * @desc: 名字收藏记录列表
 */
class NameCollectListFragment : BaseSimpleFragment() {
    override fun onInflaterViewId(): Int = R.layout.name_fragment_collect_name_list

    private val collectViewModel: NameCollectViewModel by viewModels()
    private lateinit var mTopBar: CommonTopBarView
    private lateinit var mEmptyView: EmptyView
    private lateinit var mRvDataList: RecyclerView

    /**
     * The list is only cleared and refilled, never reassigned, so the reference handed to the
     * adapter in setupRecyclerView stays the one this fragment edits.
     */
    private val mCollectDatas = ArrayList<UserInfo>()
    var mAdapter: NameCollectListAdapter? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(collectViewModel).apply {
            // ClickProxy is bound under BR.click, so the layout's binding can call addNameCollect.
            addBindingParam(BR.click, ClickProxy())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTopBar = view.findViewById(R.id.Collect_topBar)
        mEmptyView = view.findViewById(R.id.Collect_emptyView)
        mRvDataList = view.findViewById(R.id.Collect_rlDataList)
        setupView()
        setupRecyclerView()
    }

    override fun useDataBinding(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // The first load also happens here, after onViewCreated has built the adapter, and each
        // later resume refreshes the list again.
        getData()
    }

    private fun setupView() {
        mTopBar.setBackClickHandler {
            activity?.finish()
        }
        mEmptyView.setTip(R.string.name_collect_empty_list)
    }

    private fun setupRecyclerView() {
        // Without a context no adapter is made and mAdapter stays null, so the later mAdapter?.
        // refresh calls do nothing.
        context?.let { context ->
            mAdapter = NameCollectListAdapter(
                context,
                mCollectDatas
            ) { info ->
                showDeleteDialog(info)
            }
            mRvDataList.layoutManager = LinearLayoutManager(context)
            mRvDataList.adapter = mAdapter
        }
    }

    private fun getData() {
        collectViewModel.getCollectNameInfos {
            mCollectDatas.clear()
            mCollectDatas.addAll(it)
            mAdapter?.notifyDataSetChanged()
        }
    }

    private fun showDeleteDialog(userInfo: UserInfo) {
        context?.let { context ->
            AlertDialog.Builder(context, R.style.ThemeOverlay_AppCompat_Dialog_Alert)
                .setTitle(R.string.name_collect_delete_title)
                .setPositiveButton(
                    R.string.name_collect_delete_cancel
                ) { di, _ ->
                    di?.dismiss()
                }
                .setNegativeButton(R.string.name_collect_delete_confirm) { di, _ ->
                    di.dismiss()
                    // The view model delete runs first, then the same object is removed from the
                    // local list; when the last entry goes, size 0 sets isHasCollectData to false.
                    collectViewModel.deleteCollect(userInfo)
                    mCollectDatas.remove(userInfo)
                    mAdapter?.notifyDataSetChanged()
                    if (mCollectDatas.size == 0) {
                        collectViewModel.isHasCollectData().value = false
                    }
                }
                .create().show()
        }
    }

    private fun showAddCollectDialog(){
        val dialog = NameAddCollectDialog{
            collectViewModel.addCollect(it){
                // An id of -1 shows the name_collect_is_in_collect toast and leaves the list
                // unchanged.
                if (it.id == -1) {
                    mUiShowHelper.showToast(R.string.name_collect_is_in_collect)
                } else {
                    // Either branch puts the entry at the top; only an empty list (size 0) also
                    // flips isHasCollectData to true.
                    if (mCollectDatas.size > 0) {
                        mCollectDatas.add(0, it)
                    } else {
                        mCollectDatas.add(it)
                        collectViewModel.isHasCollectData().value = true
                    }
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
        dialog.show(childFragmentManager,dialog::class.java.simpleName)
    }

    inner class ClickProxy {
        fun addNameCollect() {
            showAddCollectDialog()
            // The click is logged through EventHandle after the dialog is opened.
            EventHandle.onEvent("V1_0_mine_collection_tianjia")
        }
    }
}
