/*
 * A list screen that builds its FastListConfig and FastListView from a subclass-supplied data
 * source, then starts loading. onCreate sets the layout, runs initView and then loadInitialData,
 * so the view and callbacks exist before the first reload. Requests go from the view through
 * loadDataListener to the data source. Results come back through the data source's callbacks to
 * the view. onDestroy detaches the config's refresh header and footer views.
 */
package oms.mmc.fastlist.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.yokeyword.fragmentation.SupportActivity
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.fastlist.R
import oms.mmc.fastlist.config.FastListConfig
import oms.mmc.fastlist.listener.OnItemRegisterListener
import oms.mmc.fastlist.listener.OnLoadDataListener
import oms.mmc.fastlist.view.FastListView
import oms.mmc.fastlist.viewmodel.FastListViewModel

abstract class BaseFastListActivity : SupportActivity() {

    protected var listView: FastListView? = null
        private set
    /**
     * Kept after initView so onDestroy can reach the header and footer views.
     */
    private var config: FastListConfig? = null

    abstract fun createDataSource(): FastListViewModel

    /**
     * Starts the first data request of the list
     */
    protected open fun loadInitialData() {
        listView?.reload()
    }

    /**
     * Lets subclasses adjust the list configuration before it is applied
     */
    protected open fun configure(config: FastListConfig) {}

    /**
     * Registers the item types of the list
     *
     * @param adapter adapter
     */
    abstract fun onItemRegister(adapter: RAdapter)

    /**
     * Subclasses that override this must still set listView and config, because loadInitialData
     * and onDestroy rely on them.
     */
    protected open fun initView() {
        val dataSource = createDataSource()

        this.config = FastListConfig(this).apply {
            // item registration
            this.itemRegisterListener = OnItemRegisterListener(::onItemRegister)

            this.isHeaderEnabled = true

            // data request process proxy
            this.loadDataListener = OnLoadDataListener(dataSource::onLoadData)

            // configure runs after the defaults are set, so a subclass can override the item
            // registration, header flag and load listener.
            configure(this)
        }

        listView = findViewById(R.id.vFastListView)
        // If the layout has no vFastListView, bind is skipped and none of the data source
        // callbacks are wired.
        listView?.run {
            bind(config!!)

            // Each callback reads listView when it fires, not when it is created, so it does
            // nothing once listView is null.
            dataSource.refreshCallback = {
                listView?.refreshData()
            }

            dataSource.loadMoreCallback = {
                listView?.loadMore()
            }

            dataSource.handleDataCallback = { items, hasMore ->
                // 处理数据
                listView?.onDataLoaded(items, hasMore)
            }

            dataSource.handleErrorCallback = {
                //处理错误
                listView?.onDataError()
            }

            dataSource.setItemsCallback = {
                listView?.setItems2(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutInflater.from(this).inflate(R.layout.fast_list_layout, null, false))
        initView()
        loadInitialData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the refresh header and footer views are detached. The data source callbacks stay
        // set.
        config?.run {
            refreshHeader.view.removeFromParent()
            refreshFooter.view.removeFromParent()
        }
    }

    private fun View.removeFromParent() {
        (this.parent as? ViewGroup)?.removeView(this)
    }
}
