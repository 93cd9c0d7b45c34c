/*
 * A FrameLayout that shows one configurable bottom bar: a 50dp banner image or a red text button.
 * bindConfig must run first. It parses an online JSON config, picks the entry for a page position
 * and a type, and picks an analytics key. It then builds the child view. A click goes to
 * handleClick, which sends logged-out users to login when the entry has an unLoginTip. Otherwise
 * it opens http actions as a web page or runs one of the three navigation callbacks set by the
 * host. The callbacks are read at click time, so they only need to be set before the user taps.
 */
package com.talvavan.appqingmingjieming.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.talvavan.appqingmingjieming.R
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.name.bean.NameBottomFloatConfig
import com.talvavan.lib.base.name.bean.SingleConfigBean
import com.talvavan.lib.base.utils.GsonUtils
import com.talvavan.lib.base.web.NameWebBrowserActivity
import com.talvavan.pay.ToastUtil
import com.velviria.talvavan.login.core.LoginMsgHandler
import mmc.image.MMCImageLoader
import oms.mmc.tools.OnlineData
import oms.mmc.util.DensityUtil

class NameBottomFloatView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * The chosen config entry. It stays null until bindConfig matches one of the four types, and
     * handleClick reads it again on each click.
     */
    private var singleConfig: SingleConfigBean? = null
    /**
     * Analytics event key taken from umKeys by type index. It is null when the array is too short,
     * and then clicks are not logged.
     */
    private var umKey: String? = null

    /**
     * 热门经典
     */
    var goDaJiCallback: (() -> Unit)? = null

    /**
     * 推荐起名
     */
    var goTuiJianCallback: (() -> Unit)? = null

    /**
     * 国学大师
     */
    var goTianJiangCallback: (() -> Unit)? = null

    /**
     * 页面跳转
     */
    var jumpWebCallback: ((String) -> Unit)? = null


    /**
     * 添加Button
     */
    private fun addContentView() {
        val config = singleConfig ?: return

        // A hidden entry adds no child but does not change this view's visibility.
        if (!config.isShow) {
            return
        }

        // styleType 为 1 时显示图片，否则显示文字
        val view = when (config.styleType) {
            1 -> createBannerView()
            else -> createTextView()
        }.also { clickedView ->
            clickedView.setOnClickListener {
                // Navigation runs before the analytics event is sent.
                handleClick()

                if (!TextUtils.isEmpty(umKey)) {
                    // Text buttons log their shown text as the label. Banner clicks log the key
                    // with a null label.
                    val clickLabel = if (clickedView is TextView) clickedView.text.toString() else null
                    EventHandle.onEvent(umKey, clickLabel)
                }
            }
        }

        // Children are only ever added here, so each bindConfig call that gets this far adds one
        // more 50dp view.
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(context, 50f)))
    }

    private fun createBannerView(): ImageView {
        return ImageView(context).also { imageView ->
            imageView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(context, 50f))

            // The context must be an Activity for this cast to succeed. The grey placeholder shows
            // until the bannerUrl image loads.
            singleConfig?.let { config ->
                MMCImageLoader.getInstance().loadUrlImage(
                    context as Activity,
                    config.bannerUrl,
                    imageView,
                    R.drawable.ysf_image_placeholder_grey
                )
            }
        }
    }

    private fun createTextView(): TextView {
        return TextView(context).also { textView ->
            singleConfig?.let { config ->
                val unLoginTip: String? = config.unLoginTip

                // With a non-empty unLoginTip, a logged-in user sees textInfo and a logged-out
                // user sees unLoginTip. Without one, textInfo is always shown. Login state is read
                // once, when the view is built, so the text does not change after a later login.
                if (!TextUtils.isEmpty(unLoginTip)) {
                    if (LoginMsgHandler.getMsgHandler().isLogin) {
                        textView.text = config.textInfo
                    } else {
                        textView.text = config.unLoginTip
                    }
                } else {
                    textView.text = config.textInfo
                }

                textView.setBackgroundResource(R.drawable.name_btn_red)
                textView.setTextColor(resources.getColor(R.color.oms_mmc_white))
                textView.gravity = Gravity.CENTER
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
        }
    }

    private fun handleClick() {
        val singleConfig: SingleConfigBean? = singleConfig

        if (singleConfig != null) {
            // This is the same condition that showed unLoginTip on the button, so that text leads
            // to login instead of the configured action. A null action makes the click do nothing.
            if (!TextUtils.isEmpty(singleConfig.unLoginTip) && !LoginMsgHandler.getMsgHandler().isLogin) {
                LoginMsgHandler.getMsgHandler().loginCallback
                    .goLogin(context)
                return
            }

            val action: String? = singleConfig.action

            action?.let { jumpAction ->
                if (jumpAction.startsWith("http")) { // 跳转H5
                    // invoke returns Unit, which is non-null, so the fallback to
                    // NameWebBrowserActivity runs only when no jumpWebCallback is set. The "http"
                    // prefix also matches https URLs.
                    jumpWebCallback?.invoke(jumpAction)
                        ?: NameWebBrowserActivity.start(context, jumpAction, "")
                } else { // 跳转界面
                    // Only these three names navigate, and an unassigned callback makes the tap do
                    // nothing. Any other string, including an empty one, shows a not-supported
                    // toast.
                    when (jumpAction) {
                        "tianjiangjiming" -> goTianJiangCallback?.invoke() // 国学大师起名
                        "dajiming" -> goDaJiCallback?.invoke() // 热门经典
                        "tuijianjiming" -> goTuiJianCallback?.invoke() // 推荐起名
                        else -> ToastUtil.showToast(context, R.string.name_bottom_config_jump_not_support)
                    }
                }
            }
        }
    }

    /**
     * 按位置和类型绑定底部配置
     */
    fun bindConfig(positionName: String, configType: String?, umKeys: Array<String>) {
        // 位置是否要展示
        if (configType.isNullOrEmpty()) {
            // A missing type hides the whole view, and no config is read.
            visibility = View.GONE
            return
        }

        // The value is read under the key name_bottom_float_config. The literal third argument is
        // a JSON object of the same shape: nameList and nameAnalysisPage, each with xiaojiming,
        // dajiming, tuijianjiming and tianjiangjiming entries.
        val onlineConfig = OnlineData.getInstance().getParamWithContext(context, "name_bottom_float_config", "{\"nameList\":{\"xiaojiming\":{\"isShow\":true,\"styleType\":0,\"textInfo\":\"\u9009\u62e9\u592a\u5c11\uff0c\u70b9\u51fb\u9a6c\u4e0a\u89e3\u9501200\u4e2a\u597d\u540d\",\"bannerUrl\":\"\",\"action\":\"dajiming\",\"unLoginTip\":\"\u767b\u5f55\u518d\u89e3\u950120\u4e2a\u540d\u5b57\",\"unLoginAction\":\"login\"},\"dajiming\":{\"isShow\":true,\"styleType\":0,\"textInfo\":\"\u72b9\u8c6b\u4e0d\u51b3\uff1f\u56fd\u5b66\u5927\u5e08\u63a8\u8350\u597d\u540d\u7ed9\u4f60\uff0c\u70b9\u51fb\u67e5\u770b\",\"bannerUrl\":\"\",\"action\":\"tuijianjiming\"},\"tuijianjiming\":{\"isShow\":true,\"styleType\":0,\"textInfo\":\"\u5de6\u6311\u53f3\u9009\u90fd\u6ca1\u6709\u5408\u9002\u7684\u540d\u5b57\uff1f\u7ecf\u9a8c\u4e30\u5bcc\u56fd\u5b66\u5927\u5e08\u4e3a\u4f60\u6392\u5fe7\u89e3\u96be\",\"bannerUrl\":\"\",\"action\":\"tianjiangjiming\"},\"tianjiangjiming\":{\"isShow\":false,\"styleType\":0,\"textInfo\":\"\u56fd\u5b66\u5927\u5e08\u8bed\u97f31\u5bf91\u8d77\u540d\uff0c\u70b9\u51fb\u9a6c\u4e0a\u627e\u8001\u5e08\",\"bannerUrl\":\"https://img.example/image/banner.jpg\",\"action\":\"\"}},\"nameAnalysisPage\":{\"xiaojiming\":{\"isShow\":true,\"styleType\":0,\"textInfo\":\"\u8fd9\u4e2a\u540d\u5b57\u4e0d\u592a\u6ee1\u610f\uff1f\u70b9\u51fb\u9a6c\u4e0a\u89e3\u9501200\u4e2a\u66f4\u597d\u7684\u540d\u5b57\",\"bannerUrl\":\"\",\"action\":\"dajiming\"},\"dajiming\":{\"isShow\":true,\"styleType\":0,\"textInfo\":\"\u8fd9\u4e2a\u540d\u5b57\u4e0d\u592a\u6ee1\u610f\uff1f\uff01\u56fd\u5b66\u5927\u5e08\u63a8\u8350\u597d\u540d\uff0c\u70b9\u51fb\u67e5\u770b\",\"bannerUrl\":\"\",\"action\":\"tuijianjiming\"},\"tuijianjiming\":{\"isShow\":true,\"styleType\":0,\"textInfo\":\"\u8fd9\u4e2a\u540d\u5b57\u8fd8\u662f\u4e0d\u662f\u6700\u60f3\u8981\u7684\u540d\u5b57\uff1f\u7ecf\u9a8c\u4e30\u5bcc\u56fd\u5b66\u5927\u5e08\u4e3a\u4f60\u6392\u5fe7\u89e3\u96be\",\"bannerUrl\":\"\",\"action\":\"tianjiangjiming\"},\"tianjiangjiming\":{\"isShow\":false,\"styleType\":0,\"textInfo\":\"\u60f3\u542c\u8001\u5e08\u7684\u610f\u89c1\u4ee5\u53ca\u5efa\u8bae\uff0c\u9a6c\u4e0a\u627e\u8001\u5e08\u8d77\u540d\",\"bannerUrl\":\"\",\"action\":\"\"}}}")
        val responseConfig = GsonUtils.fromJson(onlineConfig, NameBottomFloatConfig::class.java)

        // Any position other than exactly "nameList" uses nameAnalysisPage.
        val oneConfig = if ("nameList" == positionName) responseConfig.nameList else responseConfig.nameAnalysisPage

        // The types map to umKeys indexes 0 to 3 in this order. For example, "tuijianjiming" with
        // a two-element umKeys fails size > 2, so umKey is null and no exception is thrown. An
        // unknown type matches no branch and leaves singleConfig as it was.
        when (configType) {
            "xiaojiming" -> {
                singleConfig = oneConfig.xiaojiming
                umKey = if (umKeys.isNotEmpty()) umKeys.get(0) else null
            }
            "dajiming" -> {
                singleConfig = oneConfig.dajiming
                umKey = if (umKeys.size > 1) umKeys.get(1) else null
            }
            "tuijianjiming" -> {
                singleConfig = oneConfig.tuijianjiming
                umKey = if (umKeys.size > 2) umKeys.get(2) else null
            }
            "tianjiangjiming" -> {
                singleConfig = oneConfig.tianjiangjiming
                umKey = if (umKeys.size > 3) umKeys.get(3) else null
            }
        }

        // The parsed section may lack the chosen entry, in which case nothing is added.
        if (singleConfig != null) {
            addContentView()
        }
    }
}
