package com.velviria.name.nameanalysis.bean

import java.io.Serializable

/**
 * @desc 名字的解释
 */
data class WordExplainBean(
        val word: String,    //字
        val hanzi: String,   //汉字
        val wuxing: String   //五行
) : Serializable
