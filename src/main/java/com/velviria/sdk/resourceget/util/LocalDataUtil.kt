/*
 * Keeps a list of ResourceBean records as one Gson JSON string in the default MMKV store under a
 * single key, using resourceUrl as the identity of each record. Each method reads the whole
 * string, decodes it, changes the list in memory and writes the whole list back. Stored JSON that
 * cannot be parsed is read as an empty list, so the next write replaces it. When defaultMMKV gives
 * null, writes are skipped and reads return empty results.
 */
package com.velviria.sdk.resourceget.util

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velviria.sdk.resourceget.bean.ResourceBean
import com.tencent.mmkv.MMKV

class LocalDataUtil {

    /**
     * Nullable, so every read and write goes through a safe call.
     */
    private val mmkv: MMKV?
    private val gson: Gson
    private val DATA_KEY = "request_resource_list_data"

    constructor() {
        mmkv = MMKV.defaultMMKV()
        gson = Gson()
    }

    /*
     * 保存资源请求数据到本地
     */
    fun saveResourceRequestData(resourceBean: ResourceBean) {
        // This single-item list is what gets stored when nothing has been saved yet.
        var listStr = gson.toJson(listOf(resourceBean))

        var localData = mmkv?.decodeString(DATA_KEY, "")?:""

        if (!TextUtils.isEmpty(localData)) {
            val type = object : TypeToken<ArrayList<ResourceBean>>() {}.type
            var tempList = try {
                gson.fromJson<ArrayList<ResourceBean>>(localData, type)
            } catch (e: Exception) {
                arrayListOf<ResourceBean>()
            }


            // A bean whose URL is already stored is ignored, not replaced; updateResourceBeanData
            // is the method that replaces.
            if (tempList.find { it.resourceUrl == resourceBean.resourceUrl } == null) {
                tempList.add(resourceBean)
            }

            listStr = gson.toJson(tempList)
        }

        mmkv?.encode(DATA_KEY, listStr)
    }


    /*
     * 更新资源请求数据
     */
    fun updateResourceBeanData(resourceBean: ResourceBean) {
        // The old entry is removed and the new one appended, so an updated bean moves to the end
        // of the list.
        var localData = getAllResourceRequestList()

        val temp = localData.find { it.resourceUrl == resourceBean.resourceUrl }
        if (temp != null) {
            localData.remove(temp)
        }

        localData.add(resourceBean)
        mmkv?.encode(DATA_KEY, gson.toJson(localData))
    }

    /*
    * 保存资源请求数据
    */
    fun saveResourceRequestData(resourceBeanList: List<ResourceBean>) {
        var listStr = gson.toJson(resourceBeanList)

        var localData = mmkv?.decodeString(DATA_KEY, "")?:""

        if (!TextUtils.isEmpty(localData)) {
            val type = object : TypeToken<ArrayList<ResourceBean>>() {}.type
            val tempList = try {
                gson.fromJson<ArrayList<ResourceBean>>(localData, type)
            } catch (e: Exception) {
                arrayListOf<ResourceBean>()
            }

            val needAdd = arrayListOf<ResourceBean>()
            // Only URLs already stored are checked, so two incoming items sharing a URL are both
            // added.
            resourceBeanList.forEach { item ->
                val urlList = tempList.map { it.resourceUrl }

                if (!urlList.contains(item.resourceUrl))
                    needAdd.add(item)
            }

            tempList.addAll(needAdd)
            listStr = gson.toJson(tempList)
        }

        mmkv?.encode(DATA_KEY, listStr)
    }

    /*
     * 获取所有的资源请求数据
     */
    fun getAllResourceRequestList(): ArrayList<ResourceBean> {
        // A missing key and a stored empty string both come back empty and return an empty list.
        var localData = mmkv?.decodeString(DATA_KEY, "")

        if (TextUtils.isEmpty(localData)) {
            return arrayListOf()
        }

        val type = object : TypeToken<ArrayList<ResourceBean>>() {}.type
        var tempList = try {
            val ll: ArrayList<ResourceBean> = gson.fromJson(localData, type)
            ll
        } catch (e: Exception) {
            arrayListOf<ResourceBean>()
        }

        return tempList
    }

    /*
     * 获取单个的资源请求数据
     */
    fun getResourceRequestByUrl(resourceRequestUrl: String?): ResourceBean? {
        if (TextUtils.isEmpty(resourceRequestUrl)) {
            return null
        }

        // Returns the first record with an equal URL, or null when none matches.
        val position =
            getAllResourceRequestList().find { it.resourceUrl == resourceRequestUrl }

        return position
    }


    /*
     * 删除单个的资源请求数据
     */
    fun removeResourceRequestByUrl(resourceRequestUrl: String?): ResourceBean? {
        if (TextUtils.isEmpty(resourceRequestUrl)) {
            return null
        }

        var dataList = getAllResourceRequestList()
        val position = dataList.find { it.resourceUrl == resourceRequestUrl }

        // When no record matches, removing null leaves the list unchanged, but it is still written
        // back and null is returned.
        dataList.remove(position)

        mmkv?.encode(DATA_KEY, gson.toJson(dataList))

        return position
    }


    /*
     * 删除指定的资源请求数据
     */
    fun removeResourceRequestByUrlList(urlList: List<String>?) {
        if (urlList != null) {
            val dataList = getAllResourceRequestList()

            val needSave = arrayListOf<ResourceBean>()
            // Keeps every record whose URL is not in the given list; a null list leaves storage
            // untouched.
            dataList.forEach { item ->
                if (!urlList.contains(item.resourceUrl)) {
                    needSave.add(item)
                }
            }

            mmkv?.encode(DATA_KEY, gson.toJson(needSave))
        }
    }

    /*
     * 删除所有的资源请求数据
     */
    fun removeAll() {
        // An empty string is read back as an empty list, so the next save starts a new list.
        mmkv?.encode(DATA_KEY, "")
    }

}
