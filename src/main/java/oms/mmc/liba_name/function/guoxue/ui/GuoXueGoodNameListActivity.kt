/*
 * Hosts the name list fragment for one gender. It passes the isMale flag, which is male when
 * absent, and the family name from its intent to the fragment as arguments.
 */
package oms.mmc.liba_name.function.guoxue.ui

import android.os.Bundle
import com.talvavan.lib.base.ui.BaseSimpleActivity
import oms.mmc.liba_name.R

class GuoXueGoodNameListActivity : BaseSimpleActivity() {
    
    private var mOrderListFragment: GuoXueGoodNameListFragment? = null
    
    override fun onInflaterViewId(): Int {
        return R.layout.base_common_container_layout
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the added fragment itself, so it is only
        // looked up by the same class-name tag used when adding; adding it again would stack a
        // second copy.
        if (savedInstanceState == null) {
            setupFragment()
        } else {
            mOrderListFragment = supportFragmentManager.findFragmentByTag(GuoXueGoodNameListFragment::class.java.simpleName) as? GuoXueGoodNameListFragment
        }
    }
    
    private fun setupFragment() {
        mOrderListFragment = GuoXueGoodNameListFragment()
        val bundle = Bundle()
        bundle.putBoolean("isMale", intent.getBooleanExtra("isMale", true))
        bundle.putString("familyName", intent.getStringExtra("familyName"))
        mOrderListFragment?.arguments = bundle
        supportFragmentManager.beginTransaction()
                .add(R.id.CommonContainer, mOrderListFragment!!, mOrderListFragment!!::class.java.simpleName).commit()
    }
}
