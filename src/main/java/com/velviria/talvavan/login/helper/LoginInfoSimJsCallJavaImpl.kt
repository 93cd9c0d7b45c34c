/*
 * Builds three JSON snapshots of user, device and app information by overriding
 * BaseSimJsCallJavaImpl's getters. The user snapshot depends on LoginMsgHandler's login state: a
 * logged-in user gets profile fields, the token and VIP dates serialized with Gson through the
 * nested WebGetVipInfo holder, while a guest gets only visitor and ltv ids. The device and app
 * snapshots read the inherited mIntentParams and mContext. JSON errors are caught and printed, and
 * the object is returned with whatever keys were put before the failure.
 */
package com.velviria.talvavan.login.helper

import android.os.Build
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.velviria.lamandys.liba_datapick.sp.LogPickSharePreManager
import com.velviria.talvavan.login.core.LoginMsgHandler

import oms.mmc.tools.Umeng
import oms.mmc.util.DeviceUtil
import oms.mmc.util.LtvUtil
import oms.mmc.util.PackageUtil
import oms.mmc.util.Util
import oms.mmc.web.WebIntentParams
import oms.mmc.web.jscall.BaseSimJsCallJavaImpl

import org.json.JSONException
import org.json.JSONObject

open class LoginInfoSimJsCallJavaImpl : BaseSimJsCallJavaImpl {

    /**
     * 获取用户信息
     */
    override fun getUserJson(): JSONObject {
        val json = JSONObject()
        val msgHandler = LoginMsgHandler.getMsgHandler()
        // Only a logged-in user gets profile fields and the token; a guest gets just visitorId and
        // ltvId.
        if (msgHandler.isLogin) {
            val userInFo = msgHandler.userInFo
            // One try wraps every put, so an exception skips the remaining keys but keeps those
            // already written.
            try {
                json.put("userid", userInFo.userId)
                json.put("username", userInFo.account)
                json.put("nickname", userInFo.nickName)
                json.put("birthday", userInFo.birthday)
                json.put("country", userInFo.area)
                json.put("email", userInFo.email)
                json.put("avatar", userInFo.avatar)
                json.put("marriagestatus", userInFo.married)
                json.put("mobilephone", userInFo.phone)
                json.put("score", userInFo.score)
                json.put("sex", userInFo.gender)
                json.put("workstatus", userInFo.workStatus)
                json.put("token", msgHandler.token)
                json.put("userCenterId", userInFo.userCenterId)
                json.put("ltvId", LogPickSharePreManager.getManager().ltvId)
                // The vip value is a JSON string made by Gson, not a nested JSONObject, and
                // non-VIP users get the literal string "{}".
                if (msgHandler.userInFo.isVip) {
                    val vip = WebGetVipInfo()
                    vip.startDate = msgHandler.userInFo.vipStartDate
                    vip.endDate = msgHandler.userInFo.vipEndDate
                    json.put("vip", Gson().toJson(vip))
                } else {
                    json.put("vip", "{}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                // In this branch visitorId comes from LogPickSharePreManager, whereas getAppJson
                // takes visitorId from LtvUtil.
                json.put("visitorId", LogPickSharePreManager.getManager().appUserCenterId)
                json.put("ltvId", LogPickSharePreManager.getManager().ltvId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return json
    }


    /**
     * 获取设备信息
     */
    override fun getDeviceJson(): JSONObject {
        val json = JSONObject()
        try {
            json.put("pluginid", mIntentParams.productId + "@" + mContext!!.packageName)
            json.put("udid", Util.getUUID(mContext))
            json.put("deviceid", DeviceUtil.getDeviceUtdid(mContext))
            json.put("module", android.os.Build.MODEL)
            json.put("language", DeviceUtil.getDeviceLanguage(mContext))
            json.put("area", DeviceUtil.getDeviceCountry(mContext))
            json.put("systemversion", Build.VERSION.RELEASE)
            json.put("platform", "2")
            json.put("bigDataId", mIntentParams.bigDataId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }


    /**
     * Holder that getUserJson serializes with Gson. Gson's default settings omit null fields, so a
     * missing date is left out of the vip string.
     */
    class WebGetVipInfo {
        var endDate: String? = null
        var startDate: String? = null
    }

    /**
     * 获取App信息
     */
    override fun getAppJson(): JSONObject {
        val json = JSONObject()
        try {
            json.put("pluginid", mIntentParams.productId + "@" + mContext!!.packageName)
            json.put("appname", mIntentParams.appName)
            json.put("appversion", PackageUtil.getVersionName(mContext))
            json.put("marketId", Umeng.getMarketId(mContext))
            // Unlike getUserJson, which reads ltvId from LogPickSharePreManager, this getter reads
            // it from LtvUtil.
            json.put("ltvId", LtvUtil.getInstance().getLtvId(mContext))
            json.put("visitorId", LtvUtil.getInstance().getVisitorId(mContext))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }

    /**
     * Hands the activity, source class, WebView and intent params to the superclass, which
     * supplies mContext and mIntentParams.
     */
    constructor(activity: FragmentActivity, fromClazz: Class<*>, simpleWebView: WebView, intentParams: WebIntentParams):
            super(activity, fromClazz, simpleWebView, intentParams)

    constructor() : super()
}
