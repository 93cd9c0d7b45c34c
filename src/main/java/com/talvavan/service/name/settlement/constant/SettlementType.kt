/*
 * Collects the string identifiers that tell the settlement business items apart: three naming
 * items and a series of analysis items. Each is a compile-time constant, so callers compare
 * against the string value rather than the Kotlin name.
 */
package com.talvavan.service.name.settlement.constant

/**
 * @DESC 结算业务标识
 **/
object SettlementType {

    //推荐起名
    const val NAME_TUIJIAN: String = "tuijianqiming"

    // 自选起名
    const val NAME_DAJI: String = "zixuanqiming"

    const val NAME_TIANJIANG: String = "jixiangqiming"

    //星命分析
    const val BZ_XINGMING_FENXI: String = "jieming_year"

    //命宫分析
    const val BZ_MINGGONG: String = "constellation_explain"

    //事业分析
    const val BZ_SHIYE: String = "career_analysis"

    //恋爱时机
    const val BZ_LIANAI_SHIJI: String = "love_opportunity"

    //婚姻时机
    const val BZ_HUNYIN_SHIJI: String = "marriage_opportunity"

    //感情发展
    const val BZ_GANQING_FAZHAN: String = "emotion_development"

    //财运预测
    const val BZ_CAIYUN_YUCE: String = "fortune_analysis"

    //理财投资
    const val BZ_LICAI_TOUZI: String = "investment_financing"

    //健康状况
    const val BZ_JIANKANG: String = "keep_health"

    //十神解释
    const val BZ_SHISHEN: String = "ten_god_explain"

    //情感分析
    const val BZ_QINGGAN_FENXI: String = "emotion_analysis"
}
