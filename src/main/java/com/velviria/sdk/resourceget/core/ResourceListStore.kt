/*
 * Keeps the known resources as one JSON array of ResourceBean in the default MMKV store under a
 * single key, matching entries by resourceUrl. Every method reads and rewrites the whole array, so
 * MMKV must already be initialised when this class is created.
 */
package com.velviria.sdk.resourceget.core

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velviria.sdk.resourceget.bean.ResourceBean
import com.tencent.mmkv.MMKV

class ResourceListStore {
    private val mmkv: MMKV = MMKV.defaultMMKV()
    private val gson = Gson()
    private val key = "request_resource_list_data"

    /**
     * Missing, empty or unparsable data all yield an empty list rather than an error.
     */
    fun getResourceList(): ArrayList<ResourceBean> {
        val json = mmkv.decodeString(key, "")
        if (TextUtils.isEmpty(json)) {
            return arrayListOf()
        }
        return try {
            gson.fromJson<ArrayList<ResourceBean>>(json, object : TypeToken<ArrayList<ResourceBean>>() {}.type)
                ?: arrayListOf()
        } catch (e: Exception) {
            arrayListOf()
        }
    }

    fun findResource(resourceUrl: String?): ResourceBean? {
        if (TextUtils.isEmpty(resourceUrl)) {
            return null
        }
        return getResourceList().find {
            it.resourceUrl == resourceUrl
        }
    }

    /**
     * An entry already stored under the same URL is kept unchanged and the new bean is dropped;
     * updateResource is the way to replace it. If the stored JSON cannot be parsed, it is
     * overwritten by a list holding only this bean.
     */
    fun saveResource(resourceBean: ResourceBean) {
        var json = gson.toJson(listOf(resourceBean))
        val localList = mmkv.decodeString(key, "")
        if (!TextUtils.isEmpty(localList)) {
            val list = try {
                gson.fromJson<ArrayList<ResourceBean>>(
                    localList,
                    object : TypeToken<ArrayList<ResourceBean>>() {}.type
                )
            } catch (e: Exception) {
                arrayListOf<ResourceBean>()
            }
            var success = list.find {
                it.resourceUrl == resourceBean.resourceUrl
            }
            if (success == null) {
                list.add(resourceBean)
            }
            json = gson.toJson(list)
        }
        mmkv.encode(key, json)
    }

    /**
     * Only beans whose URL is not yet stored are appended, so stored [a, b] plus input [b, c]
     * becomes [a, b, c]. When nothing is stored, the input is written as given, duplicates
     * included.
     */
    fun saveResources(resourceBeanList: List<ResourceBean>) {
        var json = gson.toJson(resourceBeanList)
        val localList = mmkv.decodeString(key, "")
        if (!TextUtils.isEmpty(localList)) {
            val list = try {
                gson.fromJson<ArrayList<ResourceBean>>(
                    localList,
                    object : TypeToken<ArrayList<ResourceBean>>() {}.type
                )
            } catch (e: Exception) {
                arrayListOf<ResourceBean>()
            }
            val filter = resourceBeanList.filter {
                return@filter ArrayList(list.map {
                    it.resourceUrl
                }).contains(it.resourceUrl).not()
            }
            list.addAll(filter)
            json = gson.toJson(list)
        }
        mmkv.encode(key, json)
    }

    /**
     * The replaced entry moves to the end, so [a, b, c] updated with b' becomes [a, c, b']. An
     * unknown URL is simply appended.
     */
    fun updateResource(resourceBean: ResourceBean) {
        val list = getResourceList()
        list.find {
            return@find it.resourceUrl == resourceBean.resourceUrl
        }?.let {
            list.remove(it)
        }
        list.add(resourceBean)
        mmkv.encode(key, gson.toJson(list))
    }
}
