/*
 * Shows the VIP purchase screen on top of BaseNamePayFragment. It binds the pay list and the buy
 * button, and labels the button with a price taken from whichever model the base class passes to
 * setPayInfo. The first back press is intercepted with a retention dialog. Accepting that dialog
 * swaps mPayParams for discount parameters and calls getPayInfo again, reusing the base class's
 * loading path.
 */
package oms.mmc.liba_pay.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ListView
import android.widget.TextView

import com.talvavan.lib.base.event.EventHandle
import com.talvavan.pay.http.GsonUtils
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayPointModel

import oms.mmc.liba_pay.R
import oms.mmc.liba_pay.dialog.VipBuyStayDialog
import oms.mmc.liba_pay.manager.PayManager
import oms.mmc.util.OnNoDoubleClickListener

class VipPayFragment : BaseNamePayFragment() {

    private lateinit var tvBuy: TextView
    /**
     * Set once the retention dialog has been shown. Nothing here resets it, so each fragment
     * instance intercepts back at most once.
     */
    private var isShowedStayDialog = false
    override fun onInflaterViewId(): Int {
        return R.layout.pay_fragment_vip_buy
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are bound before super.onViewCreated, so vListInfo and the lateinit tvBuy are
        // assigned before the base class's setup runs. Reading tvBuy earlier would throw
        // UninitializedPropertyAccessException.
        initView(view)
        super.onViewCreated(view, savedInstanceState)
        EventHandle.onEvent("V1_0_huiyuan_zhifuye")
    }

    private fun initView(view: View) {
        vListInfo = view.findViewById<View>(R.id.VipBuy_lvPayList) as ListView
        tvBuy = view.findViewById<View>(R.id.VipBuy_tvBuy) as TextView
        tvBuy.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                payBtnHandle()
            }
        })
    }

    override fun setPayInfo(model: Any?) {
        alreadyPayTip()
        tvBuy.visibility = View.VISIBLE
        if (model is PayOrderModel) {
            var price = originPrice()
            // A custom amount overrides the original price. The !! throws if customAmount() is
            // true but mPayParams.customAmount is null.
            if (customAmount()) {
                price = mPayParams.customAmount!!
            } 
            tvBuy.text = getBuyBtnText(price.toString())
        } else if (model is PayPointModel) {
            val price: Float
            if (customAmount()) {
                price = mPayParams.customAmount as Float
            } else price = if (mPayPointModel.isPriceAdjustment) {
                originPrice()
            } else {
                mPayPointModel.amount!!
            }
            tvBuy.text = getBuyBtnText(price.toString())
        }
    }

    // 显示二次弹窗拦截
    override fun handleBackClick(): Boolean {
        // Returns true, consuming the press, only on the first call. Every later press returns
        // false and passes through.
        if (isShowedStayDialog) return false //如果已经拦截过一次了
        showVipBuyStayDialog()
        isShowedStayDialog = true
        return true
    }

    private fun showVipBuyStayDialog() {
        val activity = activity
        if (activity != null) {
            VipBuyStayDialog {
                // The products are serialized into productString before products is cleared, so
                // these two lines must stay in this order. getPayInfo then reloads using the new
                // params.
                mPayParams = PayManager.getVipDiscountPayParams(activity)
                mPayParams.productString = GsonUtils.toJson(mPayParams.products)
                mPayParams.products = null
                getPayInfo()
            }.show(childFragmentManager, VipBuyStayDialog::class.java.simpleName)
        }
    }

    private fun getBuyBtnText(price: String): SpannableString {
        val text = resources.getString(R.string.vip_buy_confirm_buy, price)
        val spannableString = SpannableString(text)
        // indexOf marks the first occurrence of the price text; for "Buy 68.0" start is 4 and end
        // is 8. The span then draws those characters at 1.4 times the surrounding size.
        val priceStartIndex = text.indexOf(price)
        val priceEndIndex = priceStartIndex + price.length
        spannableString.setSpan(RelativeSizeSpan(1.4f), priceStartIndex, priceEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

}
