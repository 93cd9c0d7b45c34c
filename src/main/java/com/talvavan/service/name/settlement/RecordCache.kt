/*
 * Persists the unlock record list as one JSON string under a single key, through the MmkvHelper
 * string getter and setter, using one shared instance.
 */
package com.talvavan.service.name.settlement

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvavan.lib.base.utils.MmkvHelper
import com.talvavan.lib.base.utils.StringUtils
import com.talvavan.pay.model.RecordModel

/**
 * 订单缓存
 */
class RecordCache private constructor() : MmkvHelper() {
    companion object {
        private val instance = RecordCache()

        /**
         * 获取默认单例
         */
        fun getInstance() = instance
    }

    /**
     * 加载订单记录
     *
     * @return 返回解锁记录
     */
    fun loadRecords(): MutableList<RecordModel> {
        val value = getString("record_model_list_cache", "")
        var records: MutableList<RecordModel> = ArrayList()
        // A missing key, empty text or JSON that fails to parse all yield an empty list instead of
        // an exception.
        try {
            if (!StringUtils.isEmptyText(value)) {
                records =
                    Gson().fromJson(value, object : TypeToken<List<RecordModel>>() {}.type)
            }
        } catch (e: Exception) {
            // 解析失败时返回空列表
        }
        return records
    }

    /**
     * 保存订单记录集合
     *
     * @param list 解锁记录
     */
    fun saveRecords(list: List<RecordModel>) {
        // Each save replaces the whole stored list.
        putString("record_model_list_cache", Gson().toJson(list))
    }
}
