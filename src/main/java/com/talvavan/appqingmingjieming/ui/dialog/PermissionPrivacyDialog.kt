/*
 * Shows a privacy agreement popup that the user must answer with one of two buttons. showDialog
 * displays it with back press, outside taps and auto dismiss turned off. onCreate fills the title
 * and body with the app and company names and turns the tail of the second paragraph into two
 * links. Agreeing stores the flag and calls the listener; disagreeing closes this popup and opens
 * PrivacyTipDialog with the same permissions helper and listener.
 */
package com.talvavan.appqingmingjieming.ui.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import app.lifecycle.tracker.ClickTracker
import com.talvavan.appqingmingjieming.R
import com.talvavan.appqingmingjieming.ui.activity.PrivacyWebActivity
import com.talvavan.lib.base.utils.ChannelHelper
import com.talvavan.lib.base.utils.UserPreferences
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import oms.mmc.fast.base.extensions.getFormattedString
import oms.mmc.permissionshelper.PermissionsHelper

/**
 * 隐私协议对话框：
 * - 提示用户阅读隐私协议并确认；
 * - 点击「同意」后持久化标记并回调 [OnPermissionShowListener.onPermissionShow] 继续后续流程；
 * - 点击「不同意」时弹出 [PrivacyTipDialog] 提示与引导。
 */
class PermissionPrivacyDialog(
    context: Activity,
    var mPermissionsUtils: PermissionsHelper
) : CenterPopupView(context), View.OnClickListener {

    var context: Activity = context
    private var listener: OnPermissionShowListener? = null

    /**
     * The listener is read at click time, so it must be set before the user taps a button. If it
     * is null, agreeing only stores the flag.
     */
    fun setListener(listener: OnPermissionShowListener?) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int {

        return R.layout.name_privacy_dialog_fragment_new
    }

    fun showDialog() {
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .autoDismiss(false)
            .asCustom(this)
            .show()
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.vPrivacy_Agree_Tv).setOnClickListener(this)
        findViewById<TextView>(R.id.vPrivacy_Disagree_Tv).setOnClickListener(this)
        val appName = ChannelHelper.getProperty(context, "APP_NAME")
        val companyName = ChannelHelper.getProperty(context, "COMPANY_NAME")
        findViewById<TextView>(R.id.vWelcomeUseAppTitle).text =
            getFormattedString(R.string.name_welcome_use_app, appName)
        val content1 = getFormattedString(R.string.name_privacy_content, appName, companyName)
        val content2 = getFormattedString(R.string.name_privacy_content2, appName)

        val builder = SpannableStringBuilder()
        builder.append(content1)
        val content2Span = SpannableString(content2)
        // 按文案末尾的固定偏移为两个协议链接设置颜色与点击跳转
        content2Span.setSpan(
            ForegroundColorSpan(Color.RED),
            content2Span.length - (19),
            content2Span.length - 6,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        content2Span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ClickTracker.track(widget)
                val intent = Intent(context, PrivacyWebActivity::class.java).apply {
                    putExtra("index", 2)
                }
                context.startActivity(intent)
            }
        },
            (content2Span.length - 19),
            (content2Span.length - 14),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // With the same length of 100, this span covers 86 to 94. Each link opens
        // PrivacyWebActivity with a different index.
        content2Span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ClickTracker.track(widget)
                val intent = Intent(context, PrivacyWebActivity::class.java).apply {
                    putExtra("index", 1)
                }
                context.startActivity(intent)
            }
        },
            (content2Span.length - 14),
            (content2Span.length - (6)),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        builder.append("\n\n")
        builder.append(content2Span)
        // LinkMovementMethod is needed for taps on a ClickableSpan to reach onClick; without it
        // the links show in red but do nothing.
        findViewById<TextView>(R.id.vPrivacy_content).movementMethod =
            LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.vPrivacy_content).text = builder
    }

    override fun onClick(view: View) {
        ClickTracker.track(view)
        // The buttons are told apart by comparing the clicked view with a fresh findViewById
        // lookup of each button.
        if (view == findViewById<TextView>(R.id.vPrivacy_Disagree_Tv)) {
            dismiss()
            XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(PrivacyTipDialog(context, mPermissionsUtils, listener)).show()
        } else if (view == findViewById<TextView>(R.id.vPrivacy_Agree_Tv)) {
            // The agreed flag is set before the popup closes and before the listener runs.
            UserPreferences.getInstance().setPrivacyAgreed(true)
            dismiss()
            listener?.onPermissionShow()
        }
    }

    /**
     * 权限/隐私显示完成回调。
     */
    interface OnPermissionShowListener {
        fun onPermissionShow()
    }
}
