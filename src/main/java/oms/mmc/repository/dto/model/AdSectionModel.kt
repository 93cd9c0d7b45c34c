/*
 * Wraps a list of content items, as AdDataModel does for blocks.
 */
package oms.mmc.repository.dto.model

import java.io.Serializable

data class AdSectionModel(var data: List<AdContentModel>) : Serializable
