/*
 * Main screen that hosts two bottom tabs and keeps them, the view model and the stored tracking
 * identifiers in step with login state. onCreate binds the views, then runs tab setup, data
 * loading, the privacy dialog check and the ltv id request in that order. A lifecycle observer
 * routes login and logout to loginSuccess and logout, which refresh both fragments and rewrite the
 * saved user ids. Leaving the screen with back takes two presses within two seconds.
 */
package oms.mmc.liba_home.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.talvavan.basesdkplug.SdkPlugin
import com.talvavan.lib.base.viewmodel.DataBindingConfig
import com.velviria.lamandys.liba_datapick.sp.LogPickSharePreManager
import com.velviria.talvavan.login.core.LoginMsgHandler
import dagger.hilt.android.AndroidEntryPoint
import oms.mmc.bcview.drag.BCDragView
import oms.mmc.liba_home.R
import oms.mmc.liba_home.mine.MainTabMineFragment
import oms.mmc.liba_home.name.MainTabNameFragment
import oms.mmc.liba_home.view.HomeBottomTabLayout
import oms.mmc.util.KeFuUtil
import oms.mmc.util.LtvUtil

@AndroidEntryPoint
class ShiCiQiMingMainActivity : Hilt_ShiCiQiMingMainActivity(), HomeBottomTabLayout.HomeBottomTabLayoutCallback {

    /**
     * 主页UI流程配置类
     */
    private val mainViewModel by viewModels<MainViewModel>()
    private lateinit var mBottomLayout: HomeBottomTabLayout
    private lateinit var mBCDragView: BCDragView
    /**
     * Time of the last back press. It starts at 0, so the first press always shows the exit toast.
     */
    private var mLastClickExitTime = 0L
    /**
     * Becomes true once the privacy dialog callback runs, and is exposed through
     * isPrivacyDialogShowing.
     */
    private var isShowingPrivacyDialog: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit views are assigned before setupTab and initData, which dereference them.
        mBottomLayout = findViewById(R.id.Main_bottomLayout)
        mBCDragView = findViewById(R.id.vBCDragView)
        mainViewModel.setActivity(this)
        setupTab()
        initData()
        initDialog()
        initLtv()
    }

    override fun useDataBinding(): Boolean {
        return true
    }

    override fun onInflaterViewId(): Int {
        return R.layout.home_activity_main
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(mainViewModel)
    }

    private fun setupTab() {
        mBottomLayout.setHomeBottomTabLayoutCallback(this)
        mBottomLayout.initFirstTab(0)
    }

    private fun initData() {
        SdkPlugin.getInstance().initMainActivity(this) { KeFuUtil.initConfigFromOnlineConfig() }
        // Method references send login state changes into loginSuccess and logout.
        lifecycle.addObserver(MainLoginStatusObserver(this, this::loginSuccess, this::logout))
        mainViewModel.getPaidRecordTools()
        mainViewModel.getFreeFunctionRemainCount()
        mainViewModel.activeApp(this)
        mainViewModel.initMiniProgram()
        mBCDragView.loadDragViewData(this, mainViewModel.bcDragViewConfig)
    }

    private fun initDialog() {
        mainViewModel.judgeIsNeedAlertPrivacyDialog {
            isShowingPrivacyDialog = true
        }
    }

    private fun initLtv() {
        // Once the ltv id is saved, the stored user ids are written according to the login state
        // at that moment.
        LtvUtil.getInstance().requestLtvid(this) {
            LogPickSharePreManager.getManager().saveLtvId(it)
            if (LoginMsgHandler.getMsgHandler().isLogin()) {
                ltvLoginSuccess()
            } else {
                ltvLogout()
            }
        }
    }

    override fun getFragmentByTag(tabTag: String): Fragment {
        // Any tag other than the name tag produces the mine fragment.
        return if (tabTag == "home_fragment_tag_name") MainTabNameFragment() else MainTabMineFragment()
    }

    override fun onClickChangeTab(selectedIndex: Int, selectedTag: String?) {
    }

    internal fun loginSuccess() {
        getMineFragment()?.loginSuccess()
        // The name fragment is told only after the paid records have been synced to the account,
        // while the mine fragment is told at once.
        mainViewModel.asyncPayRecordsToAccount(this) {
            getNameFragment()?.loginSuccess()
        }
        mainViewModel.getFreeFunctionRemainCount()
        ltvLoginSuccess()
    }

    internal fun logout() {
        getMineFragment()?.logout()
        mainViewModel.getPaidRecordTools()
        mainViewModel.getFreeFunctionRemainCount()
        getNameFragment()?.logout()
        ltvLogout()
    }

    private fun ltvLoginSuccess() {
        // The same login user id is stored as both the app user id and the user center id.
        val userId = LoginMsgHandler.getMsgHandler().userId
        LogPickSharePreManager.getManager().saveAppUserId(userId)
        LogPickSharePreManager.getManager().saveUserCenterId(userId)
    }

    private fun ltvLogout() {
        // On logout the app user id is cleared and the user center id becomes the visitor id
        // returned by the callback.
        LtvUtil.getInstance().requestVisitor(this) {
            LogPickSharePreManager.getManager().saveAppUserId("")
            LogPickSharePreManager.getManager().saveUserCenterId(it)
        }
    }

    private fun getMineFragment(): MainTabMineFragment? {
        // The nullable cast gives null when the layout returns no fragment for the tag, so callers
        // use safe calls.
        return mBottomLayout.getFragmentByTag("home_fragment_tag_mine") as MainTabMineFragment?
    }

    private fun getNameFragment(): MainTabNameFragment? {
        return mBottomLayout.getFragmentByTag("home_fragment_tag_name") as MainTabNameFragment?
    }

    fun isPrivacyDialogShowing(): Boolean {
        return isShowingPrivacyDialog
    }

    override fun onBackPressed() {
        // With the last press at 10000 ms, a press at 11500 ms gives a gap of 1500, which is not
        // over 2000, so the activity exits. A gap of 2500 would only show the toast.
        if (System.currentTimeMillis() - mLastClickExitTime > 2000) {
            mUiShowHelper.showToast(R.string.home_exit_tip)
        } else {
            super.onBackPressed()
        }
        // The timestamp is updated on every press, including one that only shows the toast.
        mLastClickExitTime = System.currentTimeMillis()
    }
}
