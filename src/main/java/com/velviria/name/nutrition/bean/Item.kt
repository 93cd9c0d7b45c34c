/*
 * One table row giving an age stage's effect, elements and suggestion.
 */
package com.velviria.name.nutrition.bean

import java.io.Serializable

data class Item(
    val age_stage: String,
    val effect: String,
    val elements: String,
    val suggest: String
) : Serializable
