/*
 * Data-binding adapter that fills a TagsLayout from tagsList, then marks as selected each tag
 * whose text appears in selectedList; it runs only when both attributes are bound.
 */
package oms.mmc.liba_name.ext.bindingadapter

import androidx.databinding.BindingAdapter

import oms.mmc.liba_name.view.TagsLayout

object TagsLayoutBindAdapter {


    @BindingAdapter(value = ["selectedList", "tagsList"], requireAll = true)
    @JvmStatic
    fun setSelectedList(tagsLayout: TagsLayout, selectedList: List<String>?, totalList: MutableList<String>?) {

        // A null or empty total list leaves the layout's existing data and selection untouched.
        if (totalList.isNullOrEmpty()) {
            return
        }

        tagsLayout.setData(totalList)

        if (selectedList.isNullOrEmpty()) {
            return
        }

        // Selection is passed by position, so a name that occurs twice in totalList selects both
        // indexes, and a name that is absent from it is ignored.
        val selectedKeySet = HashSet<Int>(selectedList.size)
        selectedList.forEach { selectedTrgName ->
            totalList.forEachIndexed { index, totalTagName ->
                if (selectedTrgName == totalTagName) {
                    selectedKeySet.add(index)
                }
            }
        }

        tagsLayout.getRealTagLayout().adapter.setSelectedList(selectedKeySet)

    }

}
