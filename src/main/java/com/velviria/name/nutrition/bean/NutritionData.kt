/*
 * Payload joining the list of age groups with one guide table.
 */
package com.velviria.name.nutrition.bean

import java.io.Serializable

data class NutritionData(
    val age_group: List<AgeGroup>,
    val guide_table: GuideTable
) : Serializable
