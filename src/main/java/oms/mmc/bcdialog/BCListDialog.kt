/*
 * Shows a popup whose body is a scrolling list of ad blocks fetched for the dialog's page.
 * onCreate finds the FastListView, sizes it and calls applyConfig, which binds a FastListConfig
 * and reloads the list. That config's register hook hands the adapter to an activity-scoped view
 * model, and its load hook calls loadData. loadData fetches through AdApi and reports the result
 * back to the list view.
 */
package oms.mmc.bcdialog

import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import oms.mmc.bcdialog.config.DialogConfig
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.viewmodel.BaseBCPageViewModel
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.fastlist.config.FastListConfig
import oms.mmc.fastlist.listener.OnItemRegisterListener
import oms.mmc.fastlist.listener.OnLoadDataListener
import oms.mmc.fastlist.view.FastListView
import oms.mmc.repository.ad.AdApi
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.BCData

/**
 * Description: 弹窗
 */
@SuppressLint("ViewConstructor")
class BCListDialog(activity: FragmentActivity, config: DialogConfig, data: BCData) : BCDialog(activity, config, data) {

    /**
     * Scoped to the host activity, so any other code in that activity asking for
     * BaseBCPageViewModel gets this same instance, and itemRegister overwrites its config.
     */
    private val viewModel by activity.viewModels<BaseBCPageViewModel>()

    /**
     * Null until onCreate looks it up, so every use goes through a safe call.
     */
    private var listView: FastListView? = null

    private fun applyConfig() {
        val config = getFastListConfig()
        // Bind must come before reload so the reload uses this dialog's listeners.
        this.listView?.bind(config)
        this.listView?.reload()
    }

    /**
     * 注册item
     */
    private fun itemRegister(adapter: RAdapter) {
        // The config is set before bindAdapter, so the adapter is bound with this dialog's
        // pageListener in place.
        this.viewModel.config = getBCPageConfig()
        this.viewModel.bindAdapter(this.activity, adapter)
    }

    /**
     * pageId comes from the dialog data, and the remaining arguments come from DialogConfig and
     * BCPageConfig.
     */
    private fun loadData(pageId: String) {
        val cacheMode = config.cacheMode
        val debugMode = BCPageConfig.debugMode
        AdApi.fetchAd(
            debugMode,
            pageId,
            config.pageIdSupplier?.invoke(),
            config.blocking,
            cacheMode
        ) {
            // apply returns its non-null receiver, so the error branch runs only when the callback
            // value is null.
            it?.apply {
                val currentData = ArrayList<AdBlockModel>()
                // Only blocks whose isEnableType is true are kept.
                currentData.addAll(data.filter { x -> x.isEnableType })
                this@BCListDialog.listView?.onDataLoaded(currentData, Int.MAX_VALUE)
            } ?: let {
                // A null response is reported as a load error rather than as an empty list.
                this@BCListDialog.listView?.onDataError()
            }

        }
    }

    /**
     * A fresh BCPageConfig is built on each call, carrying only the dialog's pageListener.
     */
    private fun getBCPageConfig(): BCPageConfig {
        return BCPageConfig().apply {
            listener = config.pageListener
        }
    }

    private fun getFastListConfig(): FastListConfig {
        return FastListConfig(context).apply {
            // Refresh and header are turned off, so the list loads only through its data listener.
            isRefreshing = true
            isRefreshEnabled = false
            isHeaderEnabled = false
            loadMoreThreshold = 2
            itemRegisterListener = OnItemRegisterListener(this@BCListDialog::itemRegister)
            loadDataListener = OnLoadDataListener { _, _ ->
                val pageId = data.pageId ?: return@OnLoadDataListener
                loadData(pageId)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_background_control_list
    }

    override fun onCreate() {
        super.onCreate()
        // Looked up after super.onCreate, which sets up the layout returned by getImplLayoutId.
        this.listView = findViewById(R.id.vDialogListView)
        this.listView?.apply {
            layoutParams.width = widthDP
            layoutParams.height = heightDP
        }
        // Runs after sizing, so the first load happens with the final width and height.
        this.applyConfig()
    }
}
