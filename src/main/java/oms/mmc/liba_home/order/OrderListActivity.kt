/*
 * Hosts the order list screen, reachable through its route path, by placing one OrderListFragment
 * into the common container layout once onCreate has run.
 */
package oms.mmc.liba_home.order

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.talvavan.lib.base.ui.BaseSimpleActivity
import oms.mmc.liba_name.R

@Route(path = "/liba_home/tools_order_list")
class OrderListActivity : BaseSimpleActivity() {

    private var mOrderListFragment: OrderListFragment? = null


    override fun onInflaterViewId(): Int {
        return R.layout.base_common_container_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFragment()
    }

    /**
     * Looks up the fragment by its class simple name first, so after recreation the restored
     * fragment is reused rather than a second one being added.
     */
    private fun setupFragment() {
        mOrderListFragment = supportFragmentManager
            .findFragmentByTag(OrderListFragment::class.java.simpleName) as? OrderListFragment
        if (mOrderListFragment != null) return
        mOrderListFragment = OrderListFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.CommonContainer, mOrderListFragment!!, mOrderListFragment!!::class.java.simpleName)
            .commit()
    }
}
