/*
 * Creates resource beans from URLs, with types inferred by ResourceBean's URL constructor, and
 * saves them in a ResourceListStore; resources rereads the store on every access.
 */
package com.velviria.sdk.resourceget.work

import com.velviria.sdk.resourceget.core.ResourceListStore
import com.velviria.sdk.resourceget.bean.ResourceBean

class ResourceListManager private constructor() {

    private val resourceStore = ResourceListStore()

    fun createResource(url: String?): ResourceBean {
        return ResourceBean(url).apply {
            resourceStore.saveResource(this)
        }
    }

    /**
     * A null list does nothing. Otherwise every URL becomes a bean and all are saved in one call,
     * even when the list is empty.
     */
    fun addResources(list: List<String>?) {
        list?.map {
            ResourceBean(it)
        }?.also {
            resourceStore.saveResources(it)
        }
    }

    val resources: List<ResourceBean>
        get() = resourceStore.getResourceList()

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ResourceListManager() }

    }
}
