/*
 * Binds one name row, showing a 1-based padded index, the type label and the spell, name and
 * element data. A click on the row first reports a statistics event chosen by the binder's
 * tabType, then passes the NameBean to the click callback.
 */
package com.talvavan.appqingmingjieming.ui.adapter

import android.widget.TextView

import com.talvavan.appqingmingjieming.R
import com.talvavan.lib.base.analytics.EventTracker
import com.talvavan.lib.base.name.bean.NameBean
import com.talvavan.lib.base.widget.NamesViewHorizontal

import oms.mmc.fast.base.util.onClick
import oms.mmc.fast.multitype.BaseItemBinder
import oms.mmc.fast.multitype.BaseViewHolder

/**
 * 名称: 展示名称列表Item
 */
class NameListNameItemBinder(private val tabType:String,private val clickCallback:(nameBean:NameBean)->Unit):
    BaseItemBinder<NameBean>() {
    /**
     * 上报按钮点击统计
     */
    private fun reportTabStatistics() {
        // Each known tab type maps to its fixed event string; any other tabType yields null, and
        // that null is still passed to EventTracker.
        val event = when(tabType){
            "tianjiangjiming"-> "V421_name_list_tianjiang_jiexi|名字列表-天降吉名-解析"
            "xiaojiming"->"V421_name_list_xiaoji_jiexi|名字列表-小吉名-解析"
            "dajiming"->"V421_name_list_daji_jiexi|名字列表-大吉名-解析"
            "tuijianjiming"->"V421_name_list_tuijian_jiexi|名字列表-推荐吉名-解析"
            else -> null
        }
        EventTracker.onEvent(event)
    }

    override fun getLayoutId(): Int {
        return R.layout.name_fragment_item_display_name
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: NameBean) {
        val indexTv = holder.getView(R.id.tv_count) as TextView
        val spellAndNameTv = holder.getView(R.id.content) as NamesViewHorizontal
        val typeTv = holder.getView(R.id.tv_type) as TextView
        // indexInList is 0-based, so 0 shows "001" and 41 shows "042"; 999 shows "1000", because
        // %03d only sets a minimum width.
        indexTv.text = String.format("%03d", item.indexInList + 1)
        typeTv.text= item.type.value
        spellAndNameTv.setData(item.spells, item.names, item.elements)
        holder.itemView.onClick {
            reportTabStatistics()
            clickCallback.invoke(item)
        }
    }
}
