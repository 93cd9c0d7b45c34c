/*
 * Builds the attach popup's content from the view binding type VB: setupViewBinding inflates it
 * against attachPopupContainer, the binding is kept in viewBinding for subclasses, and its root is
 * added to the container.
 */
package oms.mmc.fastdialog.core

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.AttachPopupView
import oms.mmc.fastdialog.ktx.setupViewBinding

open class RAttachPopupView<VB : ViewBinding>(context: Context) : AttachPopupView(context) {


    protected lateinit var viewBinding: VB

    override fun addInnerContent() {
        val viewBinding = setupViewBinding<VB>(
            LayoutInflater.from(context),
            attachPopupContainer
        )!!
        @Suppress("UNCHECKED_CAST")
        this.viewBinding = viewBinding as VB
        attachPopupContainer.addView(this.viewBinding.root)
    }

}
