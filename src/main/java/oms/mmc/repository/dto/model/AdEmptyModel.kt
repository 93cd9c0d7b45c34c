package oms.mmc.repository.dto.model

/**
 * 列表首个区块前的空白占位
 */
class AdEmptyModel
