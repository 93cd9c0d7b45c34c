/*
 * Shows a configured guide dialog in one of two layouts and reports the user's choice through two
 * callback properties. setDataConfig must be called before the view is created, because
 * onViewCreated runs setupConfigLayout from dataConfig and then logs a show event.
 * setupConfigLayout picks the layout by styleType, wires the click listeners and starts the
 * background image load. That load sets imageScale, and the style-0 button images load only after
 * it, so they share the background's scale. Every listener dismisses the dialog and, when umKey is
 * non-empty, logs an event with umKey appended; the host window is dimmed to 0.5 while shown and
 * reset to 1 in onDestroy.
 */
package com.talvavan.appqingmingjieming.ui.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.talvavan.appqingmingjieming.R
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.name.bean.NameListConfigDialogDataBean
import mmc.image.MMCImageLoader
import mmc.image.LoadImageCallback
import oms.mmc.fastlist.util.ScreenUtils

/**
 * 普通弹窗
 */
class NameListGuidePayDialog : DialogFragment() {

    /**
     * 配置数据
     */
    private var dataConfig: NameListConfigDialogDataBean? = null

    /**
     * 取消和确认回调
     */
    var confirmCallback: ((Boolean, String) -> Unit)? = null

    /**
     * 支付回调
     */
    var payCallback: ((Boolean, String) -> Unit)? = null

    /**
     * 图片的缩放比例
     */
    private var imageScale = 1f

    /**
     * 加载背景图
     */
    private fun loadBackgroundImage(
        url: String?, imageView: ImageView?, onLoaded: () -> Unit
    ) {
        // Screen width is read here, before the asynchronous load, while the fragment is attached;
        // requireActivity throws if it is not.
        val screenWidth = ScreenUtils.getScreenWidth(requireActivity())
        MMCImageLoader.getInstance().loadImageToBitmap(activity, url, object : LoadImageCallback {
            override fun onSuccess(bitmap: Bitmap?) {
                if (bitmap == null) {
                    return
                }
                imageView ?: return
                // The bitmap can arrive after the fragment has left its activity, so layout
                // changes are skipped then.
                if (this@NameListGuidePayDialog.isDetached) {
                    return
                }

                // The background is fitted to three quarters of the screen width. For example,
                // with a screen width of 1080 and a bitmap width of 540, the target width is 810
                // and imageScale is 1.5, so a bitmap height of 400 becomes 600.
                imageScale = (screenWidth / 4f * 3) / bitmap.width.toFloat()
                // onLoaded runs after imageScale is set, so the button images it loads use the
                // background's scale.
                onLoaded()
                imageView.layoutParams = imageView.layoutParams.apply {
                    width = (screenWidth / 4f * 3).toInt()
                    height = (bitmap.height * imageScale).toInt()
                }
                imageView.setImageBitmap(bitmap)
            }

            // On failure, imageScale stays 1 and onLoaded never runs, so the style-0 button images
            // are not loaded.
            override fun onFail() {
            }
        })
    }

    /**
     * 布局配置
     */
    private fun setupConfigLayout() {
        dataConfig?.apply {
            // styleType 0 shows the confirm and ignore image buttons; any other value, including a
            // negative one, shows the two payment options.
            if (this.styleType == 0) {
                loadBackgroundImage(
                    this.backgroundImgUrl, view?.findViewById(R.id.NameGuidePayDialog_ivBg)
                ) {
                    // The view can be gone by the time the image arrives; the lambda then returns
                    // without loading the buttons.
                    view?.findViewById<ImageView>(R.id.NameGuidePayDialog_ivStyle1Confirm)
                        ?: return@loadBackgroundImage
                    loadScaledImage(
                        view?.findViewById<ImageView>(R.id.NameGuidePayDialog_ivStyle1Confirm),
                        this.confirmBtnUrl
                    )
                    loadScaledImage(
                        view?.findViewById<ImageView>(R.id.NameGuidePayDialog_ivStyle1Close),
                        this.ignoreBtnUrl
                    )
                }
                // Visibility and listeners are set at once, without waiting for the images to
                // load.
                requireView().findViewById<LinearLayout>(R.id.NameGuidePayDialog_llBtnLayoutStyle1)
                    .visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.NameGuidePayDialog_llBtnLayoutStyle2)
                    .visibility = View.GONE

                requireView().findViewById<ImageView>(R.id.NameGuidePayDialog_ivStyle1Confirm)
                    .setOnClickListener(ConfirmClickListener(this, this@NameListGuidePayDialog))
                requireView().findViewById<ImageView>(R.id.NameGuidePayDialog_ivStyle1Close)
                    .setOnClickListener(IgnoreClickListener(this, this@NameListGuidePayDialog))
            } else {
                loadBackgroundImage(
                    this.backgroundImgUrl, view?.findViewById(R.id.NameGuidePayDialog_ivBg)
                ) {
                    // Same guard: skip resizing if the view no longer exists.
                    view?.findViewById<LinearLayout>(R.id.NameGuidePayDialog_llBtnLayoutStyle2)
                        ?: return@loadBackgroundImage
                    val layoutParams =
                        view!!.findViewById<LinearLayout>(R.id.NameGuidePayDialog_llBtnLayoutStyle2).layoutParams
                    // The payment row is half the screen width, for example 540 on a 1080-wide
                    // screen.
                    layoutParams.width = (ScreenUtils.getScreenWidth(requireActivity()) / 2f).toInt()
                    view!!.findViewById<LinearLayout>(R.id.NameGuidePayDialog_llBtnLayoutStyle2)
                        .layoutParams = layoutParams
                }
                requireView().findViewById<LinearLayout>(R.id.NameGuidePayDialog_llBtnLayoutStyle1)
                    .visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.NameGuidePayDialog_llBtnLayoutStyle2)
                    .visibility = View.VISIBLE


                requireView().findViewById<LinearLayout>(R.id.NameGuidePayDialog_llPayWechat)
                    .setOnClickListener(WeChatPayClickListener(this, this@NameListGuidePayDialog))
                requireView().findViewById<LinearLayout>(R.id.NameGuidePayDialog_llPayAliPay)
                    .setOnClickListener(AliPayClickListener(this, this@NameListGuidePayDialog))
            }
            // The close icon is wired in both styles.
            requireView().findViewById<ImageView>(R.id.NameGuidePayDialog_ivClose)
                .setOnClickListener(CloseClickListener(this, this@NameListGuidePayDialog))
        }
    }

    private class ConfirmClickListener(
        private val config: NameListConfigDialogDataBean,
        private val dialog: NameListGuidePayDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The dialog is dismissed before the callback runs, so the callback acts after the
            // dialog is closed.
            dialog.dismiss()
            if (!TextUtils.isEmpty(config.umKey)) {
                EventHandle.onEvent("V421_name_list_dialog_confirm${config.umKey}")
            }
            // true means confirmed; the configured action is passed, or an empty string when it is
            // null.
            dialog.confirmCallback?.invoke(true, config.action ?: "")
        }
    }


    private class IgnoreClickListener(
        private val config: NameListConfigDialogDataBean,
        private val dialog: NameListGuidePayDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
            if (!TextUtils.isEmpty(config.umKey)) {
                EventHandle.onEvent("V421_name_list_dialog_ignore${config.umKey}")
            }
            // false with an empty action means the user chose to ignore.
            dialog.confirmCallback?.invoke(false, "")
        }
    }

    private class WeChatPayClickListener(
        private val config: NameListConfigDialogDataBean,
        private val dialog: NameListGuidePayDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
            if (!TextUtils.isEmpty(config.umKey)) {
                EventHandle.onEvent("V421_name_list_dialog_pay${config.umKey}", "微信")
            }
            // The first argument tells the payment options apart, true here and false in
            // AliPayClickListener; the second is payPointId, or an empty string when it is null.
            dialog.payCallback?.invoke(true, config.payPointId ?: "")
        }
    }

    private class AliPayClickListener(
        private val config: NameListConfigDialogDataBean,
        private val dialog: NameListGuidePayDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
            if (!TextUtils.isEmpty(config.umKey)) {
                EventHandle.onEvent("V421_name_list_dialog_pay${config.umKey}", "支付宝")
            }
            dialog.payCallback?.invoke(false, config.payPointId ?: "")
        }
    }

    private class CloseClickListener(
        private val config: NameListConfigDialogDataBean,
        private val dialog: NameListGuidePayDialog
    ) : View.OnClickListener {
        /**
         * Unlike the other listeners, this one logs first and dismisses last, and it invokes no
         * callback.
         */
        override fun onClick(v: View?) {
            if (!TextUtils.isEmpty(config.umKey)) {
                EventHandle.onEvent("V421_name_list_dialog_close${config.umKey}")
            }
            dialog.dismiss()
        }
    }


    /**
     * 加载并拉伸URL图片
     */
    private fun loadScaledImage(
        imageView: ImageView?, url: String?
    ) {
       // A null URL skips loading, leaving the view as the layout defines it.
       url?.apply {
           MMCImageLoader.getInstance().loadImageToBitmap(activity, this, object : LoadImageCallback {
               override fun onSuccess(bitmap: Bitmap?) {
                   if (bitmap == null) {
                       return
                   }
                   imageView ?: return
                   imageView.layoutParams = imageView.layoutParams.apply {
                       // The size is scaled by imageScale as it is when the bitmap arrives. For
                       // example, a 200 by 80 bitmap at scale 1.5 becomes 300 by 120.
                       width = (bitmap.width * imageScale).toInt()
                       height = (bitmap.height * imageScale).toInt()
                   }
                   imageView.setImageBitmap(bitmap)
               }

               override fun onFail() {
               }
           })
       }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialog?.apply {
            window?.apply {
                // Window features must be requested before content is added, so this runs before
                // the layout is inflated.
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
        return inflater.inflate(R.layout.name_dialog_name_list_guide_pay, container, true)
    }

    override fun onDestroy() {
        setWindowAlpha(1.0F)
        super.onDestroy()
    }


    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so full width and content-wrapped height are applied here.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restored): the config and callbacks are gone.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupConfigLayout()
        val config = dataConfig
        if (config != null && !TextUtils.isEmpty(config.umKey)) {
            EventHandle.onEvent("V421_name_list_dialog_show${config.umKey}")
        }
        // This dims the host activity's window, not the dialog. onDestroy restores alpha 1.
        setWindowAlpha(0.5f)
    }

    fun setDataConfig(dataConfig: NameListConfigDialogDataBean) {
        this.dataConfig = dataConfig
    }

    private fun setWindowAlpha(alpha: Float) {
        // The attributes are changed and then assigned back, because the window only applies
        // attributes when they are set.
        val lp = activity?.window?.attributes
        lp?.alpha = alpha
        activity?.window?.attributes = lp
    }
}
