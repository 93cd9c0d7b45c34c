/*
 * Multi-select dialog that shows the strings from dialogType.getDataList() as check boxes and
 * returns the checked ones to the caller. Check state is kept by item position in mCheckBoxStatus.
 * The adapter reads it when binding a row and writes it whenever a box changes, so the state
 * survives row recycling. setSelectedList pre-checks items by matching strings, Reset clears every
 * state, and Confirm turns the stored positions back into strings for the callback.
 */
package oms.mmc.liba_name.dialog

import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvavan.lib.base.dialog.BaseDialogFragment
import com.talvavan.lib.base.ext.setNoDoubleClick
import oms.mmc.liba_name.R
import oms.mmc.liba_name.common.NameSelectCaseEnum

class NameSelectCaseDialog(private val dialogType: NameSelectCaseEnum, private val callback: ((List<String>) -> Unit)? = null) : BaseDialogFragment() {

    private var mDataAdapter: DataAdapter? = null//选项列表adapter
    /**
     * This list is refilled on every confirm and passed to the callback as the same instance. A
     * later confirm clears the list that a caller may still hold.
     */
    private val mSelectedList = ArrayList<String>()//点击确定时选中的各项
    //保存各项复选框的选中状态
    private val mCheckBoxStatus = SparseBooleanArray()

    override fun onInflateLayoutId(): Int {
        return R.layout.name_dialog_select_case
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewAndData(view)
    }

    private fun setupViewAndData(rootView: View) {
        val tvTitle = rootView.findViewById<TextView>(R.id.SelectCaseDialog_tvTitle)
        val rlData = rootView.findViewById<RecyclerView>(R.id.SelectCaseDialog_rlData)
        val ivClose = rootView.findViewById<ImageView>(R.id.SelectCaseDialog_ivClose)
        val tvReset = rootView.findViewById<TextView>(R.id.SelectCaseDialog_tvReset)
        val tvConfirm = rootView.findViewById<TextView>(R.id.SelectCaseDialog_tvConfirm)
        tvTitle.text = dialogType.title
        mDataAdapter = DataAdapter()
        rlData.layoutManager = LinearLayoutManager(context)
        rlData.adapter = mDataAdapter
        ivClose.setOnClickListener {
            dismiss()
        }
        tvReset.setOnClickListener {
            // After the clear, get(position, false) returns false for every row, so the rebind
            // unchecks all visible boxes.
            mCheckBoxStatus.clear()
            mDataAdapter?.notifyDataSetChanged()
        }
        tvConfirm.setNoDoubleClick {
            confirmResult()
        }
    }

    fun setSelectedList(list: List<String>) {
        if (list.isEmpty()) return
        dialogType.getDataList().run {
            list.forEach {
                // Items are matched by string equality. A string not in the data list gives -1 and
                // is ignored, and a duplicated data string maps to its first index. For example,
                // data [A, B, C] with list [C, X] checks only position 2.
                val index = indexOf(it)
                if (index != -1){
                    mCheckBoxStatus.put(index, true)
                }
            }
            // This may run before onViewCreated, while the adapter is still null. The stored
            // states are then applied when the list first binds.
            mDataAdapter?.notifyDataSetChanged()
        }
    }

    private fun confirmResult() {
        dismiss()
        mSelectedList.clear()
        dialogType.getDataList().run {
            // The array also holds false entries written when boxes are unchecked, so only true
            // values are collected. SparseBooleanArray keeps its keys sorted, so the result
            // follows list order.
            for (i in 0 until mCheckBoxStatus.size()) {
                val index = mCheckBoxStatus.keyAt(i)
                val value = mCheckBoxStatus.valueAt(i)
                if (value) {
                    mSelectedList.add(get(index))
                }
            }
        }
        callback?.invoke(mSelectedList)
    }

    override fun onDetach() {
        super.onDetach()
        activity?.run {

        }
    }

    inner class DataAdapter : RecyclerView.Adapter<DataViewHolder>() {
        /**
         * The inflater is taken from the fragment's context when the adapter is created in
         * setupViewAndData, during onViewCreated.
         */
        private val inflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
            return DataViewHolder(inflater.inflate(R.layout.name_item_select_case_dialog, parent, false))
        }

        override fun getItemCount(): Int {
            return dialogType.getDataList().size
        }

        override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
            val data = dialogType.getDataList()[position]
            holder.cbName.text = data
            // The tag holds the current position, so the listener below writes to the item this
            // recycled holder now shows.
            holder.cbName.tag = position
            //复用的复选框按tag记录对应项的选中状态
            holder.cbName.setOnCheckedChangeListener { buttonView, isChecked ->
                val checkPosition = buttonView.tag as Int
                mCheckBoxStatus.put(checkPosition, isChecked)
            }
            // The listener has already been replaced, so setting isChecked here writes the same
            // stored value back under the current position. The holder's previous item is left
            // unchanged.
            holder.cbName.isChecked = mCheckBoxStatus.get(position, false)
        }

    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cbName: CheckBox = itemView.findViewById(R.id.SelectCaseItem_cbName)
    }

}
