/*
 * Styles the home screen from the online parameter home_skin_config, a JSON object with a
 * background image URL and a main color. Each setup method issues its own request and applies one
 * field when the answer arrives. A blank field or an unparseable config leaves that view as it is.
 * The default has an image but an empty color, so without server data only the background is
 * applied.
 */
package com.talvavan.lib.base.utils

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import mmc.image.MMCImageLoader
import oms.mmc.tools.OnlineData

class HomeSkinManager {
    data class HomeSkinConfigBean(
        @SerializedName("bz_img") var bzImg: String,
        @SerializedName("main_color") var mainColor: String,
    ) : Serializable

    companion object {
        private const val CONFIG = "home_skin_config"
        private const val VALUE = "{\"bz_img\":\"https://img.example/image/f6f7ddd0b95556-750x690.png\",\"main_color\":\"\"}"

        /**
         * 获取 HomeSkinManager 实例
         */
        @JvmStatic
        val instance = HomeSkinManager()
    }

    /**
     * 设置状态栏颜色
     */
    fun setupStatusBarColor(act: Activity?) {
        getConfig {
            val mainColor = it?.mainColor
            // Gson may leave these non-null fields null when a key is absent, hence the null
            // check. The color must be in a form Color.parseColor accepts, such as "#FF3A2B".
            if (mainColor == null || StringUtils.isEmptyText(mainColor)) {
                return@getConfig
            }
            act?.window?.statusBarColor = Color.parseColor(mainColor)
        }
    }

    /**
     * 设置首页顶部 Layout 颜色
     */
    fun setupHomeTopBarColor(viewGroup: ViewGroup?) {
        getConfig {
            val mainColor = it?.mainColor
            if (mainColor == null || StringUtils.isEmptyText(mainColor)) {
                return@getConfig
            }
            viewGroup?.setBackgroundColor(Color.parseColor(mainColor))
        }
    }

    /**
     * 设置首页背景图片
     */
    fun setupHomeBzSkinUrl(act: Activity?, img: ImageView?) {
        getConfig {
            val bzImg = it?.bzImg
            if (bzImg == null || StringUtils.isEmptyText(bzImg)) {
                return@getConfig
            }
            MMCImageLoader.getInstance().loadUrlImage(act, bzImg, img, 0)
        }
    }

    private fun getConfig(callback: (HomeSkinConfigBean?) -> Unit) {
        OnlineData.getInstance().requestParam(CONFIG, VALUE) {
            var bean: HomeSkinConfigBean? = null
            try {
                // Parse errors are swallowed, and a null bean is passed on instead.
                bean = Gson().fromJson(it, HomeSkinConfigBean::class.java)
            } catch (e: Exception) {
            }
            callback(bean)
        }
    }
}
