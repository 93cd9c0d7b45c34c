/*
 * Loads nutrition data through NutritionRepository, flattens it into one mixed list published on
 * dataList, and maps list positions to scroll and tab indexes. getData only forwards results to
 * its callbacks, so callers must pass fetched data to setData themselves.
 */
package com.velviria.name.nutrition.viewmodel

import androidx.lifecycle.MutableLiveData
import com.velviria.name.nutrition.bean.NutritionData
import com.velviria.name.nutrition.repository.NutritionRepository
import oms.mmc.fast.vm.BaseViewModel

class NutritionViewModel : BaseViewModel() {

    /**
     * Holds the guide table followed by the age group entries; the element types differ, hence
     * Any.
     */
    val dataList = MutableLiveData<MutableList<Any>>()

    fun getData(
        dataCallback: ((NutritionData) -> Unit)?,
        emptyCallback: ((Boolean) -> Unit)? = null
    ) {
        NutritionRepository.getNutritionData({
            dataCallback?.invoke(it)
        }, {
            emptyCallback?.invoke(it)
        })
    }

    fun setData(data: NutritionData) {
        val list = arrayListOf<Any>()
        // The guide table always sits at index 0, so age group n lands at index n+1.
        list.add(data.guide_table)
        list.addAll(data.age_group)
        dataList.postValue(list)
    }

    /**
     * Returns 0 to 4 unchanged and 0 for any other value, e.g. 7 or -1 gives 0.
     */
    fun getSmoothPosition(position: Int): Int {
        return when (position) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> 0
        }
    }

    /**
     * Same mapping as getSmoothPosition: 3 gives 3, 5 gives 0.
     */
    fun getTabIndex(position: Int): Int{
        return when (position) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> 0
        }
    }
}
