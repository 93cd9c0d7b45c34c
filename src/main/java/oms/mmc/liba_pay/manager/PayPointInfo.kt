/*
 * Holds the string keys that link paid naming features to the payment backend: numeric pay-point
 * ids and service-type names. PayRepository compares the service-type names with the name of each
 * purchased service to pick which UnlockManager flag to set.
 */
package oms.mmc.liba_pay.manager

object PayPointInfo {

    const val PAY_POINT_VIP = "102430001"
    const val PAY_POINT_POPULAR = "102430002"
    const val PAY_POINT_NAME_ANALYSIS = "102430003"
    const val PAY_POINT_DEEP_ANALYSIS = "102430004"
    const val PAY_POINT_SUPER_SELECT = "102430005"
    const val PAY_POINT_VIP_DISCOUNT = "102430008"

    /**
     * Each service type must equal the returned service name exactly, or no branch in
     * PayRepository matches and that flag is left untouched.
     */
    const val PAY_SERVICE_TYPE_POPULAR = "new_qiming_name_popular"
    const val PAY_SERVICE_TYPE_NAME_ANALYSIS = "new_qiming_name_name_analysis"
    const val PAY_SERVICE_TYPE_NAME_DEEP_ANALYSIS = "new_qiming_name_name_deep_analysis"
    const val PAY_SERVICE_TYPE_SUPER_SELECT = "new_qiming_name_super_select"
    const val PAY_SERVICE_TYPE_VIP = "new_qiming_vip"

    const val PAY_POINT_TIAN_JIANG_HAO_MING = "100360003"

    const val PAY_POINT_REPEAT = "100360026"

    const val PAY_POINT_NICK_NAME = "100360025"
    const val PAY_POINT_GUOXUE_MALE = "100360027"
    const val PAY_POINT_GUOXUE_FEMALE = "100360028"
    const val PAY_SERVICE_TYPE_NICK_NAME = "new_qiming_name_nick_name"
    const val PAY_SERVICE_TYPE_REPEAT = "new_qiming_name_repeat"
    /**
     * These two GuoXue types have no VIP fallback in UnlockManager.
     */
    const val PAY_SERVICE_TYPE_GUOXUE_MALE = "name_guoxue_haoming_male"
    const val PAY_SERVICE_TYPE_GUOXUE_FEMALE = "name_guoxue_haoming_female"
}
