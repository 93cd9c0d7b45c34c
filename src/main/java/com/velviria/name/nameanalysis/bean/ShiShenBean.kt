/*
 * Holds four serializable strings, one each for year, month, day and hour.
 */
package com.velviria.name.nameanalysis.bean

import java.io.Serializable

data class ShiShenBean(
        val year: String,   //年
        val month: String,  //月
        val day: String,    //日
        val hour: String    //时
) : Serializable
