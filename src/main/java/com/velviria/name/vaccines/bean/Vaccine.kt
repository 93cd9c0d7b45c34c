/*
 * Serializable record of one vaccine's name, effect, cost and step, all strings.
 */
package com.velviria.name.vaccines.bean

import java.io.Serializable

data class Vaccine(
    val cost: String,
    val effect: String,
    val name: String,
    val step: String
) : Serializable
