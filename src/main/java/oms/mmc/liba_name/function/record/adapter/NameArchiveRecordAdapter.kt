/*
 * Shows saved name archive records in a RecyclerView, marking which one is the default person and
 * whether it has any paid naming unlock. Tapping the flag makes that record the default. Tapping
 * the row also makes it the default and then opens the name list screen with parameters built from
 * that record. defaultId is read once from NameArchiveManager at construction and then kept in
 * step by setDefault. setDefault writes through to the manager and rebinds every row.
 */
package oms.mmc.liba_name.function.record.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.talvavan.lib.base.bean.UserNameArchiveBean
import com.talvavan.lib.base.ext.nameQiMingApiTimeFormat

import oms.mmc.liba_name.BR
import oms.mmc.liba_name.R
import oms.mmc.liba_name.databinding.NameItemArchiveRecordBinding
import oms.mmc.liba_name.db.NameArchiveManager
import oms.mmc.liba_name.ext.defaultNameParams
import oms.mmc.liba_name.function.namelist.ui.NameListNewActivity

class NameArchiveRecordAdapter(
    private val context: Context,
    private val mArchiveDataList: List<UserNameArchiveBean>
) : RecyclerView.Adapter<NameArchiveRecordAdapter.ArchiveViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private val archiveManager = NameArchiveManager()
    private var defaultId = archiveManager.getDefaultPersonId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArchiveViewHolder {
        val bindingView: NameItemArchiveRecordBinding = DataBindingUtil.inflate(mInflater, R.layout.name_item_archive_record, parent, false)
        return ArchiveViewHolder(bindingView.root)
    }

    override fun getItemCount(): Int {
        return mArchiveDataList.size
    }

    override fun onBindViewHolder(holder: ArchiveViewHolder, position: Int) {
        val archiveData = mArchiveDataList[position]
        // The binding exists because onCreateViewHolder inflated the view through DataBindingUtil;
        // the null-safe calls below just skip work if it is absent.
        val binding: NameItemArchiveRecordBinding? = DataBindingUtil.getBinding(holder.itemView)
        binding?.setVariable(BR.archive, archiveData)
        val defaultFlag = archiveData.id == defaultId

        // Both branches set colour, text and enabled state because a recycled holder keeps
        // whatever the previous row set on it.
        if (defaultFlag) {
            binding?.ArchiveItemTvDefaultFlag?.setTextColor(context.resources.getColor(R.color.base_main_color_red))
            binding?.ArchiveItemTvDefaultFlag?.setText(R.string.name_archive_record_cur_default)
            binding?.ArchiveItemTvDefaultFlag?.isEnabled = false
        } else {
            binding?.ArchiveItemTvDefaultFlag?.setTextColor(context.resources.getColor(R.color.name_color_BE9550))
            binding?.ArchiveItemTvDefaultFlag?.setText(R.string.name_archive_record_set_default)
            binding?.ArchiveItemTvDefaultFlag?.isEnabled = true
        }

        val unlockBean = archiveData.unlockBean
        // The paid badge is hidden both when the record has no unlock data and when it has not
        // paid for any naming.
        if (unlockBean != null && unlockBean.isPayAnyQiMing()) {
            binding?.ArchiveItemTvIsPay?.visibility = View.VISIBLE
        } else {
            binding?.ArchiveItemTvIsPay?.visibility = View.GONE
        }

        binding?.root?.setOnClickListener {
            setDefault(archiveData)
            goQiMing(archiveData)
        }

        binding?.ArchiveItemTvDefaultFlag?.setOnClickListener {
            setDefault(archiveData)
        }


        // Applies the archive variable immediately, so the row shows the new record in this bind
        // pass rather than on the next frame.
        binding?.executePendingBindings()
    }

    fun setDefault(userNameArchiveBean: UserNameArchiveBean){
        archiveManager.setDefaultPerson(userNameArchiveBean.id)
        // A null id leaves the in-memory defaultId unchanged, even though the null was still
        // passed to the manager above.
        defaultId = userNameArchiveBean.id ?: defaultId
        // A full refresh is used because at least two rows change together, the old default and
        // the new one.
        notifyDataSetChanged()
    }

    inner class ArchiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * 去起名
     * @param userNameArchiveBean
     */
    private fun goQiMing(userNameArchiveBean: UserNameArchiveBean) {
        val param = defaultNameParams()
        param.family_name = userNameArchiveBean.familyName
        param.birthday = userNameArchiveBean.birthday.nameQiMingApiTimeFormat()
        param.gender = userNameArchiveBean.genderType.genderFlag
        /**
         * Every search started from here asks for two-character given names with type 0, whatever
         * the record holds.
         */
        param.given_name_num = 2
        param.type = 0

        val intent = NameListNewActivity.getNameListIntent(context, param)
        context.startActivity(intent)
    }

}
