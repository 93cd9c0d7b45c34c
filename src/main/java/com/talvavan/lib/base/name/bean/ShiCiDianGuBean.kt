/*
 * Holds one poem entry. ShiCiJieXiBean.formatText fills formatText from verse, and serialization
 * skips the transient click callback.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class ShiCiDianGuBean(
    var shiName: String,
    var author: String,
    var dynasty: String,
    var type: String,
    var verse: String,
    var text: String,
    var formatText: String,
    /**
     * 点击诗词事件回调
     */
    @Transient
    var originTextClick: () -> Unit
) : Serializable {
}
