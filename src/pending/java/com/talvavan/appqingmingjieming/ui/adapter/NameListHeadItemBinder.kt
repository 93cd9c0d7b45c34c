/*
 * Binds the list header row. The title is built from the family name, with an extra text when the
 * item is an example. The left label calls the callback with false and the right label calls it
 * with true. The two labels are coloured according to the item's isCurrentDouble flag.
 */
package com.talvavan.appqingmingjieming.ui.adapter

import android.widget.TextView

import com.talvavan.appqingmingjieming.R
import com.talvavan.lib.base.name.bean.NameListHeadItemBean

import oms.mmc.fast.base.util.ResourceUtil
import oms.mmc.fast.base.util.onClick
import oms.mmc.fast.multitype.BaseItemBinder
import oms.mmc.fast.multitype.BaseViewHolder

/**
 * 名称: 列表头部选择单双名Item，根据数据来显示是否选中
 */
class NameListHeadItemBinder(private val changeNameLengthCallback: (isDouble: Boolean) -> Unit) :
    BaseItemBinder<NameListHeadItemBean>() {

    override fun getLayoutId(): Int {
        return R.layout.name_fragment_item_head_function
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: NameListHeadItemBean) {
        val leftTv = holder.getView(R.id.tv_left) as TextView
        val rightTv = holder.getView(R.id.tv_right) as TextView
        val titleTv = holder.getView(R.id.tv_title) as TextView
        var example = ""
        if (item.isExample) {
            example = ResourceUtil.getString(R.string.name_example)
        }
        // For example, familyName "X" with isExample false gives the name_index_family text, then
        // "X", then a trailing space, since example stays empty.
        titleTv.text = "${ResourceUtil.getString(R.string.name_index_family)}${item.familyName} $example"

        // Clicks are set again on every bind, so a recycled view always reports through this
        // binder's callback.
        leftTv.onClick {
            changeNameLengthCallback.invoke(false)
        }

        rightTv.onClick {
            changeNameLengthCallback.invoke(true)
        }

        // When isCurrentDouble is true, the left label gets nameTextColor2 and the right label
        // gets colorAccent; otherwise applyDoubleSelected swaps those two colours.
        if (item.isCurrentDouble) {
            applySingleSelected(leftTv, rightTv)
        } else {
            applyDoubleSelected(leftTv, rightTv)
        }
    }

    /**
     * 应用单字名选择效果
     * @param singleName 左侧单字名TextView
     * @param doubleName 右侧双字名TextView
     */
    fun applySingleSelected(singleName :TextView,doubleName :TextView){
        singleName.run {
            setTextColor(context.resources.getColor(R.color.nameTextColor2))
        }
        doubleName.run {
            setTextColor(context.resources.getColor(R.color.colorAccent))
        }
    }

    /**
     * 应用双字名选择效果
     * @param singleName 左侧单字名TextView
     * @param doubleName 右侧双字名TextView
     */
    fun applyDoubleSelected(singleName :TextView,doubleName :TextView){
        doubleName.setTextColor(singleName.context.resources.getColor(R.color.nameTextColor2))
        singleName.setTextColor(doubleName.context.resources.getColor(R.color.colorAccent))
    }
}
