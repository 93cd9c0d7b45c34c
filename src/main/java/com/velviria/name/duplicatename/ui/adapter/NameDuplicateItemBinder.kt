/*
 * Binds one DuplicateBean row of the duplicate-name ranking list into item_duplicate_name.
 * Ranking, name and count are shown as text, and the ranking badge is styled by rank.
 */
package com.velviria.name.duplicatename.ui.adapter

import android.widget.TextView
import com.velviria.name.duplicatename.R
import com.velviria.name.duplicatename.bean.DuplicateBean
import oms.mmc.fast.base.ext.getColor
import oms.mmc.fast.multitype.RItemViewBinder
import oms.mmc.fast.multitype.RViewHolder

/**
 * 重名查询列表排行
 */
class NameDuplicateItemBinder : RItemViewBinder<DuplicateBean>() {
    override fun onBindViewHolder(holder: RViewHolder, item: DuplicateBean) {
        val mRaking = holder.getView<TextView>(R.id.vRakingTv)
        val mName = holder.getView<TextView>(R.id.vNameTv)
        val mCount = holder.getView<TextView>(R.id.vCountTv)
        mRaking.text = item.raking.toString()
        mName.text = item.name
        mCount.text = item.count.toString()
        // Any rank of 3 or lower, including 0 or negatives, gets the filled badge with white text.
        // For example, rank 2 is filled, while rank 4 gets the white badge with name_color_1 text.
        if (item.raking <= 3) {
            mRaking.setBackgroundResource(R.drawable.name_duplicate_raking_shape)
            mRaking.setTextColor(getColor(R.color.oms_mmc_white))
        } else {
            mRaking.setBackgroundResource(R.drawable.name_duplicate_raking_shape_white)
            mRaking.setTextColor(getColor(R.color.name_color_1))
        }
    }

    override fun onInflaterViewId() = R.layout.item_duplicate_name
}
