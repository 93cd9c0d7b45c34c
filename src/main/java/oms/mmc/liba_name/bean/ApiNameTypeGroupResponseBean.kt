/*
 * Wraps a response whose data is a mutable list of strings, alongside msg and code.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class ApiNameTypeGroupResponseBean(var msg : String, var code : Int, var data : MutableList<String>) : Serializable
