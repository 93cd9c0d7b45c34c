/*
 * Carries one page of name list results, with a title, count and paging fields, as one
 * Serializable value.
 */
package oms.mmc.liba_name.bean

import com.talvavan.lib.base.bean.NameListItemInfoBean
import java.io.Serializable

data class NameListResponseDataBean (
        var title: String,
        var count: Int,
        var page: Int,
        var pageCount: Int,
        var nameList: MutableList<NameListItemInfoBean>): Serializable
