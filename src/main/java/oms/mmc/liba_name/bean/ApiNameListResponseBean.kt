/*
 * Wraps a response, pairing a ret status and message with NameListResponseDataBean data.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class ApiNameListResponseBean(var ret: Int, var msg: String, var data: NameListResponseDataBean) : Serializable
