/*
 * Serializable wrapper pairing one Data record with a message string.
 */
package oms.mmc.liba_home.bean

import java.io.Serializable

data class JudgeIsNewUserBean(
    val `data`: Data,
    val msg: String
):Serializable
