/*
 * Wraps a response, pairing a ret status and message with NamePopularResponseDataBean data.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class ApiNamePopularResponseBean(var ret : Int, var msg: String, var data : NamePopularResponseDataBean) : Serializable
