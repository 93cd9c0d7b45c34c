/*
 * Helpers that build request headers and web page params from the current login state.
 * handleCommonUserInfoHeaders changes MMCHttp's shared common headers, so it must run again after
 * each login or logout. The HMAC helpers differ only in host and HTTP method.
 */
package com.talvavan.lib.base.ext

import com.talvavan.lib.base.constants.BaseConstant
import com.talvavan.lib.base.network.UrlManager
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.MMCHttp
import com.lzy.okgo.model.HttpHeaders
import com.velviria.talvavan.login.core.LoginMsgHandler
import oms.mmc.web.WebIntentParams

/**
 * okgo定制的通用用户相关请求头信息的处理
 */
fun MMCHttp.handleCommonUserInfoHeaders() {
    // The receiver is ignored and the singleton instance is changed, so every later request is
    // affected.
    if (LoginMsgHandler.getMsgHandler().isLogin) {
        val headers = HttpHeaders()
        headers.put("access-token", LoginMsgHandler.getMsgHandler().token)
        MMCHttp.getInstance().addCommonHeaders(headers)
    } else {
        // On logout the old token is removed, so later requests go out without it.
        MMCHttp.getInstance().commonHeaders.remove("access-token")
    }
}


/**
 * 扩展支付GET请求头
 */
fun Any.getHmacHeader(url: String): HttpHeaders {
    // Signs the request for the host from UrlManager.getFxzHost() with the GET method.
    return PayRequest.genDefaultHeads(UrlManager.getFxzHost(), "GET", url)
}


/**
 * 扩展支付Post请求头
 */
fun Any.postHmacHeader(url: String): HttpHeaders {
    return PayRequest.genDefaultHeads(UrlManager.getFxzHost(), "POST", url)
}



/**
 * 扩展另一主机的支付GET请求头
 */
fun Any.getTalvaVanHostHmacHeader(url: String): HttpHeaders {
    // This is like getHmacHeader, but it uses BaseConstant.HostInfo.talvaVanHost. No POST variant
    // exists for this host.
    return PayRequest.genDefaultHeads(BaseConstant.HostInfo.talvaVanHost, "GET", url)
}

/**
 * 组装当前Web参数<没有记录信息>
 */
fun Any.getWebIntentParams(url: String?,  title: String? = null): WebIntentParams {
    // The app name, spell, channel and product id are fixed values.
    val params = WebIntentParams()
    params.appName = "起名解名"
    params.appSpell = "qmjm"
    params.channel = "app_az_1001"
    params.productId = "1001"
    params.url = url
    params.title = title
    // When the user is not logged in, userId stays at the WebIntentParams default.
    if (LoginMsgHandler.getMsgHandler().isLogin) {
        params.userId = LoginMsgHandler.getMsgHandler().userId
    }
    return params
}
