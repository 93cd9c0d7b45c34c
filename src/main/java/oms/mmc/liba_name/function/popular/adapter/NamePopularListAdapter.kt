/*
 * Shows popular-name entries in a RecyclerView, with each row inflated through data binding.
 * Tapping a row hands that row's bean back to the caller. Each bind sets the bean as the layout's
 * popularInfo variable, then picks one of two displays. When the entry has a zi list, a custom
 * name view gets the pinyin and zi arrays; otherwise a text view shows the pinyin joined by
 * spaces. The list and the button title are fixed at construction.
 */
package oms.mmc.liba_name.function.popular.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.talvavan.lib.base.bean.UserNameArchiveBean

import oms.mmc.liba_name.BR
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NamePopularItemInfoBean
import oms.mmc.liba_name.databinding.NameItemNamePopularListBinding
import oms.mmc.liba_name.db.NameArchiveManager

class NamePopularListAdapter(
    context: Context,
    private val mNameList: List<NamePopularItemInfoBean>,
    private val mGoBtnTitle: String,
    private val clickItemCallback: (NamePopularItemInfoBean) -> Unit
) : RecyclerView.Adapter<NamePopularListAdapter.NameListItemViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * 默认档案
     */
    private val defaultArchive: UserNameArchiveBean? = NameArchiveManager().getDefaultArchive()

    inner class NameListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameListItemViewHolder {
        val binding: NameItemNamePopularListBinding = DataBindingUtil.inflate(
            mInflater,
            R.layout.name_item_name_popular_list, parent, false
        )
        // The holder keeps only the root view. onBindViewHolder gets the binding back with
        // DataBindingUtil.getBinding, which works because DataBindingUtil.inflate attached the
        // binding to that root.
        return NameListItemViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return mNameList.size
    }

    override fun onBindViewHolder(holder: NameListItemViewHolder, position: Int) {
        val dataBinding: NameItemNamePopularListBinding? = DataBindingUtil.getBinding(holder.itemView)
        val namePopularInfo = mNameList[position]
        dataBinding?.setVariable(BR.popularInfo, namePopularInfo)

        dataBinding?.root?.setOnClickListener {
            goNameRecommend(namePopularInfo)
        }

        // Both branches set the visibility of both views, because a recycled row may still show
        // the other display from its previous item.
        namePopularInfo.zi?.let {
            dataBinding?.NamePopularListItemTvPinYin?.visibility = View.GONE
            dataBinding?.NamePopularListItemNameView?.visibility = View.VISIBLE
            dataBinding?.NamePopularListItemNameView?.setupData(
                namePopularInfo.pingYin.toTypedArray(),
                it.toTypedArray()
            )
        } ?: kotlin.run {
            dataBinding?.NamePopularListItemTvPinYin?.visibility = View.VISIBLE
            dataBinding?.NamePopularListItemNameView?.visibility = View.GONE
            dataBinding?.NamePopularListItemTvPinYin?.text = getPinYinStr(namePopularInfo.pingYin)
        }


        dataBinding?.NamePopularListItemTvGoTip?.text = mGoBtnTitle

        // Applies the popularInfo variable at once rather than on the next frame, so a recycled
        // row does not briefly show the old item's data.
        dataBinding?.executePendingBindings()
    }

    private fun goNameRecommend(namePopularInfo: NamePopularItemInfoBean) {
        clickItemCallback.invoke(namePopularInfo)
    }

    /**
     * Adds a space after every syllable, so ["li", "ming"] gives "li ming " with a trailing space,
     * and an empty list gives an empty string.
     */
    private fun getPinYinStr(list: List<String>): String {
        var pinYinStr = ""
        list.forEach {
            pinYinStr += it
            pinYinStr += " "
        }
        return pinYinStr
    }
}
