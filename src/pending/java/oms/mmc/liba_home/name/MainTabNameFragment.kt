/*
 * Runs the naming home tab: a user-info input, two lists that share one adapter of function items,
 * and click handlers that the layout calls through data binding and that route to the naming
 * screens. The fragment hands its activity, context and three callbacks to NameViewModel, and it
 * reads the ViewModel's defaultArchive value to decide whether a screen can open or a toast or
 * add-archive dialog appears instead. Each resume first reconciles the stored default person with
 * that archive, then sets which list is visible from the default person id and the
 * personalised-recommendation setting. The guide dialog waits while the host's privacy dialog is
 * showing, until goOnDialog is called.
 */
package oms.mmc.liba_home.name

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.talvavan.lib.base.constants.CommonEnum
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.getWebIntentParams
import com.talvavan.lib.base.ext.nameQiMingApiTimeFormat
import com.talvavan.lib.base.ui.WebActivity
import com.talvavan.lib.base.utils.NameStorage
import com.talvavan.lib.base.utils.SoftKeyBoardUtil
import com.talvavan.lib.base.viewmodel.DataBindingConfig
import com.talvavan.service.name.controller.FunctionJumpController
import dagger.hilt.android.AndroidEntryPoint
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.liba_home.BR
import oms.mmc.liba_home.R
import oms.mmc.liba_home.main.ShiCiQiMingMainActivity
import oms.mmc.liba_home.name.adapter.NameIndexFunctionsItemBinder
import oms.mmc.liba_name.common.NameCommonSelectTypeActivity
import oms.mmc.liba_name.db.NameArchiveManager
import oms.mmc.liba_name.dialog.NameAddNameDialog
import oms.mmc.liba_name.dialog.NameFirstEmptyArchiveGuideDialog
import oms.mmc.liba_name.ext.defaultNameParams
import oms.mmc.liba_name.function.analysis.ui.AnalysisInputActivity
import oms.mmc.liba_name.function.namelist.ui.NameListNewActivity
import oms.mmc.liba_name.function.nickname.ui.NickNameInputActivity
import oms.mmc.liba_name.function.popular.ui.NamePopularTypeActivity
import oms.mmc.liba_name.view.InputUserInfoLayout
import oms.mmc.repository.dto.model.AdContentModel
import oms.mmc.tools.OnlineData
import oms.mmc.util.JsonUtils

/**
 * Hilt injects this fragment only because of this annotation together with the
 * Hilt_MainTabNameFragment base class; viewModels then supplies NameViewModel.
 */
@AndroidEntryPoint
/**
 * 起名页面
 */
class MainTabNameFragment : Hilt_MainTabNameFragment() {

    /**
     * Scoped to this fragment; onCreate and initViewModelHandle fill its activity, context and
     * callback fields before initData asks it to load anything.
     */
    private val nameViewModel by viewModels<NameViewModel>()

    /**
     * The same instance is set on both lists, so both show the same items and one swapData call
     * refreshes both.
     */
    private val mFunctionAdapter = RAdapter()

    /** 滚动View */
    private lateinit var mNameMainScrollView: NestedScrollView

    /** 推荐数据标题 */
    private lateinit var mTvRecommendTitle: TextView
    /** 用户信息布局 */
    private lateinit var mInputUserInfoLayout: InputUserInfoLayout
    /** 列表1*/
    private lateinit var mRvConfigItems: RecyclerView
    /** 列表2*/
    private lateinit var mRvConfigItems2: RecyclerView
    /** 是否需要显示引导弹窗*/
    private var isNeedShowGuideDialog = false
    /** 个性化推荐是否打开*/
    private var isOpenLike = false

    override fun onInflaterViewId(): Int {
        return R.layout.home_fragment_main_tab_name
    }

    /**
     * Binds the ViewModel and exposes a ClickProxy as the clickProxy variable, so the layout's
     * click handlers land on ClickProxy's methods.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(nameViewModel).apply {
            addBindingParam(BR.clickProxy, ClickProxy())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nameViewModel.mCurrentActivity = activity
        nameViewModel.activity = activity

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lateinit views must be found here, before initView and onResume use them, or access
        // throws UninitializedPropertyAccessException.
        mNameMainScrollView = view.findViewById(R.id.vNameMainScrollView)
        mTvRecommendTitle = view.findViewById(R.id.NameIndexTvRecommendTitle)
        mInputUserInfoLayout = view.findViewById(R.id.NameIndex_inputUserInfoLayout)
        mRvConfigItems = view.findViewById(R.id.NameIndex_rvConfigItems)
        mRvConfigItems2 = view.findViewById(R.id.NameIndex_rvConfigItems2)

        // initView registers the item binder before initData can swap in AdContentModel items, and
        // the callbacks are set before any loading starts.
        initView()
        initViewModelHandle()
        initData()
    }

    private fun initView() {
        mInputUserInfoLayout.setClickFamilyNameInputUmKey("V100_homepage_qiming_name")
        // The binder is registered only when the fragment has an activity; it receives
        // handleAdContentClick as its click handler.
        activity?.let {
            mFunctionAdapter.register(
                AdContentModel::class,
                NameIndexFunctionsItemBinder(it, ::handleAdContentClick)
            )
        }

        mRvConfigItems.adapter = mFunctionAdapter
        mRvConfigItems2.adapter = mFunctionAdapter
        // Any scroll of the page, in any direction, hides the soft keyboard.
        mNameMainScrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, _: Int, _: Int, _: Int ->
            SoftKeyBoardUtil.hideKeyboard(mNameMainScrollView)
        }
    }

    private fun initViewModelHandle() {
        nameViewModel.mCurrentContext = context
        // The ViewModel calls back through these method references: adding a record reads the
        // input layout, and the other two open the recommended list or re-run the list visibility
        // rule.
        nameViewModel.addRecordHandleCallback = ::handleAddNameRecord
        nameViewModel.goNameListCallback = ::goRecommendNameList
        nameViewModel.updateViewCallback = ::handleUpdateView
    }

    private fun initData() {
        // Passes true here, while loginSuccess and logout pass false to the same call.
        nameViewModel.getNameArchiveRecord(activity,true)

        // The config list goes straight into the shared adapter, filling both lists.
        nameViewModel.getIndexFunctionConfig { functionList ->
            mFunctionAdapter.swapData(functionList)
        }
    }

    override fun onResume() {
        super.onResume()

        // Only when an archive is already loaded and its id differs from the stored default person
        // id is the stored default archive loaded and pushed to the ViewModel; a null archive
        // skips this refresh.
        val nameArchiveManager = NameArchiveManager()
        val defaultPersonId = nameArchiveManager.getDefaultPersonId()
        val defaultArchive = nameViewModel.defaultArchive.value
        if (defaultArchive != null && defaultPersonId != defaultArchive.id) {
            val archive = nameArchiveManager.getDefaultArchive()
            nameViewModel.updateDefaultArchive(archive)
        }
        // This runs before the recommendation block so that that setting can still override the
        // visibility of the first list set here.
        handleUpdateView()

        // Read on every resume, so a change made elsewhere takes effect when the tab returns.
        val openGeXingHuaTuiJian = NameStorage.getInstance().isOpenGeXingHuaTuiJian

        // isOpenLike starts false, so a first resume with recommendations off skips this block, and
        // the guide dialog appears each time the setting goes from off to on between resumes.
        if (isOpenLike != openGeXingHuaTuiJian) {
            // Turning on shows the title and the first list even when handleUpdateView just hid
            // that list for a real default person.
            if (openGeXingHuaTuiJian) {
                mTvRecommendTitle.visibility = View.VISIBLE
                mRvConfigItems.visibility = View.VISIBLE
                showGuideArchiveDialog()
            } else {
                mTvRecommendTitle.visibility = View.GONE
                mRvConfigItems.visibility = View.GONE
            }
            isOpenLike = openGeXingHuaTuiJian
        }
        // Example: the placeholder id with the setting off makes handleUpdateView show list 1 and
        // hide list 2, and this line then hides list 1, so both lists end up hidden.
        if (!openGeXingHuaTuiJian) {
            mRvConfigItems.visibility = View.GONE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
    }

    private fun handleAddNameRecord() {
        // A null input gives nothing to add, and no record is created.
        val userInfo = mInputUserInfoLayout.userInputInfo
        userInfo?.let {
            nameViewModel.addNameArchiveRecord(it)
        }
    }

    /**
     * If the stored id equals the placeholder string, only the first list shows; any other id
     * shows only the second list.
     */
    private fun handleUpdateView() {
        val defaultPersonId = NameArchiveManager().getDefaultPersonId()
        if (defaultPersonId == "default_person_id") {
            mRvConfigItems2.visibility = View.GONE
            mRvConfigItems.visibility = View.VISIBLE
        } else {
            mRvConfigItems2.visibility = View.VISIBLE
            mRvConfigItems.visibility = View.GONE
        }
    }

    /**
     * Layout click targets; most methods log an event key first and then navigate.
     */
    inner class ClickProxy {

        fun goNameList() {
            EventHandle.onEvent("V1_0_shouye_mingzituijian")
            goRecommendNameList()
        }

        fun goNameAnalysis() {
            EventHandle.onEvent("V1_0_shouye_xingmingjiexi")
            val intent = Intent(context, AnalysisInputActivity::class.java)
            startActivity(intent)
        }

        fun goNamePopular() {
            EventHandle.onEvent("V1_0_shouye_liuxing")
             // Opens popular names only when a default archive exists; otherwise it shows the
             // add-archive dialog instead.
             if (judgeIsCanGoFunction()) {
                 val intent = Intent(context, NamePopularTypeActivity::class.java)
                 startActivity(intent)
             }
        }

        fun goTeacherH5() {
            EventHandle.onEvent("V637_click_icon_rengong")
            // Reads online config under name_home_input_teacher_btn, using the inline JSON as the
            // fallback; only the content field is used, as the page address.
            val url = JsonUtils.toJson(
                OnlineData.getInstance().getKey(
                    "name_home_input_teacher_btn",
                    "{\"btn_name\":\"老师一对一起名\",\"is_open\":false,\"img_url\":\"\",\"content_type\":\"internal-url\",\"content\":\"https://hd.example/fengshuiluopan/daoliang/scqm?type=0\"}"
                )
            ).optString("content")
            val params = getWebIntentParams(url)
            WebActivity.openWeb(context, params)
        }

        fun goNickName() {
            EventHandle.onEvent("V1_0_shouye_xiaoming")

            val intent = Intent(context, NickNameInputActivity::class.java)
            startActivity(intent)
        }

        fun goShiCiName() {
            EventHandle.onEvent("V1_0_shouye_shiciqiming")
            goNameByType(CommonEnum.GetNameType.SHI_CI)
        }

        /**
         * Logs no event; with a default archive it builds name params with two given-name
         * characters and type 0 and passes 1 to the list intent; without one it shows the
         * empty-archive toast.
         */
        fun goTianJiangGoodName() {
            context?.let {
                val archive = nameViewModel.defaultArchive.value
                archive?.let {
                    val paramBean = defaultNameParams()
                    paramBean?.apply {
                        family_name = it.familyName
                        birthday = it.birthday.nameQiMingApiTimeFormat()
                        gender = it.getGenderType().genderFlag
                        given_name_num = 2
                        type = 0
                    }
                    startActivity(activity?.let { NameListNewActivity.getNameListIntent(it, paramBean, 1) })
                } ?: kotlin.run {
                    mUiShowHelper.showToast(R.string.home_name_func_item_go_empty_archive)
                }
            }
        }

        fun goStylesName() {
            EventHandle.onEvent("V1_0_shouye_fenggeqiming")
            goNameByType(CommonEnum.GetNameType.STYLES)
        }

        fun goCharacterName() {
            EventHandle.onEvent("V1_0_shouye_anziqiming")
            goNameByType(CommonEnum.GetNameType.CHARACTER)
        }

        fun goWuXingName() {
            EventHandle.onEvent("V1_0_shouye_wuxingqiming")
            goNameByType(CommonEnum.GetNameType.WU_XING)
        }

        fun goYinLvName() {
            EventHandle.onEvent("V1_0_shouye_yinlvqiming")
            goNameByType(CommonEnum.GetNameType.YIN_LV)
        }

        fun goShapeName() {
            EventHandle.onEvent("V1_0_shouye_zixingqiming")
            goNameByType(CommonEnum.GetNameType.SHAPE)
        }

        fun goAddName() {
            EventHandle.onEvent("V1_0_shouye_xinzengdangan")
            showAddNameDialog()
        }

        /**
         * Uses the ViewModel's guoXueJsonObject: content_type model needs a default archive plus a
         * nested content object, whose moduleName getString reads and which throws JSONException
         * if that key is missing; internal-url opens content as an online page with no archive
         * check; any other type does nothing.
         */
        fun goGuoXueName() {
            context?.let {
                var flag = false
                nameViewModel.guoXueJsonObject?.let {
                    flag = true
                    val contentType = it.optString("content_type")
                    if (contentType == "model") {
                        val archive = nameViewModel.defaultArchive.value
                        archive?.let { archive1 ->
                            //这里的content 是个json
                            val contentObj =
                                it.optJSONObject("content")

                            contentObj?.let {
                                val moduleName: String = it.getString("moduleName")
                                FunctionJumpController.getInstance()
                                    .openModule(activity, moduleName, archive1.familyName)
                            }
                        } ?: kotlin.run {
                            mUiShowHelper.showToast(R.string.home_name_func_item_go_empty_archive)
                        }
                    } else if (contentType == "internal-url") {
                        val contentUrl = it.optString("content")
                        FunctionJumpController.getInstance().goOnlinePage(activity, contentUrl, "")
                    }
                }

                if (!flag) {

                }
            }
        }

        /**
         * The guard used before functions that need an archive: it shows the add-archive dialog
         * and returns false when none is loaded.
         */
        private fun judgeIsCanGoFunction(): Boolean {
            if (nameViewModel.defaultArchive.value == null) {
                showAddNameDialog()
                return false
            }
            return true
        }

    }

    /**
     * 根据起名类型跳转页面
     * @param[getNameType] 需要跳转起名的类型
     */
    fun goNameByType(getNameType: CommonEnum.GetNameType) {

        // Does nothing without a context; with no default archive it shows a toast and returns
        // from goNameByType, not just from the let block.
        context?.let {
            val archive = nameViewModel.defaultArchive.value ?: kotlin.run {
                mUiShowHelper.showToast(R.string.home_name_func_item_go_empty_archive)
                return
            }
            it.startActivity(NameCommonSelectTypeActivity.newIntent(it, getNameType, archive))
        }
    }

    /**
     * 默认名字dialog
     * @param[isGuideAdd] 新增档案弹窗文言
     */
    private fun showAddNameDialog(isNeedGoNameList: Boolean = false, isGuideAdd: Boolean = false) {

        // Guide mode uses the title string from the name library, and the normal mode uses this
        // module's string.
        val archiveName =
            if (isGuideAdd) {
                getString(oms.mmc.liba_name.R.string.name_archive_record_item_qiming_free)
            } else {
                getString(R.string.home_name_index_add_archive)
            }

        val nameAddDefaultDialog = NameAddNameDialog(
            archiveName,
            onConfirmListener = { archive, _ ->
                with(NameArchiveManager()) {
                    insertContact(archive)
                    setDefaultPerson(archive.id)
                    nameViewModel.updateDefaultArchive(archive)
                }
                goRecommendNameList()
            }, isNeedGoNameList
        )
        nameAddDefaultDialog.show(childFragmentManager, nameAddDefaultDialog.javaClass.simpleName)
    }

    private fun showGuideArchiveDialog() {
        // 首页隐私弹窗显示完时 再显示该弹窗
        if ((activity is ShiCiQiMingMainActivity) && (activity as ShiCiQiMingMainActivity).isPrivacyDialogShowing) {
            isNeedShowGuideDialog = true
        } else {
            NameStorage.getInstance().isOpenGeXingHuaTuiJian
            // Confirming the guide dialog opens the add-archive dialog in guide mode.
            val isHaveEmptyArchive = NameFirstEmptyArchiveGuideDialog {
                showAddNameDialog(isGuideAdd = true)
            }
            isHaveEmptyArchive.show(childFragmentManager, isHaveEmptyArchive.javaClass.simpleName)
        }
    }

    /**
     * 跳转推荐起名界面
     */
    fun goRecommendNameList() {
        // With an archive the params carry its family name, formatted birthday, gender flag, two
        // given-name characters and type 0; without one the defaultNameParams result is used
        // unchanged.
        var paramBean = nameViewModel.defaultArchive.value?.let {
            defaultNameParams().apply {
                family_name = it.familyName
                birthday = it.birthday.nameQiMingApiTimeFormat()
                gender = it.getGenderType().genderFlag
                given_name_num = 2
                type = 0
            }
        } ?: kotlin.run {
            defaultNameParams()
        }

        context?.let {
            startActivity(NameListNewActivity.getNameListIntent(it, paramBean))
        }
    }

    override fun useDataBinding(): Boolean {
        return true
    }

    /**
     * Reloads archive records after login, passing false.
     */
    fun loginSuccess() {
        nameViewModel.getNameArchiveRecord(activity,false)
    }

    fun logout() {
        // Clears the typed user info before reloading, so nothing from the previous account stays
        // in the form.
        mInputUserInfoLayout.clearInputMessage()
        nameViewModel.getNameArchiveRecord(activity,false)
    }

    /**
     * 首页可视化判断此时隐私协议弹窗是否消失
     * 消失之后显示弹窗
     */
    fun goOnDialog() {
        // The flag is reset after showing, so one deferred dialog appears only once per deferral.
        if (isNeedShowGuideDialog) {
            showGuideArchiveDialog()
            isNeedShowGuideDialog = false
        }
    }

    /**
     * Logs the item's trackPoint only when it is non-null, and does nothing at all when the
     * fragment has no activity.
     */
    fun handleAdContentClick(item: AdContentModel) {
        activity?.let {
            val trackPoint = item.trackPoint
            if (trackPoint != null) {
                EventHandle.onEvent(trackPoint)
            }
            FunctionJumpController.getInstance().openModule(it, item)
        }
    }
}
