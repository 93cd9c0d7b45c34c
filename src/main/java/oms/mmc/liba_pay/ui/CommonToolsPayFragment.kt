/*
 * Shows the purchase screen for a common tool, with product name, price and a buy button, on top
 * of BaseNamePayFragment. initView binds the views and vListInfo before the base class's
 * onViewCreated runs. setPayInfo later fills the labels from either an order model or a pay-point
 * model. The buy button calls payBtnHandle.
 */
package oms.mmc.liba_pay.ui

import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayPointModel
import oms.mmc.liba_pay.R
import oms.mmc.util.OnNoDoubleClickListener

/**
 * 通用工具的支付界面
 */
class CommonToolsPayFragment : BaseNamePayFragment() {
    private lateinit var tvPrice: TextView
    private lateinit var tvBuy: TextView
    private lateinit var tvProductName: TextView

    override fun onInflaterViewId(): Int {
        return R.layout.pay_fragment_common_tools_buy
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding comes first so the lateinit views are already set if the base class reaches
        // setPayInfo from its onViewCreated. Reading them earlier would throw
        // UninitializedPropertyAccessException.
        initView(view)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * 初始化购买界面
     */
    private fun initView(view: View) {
        vListInfo = view.findViewById<View>(R.id.VipBuy_lvPayList) as ListView?
        tvBuy = view.findViewById(R.id.CommonToolsPay_tvBuy)
        tvProductName = view.findViewById(R.id.CommonToolsPay_tvProductName)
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
        // Any other type, including null, leaves the labels unchanged, but the buy button is still
        // made visible.
        when (payModel) {
            is PayOrderModel -> {
                // A custom amount takes precedence over the original price; for example, a
                // customAmount of 0.01 makes the label read "¥0.01".
                var price: Float = originPrice()
                if (customAmount()) {
                    price = mPayParams.customAmount
                }
                tvProductName.text = payModel.getDescription()
                tvPrice.text = "¥$price"
            }
            is PayPointModel -> {
                // Precedence is: custom amount, then originPrice when the pay point is marked for
                // price adjustment, otherwise the point's own amount. An amount of 30 is shown as
                // "¥30.0" because it passes through Float.
                var price: Float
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
                tvProductName.text = payModel.getDescription()
            }
        }

    }
}
