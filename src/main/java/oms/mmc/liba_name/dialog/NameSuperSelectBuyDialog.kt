/*
 * Purchase prompt for the super filter conditions. It offers a VIP button and a second button that
 * runs buySuperSelectCallback. Each button logs its own analytics event, dismisses the dialog and
 * then runs its callback. The close image is passed to the base class through mIvClose.
 */
package oms.mmc.liba_name.dialog

import android.widget.ImageView
import android.widget.TextView
import com.talvavan.lib.base.dialog.BaseDialogFragment
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.setNoDoubleClick
import oms.mmc.liba_name.R

/**
 * description ：起名超级筛选条件购买提示窗
 */
class NameSuperSelectBuyDialog(
    private val buyVipCallback: () -> Unit,
    private val buySuperSelectCallback: () -> Unit
) : BaseDialogFragment() {


    override fun onInflateLayoutId(): Int {
        return R.layout.name_dialog_name_super_select_buy
    }

    override fun initView() {
        view?.run {
            val ivClose = findViewById<ImageView>(R.id.NameSuperSelectBuy_ivClose)
            val tvBuyVip = findViewById<TextView>(R.id.NameSuperSelectBuy_tvBuyVip)
            val tvBuyPopular = findViewById<TextView>(R.id.NameSuperSelectBuy_tvBuyPopular)
            mIvClose = ivClose
            tvBuyVip?.setNoDoubleClick {
                // The event is logged before dismiss and the callback, so it is recorded even if
                // the callback leaves this screen.
                EventHandle.onEvent("V1_0_shaixuanfufeitanchuang_huiyuan")
                dismiss()
                buyVipCallback.invoke()
            }
            tvBuyPopular?.setNoDoubleClick {
                EventHandle.onEvent("V1_0_shaixuanfufeitanchuang_jieshuo")
                dismiss()
                // Both buttons follow the same order: event, then dismiss, then callback.
                buySuperSelectCallback.invoke()
            }
        }
    }

}
