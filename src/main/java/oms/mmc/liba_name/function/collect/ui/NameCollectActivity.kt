package oms.mmc.liba_name.function.collect.ui

import android.os.Bundle
import com.talvavan.lib.base.ui.BaseSimpleActivity
import oms.mmc.liba_name.R

/**
 * @desc: 名字收藏记录列表入口
 */
class NameCollectActivity : BaseSimpleActivity() {
    /**
     * The container is filled in code rather than by the layout; onCreate calls setupFragment for
     * that.
     */
    override fun onInflaterViewId(): Int = R.layout.base_common_container_layout

    private var mCollectFragment: NameCollectListFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFragment()
    }

    /**
     * Adds a new list fragment into CommonContainer, tagged with its simple class name so it can
     * be found by that tag; a fragment already restored under that tag is reused instead.
     */
    private fun setupFragment() {
        val restored = supportFragmentManager
            .findFragmentByTag(NameCollectListFragment::class.java.simpleName) as? NameCollectListFragment
        if (restored != null) {
            mCollectFragment = restored
            return
        }
        mCollectFragment = NameCollectListFragment()
        supportFragmentManager
            .beginTransaction()
            .add(R.id.CommonContainer, mCollectFragment!!, mCollectFragment!!.javaClass.simpleName)
            .commit()
    }
}
