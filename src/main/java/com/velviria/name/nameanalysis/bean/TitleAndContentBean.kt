package com.velviria.name.nameanalysis.bean

import java.io.Serializable

/**
 * 标题与一段内容, 如评语、生肖喜用
 */
data class TitleAndContentBean(
        val title: String?,
        val content: String?
) : Serializable
