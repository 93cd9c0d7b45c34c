/*
 * Implements BCViewListener with empty methods, so subclasses override only the click, dismiss or
 * show events they need.
 */
package oms.mmc.bcview.listener

import oms.mmc.repository.dto.model.BCData

/**
 * 文件描述：广告位业务适配器
 */
open class BCViewAdapter : BCViewListener {
    override fun onClick(data: BCData) {
    }

    override fun onDismiss(data: BCData) {
    }

    override fun onShow(data: BCData) {
    }
}
