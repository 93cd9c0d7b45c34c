/*
 * Wraps a response, pairing a status code and message with NameAnalysisDataBean data.
 */
package oms.mmc.liba_name.bean

import com.talvavan.lib.base.bean.NameAnalysisDataBean
import java.io.Serializable

data class ApiNameAnalysisResponseBean(var code : Int, var msg : String, var data : NameAnalysisDataBean) : Serializable
