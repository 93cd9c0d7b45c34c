/*
 * Titled analysis section with a nullable, mutable index and a description body.
 */
package com.velviria.name.nameanalysis.bean

import java.io.Serializable

data class ModuleAnalysisBean(
    val title: String,
    var index: Int?,
    val data: ModuleAnalysisDescriptionBean
) : Serializable
