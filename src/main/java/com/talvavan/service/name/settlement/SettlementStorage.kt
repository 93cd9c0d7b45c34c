/*
 * Caches the RecordModel list as a single Gson JSON string under one BaseStorage key and reads it
 * back, with a shared eager instance for access.
 */
package com.talvavan.service.name.settlement

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvavan.lib.base.utils.BaseStorage
import com.talvavan.lib.base.utils.StringUtils
import com.talvavan.pay.model.RecordModel
import kotlin.jvm.JvmStatic

class SettlementStorage : BaseStorage() {

    /**
     * 保存测算记录
     * @param list List<RecordModel>
     */
    fun saveRecordModelListCache(list: List<RecordModel>) {
        // Each save replaces the whole stored list rather than appending to it.
        BaseStorage.saveData(RECORD_MODEL_LIST_CACHE, Gson().toJson(list))

    }

    fun getRecordModelListCache(): List<RecordModel>{
        val data = BaseStorage.getData<String>(RECORD_MODEL_LIST_CACHE,"")
        return try {
            // Empty stored text or any parse exception yields a fresh empty ArrayList. A TypeToken
            // keeps the generic element type for Gson.
            if (!StringUtils.isEmptyText(data)){
                Gson().fromJson<List<RecordModel>>(data, object : TypeToken<List<RecordModel>>() {}.type)
            } else
                ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }

    }
    companion object {

        const val RECORD_MODEL_LIST_CACHE = "record_model_list_cache"

        @JvmStatic
        fun getInstance(): SettlementStorage {
            return instance
        }

        /**
         * Created eagerly when the companion loads, and returned by getInstance.
         */
        private val instance: SettlementStorage =
            SettlementStorage()

    }
}
