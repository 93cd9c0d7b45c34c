/*
 * Shows the poems carried in a ShiCiContentListBean as a list, and tapping an item opens
 * VerseDecActivity for that poem. parseIntent gives each ShiCiDianGuBean in dec.shiCiDianGuList a
 * click handler and then posts the list to NameVerseListViewModel. The layout draws the list
 * through the RAdapter and vertical item decoration that getDataBindingConfig supplies.
 */
package oms.mmc.liba_name.function.analysis.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.talvavan.lib.base.bean.ShiCiContentListBean
import com.talvavan.lib.base.bean.ShiCiDianGuBean
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.view.CommonTopBarView
import com.talvavan.lib.base.viewmodel.DataBindingConfig
import dagger.hilt.android.AndroidEntryPoint
import oms.mmc.fast.base.ext.getDp
import oms.mmc.fast.multitype.ItemDecoration
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.liba_name.BR
import oms.mmc.liba_name.R
import oms.mmc.liba_name.function.analysis.viewbinder.NameShiCiDianGuPoetryViewBinder
import oms.mmc.liba_name.function.analysis.viewmodel.NameVerseListViewModel

/**
 * VerseListActivity
 *
 */
@AndroidEntryPoint
class VerseListActivity : Hilt_VerseListActivity() {

    private val verseListViewModel: NameVerseListViewModel by viewModels()

    /**
     * 顶部bar
     */
    private lateinit var mTopBar: CommonTopBarView

    /**
     * onCreate
     *
     *  @param savedInstanceState [Bundle]
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTopBar = findViewById(R.id.Name_verse_list_top_bar)
        parseIntent()
        initView()
    }

    /**
     * getDataBindingConfig
     *
     * @return [DataBindingConfig]
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        // Each call builds a new adapter. ShiCiDianGuBean is the only registered type, so every
        // item in the posted list is drawn by NameShiCiDianGuPoetryViewBinder.
        val adapter = RAdapter()
        adapter.register(ShiCiDianGuBean::class.java, NameShiCiDianGuPoetryViewBinder())
        // The adapter and decoration reach the layout as the adapter and itemDecoration binding
        // variables, so the layout must declare variables with these BR names.
        return DataBindingConfig(verseListViewModel)
            .addBindingParam(BR.adapter, adapter)
            .addBindingParam(BR.itemDecoration, ItemDecoration(0, 0, 0, 0, "linear_vertical_type", 15.getDp()))

    }

    /**
     * 是否userdatabinding
     */
    override fun useDataBinding(): Boolean {
        return true
    }

    /**
     * onInflaterViewId
     */
    override fun onInflaterViewId(): Int {
        return R.layout.name_activity_verse_list
    }

    /**
     * 解析传递过来的参数
     *
     */
    private fun parseIntent() {
        // Requires a ShiCiContentListBean under the key that getVerseListIntent writes. The cast
        // is to a non-null type, so a missing extra fails here.
        val shiCiContentListBean =
            intent.extras?.getSerializable("shiCiContentListBean") as ShiCiContentListBean
        val shiCiDianGuList = shiCiContentListBean.dec.shiCiDianGuList
        // The handlers are set on the beans before the list is posted, so each item already holds
        // its own handler when it reaches the adapter. Each lambda captures its own bean, so a tap
        // logs the event and opens the detail screen for exactly that poem.
        shiCiDianGuList.forEach { bean ->
            bean.originTextClick = {
                // 点击查看源文
                EventHandle.onEvent("V1_0_name_shici_list_chakanyuanwen")
                startActivity(VerseDecActivity.getVerseDecIntent(this@VerseListActivity, bean))
            }
        }
        // postValue hands the list to the main thread later, so the adapter gets it after onCreate
        // returns.
        verseListViewModel.list.postValue(shiCiDianGuList)
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // Back only closes this screen and touches no other state.
        mTopBar.setBackClickHandler {
            finish()
        }
    }

    companion object {
        /**
         * 获取诗词列表的活动意图
         *
         * @param context 应用的上下文
         * @param shiCiContentListBean [ShiCiContentListBean]
         * @return [Intent]
         */
        fun getVerseListIntent(context: Context, shiCiContentListBean: ShiCiContentListBean): Intent {
            return Intent(context, VerseListActivity::class.java).apply {
                // This is the same key that parseIntent reads back.
                putExtra("shiCiContentListBean", shiCiContentListBean)
            }
        }
    }
}
