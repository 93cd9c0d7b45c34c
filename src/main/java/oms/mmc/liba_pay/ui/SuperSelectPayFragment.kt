/*
 * Shows the purchase screen for the advanced filter feature. It binds a price label and a buy
 * button before the base class's onViewCreated runs, and logs a page event each time the view is
 * created. setPayInfo shows a price from either an order model or a pay-point model, but no
 * product name.
 */
package oms.mmc.liba_pay.ui

import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayPointModel
import oms.mmc.liba_pay.R
import oms.mmc.util.OnNoDoubleClickListener

/**
 * 超级智能筛选所需要购买的界面
 *
 */
class SuperSelectPayFragment : BaseNamePayFragment() {
    private lateinit var tvPrice: TextView
    private lateinit var tvBuy: TextView


    override fun onInflaterViewId(): Int {
        return R.layout.pay_fragment_super_select_buy
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding comes first so the lateinit views exist if the base class calls setPayInfo
        // during its onViewCreated.
        initView(view)
        super.onViewCreated(view, savedInstanceState)
        // Fires on every view creation, so a recreated view logs the event again.
        EventHandle.onEvent("V1_0_gaojishaixuan_zhifuye")
    }

    /**
     * 初始化购买界面
     */
    private fun initView(view: View) {
        vListInfo = view.findViewById<View>(R.id.VipBuy_lvPayList) as ListView?
        tvBuy = view.findViewById(R.id.CommonToolsPay_tvBuy)
        tvPrice = view.findViewById(R.id.CommonToolsPay_tvPrice)
        tvBuy.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                payBtnHandle()
            }
        })
    }

    override fun setPayInfo(payModel: Any?) {
        alreadyPayTip()
        tvBuy.visibility = View.VISIBLE
        // For an order, a custom amount replaces originPrice; other types leave the price label
        // unchanged.
        if (payModel is PayOrderModel) {
            var price: Float = originPrice()
            if (customAmount()) {
                price = mPayParams.customAmount
            }
            tvPrice.text = "¥$price"
        } else if (payModel is PayPointModel) {
            var price: Float
            // Uses the same precedence as the common tools screen: custom amount, then the
            // original price when adjustment is flagged, else the pay point's amount.
            if (customAmount()) {
                price = mPayParams.customAmount
            } else {
                if (mPayPointModel.isPriceAdjustment) {
                    price = originPrice()
                } else {
                    price = mPayPointModel.amount.toFloat()
                }
            }
            tvPrice.text = "¥$price"
        }

    }

}
