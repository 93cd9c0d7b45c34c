/*
 * Serializable response wrapper pairing a status code and message with a UserServices payload.
 */
package oms.mmc.liba_home.bean

import java.io.Serializable

data class UserServicesBean(val code: Int,val data:UserServices,val msg: String):Serializable
