/*
 * Settings for one ad dialog request: the timing and channel to load for, request caching, a token
 * supplier, listeners and an optional dialog factory, plus companion globals used as fallbacks.
 * BaseAdDialogManager fills a fresh instance for each call, and BCDialogCheck reads the click
 * flags and the factory to decide which popup, if any, to show.
 */
package oms.mmc.bcdialog.config

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity

import com.lxj.xpopup.interfaces.XPopupCallback
import com.lzy.okgo.cache.CacheMode

import oms.mmc.bcdialog.BCDialog
import oms.mmc.bcdialog.R
import oms.mmc.bcdialog.listener.BCListener
import oms.mmc.bcpage.listener.BCPageListener
import oms.mmc.repository.dto.model.BCData

class BCConfig {

    companion object {
        @kotlin.jvm.JvmField
        var IS_TEST = false

        @kotlin.jvm.JvmField
        var globalAccessToken: (() -> String?)? = null

        @kotlin.jvm.JvmField
        var globalOpenAction: ((Activity?, BCData) -> Unit)? = null
    }

    var channel = "0"

    var timing: String = ""

    var isCache = false

    var cacheMode = CacheMode.IF_NONE_CACHE_REQUEST

    var accessToken: (() -> String?)? = null

    /**
     * When this and isClickImage are both true, BCDialogCheck shows no popup.
     */
    var clickIntercept: Boolean = true


    var isClickImage: Boolean = false

    @DrawableRes
    var closeRes: Int = R.drawable.bc_dialog_close

    @SuppressLint("StaticFieldLeak")
    var listener: BCListener? = null

    @SuppressLint("StaticFieldLeak")
    var bcPageListener: BCPageListener? = null

    /**
     * A null result from this factory makes BCDialogCheck fall back to its built-in dialog.
     */
    var bcDialogInstance: ((FragmentActivity, BCConfig, BCData) -> BCDialog?)? = null

    var popupCallback: XPopupCallback? = null

    var afterCreate: ((BCDialog, ViewGroup) -> Unit)? = null

}
