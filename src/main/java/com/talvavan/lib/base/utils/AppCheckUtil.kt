/*
 * Decides whether this build is in app check mode from the online JSON config app_check_config.
 * Its keys are "version" plus a version name, and each value is a comma-separated list of channels
 * to exclude. A build matches when a key names its version and its channel is not listed under
 * that key. isCheckAccount separately matches the logged-in user id against
 * app_check_config_account.
 */
package com.talvavan.lib.base.utils

import com.talvavan.lib.base.ext.toJSONObject
import com.velviria.talvavan.login.core.LoginMsgHandler
import oms.mmc.fast.base.util.ContextProvider
import oms.mmc.tools.OnlineData
import oms.mmc.util.PackageUtil
import org.json.JSONObject

object AppCheckUtil {
    private const val KEY = "app_check_config"
    private const val VERSION = "version"

    private val CURRENT_VERSION: String by lazy {
        PackageUtil.getVersionName(ContextProvider.getInstance().context)
    }

    /**
     * This default lists only the current version, with no channels. So with no server value the
     * check reports true, unless the channel itself is empty.
     */
    private val VALUE by lazy {
        "{\"$VERSION$CURRENT_VERSION\":\"\"}"
    }

    @JvmStatic
    @JvmOverloads
    fun isAppCheck(value: String = VALUE): Boolean {
        // Text that does not parse as a JSON object counts as app check mode.
        val key = OnlineData.getInstance().getParam(KEY, value).toJSONObject() ?: return true
        return equalVersion(key) && !excludeChannel(key)
    }

    @JvmStatic
    @JvmOverloads
    fun isAppCheck(value: String = VALUE, callback: (Boolean) -> Unit) {
        OnlineData.getInstance().requestParam(KEY, value) {
            // If the text does not parse, the callback is never invoked.
            val key = it.toJSONObject() ?: return@requestParam
            callback(equalVersion(key) && !excludeChannel(key))
        }
    }

    @JvmStatic
    fun isCheckAccount(): Boolean {
        return if (LoginMsgHandler.getMsgHandler().isLogin) {
            val key = OnlineData.getInstance().getParam("app_check_config_account", "")
            // Whole-token match of the user id against the raw config text.
            val userId = LoginMsgHandler.getMsgHandler().userId
            if (userId.isNullOrEmpty()) return false
            // For user id 123, the text "123,456" matches, but "51234" and "123a" do not.
            return Regex("(?<![A-Za-z0-9_])" + Regex.escape(userId) + "(?![A-Za-z0-9_])").containsMatchIn(key)
        } else {
            false
        }
    }

    private fun equalVersion(jsonObject: JSONObject?): Boolean {
        if (jsonObject == null) return false
        jsonObject.keys().forEach {
            // Key "version2.3.1" matches version name 2.3.1.
            val equal = it.replace(VERSION, "") == CURRENT_VERSION
            if (equal) return true
        }
        return false
    }

    private fun excludeChannel(jsonObject: JSONObject?): Boolean {
        if (jsonObject == null) return false
        val value = jsonObject.optString("$VERSION$CURRENT_VERSION", "")
        val channels = value.split(",")
        if (channels.isNotEmpty()) {
            val context = ContextProvider.getInstance().context
            channels.forEach {
                if (it == PropertiesManager.getChannel(context)) {
                    return true
                }
            }
        }
        return false
    }
}
