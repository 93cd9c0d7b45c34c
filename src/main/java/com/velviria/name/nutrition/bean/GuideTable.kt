/*
 * Titled table of Item rows, where items can be reassigned but title cannot.
 */
package com.velviria.name.nutrition.bean

import java.io.Serializable

data class GuideTable(
    var items: List<Item>,
    val title: String
) : Serializable
