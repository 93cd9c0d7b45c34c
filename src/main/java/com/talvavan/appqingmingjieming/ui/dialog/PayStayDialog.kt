/*
 * Shows a retention dialog whose text comes from an online JSON parameter and whose artwork and
 * button colours depend on tabIndex. initView calls loadConfig, which picks the drawables and sets
 * the confirm text colour, then fills the views and logs a show event. onDismiss logs a matching
 * close event for tabs 0 to 2. The constructor's confirm callback is stored and handed to the base
 * class in onViewCreated, which also clears the first-item flag for this tab.
 */
package com.talvavan.appqingmingjieming.ui.dialog

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talvavan.appqingmingjieming.R
import com.talvavan.lib.base.event.EventStats
import com.talvavan.lib.base.name.bean.DialogConfigBean
import com.talvavan.lib.base.name.bean.NamePayStayDialogConfigBean
import com.talvavan.lib.base.utils.GsonUtils
import com.talvavan.lib.base.utils.UserPreferences
import oms.mmc.tools.OnlineData

/**
 * tabIndex 1 and 2 pick their own config and colours. Index 0 and any other value fall back to
 * daji. The defaults are for the system's recreation only, which closes the dialog.
 */
class PayStayDialog(private val tabIndex: Int = 0, handleConfirmCallback: () -> Unit = {}) :
    BaseFragmentDialog() {

    companion object {
    }

    // This is kept apart from the base confirmCallback because that field is only assigned in
    // onViewCreated.
    private val confirmCallback2 = handleConfirmCallback

    // These defaults match the fallback branch, and loadConfig overwrites both before initView
    // applies them.
    private var topBgRes = R.drawable.name_pay_stay_dialog_top_bg_daji_new
    private var confirmBgRes = R.drawable.name_pay_stay_dialog_confirm_bg_daji

    private fun loadConfig(): DialogConfigBean {
        // The third argument is passed as a default JSON string, and only its daji, tuijian and
        // tianjiang keys are read below.
        val configStr = OnlineData.getInstance().getParamWithContext(
            context,
            "name_pay_stay_dialog_config",
            "{\"daji\":{\"title\":\"精选200套大吉名字方案\",\"content\":\"给孩子的第一份礼物,从名字开始\",\"confirmStr\":\"马上解锁\"},\"tuijian\":{\"title\":\"精选400套推荐吉名方案\",\"content\":\"选择好名字,给孩子一个美满的未来\",\"confirmStr\":\"马上解锁\"},\"tianjiang\":{\"title\":\"精选300套天降吉名方案\",\"content\":\"最优的起名方案,就在这里等你\",\"confirmStr\":\"马上解锁\"},\"jieming\":{\"title\":\"精选400套推荐吉名方案\",\"content\":\"选择好名字\\n给孩子一个美满的未来\",\"confirmStr\":\"马上解锁\"}}"
        )
        val configBean = GsonUtils.fromJson(
            configStr,
            NamePayStayDialogConfigBean::class.java
        )

        // Each branch sets both drawables and the confirm text colour. Tab 1 gives the tuijian
        // texts with the fugui top image and blue button, tab 2 gives the tianjiang texts with the
        // yellow button, and 0 or any other value, such as 5, gives the daji ones.
        when (tabIndex) {
            1 -> {
                topBgRes = R.drawable.name_pay_stay_dialog_top_bg_fugui
                confirmBgRes = R.drawable.name_pay_stay_dialog_confirm_bg_blue
                // The colour is applied only while the dialog is attached to an activity.
                // requireView works here because loadConfig is only called from initView, after
                // the view has been created.
                activity?.resources?.getColor(R.color.name_color_FEEAB1)?.let {
                    requireView().findViewById<TextView>(R.id.PayStayDialog_tvConfirm)
                        .setTextColor(
                            it
                        )
                }
                return configBean.tuijian
            }
            2 -> {
                topBgRes = R.drawable.name_pay_stay_dialog_top_bg_tianjiang_new
                confirmBgRes = R.drawable.name_pay_stay_dialog_confirm_bg_yellow
                val colorResId = activity?.resources?.getColor(R.color.name_color_E83C2F)
                if (colorResId != null) {
                    requireView().findViewById<TextView>(R.id.PayStayDialog_tvConfirm).setTextColor(colorResId)
                }
                return configBean.tianjiang
            }
            else -> {
                topBgRes = R.drawable.name_pay_stay_dialog_top_bg_daji_new
                confirmBgRes = R.drawable.name_pay_stay_dialog_confirm_bg_daji
                activity?.resources?.getColor(R.color.name_color_4859D1)?.let {
                    requireView().findViewById<TextView>(R.id.PayStayDialog_tvConfirm)
                        .setTextColor(
                            it
                        )
                }
                return configBean.daji
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.name_dialog_pay_stay_dialog
    }

    override fun initView() {
        super.initView()
        confirmView = requireView().findViewById(R.id.PayStayDialog_tvConfirm)
        cancelView = requireView().findViewById(R.id.PayStayDialog_tvCancel)
        closeView = requireView().findViewById(R.id.PayStayDialog_ivClose)

        // loadConfig must run before the image and background are set, because it is what chooses
        // topBgRes and confirmBgRes.
        val config = loadConfig()
        requireView().findViewById<TextView>(R.id.PayStayDialog_tvContent).text =
            config.content
        requireView().findViewById<TextView>(R.id.PayStayDialog_tvConfirm).text =
            config.confirmStr
        requireView().findViewById<ImageView>(R.id.PayStayDialog_ivTopBg)
            .setImageResource(topBgRes)
        // Adds the underline flag and keeps the existing paint flags.
        requireView().findViewById<TextView>(R.id.PayStayDialog_tvCancel).paint.let {
            it.flags = it.flags or Paint.UNDERLINE_TEXT_FLAG
        }
        requireView().findViewById<TextView>(R.id.PayStayDialog_tvConfirm)
            .setBackgroundResource(confirmBgRes)

        // Unlike loadConfig, only tabs 0, 1 and 2 log a show event, so any other index shows the
        // daji content without logging.
        when (tabIndex) {
            0 -> {
                EventStats.track("V474_name_list_daji_dibu_Popup_show|名字列表_大吉名_滑到页面底部_弹窗展示")
            }
            1 -> {
                EventStats.track("V474_name_list_fugui_dibu_Popup_show|名字列表_富贵吉名_滑到页面底部_弹窗展示")
            }
            2 -> {
                EventStats.track("V474_name_list_tianjiang_dibu_Popup_show|名字列表_天降吉名_滑到页面底部_弹窗展示")
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including the confirm and cancel paths, which dismiss
        // before calling their callbacks.
        when (tabIndex) {
            0 -> {
                EventStats.track("V474_name_list_daji_dibu_Popup_close|名字列表_大吉名_滑到页面底部_弹窗关闭")
            }
            1 -> {
                EventStats.track("V474_name_list_fugui_dibu_Popup_close|名字列表_富贵吉名_滑到页面底部_弹窗关闭")
            }
            2 -> {
                EventStats.track("V474_name_list_tianjiang_dibu_Popup_close|名字列表_天降吉名_滑到页面底部_弹窗关闭")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restored): the tab and the callback are gone.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is assigned after super.onViewCreated has already bound the buttons, and it still
        // works because the confirm click reads confirmCallback when it fires.
        confirmCallback = confirmCallback2
        // Clears the first-item-display flag for this tab each time the dialog's view is created.
        UserPreferences.getInstance().setFirstItemIntoDisplay(tabIndex, false)
    }
}
