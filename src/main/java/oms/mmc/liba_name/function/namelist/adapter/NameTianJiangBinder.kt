/*
 * Renders one NamesApiBean.NameBean per row in a multitype list, splitting its pinyin on "|" and
 * its hanzi into single characters for the name view. The collect flag adds the name to
 * NameCollectProvider or removes it, then reports the row position through clickCallback so the
 * host can refresh the row. Tapping the row opens NameAnalysisActivity with the name and the bean
 * itself. Surname, birthday and gender come from NameListParamsBean.
 */
package oms.mmc.liba_name.function.namelist.adapter

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.talvavan.lib.base.bean.UserNameArchiveBean
import com.talvavan.lib.base.constants.CommonEnum
import com.talvavan.lib.base.db.control.NameCollectProvider
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.nameQiMingApiFormatTimeToLong

import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_name.bean.NamesApiBean
import oms.mmc.liba_name.databinding.NameItemTianjiangBinding
import oms.mmc.liba_name.function.analysis.ui.NameAnalysisActivity

class NameTianJiangBinder(private val context: FragmentActivity?,
                          private val mNameParams: NameListParamsBean,
                          private val clickCallback: (Int) -> Unit)
    : RDItemViewBinder<NamesApiBean.NameBean, NameItemTianjiangBinding>() {

    override fun onInflaterViewId(): Int = R.layout.name_item_tianjiang

    private var mCollectProvider: NameCollectProvider = NameCollectProvider.getInstance()

    override fun onBindViewHolder(binding: NameItemTianjiangBinding?, item: NamesApiBean.NameBean, holder: RViewHolder) {
        // pinyin must be non-null, because the !! throws otherwise. The raw "|"-joined string is
        // kept for addCollect, and the split array goes to the view.
        val pinyin = item.pinyin!!
        val pinyinArray = pinyin.split("|").toTypedArray()
        // toCharArray splits by UTF-16 unit, so a character outside the Basic Multilingual Plane
        // would become two entries.
        val hanZiResult: MutableList<String> = item.hanzi.toCharArray().map { it.toString() }.toMutableList()
        // Joining the single characters again gives the same text as item.hanzi, and that text is
        // the key for the collect lookup.
        val name = getFullName(hanZiResult)
        binding?.NameListItemNameView?.setupData(pinyinArray, hanZiResult.toTypedArray())

        //收集标记
        val isCollected = mCollectProvider.isCollected(name)
        if (isCollected) {
            binding?.NameListItemIvCollectFlag?.setImageResource(R.drawable.name_list_collect_icon_selected)
        } else {
            binding?.NameListItemIvCollectFlag?.setImageResource(R.drawable.name_list_collect_icon_normal)
        }
        binding?.NameListItemIvCollectFlag?.setOnClickListener {
            // isCollected is captured at bind time, so the icon changes only after the host
            // rebinds the row in response to clickCallback.
            if (isCollected) {//取消收藏
                mCollectProvider.deleteCollect(name)
            } else {//加入收藏
                //V1_0_freename_list_collection
                EventHandle.onEvent("V1_0_freename_list_collection")
                // Drops as many leading characters as the surname has, so "李小龙" with family_name
                // "李" gives "小龙".
                val realName = name.substring(mNameParams.family_name.length)
                val userNameArchiveBean = getNameArchiveBean()
                userNameArchiveBean.realName = realName
                val wuxing = item.wuxing
                mCollectProvider.addCollect(userNameArchiveBean, pinyin, wuxing, "nameTianJiang")
            }
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no longer
            // bound, so the callback has to handle that value.
            clickCallback?.invoke(holder.bindingAdapterPosition)
        }
        binding?.root?.setOnClickListener {
            goNameAnalysis(name,item)

        }
    }

    /**
     * 获取全名
     */
    private fun getFullName(hanZiResult: MutableList<String>): String {
        val fullName = StringBuffer()
        hanZiResult.forEach {
            fullName.append(it)
        }
        return fullName.toString()
    }

    private fun getNameArchiveBean(): UserNameArchiveBean {
        // Any flag other than FEMALE's maps to MALE, and the birthday type is fixed to solar.
        val gender = if (mNameParams.gender == CommonEnum.GenderType.FEMALE.genderFlag)
            CommonEnum.GenderType.FEMALE
        else
            CommonEnum.GenderType.MALE
        return UserNameArchiveBean(
                mNameParams.family_name, mNameParams.birthday.nameQiMingApiFormatTimeToLong(), CommonEnum.BirthdayType.SOLAR, gender
        )
    }

    /**
     * context is nullable and is cast to Activity, so a null context throws here. The type is
     * passed as 0, and the given-name length is the full length minus the surname length.
     */
    private fun goNameAnalysis(fullName: String, nameBean: NamesApiBean.NameBean) {
        (context as Activity).startActivityForResult(
                NameAnalysisActivity.getAnalysisIntent(context, fullName, mNameParams.birthday, mNameParams.gender,
                        0,
                        fullName.length - mNameParams.family_name.length,
                        false, nameBean),
                1001
        )
    }

}
