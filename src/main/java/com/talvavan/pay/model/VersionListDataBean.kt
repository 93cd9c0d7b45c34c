/*
 * Adds a VersionListInfo payload to the fields HttpBaseModel carries.
 */
package com.talvavan.pay.model

data class VersionListDataBean(
    val data: VersionListInfo
) : HttpBaseModel()
