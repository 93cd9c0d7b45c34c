package com.talvavan.lib.base.utils

import android.content.Context
import android.os.Build
import java.net.URLEncoder
import com.velviria.talvavan.login.core.LoginMsgHandler
import oms.mmc.util.L
import oms.mmc.util.PackageUtil
import oms.mmc.util.Util

object WebQiYuUtils {
    @JvmStatic
    fun goToService(context: Context?): String {
        // A null context gives an empty string instead of a URL.
        if (context == null) {
            return ""
        }
        /** 动态请求参数设置  */
        val dynamicParams = mutableMapOf<String, String>()
        // 真实姓名
        dynamicParams["real_name"] =
                LoginMsgHandler.getMsgHandler()?.userInFo?.nickName ?: ""

        // 性别
        dynamicParams["sex"] =
                LoginMsgHandler.getMsgHandler()?.userInFo?.let {
                    // Gender 1 is 男 and any other value 女; with no user info it is 未选.
                    if (it.gender == 1) "男" else "女"
                } ?: "未选"

        // 用户Id
        dynamicParams["user_id"] =
                LoginMsgHandler.getMsgHandler().userId ?: ""
        // 设备Id
        dynamicParams["device_id"] = Util.getUUID(context)
        // 咨询来源页
        dynamicParams["origin_page"] = "Android_起名解名CN_v" + PackageUtil.getVersionName(context)
        // 咨询来源平台
        dynamicParams["origin_terminal"] =
                "安卓_起名解名CN_" + getPhoneModel()
        // 渠道id
        dynamicParams["appmarket_channel"] = "qimingjieming_cn"
        // 问题分类
        dynamicParams["qtype"] = "24042"


        val param = StringBuffer("?")
        // mutableMapOf keeps insertion order, so keys appear in the query in the order set above.
        // Values are appended URL-encoded as UTF-8.
        for (entry in dynamicParams.entries) {
            param.append("&")
                    .append(entry.key)
                    .append("=")
                    .append(URLEncoder.encode(entry.value, "UTF-8"))
        }
        var paramDesc = ""
        if (dynamicParams.isNotEmpty()) {
            // Drops the first "&", e.g. "?&real_name=a&user_id=1" becomes "?real_name=a&user_id=1".
            // The map always has entries here.
            paramDesc = param.toString().replaceFirst("&", "")
        }
        val url = "https://hd.service.example/appkefu/index${paramDesc}"
        L.i(url)
        return url
    }

    /**
     * 获取手机型号
     *
     * @return 手机型号
     */
    @JvmStatic
    fun getPhoneModel(): String {
        // Gives BRAND_MODEL_系统版本RELEASE, e.g. for release 13 the text ends with "_系统版本13".
        return Build.BRAND + "_" + Build.MODEL+"_系统版本"+Build.VERSION.RELEASE
    }
}
