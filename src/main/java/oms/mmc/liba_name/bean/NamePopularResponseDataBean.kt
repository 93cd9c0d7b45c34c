/*
 * Carries one page of popular name items, with a title, count and paging fields.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class NamePopularResponseDataBean (
        var title: String,
        var count: Int,
        var page: Int,
        var pageCount: Int,
        var list: MutableList<NamePopularItemInfoBean>): Serializable
