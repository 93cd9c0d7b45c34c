/*
 * Holds the settings for one fast list. The context is used at construction to create the layout
 * manager, the refresh header and the refresh footer, so each config owns its own instances of all
 * three. BaseFastListActivity fills in the listeners and header flag, passes the config to
 * FastListView.bind, and detaches the header and footer views when it is destroyed.
 */
package oms.mmc.fastlist.config

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import oms.mmc.fastlist.R
import oms.mmc.fastlist.listener.OnItemRegisterListener
import oms.mmc.fastlist.listener.OnLoadDataListener

class FastListConfig(context: Context) {
    /**
     * Layout resource of the list view
     */
    var layoutRes: Int = R.layout.fast_list_view

    /**
     * Layout manager of the list
     */
    val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)

    var loadMoreThreshold: Int? = null

    /**
     * Off by default, but BaseFastListActivity turns it on before its configure hook runs.
     */
    var isHeaderEnabled = false

    var isRefreshEnabled = true

    val isAutoLoad = true

    /**
     * Fixed at 3 * 1000 = 3000 and cannot be changed after construction.
     */
    val loadTimeout: Int = 3 * 1000

    /**
     * Registers the item types of the list
     */
    var itemRegisterListener: OnItemRegisterListener? =null

    val items: MutableList<MutableList<*>>? = null

    val pendingItems: MutableList<MutableList<*>>? = null

    var title: String? = null

    /**
     * Called when the list needs to refresh or load more data
     */
    var loadDataListener: OnLoadDataListener? =null

    val pageSize: Int? = null

    val isEmptyAllowed: Boolean = true

    val headerColor: Int? = null

    var footerColor: Int? = null

    val isLoadOnStart: Boolean = true

    /**
     * Created eagerly with the config. The activity's onDestroy removes their views from whatever
     * parent they were added to.
     */
    val refreshFooter: RefreshFooter = ClassicsFooter(context)

    val refreshHeader: RefreshHeader = ClassicsHeader(context)

    val ratio: Float? = null

    var isRefreshing: Boolean = false

}
