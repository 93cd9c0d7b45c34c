/*
 * Collects route path strings for ARouter, grouped by module. ARouter takes the first path segment
 * as the group, so paths sharing a prefix such as /liba_name share a group. A path must match the
 * one declared on the target page or service exactly, including case. Renaming a value here
 * without renaming the target breaks navigation at runtime, not at compile time.
 */
package com.talvavan.lib.base.core

object ARouterUrl {
    /**
     * Each module pairs a service path with page paths under the same first segment.
     */
    const val LIBA_HOME_SERVICE = "/liba_home/main"
    const val LIBA_HOME_TOOLS_ORDER_LIST = "/liba_home/tools_order_list"

    const val LIBA_NAME_SERVICE = "/liba_name/main"
    const val ANALYSIS_INPUT_MAIN = "/liba_name/analysis_input"
    const val GUOXUE_NAME_MAIN = "/liba_name/guoxue_main"
    const val NICKNAME_INPUT_MAIN = "/liba_name/nickname_input"
    const val REPEAT_INPUT_MAIN = "/liba_name/repeatname_input"
    const val AI_TEST_NAME_MAIN = "/liba_name/aitest_name"

    const val VACCINES_MAIN = "/vaccines/main"
    const val VACCINES_SERVICE = "/vaccines/service"

    const val NUTRITION_MAIN = "/nutrition/main"
    const val NUTRITION_SERVICE = "/nutrition/service"

    /**
     * The privacy routes below sit in this same appqingmingjieming group.
     */
    const val QIMING_MAIN = "/appqingmingjieming/main"
    const val QIMING_JIEMING_SERVICE = "/appqingmingjieming/service"

    /**
     * 隐私政策
     */
    const val POLICY_URL = "/appqingmingjieming/privacy"

    /**
     * 隐私内容
     */
    const val POLICY_URL2 = "/appqingmingjieming/privacy2"

    //姓名分析模块
    const val NAME_ANALYSIS_SERVICE = "/nameanalysis/service"

    const val NAME_ANALYSIS_MAIN_PAGE = "/nameanalysis/mainpage"

    const val NAME_ANALYSIS_RESULT = "/nameanalysis/result"

    const val NAME_ANALYSIS_PAY = "/nameanalysis/pay"

    const val NAME_DUPLICATE_SERVICE = "/duplicatename/service"

    const val NAME_DUPLICATE_INPUT = "/duplicatename/input"

    /**
     * The group segment keeps its mixed case, and routes are matched with that case.
     */
    const val BAZI_XINGGE = "/BaziPaipan_lib/xingge"

    const val BAZI_ZHUANYE_PAIPAN = "/BaziPaipan_lib/zhuanye_paipan"

    const val BAZI_SERVICE = "/BaziPaipan_lib/service"
}
