/*
 * Holds one entry's image URL, id and visibility flag.
 */
package oms.mmc.app.eightcharacters.entity.bean

import java.io.Serializable

data class MiniProgramDetailConfig(
    val imgUrl: String,
    val wxId: String,
    val isShow: Boolean
) : Serializable
