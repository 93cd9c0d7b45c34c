/*
 * Drives the guide pay page built from backend page blocks. The fragment-scoped
 * NameGuidePayViewModel loads the page. The activity-scoped NameUserCaseViewModel supplies the
 * user case the user picked. onCreate fetches the shared view model, and bindViewModel wires the
 * page config and resultCallback into the page view model. observeUserCase copies each changed
 * case into this fragment and the page view model. Top bar buttons and banner clicks send tracking
 * events and open other activities, and banner clicks pass the current case along.
 */
package com.talvavan.appqingmingjieming.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.talvavan.appqingmingjieming.R
import com.talvavan.appqingmingjieming.ui.activity.NameArchivesActivity
import com.talvavan.appqingmingjieming.ui.activity.NameDisplayAndPayActivity
import com.talvavan.appqingmingjieming.ui.activity.NameInputFamilyActivity
import com.talvavan.appqingmingjieming.ui.viewmodel.NameGuidePayViewModel
import com.talvavan.appqingmingjieming.ui.viewmodel.NameUserCaseViewModel
import com.talvavan.lib.base.event.EventStats
import com.talvavan.lib.base.name.bean.ActionContentBean
import com.talvavan.lib.base.name.bean.UserCaseBean
import com.talvavan.lib.base.utils.GsonUtils
import oms.mmc.bcpage.base.BaseBCPageFragment
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.viewmodel.BaseBCPageViewModel
import oms.mmc.fastlist.config.FastListConfig
import oms.mmc.fastlist.view.TopBarView
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

class NameMainGuidePayNewFragment : BaseBCPageFragment() {
    private var userCaseViewModel: NameUserCaseViewModel? = null
    private var userCase: UserCaseBean? = null
    private var guidePayViewModel: NameGuidePayViewModel? = null
    /**
     * Read once in bindViewModel and copied into the page view model, so it must be set before the
     * page binds; assigning it later does not reach the view model.
     */
    var resultCallback: ((result: Boolean) -> Unit)? = null
    /**
     * Kept as a single instance so repeated observe calls pass the same observer; LiveData ignores
     * re-adding the same observer with the same owner, so refreshPage and reloadData do not stack
     * callbacks.
     */
    private val userCaseObserver = Observer<UserCaseBean?> { onUserCaseChanged(it) }

    private fun onAddNameClick(view: View) {
        EventStats.track("V474_home_add_name|\u8d77\u597d\u540d_\u6dfb\u52a0\u59d3\u540d\u5165\u53e3\u70b9\u51fb")
        NameInputFamilyActivity.start(activity)
    }

    private fun onMyArchivesClick(view: View) {
        EventStats.track("V474_home_Myname|\u8d77\u597d\u540d_\u6211\u7684\u8d77\u540d")
        NameArchivesActivity.start(activity)
    }

    /**
     * Parses the block content JSON into ActionContentBean and sends one tracking event for each
     * of four known module names, none for any other. It then always opens the pay screen with
     * that module name and the current userCase, which stays null until a case has been observed.
     */
    private fun onBannerClick(block: AdBlockModel?, pos: Int, data: AdContentModel?) {

        val moduleNameBean = GsonUtils.fromJson(data?.content, ActionContentBean::class.java)
        if (moduleNameBean.modulename == "xiaojiming") {
            EventStats.track("V474_home_enter_xiaoji_banner|\u8d77\u597d\u540d_\u5c0f\u5409\u8d77\u540d")
        } else if (moduleNameBean.modulename == "dajiming") {
            EventStats.track("V474_home_enter_daji_banner|\u8d77\u597d\u540d_\u5927\u5409\u8d77\u540d")
        } else if (moduleNameBean.modulename == "tuijianjiming") {
            EventStats.track("V474_home_enter_fugui_banner|\u8d77\u597d\u540d_\u5bcc\u8d35\u5409\u540d")
        } else if (moduleNameBean.modulename == "tianjiangjiming") {
            EventStats.track("V474_home_enter_tianjiang_banner|\u8d77\u597d\u540d_\u5929\u964d\u5409\u540d")
        }
        NameDisplayAndPayActivity.startWithPayTab(activity, userCase, moduleNameBean.modulename, "qiming")
    }

    override fun initView(view: View) {
        super.initView(view)

        // Each side takes a list of entries, each entry being a label followed by its click
        // listener; the left button opens the archives and the right one opens family name input.
        view.findViewById<TopBarView>(R.id.vTopBarView).apply {
            setLeftViews(
                mutableListOf(
                    mutableListOf(
                        getString(R.string.name_my_archives),
                        View.OnClickListener { v -> onMyArchivesClick(v) }
                    )
                )
            )

            setRightViews(
                mutableListOf(
                    mutableListOf(
                        getString(R.string.name_add_name),
                        View.OnClickListener { v -> onAddNameClick(v) }
                    )
                )
            )
        }
    }

    private fun observeUserCase() {
        // 观察用户选择的不同案例
        activity?.let {
            // This fragment is the lifecycle owner, so the observer lives as long as the fragment,
            // not this fragment's view. Before onCreate, userCaseViewModel is null and nothing is
            // observed.
            userCaseViewModel?.getUserCaseLiveData()?.observe(this, userCaseObserver)
        }
    }

    /**
     * Reloads the list data, then attaches the user case observer if the shared view model exists.
     */
    fun refreshPage() {
        listView?.refreshData()
        observeUserCase()
    }

    override fun configure(config: FastListConfig) {
        super.configure(config)
        config.layoutRes = R.layout.name_fragment_guide_pay_new
    }

    override fun reloadData() {
        super.reloadData()
        observeUserCase()
    }

    /**
     * The delivered value is ignored; refreshUserCase reads the case again from the view model.
     */
    private fun onUserCaseChanged(userCaseBean: UserCaseBean?) {
        refreshUserCase()
    }

    /**
     * When no case is available, it returns early and keeps the previous userCase rather than
     * clearing it, so the pay screen and page view model keep the last chosen case.
     */
    private fun refreshUserCase() {
        // 切换了不同的案例
        if (userCaseViewModel == null || userCaseViewModel?.getUserCase() == null) {
            return
        }
        userCase = userCaseViewModel?.getUserCase()
        guidePayViewModel?.userCase = userCase
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so every fragment of that activity sees the same selected case;
        // it stays null if the fragment has no activity yet.
        userCaseViewModel = activity?.let { ViewModelProviders.of(it).get(NameUserCaseViewModel::class.java) }
    }

    override fun bindViewModel(): BaseBCPageViewModel? {
        // init receives the activity, and config comes from getPageConfig, which always returns a
        // new non-null config here, so the non-null assertion holds.
        guidePayViewModel = viewModels<NameGuidePayViewModel>().value.apply {
            init(activity)
            config = getPageConfig()!!
            resultCallback = this@NameMainGuidePayNewFragment.resultCallback
        }

        return guidePayViewModel
    }

    override fun getPageConfig(): BCPageConfig? {
        return BCPageConfig().apply {
            cacheKey = "57"
            // Routes banner clicks to onBannerClick; a new config, and so a new listener, is built
            // on each getPageConfig call.
            listener = { block, pos, data ->
                onBannerClick(block, pos, data)
            }
        }
    }
}
