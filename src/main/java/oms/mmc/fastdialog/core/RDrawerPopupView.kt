/*
 * Inflates a VB binding into drawerContentContainer when the drawer adds its content and keeps it
 * in viewBinding, so subclasses reach their views only after addInnerContent; setupViewBinding
 * must not return null.
 */
package oms.mmc.fastdialog.core

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.DrawerPopupView
import oms.mmc.fastdialog.ktx.setupViewBinding

open class RDrawerPopupView<VB : ViewBinding>(context: Context) : DrawerPopupView(context) {


    protected lateinit var viewBinding: VB

    override fun addInnerContent() {
        val viewBinding = setupViewBinding<VB>(LayoutInflater.from(context), drawerContentContainer)!!
        @Suppress("UNCHECKED_CAST")
        this.viewBinding = viewBinding as VB
        drawerContentContainer.addView(this.viewBinding.root)
    }

}
