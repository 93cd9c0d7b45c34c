/*
 * Shows a list of popular items in one of three modes, chosen by the "dataType" argument, with
 * data supplied by NamePopularListViewModel. onCreateView creates the view model, and
 * onViewCreated then wires its callbacks, builds the adapter over the shared mPopularDataList and
 * requests the first refresh. The view model reports results through mDataCallback: a refresh
 * replaces the list and, while the function is locked, shows the bottom purchase view, while a
 * load-more appends to the list. A tapped item is turned into a NameListParamsBean from the
 * default archive and opens either the analysis screen or the name list screen. ClickProxy, bound
 * into the layout, handles sorting and the gender switch, and each of these triggers a new
 * refresh.
 */
package oms.mmc.liba_name.function.popular.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvavan.lib.base.constants.CommonEnum
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.nameQiMingApiTimeFormat
import com.talvavan.lib.base.viewmodel.DataBindingConfig
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import oms.mmc.liba_name.BR
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_name.bean.NamePopularItemInfoBean
import oms.mmc.liba_name.db.NameArchiveManager
import oms.mmc.liba_name.dialog.NamePopularBuyDialog
import oms.mmc.liba_name.ext.defaultNameParams
import oms.mmc.liba_name.function.analysis.ui.NameAnalysisActivity
import oms.mmc.liba_name.function.namelist.ui.NameListActivity
import oms.mmc.liba_name.function.popular.adapter.NamePopularListAdapter
import oms.mmc.liba_name.function.popular.viewmodel.NamePopularListViewModel
import oms.mmc.liba_pay.BottomGuidePayView
import oms.mmc.liba_pay.manager.PayManager
import oms.mmc.liba_pay.manager.UnlockManager

/**
 * viewModel, mRlDataList, mSmartRefreshLayout and mEmptyView are inherited rather than declared
 * here; they are assigned in onCreateView and initView.
 */
@AndroidEntryPoint
class NamePopularListFragment : Hilt_NamePopularListFragment() {
    /**
     * The lateinit views are assigned in initView, so touching them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTvMale: TextView
    private lateinit var mTvFemale: TextView
    private lateinit var mGuideBuyView: BottomGuidePayView
    /**
     * Stays null when context is null during setupRecyclerView, which is why every use goes
     * through ?.
     */
    private var mPopularDataAdapter: NamePopularListAdapter? = null


    /**
     * The adapter holds this same list instance, so the success callbacks change it in place and
     * then call notifyDataSetChanged instead of handing the adapter a new list.
     */
    private val mPopularDataList = ArrayList<NamePopularItemInfoBean>()

    /**
     * 0 根据名字解析流行语
     * 1 单个汉字名字
     * 2 名字读音
     */
    private var mDataType = 0

    companion object {
        /**
         * Both bundle keys are written, but this class reads back only "dataType".
         */
        fun newInstance(dataType: Int, nameParams: NameListParamsBean? = null): NamePopularListFragment {
            val fragment = NamePopularListFragment()
            val bundle = Bundle()
            bundle.putInt("dataType", dataType)
            bundle.putSerializable("nameListParams", nameParams)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigned before the base onCreateView runs, because getDataBindingConfig and
        // setupViewModel both dereference viewModel.
        viewModel = ViewModelProvider(this).get(NamePopularListViewModel::class.java)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // Fragment布局ID
    override fun onInflaterViewId(): Int {
        return R.layout.name_fragment_name_popular_list
    }

    override fun initView(view: View) {
        mRlDataList = view.findViewById(R.id.NamePopularList_rlList)
        mSmartRefreshLayout = view.findViewById(R.id.NamePopularList_refreshLayout)
        mEmptyView = view.findViewById(R.id.NamePopularList_emptyView)
        mGuideBuyView = view.findViewById(R.id.NamePopularList_guideBuyView)
        mTvMale = view.findViewById(R.id.NamePopularList_tvMale)
        mTvFemale = view.findViewById(R.id.NamePopularList_tvFemale)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Registers ClickProxy under BR.click so the layout can call clickSort, changeGenderMale
        // and changeGenderFemale.
        return DataBindingConfig(viewModel).apply { addBindingParam(BR.click, ClickProxy()) }
    }

    // 初始化工作，初始化Viewmodel数据和RecyclerView
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViewModel must run before setupRecyclerView, because it sets mDataType, which the
        // adapter's button title depends on.
        setupViewModel()
        setupRecyclerView()
        getPopularDataList()
    }

    // 初始化Viewmodel数据并设置Callback
    private fun setupViewModel() {
        with(NameArchiveManager().getDefaultArchive()) {
            if (null != this) {
                //设置数据
                viewModel.familyName = this.familyName
                // The birthday is converted with nameQiMingApiTimeFormat before it is stored,
                // matching the format used for birthday in handleItemClick.
                viewModel.mBirthday = this.birthday.nameQiMingApiTimeFormat()
            } else {
                // 没有默认档案时关闭页面
                activity?.finish()
            }
        }
        // getInt covers a missing key and ?: 0 covers a missing arguments bundle, so both cases
        // fall back to type 0.
        mDataType = arguments?.getInt("dataType", 0) ?: 0
        viewModel.mCurrentContext = context
        viewModel.mDataType = mDataType
        // The third argument, countBeforeClean, is passed on as the name count shown in the
        // purchase view.
        viewModel.mDataCallback = { data, isLoadMore, countBeforeClean ->
            if (isLoadMore) {
                // 加载更多数据的回调
                loadMoreSuccess(data)
            } else {
                // 刷新数据的回调
                refreshSuccess(data)
                // The purchase view is shown only after a refresh and never after a load-more;
                // once shown, it is hidden again only through onPayUnlock.
                if (!viewModel.isUnlockFunc()) {
                    // 若是未解锁功能，展示底部引导购买view
                    showGuideBuyView(countBeforeClean)
                }
            }
        }
        // 没有更多数据回调
        viewModel.mNoMoreDataCallback = {
            noMoreData()
        }
    }

    // 初始化RecyclerView
    private fun setupRecyclerView() {
        context?.let {
            // Type 0 uses the analysis go-button title, and types 1 and 2 share the recommend one.
            val goBtnTitle = if (mDataType == 0) {
                resources.getString(R.string.name_popular_list_name_analysis)
            } else {
                resources.getString(R.string.name_popular_list_name_recommend)
            }
            mPopularDataAdapter = NamePopularListAdapter(it, mPopularDataList, goBtnTitle) { popularItemDataBean ->
                // 流行语条目点击事件
                handleItemClick(popularItemDataBean)
            }
            mRlDataList.layoutManager = LinearLayoutManager(context)
            mRlDataList.adapter = mPopularDataAdapter
            // 设置Drawable分割线
            val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // Divider drawn between rows with the app drawable instead of the platform default
            // divider.
            itemDecoration.setDrawable(it.resources.getDrawable(R.drawable.name_bg_item_decoration))
            mRlDataList.addItemDecoration(itemDecoration)
        }
    }

    // 首次获取数据
    private fun getPopularDataList() {
        // Only the view model is asked to refresh here; the list is filled later, when
        // mDataCallback routes the result to refreshSuccess.
        viewModel.refreshData()
    }

    // 流行语项目点击事件处理
    fun handleItemClick(popularItemInfoBean: NamePopularItemInfoBean) {
        // When there is no default archive, the return exits handleItemClick entirely, so nothing
        // is navigated to.
        val nameListParams = with(NameArchiveManager().getDefaultArchive()) {
            if (null != this) {
                this@NamePopularListFragment.defaultNameParams().apply {
                    // 获取当前名字档案信息和用户选择的性别传递至取名页面
                    this.family_name = this@with.familyName
                    this.birthday = this@with.birthday.nameQiMingApiTimeFormat()
                    this.gender = viewModel.genderType.genderFlag
                    // Type 2 (pronunciation) sends 0 here and the other types send 2.
                    this.given_name_num = if (mDataType == 2) 0 else 2
                    // 流行语取名
                    this.type = 1
                    this.han_zi
                }
            } else {
                return
            }
        }
        // 传递流行语参数至对应取名接口参数
        var intent: Intent? = null
        // intent stays null when context is null or mDataType is outside 0..2, so no activity is
        // started.
        context?.let {
            when (mDataType) {
                0 -> {
                    //解名
                    val fullNameByZiList = getFullNameByZiList(popularItemInfoBean.zi)
                    // The given-name length is the joined length minus the family-name length, e.g. 3
                    // characters with a 1-character family name gives 2. It goes negative if the
                    // family name is longer than the joined string.
                    val givenNameLength = fullNameByZiList.length - nameListParams.family_name.length
                    intent = NameAnalysisActivity.getAnalysisIntent(it, fullNameByZiList, nameListParams.birthday, nameListParams.gender, 0, givenNameLength, false)
                    // 解名埋点
                    EventHandle.onEvent("V1_0_liuxingmingzi_list_jiexi")
                }
                1 -> {
                    //汉字---直接进入取名详情
                    nameListParams.han_zi = popularItemInfoBean.zi?.get(0)
                    intent = NameListActivity.getNameListIntent(it, nameListParams)
                    // 用字取名埋点
                    EventHandle.onEvent("V1_0_liuxingyongzi_list_tuijian")
                }
                2 -> {
                    //拼音--直接进入取名详情
                    nameListParams.first_name.pin_yin = popularItemInfoBean.pingYin[0]
                    if (popularItemInfoBean.pingYin.size > 1) {
                        nameListParams.second_name.pin_yin = popularItemInfoBean.pingYin[1]
                    }
                    intent = NameListActivity.getNameListIntent(it, nameListParams)
                    // 读音取名埋点
                    EventHandle.onEvent("V1_0_liuxingduyin_list_tuijian")
                }
            }
        }
        intent?.apply {
            // Launched from the fragment, so the new screen starts in the host activity's task.
            startActivity(this)
        }
    }

    // 获取数据时刷新数据成功的回调
    override fun refreshSuccess(data: List<NamePopularItemInfoBean>) {
        super.refreshSuccess(data)
        // An empty result shows the empty message without clearing mPopularDataList, so the
        // earlier items stay in the adapter's list.
        if (!data.isNullOrEmpty()) {
            hasMessageView()
            // The list is cleared before addAll so that a refresh replaces the rows instead of
            // appending to them.
            mPopularDataList.clear()
            mPopularDataList.addAll(data)
            mPopularDataAdapter?.notifyDataSetChanged()
        } else {
            emptyMsg()
        }
    }

    // 获取数据时加载更多数据成功的回调
    override fun loadMoreSuccess(data: List<NamePopularItemInfoBean>) {
        super.loadMoreSuccess(data)
        // An empty page ends paging through noMoreData, the same handler the view model's
        // mNoMoreDataCallback uses.
        if (!data.isNullOrEmpty()) {
            hasMessageView()
            mPopularDataList.addAll(data)
            mPopularDataAdapter?.notifyDataSetChanged()
        } else {
            noMoreData()
        }
    }

    // 展示引导解锁底部view
    // nameCount --> 底部view展示的名字数量
    private fun showGuideBuyView(nameCount: Int) {
        // Types 0 and any unknown value share the default title.
        val buyStr = when (mDataType) {
            1 -> resources.getString(R.string.name_popular_buy_data_type_character)
            2 -> resources.getString(R.string.name_popular_buy_data_type_duyin)
            0 -> resources.getString(R.string.pay_bottom_guide_buy_default_data_type)
            else -> resources.getString(R.string.pay_bottom_guide_buy_default_data_type)
        }
        mGuideBuyView.setDataTypeTitle(buyStr)
        mGuideBuyView.setNameCount(nameCount)
        mGuideBuyView.visibility = View.VISIBLE
        // Both purchase callbacks are reassigned on every locked refresh, which replaces the
        // previous ones.
        mGuideBuyView.buyVipCallback = {
            PayManager.goPayVip(activity)
        }
        mGuideBuyView.buyFuncCallback = {
            PayManager.goPayPopular(activity)
        }
    }

    // 支付成功，解锁功能，设置底部view隐藏
    private fun hideGuideBuyView() {
        mGuideBuyView.visibility = View.GONE
    }

    // 流行语未解锁，购买弹窗
    private fun showBuyDialog() {
        // The first lambda handles the VIP button and the second handles the single-purchase
        // button; each logs a per-type event, and an unknown type logs nothing.
        val npbDialog = NamePopularBuyDialog({
            PayManager.goPayVip(activity)
            //埋点 开通会员购买按钮
            when (mDataType) {
                0 -> EventHandle.onEvent("V1_0_liuxingmingzi_list_huiyuanyouhui")
                1 -> EventHandle.onEvent("V1_0_liuxingyongzi_list_huiyuanyouhui")
                2 -> EventHandle.onEvent("V1_0_liuxingduyin_list_huiyuanyouhui")
            }
        }, {
            //埋点 单独购买解锁流行语按钮
            when (mDataType) {
                0 -> EventHandle.onEvent("V1_0_liuxingmingzi_list_jieshuoliuxing")
                1 -> EventHandle.onEvent("V1_0_liuxingyongzi_list_jieshuoliuxing")
                2 -> EventHandle.onEvent("V1_0_liuxingduyin_list_jieshuoliuxing")
            }
            PayManager.goPayPopular(activity)
        })
        // The class simple name is used as the fragment tag.
        npbDialog.show(childFragmentManager, npbDialog.javaClass.simpleName)
    }

    // 解锁成功，隐藏底部引导view
    fun onPayUnlock() {
        // Only hides the purchase view; the list is not refreshed here.
        hideGuideBuyView()
    }

    // 按默认排序方式重新获取数据
    private fun sortPopularList() {
        // Resets the sort type to 0 before refreshing; this is reached only from clickSort when
        // unlocked.
        viewModel.mSortType = 0
        viewModel.refreshData()
    }

    // 通过ziList获取完整的字符串
    private fun getFullNameByZiList(ziList: List<String>?): String {
        if (null == ziList)
            return ""
        // Concatenates the entries in order, so ["A","BC"] gives "ABC", and a null list gives "".
        var fullName = ""
        ziList.forEach {
            fullName += it
        }
        return fullName;
    }

    override fun useDataBinding(): Boolean {
        return true
    }

    // 点击事件
    inner class ClickProxy {
        // 点击排时序
        fun clickSort() {
            // The sort event is logged before the lock check, so it is recorded even when the
            // purchase dialog is shown instead.
            when (mDataType) {
                0 -> EventHandle.onEvent("V1_0_liuxingmingzi_list_redupaiming")
                1 -> EventHandle.onEvent("V1_0_liuxingyongzi_redupaiming")
                2 -> EventHandle.onEvent("V1_0_liuxingduyin_list_redupaiming")
            }
            // Checks the lock through UnlockManager, while the refresh callback checks it through
            // viewModel.isUnlockFunc.
            if (UnlockManager.instance.isUnlockPopular()) {
                sortPopularList()
            } else {
                //流行语Dialog购买
                showBuyDialog()
            }
        }

        //切换到男性取名
        fun changeGenderMale() {
            // The selected tab becomes bold, red and 16sp, and the other tab normal, black and
            // 14sp; changeGenderFemale mirrors this.
            mTvMale.setTypeface(null, Typeface.BOLD)
            mTvFemale.setTypeface(null, Typeface.NORMAL)
            mTvMale.setTextColor(resources.getColor(R.color.base_main_color_red))
            mTvFemale.setTextColor(resources.getColor(R.color.base_main_text_color_black))
            mTvMale.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            mTvFemale.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            // handleItemClick later reads this value as genderType.genderFlag, so the gender
            // choice carries into navigation.
            viewModel.genderType = CommonEnum.GenderType.MALE
            viewModel.refreshData() // 重新获取数据
        }

        //切换到女性取名
        fun changeGenderFemale() {
            mTvFemale.setTypeface(null, Typeface.BOLD)
            mTvMale.setTypeface(null, Typeface.NORMAL)
            mTvFemale.setTextColor(resources.getColor(R.color.base_main_color_red))
            mTvMale.setTextColor(resources.getColor(R.color.base_main_text_color_black))
            mTvFemale.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            mTvMale.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            viewModel.genderType = CommonEnum.GenderType.FEMALE
            // Each gender switch triggers a full refresh, which also shows the purchase view again
            // while locked.
            viewModel.refreshData() // 重新获取数据
        }
    }
}
