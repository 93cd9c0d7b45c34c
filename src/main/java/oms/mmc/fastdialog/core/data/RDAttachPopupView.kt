/*
 * Backs an attach-style popup with a data-binding layout. addInnerContent inflates implLayoutId
 * and adds the binding's root to attachPopupContainer.
 */
package oms.mmc.fastdialog.core.data

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.core.AttachPopupView

open class RDAttachPopupView<DB : ViewDataBinding>(context: Context) :
    AttachPopupView(context) {
    protected lateinit var binding: DB

    override fun addInnerContent() {
        // The container is passed with attachToRoot false, so the root gets layout params from it
        // without being added twice. The addView call below does the attaching.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            implLayoutId, attachPopupContainer, false
        )
        attachPopupContainer.addView(binding.root)
    }

}
