/*
 * Activity that hosts one fragment in base_container. During initView it creates an instance of
 * fragmentClass by reflection, passes it the intent extras as arguments, and afterwards forwards
 * the activity's results to it.
 */
package oms.mmc.fast.base

import android.content.Intent
import me.yokeyword.fragmentation.SupportFragment
import oms.mmc.fast.R
import oms.mmc.fast.binding.BaseContainerBinding

/**
 * 基础空容器Activity
 *
 */
abstract class BaseCommonActivity : BaseFastActivity<BaseContainerBinding>() {
    protected open var rootFragment: SupportFragment? = null

    abstract val fragmentClass: Class<*>

    override fun createBinding() = BaseContainerBinding.inflate(layoutInflater)

    override fun initView() {
        // The class needs a public no-argument constructor, and a class that is not a
        // SupportFragment is created but never shown.
        val fragment = fragmentClass.newInstance()
        if (fragment is SupportFragment) {
            rootFragment = fragment
            fragment.arguments = intent.extras
            loadRootFragment(R.id.base_container, fragment)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        rootFragment?.onActivityResult(requestCode, resultCode, data)

    }

}
