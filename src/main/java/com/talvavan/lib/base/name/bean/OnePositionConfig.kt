/*
 * Groups four SingleConfigBean entries, one each for xiaojiming, dajiming, tuijianjiming and
 * tianjiangjiming, into one Serializable value.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class OnePositionConfig(
    val xiaojiming: SingleConfigBean,
    val dajiming: SingleConfigBean,
    val tuijianjiming: SingleConfigBean,
    val tianjiangjiming: SingleConfigBean
) : Serializable
