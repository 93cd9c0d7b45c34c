/*
 * Routes a string jump type to a screen or action. Callers get the one shared instance and call
 * jump or jumpTo with an Activity, a type key and a content argument; jumpTo checks the Activity
 * and the type, then dispatches on the key. Only the "name_display" route reads shared state: it
 * uses the current archive from NameArchivesDBManager to choose between two screens.
 */
package com.talvavan.appqingmingjieming.commom

import android.app.Activity
import android.text.TextUtils

import com.talvavan.appqingmingjieming.repository.db.control.NameArchivesDBManager
import com.talvavan.appqingmingjieming.ui.activity.NameArchivesActivity
import com.talvavan.appqingmingjieming.ui.activity.NameDisplayAndPayActivity
import com.talvavan.appqingmingjieming.ui.activity.NameInputFamilyActivity
import com.talvavan.appqingmingjieming.ui.activity.NameMainActivity
import com.talvavan.lib.base.utils.MiniProgramUtil

import oms.mmc.app.eightcharacters.activity.NameWebBrowserActivity
import oms.mmc.util.WebParamUtil

/**
 * 跳转唯一中心
 */
class JumpController private constructor() {
    companion object {
        /**
         * The instance is built on first access under a lock, so every caller shares one; the
         * private constructor leaves this as the only way to get one.
         */
        val instance: JumpController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { JumpController() }
    }

    /**
     * 跳转
     *
     * @param activity 上下文Activity
     * @param type     跳转类型
     * @param content  跳转参数
     */
    fun jump(activity: Activity?, type: String?, content: String?) {
        // Passes a null mini program app id, so callers without one go through the same dispatch.
        jumpTo(activity, type, content, null)
    }


    fun jumpTo(activity: Activity?, type: String?, content: String?, miniprogramAppId: String?) {
        // TextUtils.isEmpty treats null and "" alike, so a missing type or a null Activity ends
        // the call without launching anything.
        if (TextUtils.isEmpty(type) || activity == null) {
            return
        }
        // Nothing is started from an Activity that is already finishing.
        if (activity.isFinishing) {
            return
        }
        // A type that matches none of the keys falls through, and nothing happens.
        when (type) {
            "name_my_archive" -> {
                // 档案
                NameArchivesActivity.launch(activity)
            }
            "name_input_archive" -> {
                // 设置档案
                NameInputFamilyActivity.launch(activity)
            }
            "name_display" -> {
                // 展示+购买
                val currentArchiveBean = NameArchivesDBManager.getInstance().getCurrentArchive()
                // With no current archive, the user is sent to archive input instead of the
                // display screen.
                if (currentArchiveBean == null) {
                    NameInputFamilyActivity.launch(activity)
                } else {
                    NameDisplayAndPayActivity.launch(activity, currentArchiveBean, content, "qiming")
                }
            }
            "bazi" -> {
                // 八字
                if (activity is NameMainActivity) {
                    // Any other kind of Activity ignores this type.
                    activity.showBaziFragment()
                }
            }
            "miniprogram" -> {
                // 小程序
                if (!TextUtils.isEmpty(content)) {
                    // content cannot be null here, because isEmpty returned false above.
                    MiniProgramUtil.openMiniProgram(activity, content!!, miniprogramAppId)
                }
            }
            "open_web" -> {
                // 网页
                activity.let { NameWebBrowserActivity.launch(it, content, WebParamUtil.getWebParam(activity)) }
            }
        }
    }
}
