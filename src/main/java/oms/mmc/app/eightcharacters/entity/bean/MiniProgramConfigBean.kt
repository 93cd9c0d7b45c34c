/*
 * Holds the pay-success dialog entry and a list of entries.
 */
package oms.mmc.app.eightcharacters.entity.bean

import java.io.Serializable

data class MiniProgramConfigBean(
    val paySuccessDialog: MiniProgramDetailConfig,
    val baziList: List<MiniProgramDetailConfig>
) : Serializable
