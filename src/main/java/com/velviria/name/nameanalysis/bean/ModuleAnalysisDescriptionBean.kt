/*
 * Section body made of a heading string and a list of title-and-content entries.
 */
package com.velviria.name.nameanalysis.bean

import java.io.Serializable

data class ModuleAnalysisDescriptionBean(
    val head: String,
    val description: List<TitleAndContentListBean>
) : Serializable
