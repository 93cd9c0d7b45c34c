/*
 * Shows the nicknames that NameRepository returns for the birthday and gender in its launch
 * intent, or an empty or network-error state. onCreate looks up the views and builds the adapter
 * over mDataList before it requests data. The success callback then appends to that same list and
 * notifies the adapter.
 */
package oms.mmc.liba_name.function.nickname.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvavan.lib.base.view.CommonTopBarView
import com.talvavan.lib.base.view.EmptyView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.ApiNickNameBean
import oms.mmc.liba_name.function.nickname.NameNickNameListAdapter
import oms.mmc.liba_name.repository.NameRepository

@AndroidEntryPoint
class NickNameListActivity : Hilt_NickNameListActivity() {

    /**
     * This list is shared with the adapter by reference; it is only appended to, never replaced.
     */
    private val mDataList: ArrayList<ApiNickNameBean.DataBean> = ArrayList()
    private var mAdapter: NameNickNameListAdapter? = null
    private lateinit var mTopBar: CommonTopBarView
    private lateinit var mRlList: RecyclerView
    private lateinit var mEmptyView: EmptyView

    @Inject
    lateinit var nameRepository: NameRepository

    override fun onInflaterViewId(): Int {
        return R.layout.name_activity_nick_name_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTopBar = findViewById(R.id.NickName_topBar)
        mRlList = findViewById(R.id.NickName_rlList)
        mEmptyView = findViewById(R.id.NickName_emptyView)
        // setupViews must run first, because the data callback calls
        // mAdapter?.notifyDataSetChanged, which would be skipped while mAdapter is null.
        setupViews()
        setupDatas()
    }

    private fun setupViews() {
        mTopBar.setBackClickHandler { finish() }
        mAdapter = NameNickNameListAdapter(this, mDataList)
        mRlList.layoutManager = LinearLayoutManager(this)
        mRlList.adapter = mAdapter
    }

    private fun setupDatas() {
        // Missing extras fall back to an empty birthday and gender 0; the keys must match the ones
        // written by getNickNameIntent.
        val birthday = intent?.getStringExtra("birthday") ?: ""
        val gender = intent?.getIntExtra("gender", 0) ?: 0
        nameRepository.getNickNameList(birthday, gender, {
            // An empty success result shows the empty-data state rather than a network error.
            if (it.isEmpty()) {
                showEmptyView(false)
            } else {
                mDataList.addAll(it)
                mAdapter?.notifyDataSetChanged()
            }
        }, {
            // The failure callback's Boolean chooses between the network-error and empty-data
            // states.
            showEmptyView(it)
        })
    }

    private fun showEmptyView(isNetWorkError: Boolean) {
        mEmptyView.visibility = View.VISIBLE
        mRlList.visibility = View.GONE
        if (isNetWorkError) {
            mEmptyView.setNetworkErrorStatus()
        } else {
            mEmptyView.setEmptyDataStatus()
        }
    }

    companion object {
        fun getNickNameIntent(context: Context, birthday: String, gender: Int): Intent {
            val intent = Intent(context, NickNameListActivity::class.java)
            intent.putExtra("birthday", birthday)
            intent.putExtra("gender", gender)
            return intent
        }
    }
}
