/*
 * RecyclerView adapter for a list of collected names. Each row shows the name as single characters
 * with their pinyin, and shows either a go arrow or an unlock label depending on the item's source
 * and the name analysis unlock state. A tap routes by collectSource to the analysis screen or to
 * the analysis input screen, and a long press hands the item to deleteCallback.
 */
package oms.mmc.liba_name.function.collect.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talvavan.lib.base.bean.NameAnalysisTopNameView
import com.talvavan.lib.base.bean.UserInfo
import com.talvavan.lib.base.constants.CommonEnum
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.nameQiMingApiTimeFormat

import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NamesApiBean
import oms.mmc.liba_name.function.analysis.ui.AnalysisInputActivity
import oms.mmc.liba_name.function.analysis.ui.NameAnalysisActivity
import oms.mmc.liba_pay.manager.UnlockManager

class NameCollectListAdapter(
    private val context: Context,
    private val mNameList: List<UserInfo>,
    private val deleteCallback : ((UserInfo) -> Unit) ?= null
) : RecyclerView.Adapter<NameCollectListAdapter.NameCollectListItemViewHolder>() {

    /**
     * Created once from the given context and reused for every row.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(context)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameCollectListItemViewHolder {
        val view = mInflater.inflate(R.layout.name_item_collect_name_list, parent, false)
        return NameCollectListItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mNameList.size
    }

    override fun onBindViewHolder(holder: NameCollectListItemViewHolder, position: Int) {
        val info = mNameList[position]
        // Only userInput items depend on the unlock state. Both branches set both views because
        // recycled holders keep the visibility left by their last row.
        if (info.collectSource == "userInput"
            && !UnlockManager.instance.isUnlockNameAnalysis()
        ) {
            holder.ivGo.visibility = View.GONE
            holder.tvUnlock.visibility = View.VISIBLE
        }else{
            holder.ivGo.visibility = View.VISIBLE
            holder.tvUnlock.visibility = View.GONE
        }
        // The divider is hidden only on the final row, for example position 4 when there are 5
        // items.
        if (position == mNameList.size - 1) {
            holder.line.visibility = View.GONE
        } else {
            holder.line.visibility = View.VISIBLE
        }

        val name = info.name
        // The family and given name arrays become one string per character, for example family
        // ['Z'] and given ['h','a'] give ["Z","h","a"], matched to pingyins.
        val nameChars: MutableList<Char> = mutableListOf()
        nameChars.addAll(name.familyName.toList())
        nameChars.addAll(name.givenName.toList())
        val names = nameChars.map {
            it.toString()
        }.toTypedArray()
        holder.nameView.setupData(info.pingyins, names)
        holder.itemView.setOnClickListener {
            // nameDetail and nameTianJiang items open the analysis screen whatever the unlock
            // state. Any other source opens the analysis screen as nameDetail only when unlocked,
            // and otherwise opens the input screen.
            if (info.collectSource == "nameDetail") {
                goNameAnalysisWithSource(info, "nameDetail")
            } else if (info.collectSource == "nameTianJiang") {
                goNameAnalysisWithSource(info, "nameTianJiang")
            } else {
                if (UnlockManager.instance.isUnlockNameAnalysis()) {
                    goNameAnalysisWithSource(info, "nameDetail")
                } else {
                    goNameAnalysisInput(info)
                    EventHandle.onEvent("V1_0_mine_collection_jieshuojiexi")
                }
            }
        }
        // Returning true consumes the long press, so the click listener does not also fire.
        holder.itemView.setOnLongClickListener {
            deleteCallback?.invoke(info)
            true
        }

    }


    /**
     * The event is logged after the analysis screen has been started.
     */
    private fun goNameAnalysisWithSource(collectInfo: UserInfo, source: String) {
        goNameAnalysis(collectInfo, source)
        EventHandle.onEvent("V1_0_mine_collection_chakanjiexi")
    }


    private  fun goNameAnalysis(userInfo: UserInfo, source: String) {
        // familyName and givenName are character arrays, so each is turned into a String before
        // joining.
        val fullName = String(userInfo.name.familyName) + String(userInfo.name.givenName)

        // A sex value of 1 gives the male flag, and every other value, including 0, gives the
        // female flag.
        val genderValue = if (userInfo.sex == 1) CommonEnum.GenderType.MALE.genderFlag else CommonEnum.GenderType.FEMALE.genderFlag
        val nameBean = NamesApiBean.NameBean()
        // Only nameTianJiang items fill the NameBean with pinyin, characters and five-element
        // data. Every other source passes an empty bean.
        if (source == "nameTianJiang") {
            nameBean.pinyin = userInfo.xingPinYin
            nameBean.hanzi = fullName
            nameBean.wuxing = userInfo.xingWuXing
        }
        val intent = NameAnalysisActivity.getAnalysisIntent(context,
                fullName,userInfo.birthDay.dateTime.nameQiMingApiTimeFormat(),
                genderValue,0,String(userInfo.name.givenName).length,false,nameBean)

        context.startActivity(intent)
    }

    /**
     * Opens the input screen without carrying over any field of the collected name.
     */
    private fun goNameAnalysisInput(userInfo: UserInfo) {
        val intent = Intent(context, AnalysisInputActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Looks up the four row views once per holder so binding does not search the layout again.
     */
    inner class NameCollectListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: NameAnalysisTopNameView = itemView.findViewById(R.id.CollectItem_nameView)
        val ivGo: ImageView = itemView.findViewById(R.id.CollectItem_ivGo)
        val tvUnlock: TextView = itemView.findViewById(R.id.CollectItem_tvUnlock)
        val line: View = itemView.findViewById(R.id.CollectItem_line)
    }

}
