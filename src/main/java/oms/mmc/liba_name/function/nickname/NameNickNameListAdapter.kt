/*
 * Shows nickname entries in a RecyclerView by binding each ApiNickNameBean.DataBean to the
 * name_item_nick_name_list data-binding layout. Rows are inflated through DataBindingUtil in
 * onCreateViewHolder so that onBindViewHolder can fetch the binding back from the item view, set
 * the nickNameInfo variable and apply it at once.
 */
package oms.mmc.liba_name.function.nickname

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import oms.mmc.liba_name.BR
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.ApiNickNameBean
import oms.mmc.liba_name.databinding.NameItemNickNameListBinding

class NameNickNameListAdapter(context: Context, mNameList: List<ApiNickNameBean.DataBean>) : RecyclerView.Adapter<NameNickNameListAdapter.NameListItemViewHolder>() {

    private val mNameList: List<ApiNickNameBean.DataBean>

    private val mInflater: LayoutInflater

    init {
        mInflater = LayoutInflater.from(context)
        // The caller's list is kept by reference, so NickNameListActivity can addAll into it and
        // call notifyDataSetChanged to show the new rows.
        this.mNameList = mNameList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameListItemViewHolder {
        val dataBinding: ViewDataBinding = DataBindingUtil.inflate(
            mInflater,
            R.layout.name_item_nick_name_list, parent, false
        )

        return NameListItemViewHolder(dataBinding.root)
    }

    override fun getItemCount(): Int {
        return mNameList.size
    }

    override fun onBindViewHolder(holder: NameListItemViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<NameItemNickNameListBinding>(holder.itemView)
        val nickNameInfo = mNameList[position]
        binding?.setVariable(BR.nickNameInfo, nickNameInfo)
        // Applies the binding now rather than on the next frame, so the row shows the new entry
        // before it is drawn.
        binding?.executePendingBindings()
    }


    inner class NameListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


}
