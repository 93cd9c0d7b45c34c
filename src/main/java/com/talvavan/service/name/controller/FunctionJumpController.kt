/*
 * Sends a click on a promotion slot to its destination: a web page, an Activity named by class, or
 * an in-app module. The BCData and AdClickModel overloads copy contentType and content into a
 * MaterialBean and pass it on. The AdContentModel overload has its own dispatch, which can also
 * set a page title. Both "model" branches parse JSON and hand the module name and data to the
 * string overload, which calls NameService through ServiceManager or opens a WeChat mini program.
 * Callers share one lazily created instance.
 */
package com.talvavan.service.name.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import calravio.talvavan.com.lib.model.CalraVioEntity
import com.talvavan.lib.base.ext.getWebIntentParams
import com.talvavan.lib.base.ext.toast
import com.talvavan.lib.base.ui.WebActivity
import com.talvavan.lib.base.utils.WechatUtil
import com.talvavan.service.R
import com.talvavan.service.manager.ServiceManager
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import oms.mmc.repository.dto.model.AdClickModel
import oms.mmc.repository.dto.model.AdContentModel
import oms.mmc.repository.dto.model.BCData
import org.json.JSONObject

class FunctionJumpController private constructor() {
    /**
     *
     * @param bcData BCData
     */
    fun openModule(activity: Activity?, bcData: BCData) {
        // The fields are copied without a null check, unlike the AdClickModel overload, and then
        // go through the MaterialBean dispatch.
        val materialBean = CalraVioEntity.MaterialBean()
        materialBean.content_type = bcData.contentType
        materialBean.content = bcData.content
        openModule(activity, materialBean)
    }

    /**
     * 模块跳转
     *
     * @param adClickModel 运营位ad跳转数据模型类
     */
    fun openModule(activity: Activity?, adClickModel: AdClickModel?) {
        val contentType = adClickModel?.contentType
        val content = adClickModel?.content
        // If the model or either field is null, nothing happens and no toast is shown.
        if (contentType != null && content != null) {
            val materialBean = CalraVioEntity.MaterialBean()
            materialBean.content_type = contentType
            materialBean.content = content
            openModule(activity, materialBean)
        }
    }

    fun openModule(activity: Activity?, adContentModel: AdContentModel?) {
        val content_type = adContentModel?.contentType
        val content = adContentModel?.content
        // Null content does nothing at all, not even the unsupported-version toast.
        content?.let {
            when (content_type) {
                "model" -> {
                    try {
                        val `object` = JSONObject(it)
                        // This overload reads the camelCase key "moduleName". JSON without that
                        // key is skipped silently, and malformed JSON is caught and only printed.
                        // When "data" is absent it defaults to "".
                        if (`object`.has("moduleName")) {
                            val modulename = `object`.getString("moduleName")
                            val data = `object`.optString("data","")
                            openModule(activity, modulename, data)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                "app" -> {
                    try {
                        // Class.forName throws if content does not name a loadable class, and the
                        // catch then skips the launch.
                        Class.forName(it)
                        val intent = Intent()
                        activity?.let { ctx ->
                            intent.setClassName(ctx, it)
                        }
                        // With a null activity no Activity is started.
                        activity?.startActivity(intent)
                        return
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                "internal-url" -> {
                    // The ad's title is passed so that a non-empty title replaces the default web
                    // page title.
                    goOnlinePage(activity, it,adContentModel?.title)
                }
                else -> {
                    // Any other contentType, including null, shows the unsupported-version toast.
                    R.string.home_version_not_support.toast()
                }
            }
        }
    }


    /**
     * 模块跳转
     *
     * @param materialBean 更多运营位跳转数据模型类
     */
    fun openModule(activity: Activity?, materialBean: CalraVioEntity.MaterialBean) {
        // No title is passed, so the page keeps the title that getWebIntentParams produced.
        if (materialBean.content_type == "internal-url") {
            goOnlinePage(activity, materialBean.content)
        } else if (materialBean.content_type == "model") {
            try {
                val `object` = JSONObject(materialBean.content)
                // This overload expects the lowercase key "modulename", not "moduleName".
                // optString without a default returns "" when "data" is missing.
                if (`object`.has("modulename")) {
                    val modulename = `object`.getString("modulename")
                    val data = `object`.optString("data")
                    openModule(activity, modulename, data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (materialBean.content_type == "app") {
            try {
                Class.forName(materialBean.content)
                val intent = Intent()
                activity?.let { ctx ->
                    intent.setClassName(ctx, materialBean.content)
                }
                activity?.startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            // Unknown types, including null, fall back to the same unsupported-version toast.
            R.string.home_version_not_support.toast()
        }
    }

    fun openModule(context: Context?, moduleName: String?, data: String?) {
        // A null context makes every module name a no-op.
        context?:return
        when (moduleName) {
            "nameAnalysis" -> {
                // If ServiceManager has no nameService, the safe call skips the jump without any
                // notice.
                ServiceManager.getInstance().nameService?.goAnalysisInputMain(context)
            }
            "repeatName" -> {
            }
            "nickName" -> {
                ServiceManager.getInstance().nameService?.goNickNameInputMain(context)
            }
            "ai_test_name" -> {
                ServiceManager.getInstance().nameService?.goAiTestMain(context)
            }
            "guoxue_goodname" -> {
                ServiceManager.getInstance().nameService?.goGuoXueGoodName(context, data)
            }
            "miniprogram" -> {
                // For example, "a###b" splits into ["a","b"], and those are passed as the first
                // and second arguments. Only the first two segments are used. Data without "###"
                // is passed whole, with "" as the second argument, and null data does nothing.
                if (data != null && data.contains("###")) {
                    val strings: Array<String>? = data.split("###".toRegex()).toTypedArray()
                    strings?.let {
                        WechatUtil.openWxMiniProgram(context, it[0], it[1])
                    }
                } else if (data != null) {
                    WechatUtil.openWxMiniProgram(context, data, "")
                }
            }
            else -> {

            }
        }
    }


    /**
     * Builds web parameters from the URL and overrides their title only when a non-empty title is
     * given.
     */
    fun goOnlinePage(context: Context?, url: String?,title:String?=null) {
        val params = getWebIntentParams(url)
        if (!title.isNullOrEmpty()) {
            params.title = title
        }
        WebActivity.openWeb(context,params)
    }

    companion object {
        @JvmStatic
        val instance: FunctionJumpController by lazy (LazyThreadSafetyMode.SYNCHRONIZED){ FunctionJumpController() }
    }
}
