/*
 * Inflates a VB binding and places its root in centerPopupContainer, keeping the binding in
 * viewBinding for subclasses.
 */
package oms.mmc.fastdialog.core

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.CenterPopupView
import oms.mmc.fastdialog.ktx.setupViewBinding

open class RCenterPopupView<VB : ViewBinding>(context: Context) : CenterPopupView(context) {


    protected lateinit var viewBinding: VB

    override fun addInnerContent() {
        val viewBinding =
            setupViewBinding<VB>(
                LayoutInflater.from(context),
                centerPopupContainer,
            )!!
        @Suppress("UNCHECKED_CAST")
        this.viewBinding = viewBinding as VB
        val contentView = this.viewBinding.root

        // The cast assumes setupViewBinding gave the root FrameLayout params; reusing them keeps
        // the layout's own size and margins while only gravity changes.
        val lp = contentView.layoutParams


        //重力居中
        (lp as FrameLayout.LayoutParams).gravity = Gravity.CENTER
        centerPopupContainer.addView(contentView, lp)
    }

}
