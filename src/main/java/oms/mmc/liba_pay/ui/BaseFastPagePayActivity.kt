/*
 * Builds payment parameters for one fixed product and routes returning payment results to
 * overridable hooks. getTianJiangPayParams puts a single product id into a list and passes it to
 * genQiMingPayParams, which adds the order id, the logged-in user id and a countdown flag.
 * goPayTianJiang hands those parameters to PayManager. When the payment screen returns,
 * onActivityResult gives the result to PayManager together with onPayUnlock and insertDb as
 * callbacks; both are empty here for subclasses to fill.
 */
package oms.mmc.liba_pay.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ServiceModel
import com.velviria.talvavan.login.core.LoginMsgHandler
import oms.mmc.fastpager.base.BaseFastPagerActivity
import oms.mmc.liba_pay.manager.PayManager
import oms.mmc.util.L

abstract class BaseFastPagePayActivity : BaseFastPagerActivity() {
    open fun getTianJiangPayParams(activity: Activity, orderId: String?, title: String?): PayParams {
        val serviceModel = ServiceModel()
        serviceModel.name = title
        val list: ArrayList<ServiceModel> = ArrayList()
        list.add(serviceModel)
        val products = PayParams.Products()
        products.id = "100360003"
        return genQiMingPayParams(activity, orderId, listOf(products))
    }

    private fun genQiMingPayParams(activity: Context?, orderId: String?, product: List<PayParams.Products>): PayParams {
        val recordModel = RecordModel()
        recordModel.id = orderId

        val payParams = PayParams.genPayParams(
                activity,
                "10036",
                "qiming",
                orderId,
                product

        )
        payParams.userId = LoginMsgHandler.getMsgHandler().userId
        payParams.setDefCountdown(true)
        // In debug builds customAmount overrides the charge, so the order is priced at 0.01
        // instead of the product's price.
        if (L.Debug) {
            payParams.customAmount = 0.01f
        }
        return payParams
    }

    open fun onPayUnlock() {}

    open fun insertDb() {}

    fun goPayTianJiang(payParams: PayParams) {
        PayManager.goPayTianJiangJiMing(this, payParams)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The hooks are wrapped in lambdas, so a subclass override of onPayUnlock or insertDb
        // takes effect without changing this method.
        PayManager.onActivityResult(requestCode, resultCode, data, { onPayUnlock() }, { insertDb() })
    }
}
