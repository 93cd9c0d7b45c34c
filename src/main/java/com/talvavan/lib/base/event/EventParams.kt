/*
 * Fixed Chinese labels for buttons, genders and payment methods, such as "支付宝" and "微信".
 */
package com.talvavan.lib.base.event

object EventParams {
    const val BAZI_ANALYSIS_NOW = "马上分析"

    const val BAZI_ANALYSIS_GET = "领取秘籍"

    const val NAME_LIST_CLICK_NAME = "点击名字"

    const val NAME_LIST_CLICK_ANALYSIS_BTN = "点击按钮"

    const val GENDER_MALE = "男"

    const val GENDER_FEMALE = "女"

    const val PAY_WAY_ALIPAY = "支付宝"

    const val PAY_WAY_WECHAT = "微信"

    const val BAZI_ANALYSIS_NOW2 = "马上分析2"

}
