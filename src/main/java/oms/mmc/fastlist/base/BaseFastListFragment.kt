/*
 * Hosts a paged list screen: it inflates a layout holding a FastListView, builds a FastListConfig,
 * binds it to that view and connects the view model from createViewModel to it. The list asks for
 * data through the view model's onLoadData, and the view model reports back through callbacks that
 * reach the view. In the default eager mode, setup runs in onCreateView; when isLazy returns true,
 * it waits for the first resume while visible. The first visible resume reloads data once per view
 * lifetime. onDestroyView clears that flag and detaches the refresh header and footer views from
 * their parents.
 */
package oms.mmc.fastlist.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.yokeyword.fragmentation.SupportFragment
import com.drakeet.multitype.MultiTypeAdapter
import oms.mmc.fastlist.R
import oms.mmc.fastlist.config.FastListConfig
import oms.mmc.fastlist.listener.OnItemRegisterListener
import oms.mmc.fastlist.listener.OnLoadDataListener
import oms.mmc.fastlist.view.FastListView
import oms.mmc.fastlist.viewmodel.FastListViewModel

abstract class BaseFastListFragment : SupportFragment() {

    private var viewBound: Boolean = false
    private var resumeLoaded: Boolean = false
    protected val listView: FastListView? get() = fastListView

    private var fastListView: FastListView? = null
    private var config: FastListConfig? = null

    protected open fun initView(view: View) {
        val viewModel = createViewModel()

        config = FastListConfig(requireContext()).apply {

            // Which item types the adapter can show is left to the subclass through registerItems.
            itemRegisterListener = OnItemRegisterListener { adapter ->
                registerItems(adapter)
            }

            // FastListView reads this flag to enable pull-up load-more and install the refresh
            // footer, not a header.
            isHeaderEnabled = true

            // Every page request from the list (page 1 on refresh, page + 1 on load-more) goes
            // straight to the view model's onLoadData.
            loadDataListener = OnLoadDataListener(viewModel::onLoadData)
        }
        // Runs after the defaults and before bind reads the config, so subclass overrides win.
        configure(config!!)

        fastListView = view.findViewById(R.id.vFastListView)
        fastListView?.apply {
            bind(config!!)
        } ?: return
        // Falls back to the view's context when the fragment is not attached to an activity.
        viewModel.appContext = activity ?: view.context
        // The callbacks read the fastListView field when they run, so they become no-ops once it
        // is null.
        viewModel.refreshCallback = { fastListView?.refreshData() }
        viewModel.loadMoreCallback = { fastListView?.loadMore() }
        viewModel.handleDataCallback = { items, take -> fastListView?.onDataLoaded(items, take) }
        viewModel.handleErrorCallback = { fastListView?.onDataError() }
        viewModel.setItemsCallback = { items -> fastListView?.setItems2(items) }
        // Tells onDestroyView that there is a bound config whose header and footer must be
        // detached.
        viewBound = true
    }

    protected open fun configure(config: FastListConfig) {

    }

    abstract fun createViewModel(): FastListViewModel

    abstract fun registerItems(adapter: MultiTypeAdapter)

    protected open fun isLazy(): Boolean {
        return false
    }

    /**
     * Eager path, called from onCreateView; the lazy path runs in initOnFirstResume instead.
     */
    protected open fun initViewIfEager(view: View) {
        if (!isLazy()) {
            initView(view)
        }
    }

    // 首次 onResume 时初始化（懒加载）并加载数据
    private fun initOnFirstResume() {
        // In lazy mode the view is built here; if there is no view, nothing is built or loaded.
        if (isLazy()) {
            initView(view ?: return)
        } else if (view == null) {
            return
        }
        reloadData()
    }

    /**
     * Does nothing when the view has no parent or the parent is not a ViewGroup.
     */
    private fun removeFromParent(view: View) {
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }

    protected open fun reloadData() {
        fastListView?.reload()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fast_list_layout, container, false)
        initViewIfEager(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the next view created for this fragment loads again on its first visible
        // resume.
        resumeLoaded = false
        if (viewBound) {
            val config = config ?: return

            val header = config.refreshHeader.view
            removeFromParent(header)

            val footer = config.refreshFooter.view
            removeFromParent(footer)

            // Flips true to false, so the detaching runs once per bound view.
            viewBound = !viewBound
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume while visible triggers loading; hidden fragments wait for
        // onHiddenChanged.
        if (resumeLoaded || isHidden) {
            return
        }

        initOnFirstResume()

        resumeLoaded = true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Covers a fragment that was resumed while hidden and is now shown, which onResume
        // skipped.
        if (!hidden && isResumed && !resumeLoaded) {
            initOnFirstResume()

            resumeLoaded = true
        }
    }

}
