package com.talvavan.lib.base.bean

import com.talvavan.lib.base.R
import com.talvavan.lib.base.ext.getString
import java.io.Serializable

/**
 * 诗词典故
 */
data class ShiCiDianGuBean(
    var shiName: String,
    var author: String,
    var dynasty: String,
    var type: String,
    var verse: String,
    var text: String,
    var formatText: String,
    @Transient var originTextClick: (() -> Unit)
) : Serializable {
    /**
     * 拿到 诗词信息
     */
    fun getPoetryInfo(): String = String.format(
        getString(R.string.name_poetry_info_format),
        shiName,
        dynasty,
        author,
    )
}
