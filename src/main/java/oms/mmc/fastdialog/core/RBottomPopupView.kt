/*
 * Inflates a VB binding into bottomPopupContainer when the popup adds its content; subclasses read
 * the views through viewBinding, which is set only once addInnerContent has run.
 */
package oms.mmc.fastdialog.core

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.BottomPopupView
import oms.mmc.fastdialog.ktx.setupViewBinding

open class RBottomPopupView<VB : ViewBinding>(context: Context) : BottomPopupView(context) {


    protected lateinit var viewBinding: VB

    override fun addInnerContent() {
        val viewBinding = setupViewBinding<VB>(LayoutInflater.from(context), bottomPopupContainer)!!
        @Suppress("UNCHECKED_CAST")
        this.viewBinding = viewBinding as VB
        bottomPopupContainer.addView(this.viewBinding.root)
    }

}
