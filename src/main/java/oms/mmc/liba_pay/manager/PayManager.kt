/*
 * Builds payment parameters for each purchasable pay point, opens a payment activity for them with
 * request code 567, and turns the matching activity result back into unlock flags on
 * UnlockManager. Public go* entry points fix a pay point string, route through generatePayParams
 * or generatePayParamsChagePrice, and end in the startPay overloads, which all funnel into the
 * Class-based one. That overload serializes the product list into productString, clears products
 * and passes the params as a Serializable extra, adding fragment name and title only for
 * NamePayActivity. The caller's activity must forward its onActivityResult here so that request
 * code 567 results are handled.
 */
package oms.mmc.liba_pay.manager

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.google.gson.JsonObject
import com.talvavan.lib.base.BaseApplication
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.getString
import com.talvavan.lib.base.utils.PropertiesManager
import com.talvavan.lib.base.utils.TouFangUtil
import com.talvavan.pay.PayActivity
import com.talvavan.pay.http.GsonUtils
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.RecordModel
import com.velviria.talvavan.login.core.LoginMsgHandler

import oms.mmc.liba_pay.R
import oms.mmc.liba_pay.ui.CommonToolsPayFragment
import oms.mmc.liba_pay.ui.NamePayActivity
import oms.mmc.liba_pay.ui.SuperSelectPayFragment
import oms.mmc.liba_pay.ui.VipPayFragment
import oms.mmc.util.L

object PayManager {

    /**
     * Equal to 365 × 86,400; sent as the _duration parameter of every product built here.
     */
    private const val ONE_YEAR_TIME = 31536000L

    /**
     * 购买会员
     */
    fun goPayVip(activity: Activity?) {
        // A null activity makes every go* method a silent no-op: no params are built and nothing
        // is launched.
        if (activity != null) {
            val params = generatePayParams(activity, "102430001")
            val title = activity.resources.getString(R.string.vip_buy_title)
            val fragment = VipPayFragment::class.java.name
            // Only this entry point passes an explicit page title; the others fall back to
            // pay_activity_title through the default argument.
            startPay(activity, params, fragment, title)
        }
    }

    /**
     * 流行趋势
     */
    fun goPayPopular(activity: Activity?) {
        // 事件埋点——打开流行趋势支付页
        EventHandle.onEvent("V1_0_liuxingqushi_zhifuye")

        goCommonToolsPay(activity, "102430002")
    }

    /**
     * 姓名分析
     */
    fun goPayNameAnalysis(activity: Activity?) {
        // 事件埋点——打开姓名打分页面
        EventHandle.onEvent("V1_0_xingmingdafen_zhifuye")

        goCommonToolsPay(activity, "102430003")
    }

    /**
     * 深度解析
     */
    fun goPayDeepAnalysis(activity: Activity?) {
        // 事件埋点——打开深度解析支付页
        EventHandle.onEvent("V1_0_shendujiexi_zhifuye")

        goCommonToolsPay(activity, "102430004")
    }

    /**
     * 重名
     */
    fun goPayRepeat(activity: Activity?) {
        // 事件埋点——打开打开重名支付页
        EventHandle.onEvent("V1_0_chongming_zhifuye")
        // The 100360 pay points go through the change-price builder, which also sets a
        // priceProductId and priceType for each of them.
        goCommonToolsPayChangePrice(activity, "100360026")
    }

    /**
     * 昵称
     */
    fun goPayNickName(activity: Activity?) {
        // 事件埋点
        EventHandle.onEvent("V1_0_xiaoming_zhifuye")
        goCommonToolsPayChangePrice(activity, "100360025")

    }

    /**
     * 国学 男
     */
    fun goPayGuoXueMale(activity: Activity?) {
        goCommonToolsPayChangePrice(activity, "100360027")
    }

    /**
     * 国学 女
     */
    fun goPayGuoXueFeMale(activity: Activity?) {
        goCommonToolsPayChangePrice(activity, "100360028")
    }

    /**
     * 超级筛选
     */
    fun goPaySuperSelect(activity: Activity?) {
        if (activity != null) {
            val params = generatePayParams(activity, "102430005")
            val fragment = SuperSelectPayFragment::class.java.name
            startPay(activity, params, fragment)
        }
    }

    /**
     * 天将鸡命
     */
    fun goPayTianJiangJiMing(activity: Activity?, payParams: PayParams) {
        // Unlike the other entry points, the caller supplies the PayParams, so it must already
        // contain products; startPay still replaces them with productString.
        if (activity != null) {
            val fragment = CommonToolsPayFragment::class.java.name
            startPay(activity, payParams, fragment)
        }
    }

    /**
     * 大工具通用支付接口
     */
    private fun goCommonToolsPay(activity: Activity?, payPoint: String) {
        if (activity != null) {
            val params = generatePayParams(activity, payPoint)
            val fragment = CommonToolsPayFragment::class.java.name
            startPay(activity, params, fragment)
        }
    }

    /**
     *  支持改价的大工具通用支付接口
     */
    private fun goCommonToolsPayChangePrice(activity: Activity?, payPoint: String) {
        if (activity != null) {
            val params = generatePayParamsChagePrice(activity, payPoint)
            val fragment = CommonToolsPayFragment::class.java.name
            startPay(activity, params, fragment)
        }
    }

    /**
     * Returns params without launching anything; a paid result for this pay point, 102430008, is
     * treated as VIP in onActivityResult.
     */
    fun getVipDiscountPayParams(activity: Activity): PayParams {
        return generatePayParams(activity, "102430008")
    }

    /**
     * 生成生成通用的支付参数
     */
    private fun generatePayParams(activity: Activity, payPoint: String): PayParams {
        // 生成支付点中的payParams数据
        val product = PayParams.Products()
        // Each order holds a single product: the pay point id plus a parameters object holding
        // only _duration.
        product.id = payPoint
        val jsonObject = JsonObject()
        jsonObject.addProperty("_duration", ONE_YEAR_TIME)
        product.parameters = jsonObject

        val mPayParams = PayParams.genPayParams(
            activity, "10036", "tools", "user",
            RecordModel(), listOf(product)
        )
        // userId is set only when logged in with a non-empty id; otherwise the value from
        // genPayParams stays.
        if (LoginMsgHandler.getMsgHandler().isLogin) {
            val userId = LoginMsgHandler.getMsgHandler().userId
            if (!userId.isNullOrEmpty()) {
                mPayParams.userId = LoginMsgHandler.getMsgHandler().userId
            }
        }
        // When L.Debug is true, customAmount is forced to 0.01 whatever the pay point.
        if (L.Debug) {
            mPayParams.customAmount = 0.01f
        }
        return mPayParams
    }

    /**
     * 生成生成通用的支付参数
     */
    private fun generatePayParamsChagePrice(activity: Activity, payPoint: String): PayParams {
        // 生成支付点中的payParams数据
        val product = PayParams.Products()
        product.id = payPoint
        val jsonObject = JsonObject()
        jsonObject.addProperty("_duration", ONE_YEAR_TIME)
        product.parameters = jsonObject

        val mPayParams = PayParams.genPayParams(
            activity, "10036", "tools", "user",
            RecordModel(), listOf(product)
        )
        if (LoginMsgHandler.getMsgHandler().isLogin) {
            val userId = LoginMsgHandler.getMsgHandler().userId
            if (!userId.isNullOrEmpty()) {
                mPayParams.userId = LoginMsgHandler.getMsgHandler().userId
            }
        }
        if (L.Debug) {
            mPayParams.customAmount = 0.01f
        }
        // These checks are independent ifs, but since payPoint equals at most one of the strings,
        // at most one price product is set; any other pay point leaves priceProductId and
        // priceType unchanged here.
        if (payPoint == "100360027") { // 国学
            mPayParams.priceProductId = "qiming_guoxue_male"
            mPayParams.priceType = "sale"
        }
        if (payPoint == "100360028") { // 国学
            mPayParams.priceProductId = "qiming_guoxue_female"
            mPayParams.priceType = "sale"
        }
        if (payPoint == "100360026") { // 重名
            mPayParams.priceProductId = "qiming_chongming"
            mPayParams.priceType = "sale"
        }
        if (payPoint == "100360025") { // 昵称
            mPayParams.priceProductId = "qiming_nickname"
            mPayParams.priceType = "sale"
        }
        return mPayParams
    }

    /**
     * 开启支付
     */
    fun startPay(activity: Activity, payIntentParams: PayParams?) {
        // Launches PayActivity directly; with a null fragment name and a class other than
        // NamePayActivity, no fragment or title extras are added.
        startPay(activity, payIntentParams, PayActivity::class.java, null)
    }

    /**
     * 开启支付
     */
    fun startPay(
        activity: Activity,
        payParams: PayParams?,
        payFragmentName: String,
        pageTitle: String = getString(R.string.pay_activity_title)
    ) {
        // Always targets NamePayActivity, so the fragment name and title are attached whenever the
        // name is non-empty.
        startPay(activity, payParams, NamePayActivity::class.java, payFragmentName, pageTitle)
    }

    fun startPay(
        activity: Activity,
        payParams: PayParams?,
        clazz: Class<*>,
        payFragmentName: String?,
        pageTitle: String = getString(R.string.pay_activity_title)
    ) {
        // A null payParams throws IllegalArgumentException before anything else, including the
        // login check.
        require(payParams != null) { "payParams 不能为null" }
        // When checkLoginStatus returns true, the method returns without launching and without
        // touching payParams.
        if (PropertiesManager.checkLoginStatus(activity)) {
            return
        }

        // From here payParams is changed in place: products becomes null and productString holds
        // its JSON, so a caller reusing the same object afterwards sees no products list.
        val bundle = Bundle()
        // 支付点的替换
        payParams.productString = GsonUtils.toJson(payParams.products)
        // 传递时，数组替换为空，
        payParams.products = null

        // 传递bundle
        bundle.putSerializable("com_velviria_pay_intent_params", payParams)
        val intent = Intent(activity, clazz)
        intent.putExtras(bundle)
        // Both conditions are needed: PayActivity launches get no fragment extras even when a name
        // is given.
        if (!payFragmentName.isNullOrEmpty() && clazz == NamePayActivity::class.java) {
            intent.putExtra(NamePayActivity.FRAGMENT_NAME, payFragmentName)
            intent.putExtra(NamePayActivity.PAGE_TITLE, pageTitle)
        }
        try {
            // 567 is the request code onActivityResult checks; any exception from starting is only
            // logged, so the caller gets no result callback.
            activity.startActivityForResult(intent, 567)
        } catch (e: Exception) {
            L.e("PayParams", "开启支付Activity失败", e)
        }
    }

    /**
     * 数据回调
     */
    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: (() -> Unit)? = null,
        insertDbCallback: (() -> Unit)? = null
    ) {
        // Everything is skipped unless the request code is 567, the result is RESULT_OK, data is
        // non-null and pay_status is 2; pay_status defaults to 0 when missing.
        if (requestCode == 567 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val payStatus = data.getIntExtra("pay_status", 0)
                if (payStatus == 2) { // 支付成功，从string中返回product信息，并判断是哪个产品
                    val strJson = data.getStringExtra("pay_order_data")
                    // The order JSON from pay_order_data is parsed, then each product id sets one
                    // unlock flag; for example ids 102430001 and 102430002 in one order set both
                    // the VIP and popular flags.
                    val orderModel = GsonUtils.fromJson(strJson, PayOrderModel::class.java)
                    if (orderModel?.products?.list != null) {
                        for (model in orderModel.products?.list!!) {
                            model.id?.let {
                                when (it) {
                                    "102430001", "102430008" -> {
                                        // vip会员
                                        UnlockManager.instance.setIsBuyVip(true)
                                    }
                                    "100360003" -> {
                                        // This id unlocks nothing here; it only runs
                                        // insertDbCallback, which the caller may omit.
                                        insertDbCallback?.invoke()
                                    }
                                    "102430002" -> { // 流行趋势
                                        UnlockManager.instance.setUnlockPopular(true)
                                    }
                                    "102430003" -> { // 姓名打分
                                        UnlockManager.instance.setUnlockNameAnalysis(true)
                                    }
                                    "102430004" -> { // 深度解析
                                        UnlockManager.instance.setUnlockNameDeepAnalysis(true)
                                    }
                                    "102430005" -> { // 超级筛选
                                        UnlockManager.instance.setUnlockSuperSelect(true)
                                    }
                                    "100360025" -> { // 昵称
                                        UnlockManager.instance.setUnlockNickName(true)
                                    }
                                    "100360026" -> { // 重名
                                        UnlockManager.instance.setUnlockRepeat(true)
                                    }
                                    "100360027" -> { // 国学 男
                                        UnlockManager.instance.setUnlockGuoXueMale(true)
                                    }
                                    "100360028" -> { // 国学 女
                                        UnlockManager.instance.setUnlockGuoXueFeMale(true)
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                    // 判断如果是头条渠道，调用激活接口的提交支付成功的接口
                    if (PropertiesManager.isTouTiaoChannel(BaseApplication.getApplication())) {
                        // Runs once per successful payment, after all unlock flags are set, and
                        // only when isTouTiaoChannel returns true.
                        TouFangUtil.getInstance().paySuccessUpload(BaseApplication.getApplication())
                    }
                    // callback runs for every pay_status 2 result, even if the order JSON had no
                    // product list or no known ids.
                    callback?.invoke()
                }
            }
        }
    }
}
