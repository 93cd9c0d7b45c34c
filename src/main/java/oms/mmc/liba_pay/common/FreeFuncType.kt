/*
 * Pairs each free function with a numeric type and an API parameter string.
 */
package oms.mmc.liba_pay.common

enum class FreeFuncType(var type: Int, var paramsForApi: String) {
    FUNC_REPEAT(0, "repetition"), // 重名
    FUNC_NAME_ANALYSIS(1, "name_analysis") // 姓名分析
}
