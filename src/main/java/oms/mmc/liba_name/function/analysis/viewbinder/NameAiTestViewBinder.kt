/*
 * Binds an AiTestNameBean row to its layout and makes the vAddTeacherWechat view act on the JSON
 * payload the item carries. At bind time the payload's content_type chooses between two targets: a
 * module opened through FunctionJumpController, or an online page.
 */
package oms.mmc.liba_name.function.analysis.viewbinder

import androidx.fragment.app.FragmentActivity
import com.talvavan.lib.base.bean.AiTestNameBean
import com.talvavan.lib.base.ext.setNoDoubleClick
import com.talvavan.service.name.controller.FunctionJumpController
import oms.mmc.fast.multitype.RDItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.liba_name.R
import oms.mmc.liba_name.databinding.NameAnalysisGetAllAiTestResultItemBinding
import oms.mmc.util.JsonUtils
import org.json.JSONObject

class NameAiTestViewBinder(private val activity: FragmentActivity) : RDItemViewBinder<AiTestNameBean, NameAnalysisGetAllAiTestResultItemBinding>() {

    override fun onInflaterViewId(): Int {
        return R.layout.name_analysis_get_all_ai_test_result_item
    }

    override fun onBindViewHolder(binding: NameAnalysisGetAllAiTestResultItemBinding?, item: AiTestNameBean, holder: RViewHolder) {
        binding?.let {
            it.item = item
            // Parsing happens here, outside the listener, so the click uses the object and type
            // captured at the last bind.
            val json = JsonUtils.toJson(item.json)
            val contentType = json.optString("content_type")
            it.vAddTeacherWechat.setNoDoubleClick {
                // A model payload gives the module name and an optional data string, which
                // defaults to empty.
                if (contentType == "model") {
                    val content = json.optJSONObject("content")
                    FunctionJumpController.instance.openModule(activity, content.getString("moduleName"), content.optString("data", ""))
                } else if (contentType == "internal-url") {
                    val url = json.optString("content")
                    FunctionJumpController.instance.goOnlinePage(activity, url, "")
                }
            }
        }
    }
}
