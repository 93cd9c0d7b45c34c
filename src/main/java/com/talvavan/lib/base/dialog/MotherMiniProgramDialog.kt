/*
 * Shows a popup whose image and click target come from the MOTHER_DIALOG online config. onCreate
 * parses that JSON into a MaterialBean and wires two actions: the close icon, and the image, which
 * logs an event and opens the module through PluginAppController. After the first layout gives the
 * image view a width, it loads the bitmap and resizes the view's height to the picture's ratio.
 * Every dismissal records the current time in NameStorage.
 */
package com.talvavan.lib.base.dialog

import android.graphics.Bitmap
import android.view.ViewTreeObserver

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity

import calravio.talvavan.com.lib.model.CalraVioEntity

import com.talvavan.lib.base.R
import com.talvavan.lib.base.constants.OnlineKey
import com.talvavan.lib.base.core.PluginAppController
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.utils.NameStorage
import com.lxj.xpopup.core.CenterPopupView

import mmc.image.LoadImageCallback
import mmc.image.MMCImageLoader

import oms.mmc.fast.base.ext.setOnClickDebouncing
import oms.mmc.tools.OnlineData
import oms.mmc.util.JsonUtils

// 母婴小程序弹窗

class MotherMiniProgramDialog(val activity: FragmentActivity):CenterPopupView(activity) {
    override fun getImplLayoutId(): Int = R.layout.dialog_mother_miniprogram

    override fun onCreate() {
        super.onCreate()
        val motherJson = OnlineData.getInstance().getParam(OnlineKey.MOTHER_DIALOG,OnlineKey.MOTHER_DIALOG_VALUE)
        // optString yields an empty string for a missing field, so an incomplete config leaves
        // blanks instead of throwing.
        val ob = JsonUtils.toJson(motherJson)
        val url = ob.optString("img_url")
        val contentType = ob.optString("content_type")
        val content = ob.optString("content")
        findViewById<AppCompatImageView>(R.id.vCloseImg).setOnClickListener {
            dismiss()
        }
        val bean = CalraVioEntity.MaterialBean()
        bean.content_type = contentType
        bean.content = content
        val img = findViewById<AppCompatImageView>(R.id.vImg)
        img.setOnClickDebouncing {
            EventHandle.onEvent("V474_person_analysis_yingyangbaodian_Popup_click|个人分析_宝宝营养弹窗点击跳转")
            // Passes the configured content_type and content through the bean, which chooses what
            // opens.
            PluginAppController.getInstance().openModule(activity, bean)
            dismiss()
        }

        // 等图片控件布局完成后再按图片比例调整高度
        img.viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                MMCImageLoader.getInstance().loadImageToBitmap(activity, url, object : LoadImageCallback {
                    override fun onSuccess(bitmap: Bitmap) {
                        // The load is asynchronous. This check keeps a late result from touching a
                        // closed dialog or a finishing activity.
                        if (dialog != null && dialog!!.isShowing && !activity.isFinishing) {
                            val aspectRatio = bitmap.width / (bitmap.height / 1.0f)
                            val layoutParams = img.layoutParams
                            // The height is the view width divided by the width-to-height ratio. A
                            // 400x500 bitmap gives 0.8, so a 600-pixel-wide view becomes 750 tall.
                            layoutParams.height = (img.width / aspectRatio).toInt()
                            img.layoutParams = layoutParams
                            img.setImageBitmap(bitmap)
                        }
                    }
                    override fun onFail() {
                        img.setImageResource(R.drawable.ysf_ic_network_error)
                    }
                })
                // Removing the listener after the first pass starts the image load only once, not
                // on every later layout.
                img.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })
    }

    override fun onDismiss() {
        super.onDismiss()
        EventHandle.onEvent("V474_person_analysis_yingyangbaodian_Popup_close|个人分析_宝宝营养弹窗点击关闭")
        // This runs for the close icon, the image click and any other dismissal, so the stored
        // time marks the last close.
        NameStorage.getInstance().saveIsOpenMotherMiniProgramDialog(System.currentTimeMillis())
    }
}
