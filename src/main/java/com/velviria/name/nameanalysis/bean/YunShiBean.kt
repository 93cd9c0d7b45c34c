/*
 * Wraps one SelfInfoBean as self; Java serialization of this bean needs SelfInfoBean to be
 * Serializable too.
 */
package com.velviria.name.nameanalysis.bean

import java.io.Serializable

data class YunShiBean(
        val self: SelfInfoBean
) : Serializable
