/*
 * Backs a horizontally attached popup with a data-binding layout. implLayoutId is inflated and its
 * root is added to attachPopupContainer.
 */
package oms.mmc.fastdialog.core.data

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.core.HorizontalAttachPopupView

open class RDHorizontalAttachPopupView<DB : ViewDataBinding>(context: Context) :
    HorizontalAttachPopupView(context) {
    protected lateinit var binding: DB

    override fun addInnerContent() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            implLayoutId, attachPopupContainer as ViewGroup?, false
        )
        attachPopupContainer.addView(binding.root)
    }

}
