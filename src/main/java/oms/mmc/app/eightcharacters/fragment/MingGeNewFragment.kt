/*
 * Home page list fragment that keeps its list in step with the current contact. It registers as a
 * user-update listener in onCreate and unregisters in onDestroy, and it records the contact id at
 * creation. A user-update callback, or becoming visible with a different contact id, refreshes the
 * list. bindViewModel builds the view model and gives it the page config, whose click listener
 * sends clicks to handleAction.
 */
package oms.mmc.app.eightcharacters.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.talvavan.lib.base.core.PluginAppController
import com.talvavan.lib.base.event.EventHandle

import oms.mmc.app.eightcharacters.R
import oms.mmc.app.eightcharacters.tools.UserTools
import oms.mmc.app.eightcharacters.viewmodel.MingGeHomeViewModel
import oms.mmc.bcpage.base.BaseBCPageFragment
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.viewmodel.BaseBCPageViewModel
import oms.mmc.fast.base.top.safeLet
import oms.mmc.fastlist.config.FastListConfig
import oms.mmc.repository.dto.model.AdClickModel

/**
 *命理首页
 */
class MingGeNewFragment : BaseBCPageFragment(), UserTools.UpDataUserListener {

    /**
     * Null until onCreate; while it is null, onSupportVisible never triggers a refresh.
     */
    private var currentContactId: String? = null
    private lateinit var mingGeHomeViewModel : MingGeHomeViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the removal in onDestroy so the listener is not kept after the fragment
        // ends.
        UserTools.addUpdataUserListener(this)
        currentContactId = UserTools.getCurrentContact(activity).contactId
    }

    override fun initView(view: View) {
        super.initView(view)
    }

    override fun configure(config: FastListConfig) {
        config.layoutRes = R.layout.bazi_home_list_view
        config.isRefreshing = true
        super.configure(config)
    }

    override fun getPageConfig(): BCPageConfig {
        return BCPageConfig().apply {
            cacheKey = "57"
            listener = { block, i, model ->
                // index -1 means the block itself was clicked, otherwise one of its items
                if (i == -1) {
                    handleAction(block.title, i, block as AdClickModel)
                } else {
                    // A null model makes handleAction do nothing.
                    handleAction(block.title, i, model as AdClickModel?)
                }
            }
        }
    }

    private fun handleAction(title : String? , action: Int , clickModel : AdClickModel?) {
        clickModel?.let {
            // Disabled models are ignored entirely, including tracking.
            if (clickModel.isEnableClick)  {
                safeLet(clickModel.content, clickModel.contentType) { content, contentType ->
                }
                // The tracking event is sent before the module opens.
                clickModel.trackPoint?.let { point ->
                    EventHandle.onEvent(point)
                }
                PluginAppController.getInstance().openModule(activity, clickModel)
            }
        }
    }

    override fun bindViewModel(): BaseBCPageViewModel? {
         // Assigns the lateinit field here, so bindViewModel must run before anything reads it.
         mingGeHomeViewModel = viewModels<MingGeHomeViewModel>().value
        return mingGeHomeViewModel.apply {
            init(this@MingGeNewFragment.activity)
            config = getPageConfig()
        }
    }



    override fun reloadData() {
        super.reloadData()
    }


    fun setUserInfo() {
       // Skipped while listView is null, for example before the view exists.
       listView?.refreshData()
    }

    override fun onUpdataUser() {
        setUserInfo()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        val person = UserTools.getCurrentContact(activity)
        val personId = person.contactId
        // reload the list when the default person changed while the page was hidden
        if (currentContactId != null && currentContactId != personId) {
            // Stores the new id, so the next visibility check compares against it and does not
            // refresh again.
            currentContactId = UserTools.getCurrentContact(activity).contactId
            setUserInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UserTools.removeUpdataUserListener(this)
    }
}
