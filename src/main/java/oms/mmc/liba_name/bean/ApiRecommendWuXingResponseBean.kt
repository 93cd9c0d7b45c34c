/*
 * Wraps a response, pairing msg and code with a RecommendWuXingData payload.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class ApiRecommendWuXingResponseBean(var msg : String, var code : Int, var data : RecommendWuXingData) : Serializable
