/*
 * Pairs a mutable list of version entries with its paging data.
 */
package com.talvavan.pay.model

import java.io.Serializable

data class VersionListInfo(
    val list: MutableList<VersionListItemInfo>,
    val pager: ResultModel.MetaModel.PageModel,
) : Serializable
