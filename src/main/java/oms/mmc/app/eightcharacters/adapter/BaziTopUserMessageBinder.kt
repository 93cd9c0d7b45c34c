/*
 * Binds one list item that shows a contact's name, a birthday string from
 * StringUtils.getGongliStr2 and gender-specific avatar and sex icons. It also opens
 * UpdatePersonActivity when the file button is tapped. The contact comes from the item's ext
 * field, so whoever builds the AdBlockModel must put a ContactWrapper there.
 */
package oms.mmc.app.eightcharacters.adapter

import android.app.Activity
import android.content.Intent
import com.talvavan.lib.base.event.EventHandle
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper
import oms.mmc.app.eightcharacters.R
import oms.mmc.app.eightcharacters.activity.UpdatePersonActivity
import oms.mmc.app.eightcharacters.databinding.ItemBaziTopUserMessageBinding
import oms.mmc.app.eightcharacters.tools.StringUtils
import oms.mmc.fast.base.ext.setOnClickDebouncing
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.repository.dto.model.AdBlockModel

class BaziTopUserMessageBinder(var activity: Activity) :
    RDItemViewBinder<AdBlockModel, ItemBaziTopUserMessageBinding>() {
    override fun onInflaterViewId(): Int {
        return R.layout.item_bazi_top_user_message
    }

    override fun onBindViewHolder(
        binding: ItemBaziTopUserMessageBinding?,
        item: AdBlockModel,
        holder: RViewHolder
    ) {
        // The cast throws if ext holds anything other than a ContactWrapper, null included, so the
        // item is never bound from a bad model.
        val contact = item.ext as ContactWrapper
        binding?.apply {
            baziUserName.text = contact.name
            baziUserBirthday.setText(StringUtils.getGongliStr2(activity, contact))
            // Only gender 1 gets the male images; every other value, including 0 or an unknown
            // code, falls through to the female images.
            if (contact.gender == 1) {
                baziUserSex.setImageResource(R.drawable.bazi_person_boy_new)
                baziUserHead.setImageResource(R.drawable.bazi_person_man_new)
            } else {
                baziUserHead.setImageResource(R.drawable.bazi_person_woman_new)
                baziUserSex.setImageResource(R.drawable.bazi_person_girl_new)
            }
            // The debounced click logs the analytics event first and then starts
            // UpdatePersonActivity from the binder's activity, so rapid taps do not open several
            // copies.
            baziUserFile.setOnClickDebouncing {
                EventHandle.onEvent("V474_person_analysis_files|个人分析_档案管理点击")
                activity?.apply {
                    startActivity(
                        Intent(
                            this@BaziTopUserMessageBinder.activity,
                            UpdatePersonActivity::class.java
                        )
                    )

                }
            }
        }
    }

}
