/*
 * Serializable holder of two separate string lists, owned and valid.
 */
package oms.mmc.liba_home.bean

import java.io.Serializable

data class UserServices(
    val owned: List<String>,
    val valid: List<String>
):Serializable
