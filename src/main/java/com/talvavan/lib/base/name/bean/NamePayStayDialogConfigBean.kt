/*
 * Bundles four DialogConfigBean values, one for each named case, into one serializable object.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class NamePayStayDialogConfigBean(
    val daji: DialogConfigBean,
    val tuijian: DialogConfigBean,
    val tianjiang: DialogConfigBean,
    val jieming: DialogConfigBean
) : Serializable
