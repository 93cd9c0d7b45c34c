/*
 * Dialog showing the VIP introduction layout, whose initView binds the inherited mIvClose field to
 * the layout's close image.
 */
package oms.mmc.liba_pay.dialog

import com.talvavan.appqingmingjieming.ui.dialog.BaseDialogFragment

import oms.mmc.liba_pay.R

class VipIntroduceDialog : BaseDialogFragment() {

    override fun inflateLayoutId(): Int {
        return R.layout.pay_dialog_vip_introduce
    }

    override fun initView() {
        mIvClose = requireView().findViewById(R.id.VipIntroduceDialog_ivClose)
    }
}
