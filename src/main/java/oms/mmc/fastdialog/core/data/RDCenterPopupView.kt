/*
 * Backs a centered popup with a data-binding layout. addInnerContent inflates implLayoutId, forces
 * the root's gravity to center, then adds it to centerPopupContainer with those params.
 */
package oms.mmc.fastdialog.core.data

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.core.CenterPopupView

open class RDCenterPopupView<DB : ViewDataBinding>(context: Context) :
    CenterPopupView(context) {
    protected lateinit var binding: DB

    override fun addInnerContent() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            implLayoutId, centerPopupContainer, false
        )
        val contentView = binding.root
        // These params exist only because the container was given as parent during inflation. The
        // cast fails with ClassCastException unless that container produces
        // FrameLayout.LayoutParams.
        val rlParams = contentView.layoutParams as FrameLayout.LayoutParams
        rlParams.gravity = Gravity.CENTER
        centerPopupContainer.addView(contentView, rlParams)
    }

}
