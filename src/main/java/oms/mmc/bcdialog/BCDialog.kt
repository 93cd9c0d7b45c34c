/*
 * A centred popup that shows an image from BCData, sized from data and capped at 80% of the screen
 * height, with an optional close button configured from JSON in data.extendStr. show() binds this
 * view to an XPopup builder with data's dismiss flags before showing it. onCreate lays out the
 * views and reports onShow to config.listener, and onShow later runs the callback set through
 * setOnShowCallback. A click on the image sets config.loading, reports onClick and dismisses. A
 * click on the close button reports onDismiss and dismisses.
 */
package oms.mmc.bcdialog

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import oms.mmc.bcdialog.config.DialogConfig
import oms.mmc.fast.base.config.LayoutParamsConfig
import oms.mmc.fast.base.extensions.dpToPx
import oms.mmc.fast.base.extensions.setClickAction
import oms.mmc.fast.base.imageloader.FastImageLoader
import oms.mmc.fastlist.util.ScreenUtils
import oms.mmc.repository.json.JsonHolder
import oms.mmc.repository.dto.model.BCData
import org.json.JSONObject

@SuppressLint("ViewConstructor")
open class BCDialog(
    activity: FragmentActivity,
    config: DialogConfig,
    data: BCData
) : CenterPopupView(activity) {

    var activity: FragmentActivity = activity
    var config: DialogConfig = config
    var data: BCData = data

    /**
     * Filled in onCreate from data, with 345.dpToPx() passed as the default, and then capped by
     * screen height.
     */
    protected var widthDP: Int = 0
    protected var heightDP: Int = 0

    /**
     * Invoked from onShow, so it runs after config.listener's onShow, which fires in onCreate.
     */
    private var onShowCallback: (() -> Unit)? = null

    fun setOnShowCallback(callback: (() -> Unit)?) {
        onShowCallback = callback
    }

    override fun show(): BasePopupView {
        // asCustom applies the dismiss flags from data to this view before super.show() displays
        // it.
        XPopup.Builder(context)
            .dismissOnBackPressed(data.isDismissOnBackPressed)
            .dismissOnTouchOutside(data.isDismissOnTouchOutside)
            .asCustom(this)
        return super.show()
    }

    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams {
        // The listener is only notified, and the returned params come unchanged from the
        // superclass.
        val layoutParamsListener = LayoutParamsConfig.layoutParamsListener
        layoutParamsListener?.onGenerateLayoutParams()
        return super.generateLayoutParams(attrs)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_background_control

    override fun onCreate() {
        super.onCreate()
        config.listener?.onShow(data)

        // The layout must contain all five ids, because each !! throws if a view is missing.
        val vDialogBg = findViewById<ImageView>(R.id.vDialogBg)!!
        val vDialogClose = findViewById<ImageView>(R.id.vDialogClose)!!
        val vDialogLeftClose = findViewById<ImageView>(R.id.vDialogLeftClose)!!
        val vDialogRightClose = findViewById<ImageView>(R.id.vDialogRightClose)!!
        val vDialogSvgContainer = findViewById<FrameLayout>(R.id.vDialogSvgContainer)!!

        widthDP = data.getWidthDp(345.dpToPx())
        heightDP = data.getHeightDp(345.dpToPx())
        // 限制最大高度不超过屏幕高度的80%
        val maxHeight = (ScreenUtils.getScreenHeight(activity) * 0.8f)
        // The width is scaled with the height, which keeps the aspect ratio. With a 2000 px screen
        // the cap is 1600. A 1000 by 2000 image becomes 1000 * 1600 / 2000 = 800 wide and 1600
        // high.
        if (heightDP > maxHeight) {
            // 按比例缩放宽度
            widthDP = (widthDP * maxHeight / heightDP).toInt()
            heightDP = maxHeight.toInt()
        }
        vDialogBg.layoutParams.width = widthDP
        vDialogBg.layoutParams.height = heightDP

        vDialogSvgContainer.layoutParams.width = widthDP
        vDialogSvgContainer.layoutParams.height = heightDP

        val iImageLoader = FastImageLoader.getInstance().imageLoader
        // The same image source is loaded into both the background view and the svg container.
        iImageLoader?.loadImageImmediate(activity, data.img, vDialogBg, vDialogSvgContainer, 0)

        // Both content views share one listener, so a tap anywhere on the image counts as a
        // content click.
        vDialogBg.setOnClickListener(closeClickListener)
        vDialogSvgContainer.setOnClickListener(closeClickListener)

        if (data.isCloseButtonShow) {
            // optExtendValue is an extension on JsonHolder, so the holder must be non-null for the
            // ?. call to run. The first read parses extendStr into it, and later reads reuse that
            // result.
            if (data.json == null) {
                data.json = JsonHolder()
            }
            val isLeftCloseShow = data.json?.optExtendValue<Boolean>(data.extendStr, "showLeftClose") ?: false
            if (data.json == null) {
                data.json = JsonHolder()
            }
            val isRightCloseShow = data.json?.optExtendValue<Boolean>(data.extendStr, "showRightClose") ?: false
            if (data.json == null) {
                data.json = JsonHolder()
            }

            // A missing key reads as null, so 25 applies when the key is absent or extendStr is
            // empty or unparsable.
            var closeWidthSize = data.json?.optExtendValue<Int>(data.extendStr, "closeWidth") ?: 25
            var closeWidthData = closeWidthSize.dpToPx()

            if (data.json == null) {
                data.json = JsonHolder()
            }
            var closeHeightSize = data.json?.optExtendValue<Int>(data.extendStr, "closeHeight") ?: 25
            var closeHeightData = closeHeightSize.dpToPx()

            // If both flags are true, the left close button wins. The opposite corner's view stays
            // INVISIBLE but gets the same size, so it still takes up its space.
            val targetCloseView = when {
                isLeftCloseShow -> {
                    vDialogClose.visibility = View.GONE
                    vDialogLeftClose.visibility = View.VISIBLE
                    vDialogRightClose.visibility = View.INVISIBLE
                    vDialogRightClose.layoutParams.width = closeWidthData
                    vDialogRightClose.layoutParams.height = closeHeightData
                    vDialogLeftClose
                }
                isRightCloseShow -> {
                    vDialogClose.visibility = View.GONE
                    vDialogLeftClose.visibility = View.INVISIBLE
                    vDialogRightClose.visibility = View.VISIBLE
                    vDialogLeftClose.layoutParams.width = closeWidthData
                    vDialogLeftClose.layoutParams.height = closeHeightData
                    vDialogRightClose
                }
                else -> {
                    vDialogClose.visibility = View.VISIBLE
                    vDialogLeftClose.visibility = View.GONE
                    vDialogRightClose.visibility = View.GONE
                    vDialogClose
                }
            }
            targetCloseView.layoutParams.width = closeWidthData
            targetCloseView.layoutParams.height = closeHeightData

            if (data.json == null) {
                data.json = JsonHolder()
            }
            // An absent or empty closeUrl falls back to config.closeIconRes. Otherwise the URL is
            // loaded with closeIconRes passed along.
            val closeIcon = data.json?.optExtendValue<String>(data.extendStr, "closeUrl") ?: ""
            if (closeIcon.isEmpty()) {
                targetCloseView.setImageResource(config.closeIconRes)
            } else {
                val imageLoader = FastImageLoader.getInstance().imageLoader
                imageLoader?.loadImage(activity, closeIcon, targetCloseView, config.closeIconRes)
            }

            // Reports onDismiss rather than onClick, which lets listeners tell closing apart from
            // tapping the content.
            targetCloseView.setClickAction({
                config.listener?.onDismiss(data)
                this@BCDialog.dismiss()
            })
        } else {
            vDialogClose.visibility = View.GONE
            vDialogRightClose.visibility = View.GONE
        }

    }

    override fun onShow() {
        super.onShow()
        // Runs after super.onShow, once the popup is displayed.
        onShowCallback?.invoke()
    }

    /**
     * 从 extendStr 解析出的 JSON 中按类型读取字段，extendStr 为空或解析失败时返回 null
     */
    private inline fun <reified T> JsonHolder.optExtendValue(extendStr: String?, key: String): T? {
        if (TextUtils.isEmpty(extendStr)) {
            return null
        }
        return try {
            if (this.json == null) {
                this.json = JSONObject(extendStr)
            }
            val json = this.json
            if (json == null) {
                null
            } else when {
                !json.has(key) -> null
                String.Companion is T -> json.optString(key) as T?
                Int.Companion is T -> json.optInt(key) as T?
                Double.Companion is T -> json.optDouble(key) as T?
                Long.Companion is T -> json.optLong(key) as T?
                Boolean.Companion is T -> json.optBoolean(key) as T?
                else -> json.opt(key) as T?
            }
        } catch (e: Exception) {
            e.message
            null
        }
    }

    /**
     * 点击弹窗内容时的处理
     */
    private val closeClickListener: View.OnClickListener = View.OnClickListener {
        // The flag is set before onClick, so the listener already sees loading as true.
        config.loading = true
        config.listener?.onClick(data)
        this@BCDialog.dismiss()
    }

}
