/*
 * Serializable pair of a province name and its name count.
 */
package com.talvavan.lib.base.bean

import java.io.Serializable

data class NamePopularProvinceBean(var provinceName: String, var nameCount: Int) : Serializable
