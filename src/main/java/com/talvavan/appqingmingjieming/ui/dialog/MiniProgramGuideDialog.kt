/*
 * Shows a centered popup with a remote image that, when tapped, closes the popup and opens a
 * WeChat mini program by wxId. showIfConfigured reads the online config, decides whether to build
 * and show the dialog, and reports the result. onCreate wires the click handlers and waits for the
 * first layout before loading the image, so its height can be set from the bitmap's proportions.
 */
package com.talvavan.appqingmingjieming.ui.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.talvavan.appqingmingjieming.R
import com.talvavan.lib.base.utils.GsonUtils
import com.talvavan.lib.base.utils.WxMiniProgramLauncher
import com.lxj.xpopup.core.CenterPopupView
import mmc.image.ImageLoaderManager
import mmc.image.LoadImageCallback
import oms.mmc.app.eightcharacters.entity.bean.MiniProgramConfigBean
import oms.mmc.fast.base.extensions.setClickAction
import oms.mmc.tools.OnlineData

/**
 * 微信小程序引导弹窗：引导用户跳转到对应的微信小程序。
 *
 * 特性：
 * - 支持从 [OnlineData] 在线配置中获取是否显示、图片地址与跳转 wxId 等参数；
 * - 支持静态方法 [showIfConfigured] 判断并按需展示；
 * - 展示时异步加载远程图片，并根据宽高比自适应布局；点击图片后跳转到指定小程序。
 */
class MiniProgramGuideDialog(
    private val activity: Activity,
    private val wxId: String,
    private val imgUrl: String,
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_wechat_miniprogram

    override fun onCreate() {
        super.onCreate()
        val img = findViewById<ImageView>(R.id.MiniProgram_ivImg)
        img.setClickAction {
            dismiss()
            WxMiniProgramLauncher.launchMiniProgram(
                context,
                wxId,
            )
        }
        findViewById<ImageView>(R.id.MiniProgram_ivClose).setOnClickListener { dismiss() }

        // The image is loaded only after layout, when img.width is known. The listener then
        // removes itself, so the load starts once rather than on every later layout pass.
        img.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                ImageLoaderManager.getInstance().loadBitmap(
                    activity, imgUrl,
                    object : LoadImageCallback {
                        override fun onFail() {
                            // On failure an error placeholder is shown and the height is left as
                            // laid out.
                            img.setImageResource(R.drawable.fslp_loadimage_error)
                        }

                        override fun onSuccess(bitmap: Bitmap) {
                            // 校验 Dialog 与 Activity 状态，避免在弹窗未显示或 Activity finishing 时操作 UI
                            if (dialog == null || !dialog.isShowing || activity.isFinishing) {
                                return
                            }

                            // 计算图片宽高比并动态调整 ImageView 高度，使其按比例显示
                            val width = bitmap.width
                            val height = bitmap.height
                            // Dividing by height / 1f forces float math. For a 400×200 bitmap the
                            // ratio is 2.0, so an ImageView 1000 px wide gets a height of 500.
                            val aspectRatio = width / (height / 1f)

                            img.layoutParams = img.layoutParams.apply {
                                this.height = (img.width / aspectRatio).toInt()
                            }
                            img.setImageBitmap(bitmap)
                        }
                    }
                )
                img.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    companion object {
        /**
         * 尝试展示小程序引导弹窗：
         * - 读取在线配置参数 `name_mine_program_config`；
         * - 若配置有效（isShow 为 true 且图片地址非空）则展示；
         * - 返回是否已展示。
         */
        @JvmStatic
        fun showIfConfigured(activity: Activity): Boolean {
            val json = OnlineData.getInstance().getParam(
                "name_mine_program_config",
                "{\"paySuccessDialog\":{\"imgUrl\":\"https://img.example/other/f7cbf27fc43943-592x776.webp\",\"wxId\":\"YOUR_MINI_PROGRAM_ID\",\"isShow\":true},\"baziList\":[{\"imgUrl\":\"https://img.example/other/6b5a3c74126be6-720x200.webp\",\"wxId\":\"\",\"isShow\":false},{\"imgUrl\":\"https://img.example/other/c37a446ceeb0cd-720x200.webp\",\"wxId\":\"YOUR_MINI_PROGRAM_ID\",\"isShow\":true}]}"
            )
            // Returns false without showing anything when the config string is empty, when parsing
            // yields no paySuccessDialog, when isShow is false or when imgUrl is empty. Only the
            // paySuccessDialog entry is read.
            if (TextUtils.isEmpty(json)) return false
            val data = GsonUtils.fromJson<MiniProgramConfigBean>(json, MiniProgramConfigBean::class.java)
            val paySuccessDialog = data?.paySuccessDialog
            if (paySuccessDialog != null) {
                val imgUrl = paySuccessDialog.imgUrl
                if (paySuccessDialog.isShow && !TextUtils.isEmpty(imgUrl)) {
                    val wxId = paySuccessDialog.wxId
                    val dialog = MiniProgramGuideDialog(
                        activity,
                        wxId,
                        imgUrl
                    )
                    // true is returned right after show() is called, so it means the dialog was
                    // requested, not that the image loaded.
                    dialog.show()
                    return true
                }
            }
            return false
        }
    }
}
