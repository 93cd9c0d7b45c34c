/*
 * Builds a name-list request that starts at page 1 with 10 items, type 0, no sort, and fresh
 * filters for the first and second name characters.
 */
package oms.mmc.liba_name.ext

import oms.mmc.liba_name.bean.NameListParamsBean

fun Any.defaultNameParams(): NameListParamsBean {
    return NameListParamsBean().apply {
        page = 1
        size = 10
        type = 0
        sort = null
        first_name = NameListParamsBean.NameCharacterBean()
        second_name = NameListParamsBean.NameCharacterBean()
        first_name?.bi_hua_max = 99
        second_name?.bi_hua_max = 99
    }
}
