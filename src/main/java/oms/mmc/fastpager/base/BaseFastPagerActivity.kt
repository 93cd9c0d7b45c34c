/*
 * Base activity that inflates a fixed layout holding a FastPagerView and sets it up during
 * onCreate. initView builds a FastPagerConfig with onItemSet as the page-filling callback and lets
 * the subclass adjust it in onConfigure. It then hands the config to the view's setup, which calls
 * onItemSet to fill the pages, and onViewReady runs only after that. onDestroy releases the view's
 * tab mediator and page callback before the base teardown.
 */
package oms.mmc.fastpager.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import me.yokeyword.fragmentation.SupportActivity
import oms.mmc.fastpager.FastPager
import oms.mmc.fastpager.R
import oms.mmc.fastpager.config.FastPagerConfig
import oms.mmc.fastpager.listener.OnItemSetListener
import oms.mmc.fastpager.view.FastPagerView

abstract class BaseFastPagerActivity : SupportActivity() {

    private var fastPagerView: FastPagerView? = null

    protected open val pagerView: FastPagerView?
        get() = fastPagerView

    protected open val items: List<FastPager>?
        get() = pagerView?.items

    protected open val viewPager: ViewPager2?
        get() = pagerView?.vViewPager

    /**
     * 初始化配置
     * 子类可以重写该方法进行调用[FastPagerConfig]的方法进行配置
     *
     * @param config 配置对象
     * @see FastPagerConfig
     */
    protected open fun onConfigure(config: FastPagerConfig) {}

    /**
     * 添加页面数据
     */
    protected abstract fun onItemSet(items: MutableList<FastPager>)

    /**
     * 视图初始化完成后调用
     */
    protected open fun onViewReady() {}

    /**
     *  不要手动调用改方法
     */
    protected open fun initView() {
        val config = FastPagerConfig(this).apply {
            itemSetListener = OnItemSetListener(this@BaseFastPagerActivity::onItemSet)
        }
        // Runs after the default listener is set, so a subclass that replaces itemSetListener here
        // stops onItemSet from being called.
        onConfigure(config)
        fastPagerView = findViewById(R.id.vFastPagerView)
        fastPagerView?.setup(config)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = LayoutInflater.from(this).inflate(R.layout.fast_pager_layout, null, false)
        // The content view must be set before initView, which looks up the pager view by id.
        setContentView(rootView)

        initView()
        onViewReady()
    }

    override fun onDestroy() {
        fastPagerView?.release()
        super.onDestroy()
    }
}
