/*
 * Shows one pay-success guide dialog chosen from the BCDialogManager data for the module key
 * "qiming_pay_success". A BCListener records show, click and close events, and it sends clicks on
 * to JumpController through jumpToModule. BCDialogManager.showDialog then gets two callbacks. The
 * first hands the activity to the first checker in the list it receives. The second cuts the
 * dialog data list down to one randomly picked entry.
 */
package com.talvavan.appqingmingjieming.ui.dialog.check

import android.app.Activity
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.talvavan.appqingmingjieming.commom.JumpController
import com.talvavan.lib.base.event.EventTracker

import kotlin.random.Random

import oms.mmc.bcdialog.client.BCDialogClient
import oms.mmc.bcdialog.listener.BCListener
import oms.mmc.bcdialog.manager.BCDialogManager
import oms.mmc.fastdialog.check.DialogChecker
import oms.mmc.repository.dto.model.BCData

import org.json.JSONObject

/**
 * 支付成功页的弹窗检查管理类
 */
object PaySuccessDialogCheckManager {

    /**
     * 显示支付成功的引导弹窗
     */
    @JvmStatic
    fun showPaySuccessGuideDialog(activity: FragmentActivity) {
        val bcDialogClient = BCDialogClient().also { dialog ->
            dialog.setModuleKey("qiming_pay_success")
            dialog.setListener(object : BCListener {
                /*
                    在弹窗被点击时，执行的方法，里面有跳转相应页面时的操作。
                */
                override fun onClick(data: BCData) {
                    // Event names are the data's track point plus a suffix, so a track point "abc"
                    // gives "abc_click" here and "abc_close" or "abc_show" below; an empty or null
                    // track point sends no event.
                    if (!TextUtils.isEmpty(data.getTrackPoint())) {
                        EventTracker.onEvent("${data.getTrackPoint()}_click")
                    }
                    // The jump runs whether or not an event was sent.
                    jumpToModule(data, activity)
                }

                /*
                    在弹窗被关闭时，执行的方法
                */
                override fun onDismiss(data: BCData) {
                    if (!TextUtils.isEmpty(data.getTrackPoint())) {
                        EventTracker.onEvent("${data.getTrackPoint()}_close")
                    }
                }

                /*
                    在弹窗显示时，会执行
                */
                override fun onShow(data: BCData) {
                    if (!TextUtils.isEmpty(data.getTrackPoint())) {
                        EventTracker.onEvent("${data.getTrackPoint()}_show")
                    }
                }
            })
        }

        BCDialogManager.showDialog(activity, bcDialogClient, {
            // 由第一个检查器处理当前页面
            if (it.getCheckerList().isNotEmpty()) {
                (it.getCheckerList()[0] as DialogChecker).check(activity)
            }
        }, {
            // 从弹窗列表中，随机取一个数据，然后移除剩下所有的列表数据，确保列表中只有一个弹窗
            if (it.isNotEmpty() && it is ArrayList) {
                // Only a non-empty ArrayList is trimmed; any other list passes through unchanged.
                // nextInt(size) returns 0 to size-1, so with three entries the pick is index 0, 1
                // or 2.
                val rPosition = Random(System.currentTimeMillis()).nextInt(it.size)
                val data = it[if (rPosition in it.indices) rPosition else 0]
                it.iterator().also { dialogDataIterator ->
                    while (dialogDataIterator.hasNext()) {
                        // Removal goes through the iterator so the list can change in place while
                        // it is walked. The test uses equals, so any entry equal to the picked one
                        // stays as well.
                        if (dialogDataIterator.next() != data) {
                            dialogDataIterator.remove()
                        }
                    }
                }
            }
        })
    }

    private fun jumpToModule(data: BCData, activity: Activity) {
        // Only data where isModel() is true leads to a jump. The content must be a JSON object
        // string, or the JSONObject constructor throws JSONException. A missing "modulename" or
        // "data" key comes back from optString as an empty string.
        if (data.isModel()) {
            val jsonObject = JSONObject(data.getContent())
            val modulename = jsonObject.optString("modulename") ?: ""
            val moduleData = jsonObject.optString("data") ?: ""
            JumpController.instanceLazy.jumpTo(activity, modulename, moduleData, data.getExtendStr())
        }
    }
}
