/*
 * Hosts the app's main screen as a five-page pager driven by a bottom radio navigation instead of
 * swipes. onItemSet builds the pages once, picking the first page's fragment from the view model's
 * user case, which is why that case is loaded before super.onCreate. Checking a navigation button
 * moves the pager, and a page change checks the matching button back. After goNamePay,
 * needsTabRefresh makes the next onResume rebuild or refresh page 0 after a short delay, and
 * updateTab1 repeats the same choice on demand. The back key goes to the web page at index 3 when
 * it is showing, otherwise to a double-press exit helper.
 */
package com.talvavan.appqingmingjieming.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.talvavan.appqingmingjieming.R
import com.talvavan.appqingmingjieming.config2.ServiceUrls
import com.talvavan.appqingmingjieming.ui.dialog.check.DialogCheckManager
import com.talvavan.appqingmingjieming.ui.fragment.NameAnalysisMainFragment
import com.talvavan.appqingmingjieming.ui.fragment.NameInputAnalysisFragment
import com.talvavan.appqingmingjieming.ui.fragment.NameMainGuidePayNewFragment
import com.talvavan.appqingmingjieming.ui.fragment.NameMainSettingMenuFragment
import com.talvavan.appqingmingjieming.ui.fragment.NameNewInputFamilyFragment
import com.talvavan.appqingmingjieming.ui.viewmodel.NameUserCaseViewModel
import com.talvavan.appqingmingjieming.utils.MainTabHelper
import com.talvavan.appqingmingjieming.utils.OnlineConfigUtils
import com.talvavan.lib.base.event.EventStats
import com.talvavan.lib.base.name.bean.UserCaseBean
import com.talvavan.lib.base.utils.AppMetaUtils
import com.talvavan.lib.base.utils.DClickExit
import com.talvavan.lib.base.utils.LoginTipHelper
import com.talvavan.lib.base.web.WebFragment
import com.talvavan.lib.base.widget.FontRadioButton
import com.talvavan.pay.ToastUtil
import com.velviria.fengshui.pass.settlement.SettlementManager
import com.velviria.talvavan.login.core.LoginMsgHandler
import oms.mmc.app.eightcharacters.fragment.MinggeFragment
import oms.mmc.app.eightcharacters.config.WebConfig
import oms.mmc.bcview.config.NavigationConfig
import oms.mmc.bcview.drag.BCDragView
import oms.mmc.bcview.navigation.BCNavigation
import oms.mmc.fastlist.helper.FastListHelper
import oms.mmc.fastpager.FastPager
import oms.mmc.fastpager.base.BaseFastPagerActivity
import oms.mmc.fastpager.config.FastPagerConfig

/**
 * Receives callbacks from the name input, name analysis and settings menu fragments through their
 * listener interfaces.
 */
class MainActivity : BaseFastPagerActivity(),
    NameNewInputFamilyFragment.OnFragmentInteractionListener,
    NameInputAnalysisFragment.OnFragmentInteractionListener,
    NameMainSettingMenuFragment.OnFragmentInteractionListener {

    private var navigation: BCNavigation? = null

    /**
     * Created and registered in initTabs; it checks the navigation child whose index matches the
     * selected page.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Created only in onViewReady, so a back press before that falls through to super.onKeyDown.
     */
    private var backExit: DClickExit? = null

    /**
     * Set by goNamePay; initView skips navigation setup while it is true, and onResume clears it
     * after scheduling refreshGuideTab.
     */
    private var needsTabRefresh = false

    private val viewModel: NameUserCaseViewModel by viewModels()

    override fun onNameArchives() {
        NameArchivesActivity.start(this)
    }

    /**
     * Shared by the "bazi" intent key and the guide fragment's result callback.
     */
    private fun saveUserCase(userCase: UserCaseBean?) {
        viewModel.createContact(userCase, true)
    }

    private fun showCheckDialog() {
        DialogCheckManager().showDialog(this)
    }

    private fun initTabs() {
        initNavigation()
        // Button ids map to pager indexes 0 to 4, the same order in which onItemSet adds the
        // pages.
        navigation?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.vBCNavigationTab1 -> {
                    EventStats.track("V474_name_Name|底部tab_起好名")
                    selectTab(0)
                }

                R.id.vBCNavigationTab2 -> {
                    EventStats.track("V474_name_analysis|底部tab_姓名解析")
                    selectTab(1)
                }

                R.id.vBCNavigationTab3 -> {
                    EventStats.track("V474_person_analysis_example|底部tab_个人分析")
                    selectTab(2)
                }

                R.id.vBCNavigationTab4 -> {
                    // On the vivo channel a logged-out user cannot open tab 4: login is started,
                    // the button is unchecked and the listener returns before selectTab, so the
                    // pager stays on its current page.
                    if (!LoginMsgHandler.getInstance()
                            .isLoggedIn() && AppMetaUtils.isVivoChannel(this)
                    ) {
                        LoginMsgHandler.getInstance().msgClick.goLogin(this)
                        ToastUtil.showToast(this, "请先登录")
                        findViewById<FontRadioButton>(R.id.vBCNavigationTab4).isChecked = false
                        return@setOnCheckedChangeListener
                    }
                    selectTab(3)
                }

                R.id.vBCNavigationTab5 -> {
                    EventStats.track("V474_botton_mine|底部tab_我的")
                    selectTab(4)
                }
            }
        }
        // Child index is taken to equal page index; the safe cast skips any child that is not a
        // RadioButton.
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (navigation?.getChildAt(position) as? RadioButton)?.isChecked = true
            }
        }
        // Swipes are off, so pages change only through selectTab or other setCurrentItem calls.
        viewPager?.isUserInputEnabled = false
        viewPager?.registerOnPageChangeCallback(pageChangeCallback!!)
        // Runs after the listener is set, so checking the stored tab also moves the pager to it.
        checkCurrentTab()
    }

    private fun initNavigation() {
        val config = NavigationConfig().apply {
            setLayoutRes(R.layout.view_main_navigation)
            setTabColorRes(R.color.name_main_tab_select)
            setBackgroundRes(R.color.name_navigation_bg_color)
        }
        navigation?.configure(this, config)
    }

    private fun startAddName() {
        NameInputFamilyActivity.start(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.refresh()
        // A missing key becomes an empty string, which matches neither branch, so only the refresh
        // happens.
        val key = intent.getStringExtra("key") ?: ""
        val userCase = intent.getSerializableExtra("userCase") as UserCaseBean?
        when (key) {
            "addName" -> startAddName()
            "bazi" -> saveUserCase(userCase)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            ToastUtil.showToast(this, getString(R.string.name_into_background))
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Any page but 3 sends back to backExit, whose callback calls finish().
            if (viewPager?.currentItem != 3) {
                return backExit?.onKeyDown(keyCode, event) ?: super.onKeyDown(keyCode, event)
            }
            // The web tab handles back navigation itself
            val fragment = items?.get(3)?.fragment
            // If page 3 holds some other fragment type, the key falls through to super.onKeyDown.
            if (fragment is WebFragment) {
                return fragment.onBackPressed()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The user case is prepared before super.onCreate, since onItemSet picks the first page from
     * getUserCase() when the pages are built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.init(this)
        viewModel.initUserCase()
        super.onCreate(savedInstanceState)
        FastListHelper.init(this)
        viewModel.onHomeEnter()
        viewModel.refreshRecordList(this)
    }

    override fun onResume() {
        super.onResume()
        if (needsTabRefresh) {
            // The flag is cleared at once so later resumes do not schedule another rebuild; the
            // rebuild itself runs 500 ms later on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({ refreshGuideTab() }, 500)
            needsTabRefresh = false
        }
    }

    private fun refreshGuideTab() {
        // A guide fragment already on page 0 is only refreshed; otherwise a new one replaces
        // whatever page 0 holds.
        val existing = items?.get(0)?.fragment
        if (existing is NameMainGuidePayNewFragment) {
            refreshFragment(0)
            return
        }
        val fragment = NameMainGuidePayNewFragment()
        fragment.resultCallback = { saveUserCase(viewModel.getUserCase()) }
        // Page 0 is swapped in place and the adapter is told to rebind only that position.
        pagerView?.items?.removeFirst()
        pagerView?.items?.add(0, FastPager(fragment, "起好名", 5))
        pagerView?.vViewPager?.adapter?.notifyItemChanged(0)
    }

    override fun onConfigure(config: FastPagerConfig) {
        super.onConfigure(config)
        config.layoutRes = R.layout.activity_name_main
        // Built-in tabs are turned off; page switching goes through the navigation view set up in
        // initTabs.
        config.tabsEnabled = false
    }

    override fun onPayDisplay() {}

    override fun goNameAnalysis(userCase: UserCaseBean?, isAutoComment: Boolean) {
        viewModel.payForAnalysis(userCase, isAutoComment)
    }

    override fun goNamePay(userCase: UserCaseBean?) {
        viewModel.createArchive(userCase)
        // Marks page 0 for rebuilding on the next onResume.
        needsTabRefresh = true
    }

    override fun initView() {
        super.initView()
        // Navigation is only set up when not returning from a name payment
        if (!needsTabRefresh) {
            navigation = findViewById(R.id.vBCNavigation)
            initTabs()
        }
        LoginTipHelper.showLoginTip(this)
        SettlementManager.getInstance().init(this)
    }

    override fun onViewReady() {
        super.onViewReady()
        showCheckDialog()
        initDragView()
        backExit = DClickExit(this) { _, _ ->
            finish()
        }
    }

    private fun checkCurrentTab() {
        // -1 means the view model holds no stored index, so MainTabHelper chooses the starting
        // tab.
        val index = if (viewModel.getCurrentIndex() != -1) {
            viewModel.getCurrentIndex()
        } else {
            MainTabHelper.resolveTabIndex(this)
        }
        (navigation?.getChildAt(index) as? RadioButton)?.isChecked = true
    }

    private fun initDragView() {
        val dragView = findViewById<BCDragView>(R.id.vBCDragView)
        dragView.loadDragView(this, viewModel.getBCDragViewConfig())
    }

    override fun login() {}

    override fun loginOut() {
        viewModel.checkNameBind()
        SettlementManager.getInstance().exitLoginClearCache(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        @JvmStatic
        fun startMain(context: Context, key: String?, userCase: UserCaseBean?) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("key", key)
            val bundle = Bundle()
            bundle.putSerializable("userCase", userCase)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onItemSet(list: MutableList<FastPager>) {
        val userCase = viewModel.getUserCase()
        // All four tests must pass for the guide page. A case with a null name still passes the
        // last test, because null familyName is not equal to "".
        if (userCase != null && userCase.checkFamilyName()
            && userCase.archiveId != null
            && userCase.name?.familyName != ""
        ) {
            val fragment = NameMainGuidePayNewFragment()
            fragment.resultCallback = { saveUserCase(viewModel.getUserCase()) }
            list.add(FastPager(fragment, "起好名", 0))
        } else {
            val fragment = NameNewInputFamilyFragment()
            list.add(FastPager(fragment, "起好名", 0))
        }
        // The remaining pages follow at fixed indexes 1 to 4; onKeyDown relies on the web page
        // sitting at index 3.
        list.add(FastPager(NameAnalysisMainFragment(), "姓名解析", 1))
        list.add(FastPager(MinggeFragment(), "个人分析", 2))
        val defaultUrl = ServiceUrls.INSTANCE.url
        // Use the online configured url when it is switched on, else the default one
        val onlineConfig = OnlineConfigUtils.getMainTabShopBtn()
        // The online url wins only when isOpen is exactly "1" and its first url is non-empty;
        // otherwise ServiceUrls supplies the url.
        val url = if (onlineConfig != null && onlineConfig.isOpen == "1"
            && !TextUtils.isEmpty(onlineConfig.openUrls[0] as CharSequence?)
        ) {
            onlineConfig.openUrls[0] as String
        } else {
            defaultUrl
        }
        val webBrowerFragment: WebFragment =
            WebFragment.newInstance(WebConfig.buildWebParams((onlineConfig?.texts?.get(0) as String?) ?: "人工起名", url, true))
        list.add(FastPager(webBrowerFragment, "人工起名", 3))
        list.add(FastPager(NameMainSettingMenuFragment(), "我的", 4))
    }

    /**
     * false switches pages without a scroll animation.
     */
    fun selectTab(position: Int) {
        viewPager?.setCurrentItem(position, false)
    }

    /**
     * Only the guide page and MinggeFragment have refresh actions; NameNewInputFamilyFragment and
     * any other type are left as they are.
     */
    fun refreshFragment(pos: Int) {
        val fragment = items?.get(pos)?.fragment
        when (fragment) {
            is NameMainGuidePayNewFragment -> {
                fragment.refreshPage()
            }

            is NameNewInputFamilyFragment -> {
            }

            is MinggeFragment -> {
                fragment.refreshUserInfo()
            }
        }
    }

    /**
     * Posts updateTab1 to the main thread after 500 ms, so it may be called from any thread.
     */
    fun scheduleTab1Update() {
        Handler(Looper.getMainLooper()).postDelayed({ updateTab1() }, 500)
    }

    private fun updateTab1() {
        // Page 0 keeps its fragment when the type already matches, so its state survives and is
        // only refreshed.
        val usercase = viewModel.getUserCase()
        // Uses the same test as onItemSet. When page 0 already has the right fragment type it is
        // only refreshed, not replaced.
        val fragment = if (usercase != null && usercase.checkFamilyName()
            && usercase.archiveId != null
            && usercase.name?.familyName != ""
        ) {
            // Same check as in refreshGuideTab: an existing guide page is refreshed, not rebuilt.
            val existing = items?.get(0)?.fragment
            if (existing is NameMainGuidePayNewFragment) {
                refreshFragment(0)
                return
            }
            NameMainGuidePayNewFragment().also { it.resultCallback = { saveUserCase(viewModel.getUserCase()) } }
        } else {
            // Likewise an existing input page stays, and refreshFragment does nothing for it.
            val existing = items?.get(0)?.fragment
            if (existing is NameNewInputFamilyFragment) {
                refreshFragment(0)
                return
            }
            NameNewInputFamilyFragment()
        }
        // Page 0 is replaced as in refreshGuideTab, with 6 as the third FastPager argument instead
        // of 5.
        pagerView?.items?.removeFirst()
        pagerView?.items?.add(0, FastPager(fragment, "起好名", 6))
        pagerView?.vViewPager?.adapter?.notifyItemChanged(0)
        // Refreshes the fragment that was just inserted; for NameNewInputFamilyFragment this has
        // no effect.
        refreshFragment(0)
    }
}
