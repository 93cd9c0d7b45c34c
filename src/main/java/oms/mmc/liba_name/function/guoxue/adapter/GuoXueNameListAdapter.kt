/*
 * Shows a fixed list of names, each row holding its id and the name split into its first character
 * and the remainder. Tapping a row opens GuoXueNameResultActivity for that name. The row count is
 * simply the size of the list given at construction.
 */
package oms.mmc.liba_name.function.guoxue.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvavan.lib.base.ext.setNoDoubleClick
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.ApiGuoXueNameResponseBeanItem
import oms.mmc.liba_name.function.guoxue.ui.GuoXueNameResultActivity

class GuoXueNameListAdapter(private val context: Context, private val mNameList: List<ApiGuoXueNameResponseBeanItem>) : RecyclerView.Adapter<GuoXueNameListAdapter.NameGuoXueListItemViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameGuoXueListItemViewHolder {
        val view = mInflater.inflate(R.layout.name_item_guoxue_list, parent, false)
        return NameGuoXueListItemViewHolder(view)
    }

    override fun getItemCount(): Int = mNameList.size

    override fun onBindViewHolder(holder: NameGuoXueListItemViewHolder, position: Int) {
        val item = mNameList[position]
        // Trimming first keeps surrounding spaces out of the split, so " ABC " shows A and BC.
        val name = item.name.trim()

        holder.tvId.text = item.id.toString()
        holder.tvFirstName.text = name.substring(0, 1)
        holder.tvSecondName.text = name.substring(1)

        // The extras carry the same two parts the row displays, plus the item description, so the
        // result screen gets the name already split.
        holder.itemView.setNoDoubleClick {
            val intent = Intent(context, GuoXueNameResultActivity::class.java)
            intent.putExtra("NameFirstChar", name.substring(0, 1))
            intent.putExtra("NameSecondChar", name.substring(1))
            intent.putExtra("NameDesc", item.description)
            context.startActivity(intent)
        }
    }

    /**
     * Looks up the three text views once when the row view is inflated, so binding only has to set
     * their text.
     */
    inner class NameGuoXueListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvId: TextView = itemView.findViewById(R.id.vGuoXueItemIdTv)
        val tvFirstName: TextView = itemView.findViewById(R.id.vGuoXueItemNameFirstTv)
        val tvSecondName: TextView = itemView.findViewById(R.id.vGuoXueItemNameSecondTv)
    }
}
