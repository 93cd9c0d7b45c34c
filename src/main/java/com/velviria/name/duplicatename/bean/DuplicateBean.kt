/*
 * Serializable record that pairs a name with a raking value and a count.
 */
package com.velviria.name.duplicatename.bean

import java.io.Serializable

data class DuplicateBean(
    var raking: Int,
    var name: String,
    var count: Long
) : Serializable
