/*
 * Guide dialog that shows an image whose URL is read from the img_url field of the online
 * parameter home_like_dialog_config, which is JSON with a built-in default value. Tapping the
 * image logs an event, dismisses the dialog and runs the optional callback. A separate event is
 * logged once the view is set up.
 */
package oms.mmc.liba_name.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.talvavan.lib.base.dialog.BaseDialogFragment
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.setNoDoubleClick
import mmc.image.MMCImageLoader
import oms.mmc.liba_name.R
import oms.mmc.tools.OnlineData
import oms.mmc.util.JsonUtils

class NameFirstEmptyArchiveGuideDialog(private val callback: (() -> Unit)? = null) :
	BaseDialogFragment() {
	
	override fun onInflateLayoutId(): Int {
		return R.layout.name_dialog_first_empty_archive_guide
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		val configJson = OnlineData.getInstance()
			.getParam(
				"home_like_dialog_config",
				"{\"img_url\":\"https://img-fe.example/image/55c7a62226238c-594x668.png\"}"
			)
		// Only the img_url field of the config is used; any other fields are ignored.
		val likeImgUrl = JsonUtils.toJson(configJson).optString("img_url")
		
		val likeImg = view.findViewById<AppCompatImageView>(R.id.vLikeImg)
		// 加载在线配置的图片
		MMCImageLoader.getInstance().loadUrlImage(
			activity,
			likeImgUrl,
			likeImg,
			0
		)
		
		likeImg.setNoDoubleClick {
			EventHandle.onEvent("V1_0_licaihua_mianfeiqiming")
			dismiss()
			// The callback is nullable, so a dialog built without one just closes.
			callback?.invoke()
		}
		
		EventHandle.onEvent("V100_qidong_licaihua_tanchuan")
	}

}
