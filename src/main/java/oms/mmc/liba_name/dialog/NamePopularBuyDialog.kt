/*
 * Purchase prompt with two choices. In initView each choice gets a click handler that dismisses
 * the dialog and then runs the matching callback from the caller. The close image is passed to the
 * base class through mIvClose.
 */
package oms.mmc.liba_name.dialog

import android.widget.ImageView
import android.widget.TextView
import com.talvavan.lib.base.dialog.BaseDialogFragment
import com.talvavan.lib.base.ext.setNoDoubleClick
import oms.mmc.liba_name.R

class NamePopularBuyDialog(
    private val buyVipCallback: () -> Unit,
    private val buyPopularCallback: () -> Unit
) : BaseDialogFragment() {


    override fun onInflateLayoutId(): Int {
        return R.layout.name_dialog_name_popular_buy
    }

    override fun initView() {
        view?.run {
            val ivClose = findViewById<ImageView>(R.id.NamePopularBuy_ivClose)
            val tvBuyVip = findViewById<TextView>(R.id.NamePopularBuy_tvBuyVip)
            val tvBuyPopular = findViewById<TextView>(R.id.NamePopularBuy_tvBuyPopular)
            mIvClose = ivClose
            tvBuyVip?.setNoDoubleClick {
                // The dialog is told to close before the callback runs, so the prompt is on its
                // way out when the chosen purchase flow starts.
                dismiss()
                buyVipCallback.invoke()
            }
            tvBuyPopular?.setNoDoubleClick {
                dismiss()
                buyPopularCallback.invoke()
            }
        }
    }

}
