/*
 * Binds a fixed list of NameListItemInfoBean entries into RecyclerView rows, and each row shows
 * the name's characters and a collect flag. Tapping a row opens NameAnalysisActivity for the
 * joined name. Tapping the flag adds the name to NameCollectProvider or removes it, then rebinds
 * that row so the icon shows the new state. Surname, birthday and gender come from the shared
 * NameListParamsBean and feed both the analysis intent and the saved archive record.
 */
package oms.mmc.liba_name.function.namelist.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.talvavan.lib.base.bean.NameListItemInfoBean
import com.talvavan.lib.base.bean.UserNameArchiveBean
import com.talvavan.lib.base.constants.CommonEnum
import com.talvavan.lib.base.db.control.NameCollectProvider
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.nameQiMingApiFormatTimeToLong

import oms.mmc.liba_name.BR
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_name.databinding.NameItemNameListBinding
import oms.mmc.liba_name.function.analysis.ui.NameAnalysisActivity

/**
 * The list is held by reference and getItemCount reads its size directly, so whoever owns the list
 * must send a matching notify call when it changes.
 */
class NameListAdapter(private val context: Context, private val mNameList: List<NameListItemInfoBean>, private val mNameParams: NameListParamsBean) : RecyclerView.Adapter<NameListAdapter.NameListItemViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    private var mCollectProvider: NameCollectProvider = NameCollectProvider.getInstance()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameListItemViewHolder {
        // Only the root view goes into the holder, and onBindViewHolder gets the binding back from
        // that view through DataBindingUtil.getBinding.
        val itemBinding: NameItemNameListBinding = DataBindingUtil.inflate(mInflater, R.layout.name_item_name_list, parent, false)
        return NameListItemViewHolder(itemBinding.root)
    }

    override fun getItemCount(): Int {
        return mNameList.size
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: NameListItemViewHolder, position: Int) {
        val itemBinding = DataBindingUtil.getBinding<NameItemNameListBinding>(holder.itemView)
        val nameInfo = mNameList[position]
        itemBinding?.setVariable(BR.nameInfo, nameInfo)
        itemBinding?.root?.setOnClickListener {
            goNameAnalysis(nameInfo)
        }

        itemBinding?.NameListItemNameView?.setupData(nameInfo.wordList)
        // Applies the nameInfo variable to the views now rather than on the next frame, so a
        // recycled row does not briefly show the previous item's data.
        itemBinding?.executePendingBindings()

        // The collect state is keyed by this joined full name, surname included.
        val name = getFullName(nameInfo)

        //收集标记
        val isCollected = mCollectProvider.isCollected(name)
        if (isCollected) {
            itemBinding?.NameListItemIvCollectFlag?.setImageResource(R.drawable.name_list_collect_icon_selected)
        } else {
            itemBinding?.NameListItemIvCollectFlag?.setImageResource(R.drawable.name_list_collect_icon_normal)
        }
        itemBinding?.NameListItemIvCollectFlag?.setOnClickListener {
            // isCollected is the value read at bind time. notifyItemChanged below rebinds the row
            // and reads the state again, so the next tap toggles the other way.
            if (isCollected) {//取消收藏
                mCollectProvider.deleteCollect(name)
            } else {//加入收藏
                //V1_0_freename_list_collection
                EventHandle.onEvent("V1_0_freename_list_collection")
                val pinyin = getFullPinYin(nameInfo)
                val wuxing = getFullWuXing(nameInfo)

                // Assumes the full name begins with the surname: for "王小明" with family_name "王",
                // realName is "小明".
                val realName = name.substring(mNameParams.family_name.length)
                val userNameArchiveBean = getNameArchiveBean(nameInfo)
                userNameArchiveBean.realName = realName
                mCollectProvider.addCollect(userNameArchiveBean, pinyin, wuxing, "nameDetail")
            }
            notifyItemChanged(position)
        }
    }

    private fun goNameAnalysis(nameListItemInfoBean: NameListItemInfoBean) {
        val fullName = getFullName(nameListItemInfoBean)
        // Casts context to Activity, so the adapter must be built with an Activity context, and
        // the result comes back under request code 1001. The given-name length sent is the full
        // length minus the surname length, which is 3 - 1 = 2 for "王小明".
        val context = this.context
        (context as Activity).startActivityForResult(
                NameAnalysisActivity.getAnalysisIntent(context, fullName, mNameParams.birthday, mNameParams.gender,
                        nameListItemInfoBean.type,
                        fullName.length - mNameParams.family_name.length,
                        false),
                1001
        )
    }

    /**
     * 获取全名
     */
    private fun getFullName(nameListItemInfoBean: NameListItemInfoBean): String {
        // Joins each word's name in order, so the words "王", "小" and "明" give "王小明".
        val fullName = StringBuffer()
        for (nameWordBean in nameListItemInfoBean.wordList) {
            fullName.append(nameWordBean.name)
        }
        return fullName.toString()
    }

    /**
     * 获取全拼音
     */
    private fun getFullPinYin(nameListItemInfoBean: NameListItemInfoBean): String {
        val fullName = StringBuffer()
        for (nameWordBean in nameListItemInfoBean.wordList) {
            fullName.append(nameWordBean.pinyin).append("|")
        }
        // Each pinyin is followed by "|" and the last separator is removed, so "wang", "xiao" and
        // "ming" become "wang|xiao|ming". With an empty wordList there is nothing to remove, and
        // deleteCharAt(-1) throws.
        return fullName.deleteCharAt(fullName.length - 1).toString()
    }

    /**
     * 获取五行
     */
    private fun getFullWuXing(nameListItemInfoBean: NameListItemInfoBean): String {
        val fullWuXing = StringBuffer()
        for (nameWordBean in nameListItemInfoBean.wordList) {
            fullWuXing.append(nameWordBean.wuxing).append("|")
        }
        // Joins the words the same way as getFullPinYin, giving one wuxing per character separated
        // by "|".
        return fullWuXing.deleteCharAt(fullWuXing.length - 1).toString()
    }

    private fun getNameArchiveBean(nameListItemInfoBean: NameListItemInfoBean): UserNameArchiveBean {
        // Any gender flag other than FEMALE's is stored as MALE, and the birthday type is always
        // recorded as solar.
        val gender = if (mNameParams.gender == CommonEnum.GenderType.FEMALE.genderFlag)
            CommonEnum.GenderType.FEMALE
        else
            CommonEnum.GenderType.MALE
        return UserNameArchiveBean(
                mNameParams.family_name, mNameParams.birthday.nameQiMingApiFormatTimeToLong(), CommonEnum.BirthdayType.SOLAR, gender
        )
    }

    /**
     * 内部类
     */
    inner class NameListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
