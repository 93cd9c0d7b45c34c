package oms.mmc.fastlist.listener

import oms.mmc.fast.multitype.RAdapter

/**
 * 向列表的 Adapter 注册 Item 类型
 */
fun interface OnItemRegisterListener {
    fun onItemRegister(adapter: RAdapter)
}
