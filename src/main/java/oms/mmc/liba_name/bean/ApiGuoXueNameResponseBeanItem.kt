/*
 * Holds one name entry; equality and hashCode cover description, id and name.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class ApiGuoXueNameResponseBeanItem(
    val description: String,
    val id: Int,
    val name: String
) : Serializable
