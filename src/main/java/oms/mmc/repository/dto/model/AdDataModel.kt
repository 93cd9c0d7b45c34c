/*
 * Top-level response body: the list of blocks that fetchAd delivers.
 */
package oms.mmc.repository.dto.model

import java.io.Serializable

data class AdDataModel(var data: List<AdBlockModel>) : Serializable
