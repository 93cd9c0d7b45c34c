/*
 * Response envelope holding a status code, a message and the NutritionData payload.
 */
package com.velviria.name.nutrition.bean

import java.io.Serializable

data class NutritionBean(
    val code: Int,
    val `data`: NutritionData,
    val msg: String
) : Serializable
