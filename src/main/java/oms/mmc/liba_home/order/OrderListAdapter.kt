/*
 * Shows one row per paid order with its number, product name and paid time, and turns a row click
 * into a module jump. The first product id of the order is looked up in pointAndActionNameMap,
 * which initJumpConfig fills, and the matching action name and data go to FunctionJumpController.
 * Orders without products show a toast instead.
 */
package oms.mmc.liba_home.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvavan.lib.base.ext.getString
import com.talvavan.lib.base.ext.setNoDoubleClick
import com.talvavan.pay.ToastUtil
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.service.name.controller.FunctionJumpController
import oms.mmc.liba_home.R
import oms.mmc.liba_pay.manager.PayPointInfo
import java.io.Serializable
import java.util.HashMap

class OrderListAdapter(val context: Context, private val mOrderList: List<PayOrderModel>) :
    RecyclerView.Adapter<OrderListAdapter.NameOrderListItemViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Keys are pay point ids; an id with no entry makes the click do nothing.
     */
    val pointAndActionNameMap = HashMap<String, ModuleActionData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            NameOrderListItemViewHolder {
        // Runs for every new view holder, but it writes the same four keys each time, so repeated
        // calls leave the map unchanged.
        initJumpConfig()
        return NameOrderListItemViewHolder(
            mInflater.inflate(R.layout.home_item_order_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mOrderList.size
    }

    override fun onBindViewHolder(holder: NameOrderListItemViewHolder, position: Int) {
        // mOrderList is the same list object the fragment fills, so rows show its current contents
        // after the fragment calls notifyDataSetChanged.
        val model = mOrderList[position]
        val orderId = model.orderId
        val productName = model.subject
        val paidAt = model.paidAt

        holder.tvOrderNum.text = context.resources.getString(R.string.home_order_order_num, orderId)
        holder.tvProductName.text = context.resources.getString(
            R.string.home_order_order_product_name,
            productName
        )
        holder.tvOrderTime.text = context.resources.getString(R.string.home_order_order_time, paidAt)

        holder.itemView.setNoDoubleClick {
            val list = model.products.list
            // A null or empty product list takes the toast branch, so such orders open nothing.
            if (!list.isNullOrEmpty()) {
                // Only the first product decides where the click goes. Reading it throws
                // ClassCastException if that entry is not a PayPointModel.
                val payProduct = model.products.list[0]
                val moduleActionData = pointAndActionNameMap[payProduct.id]
                // Product ids outside the four mapped pay points get neither a jump nor a toast.
                if (moduleActionData != null) {
                    FunctionJumpController.instance
                        .openModule(context, moduleActionData.actionName, moduleActionData.data)
                }
            } else {
                ToastUtil.showToast(context, getString(R.string.home_version_not_support))
            }
        }
    }

    /**
     * Both guoxue pay points map to the same module, while the repeat and nick name points each
     * get their own; the data part of every entry is empty.
     */
    private fun initJumpConfig() {
        //TODO modulename写死
        pointAndActionNameMap[PayPointInfo.PAY_POINT_GUOXUE_MALE] = ModuleActionData("guoxue_goodname", "")
        pointAndActionNameMap[PayPointInfo.PAY_POINT_GUOXUE_FEMALE] = ModuleActionData("guoxue_goodname", "")
        pointAndActionNameMap[PayPointInfo.PAY_POINT_REPEAT] = ModuleActionData("repeatName", "")
        pointAndActionNameMap[PayPointInfo.PAY_POINT_NICK_NAME] = ModuleActionData("nickName", "")
    }

    /**
     * As an inner class, each instance holds a reference to its adapter.
     */
    inner class ModuleActionData(val actionName: String, val data: String) : Serializable


    inner class NameOrderListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvOrderNum: TextView = itemView.findViewById(R.id.OrderListItem_tvOrderNum)
        val tvProductName: TextView = itemView.findViewById(R.id.OrderListItem_tvProductName)
        val tvOrderTime: TextView = itemView.findViewById(R.id.OrderListItem_tvOrderTime)
    }
}
