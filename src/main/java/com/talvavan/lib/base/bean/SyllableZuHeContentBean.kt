package com.talvavan.lib.base.bean

import java.io.Serializable

/**声母二级标题信息*/
data class SyllableZuHeContentBean(var title: String, var dec: SyllableDecBean) : Serializable
