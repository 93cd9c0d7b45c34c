/*
 * Pairs an age-stage label with its text, serializable for whole-object passing.
 */
package com.velviria.name.nutrition.bean

import java.io.Serializable

data class AgeGroup(
    val age_stage: String,
    val text: String
) : Serializable
