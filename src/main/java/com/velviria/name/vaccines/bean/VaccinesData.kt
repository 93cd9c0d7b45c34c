/*
 * Serializable group of the vaccines given at one age stage.
 */
package com.velviria.name.vaccines.bean

import java.io.Serializable

data class VaccinesData(
    val age_stage: String,
    val vaccines: List<Vaccine>
) : Serializable
