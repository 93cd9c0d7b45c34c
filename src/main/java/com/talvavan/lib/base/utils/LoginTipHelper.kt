/*
 * Refreshes the login token when needed. Only if that fails does it log the user out, offer a
 * coupon once and show a dialog asking the user to sign in again. Confirming the dialog opens the
 * login page through the handler's msgClick.
 */
package com.talvavan.lib.base.utils

import androidx.fragment.app.FragmentActivity
import com.talvavan.lib.base.R
import com.talvavan.lib.base.dialog.LoginTipDialog
import com.velviria.talvavan.login.core.LoginMsgHandler

/**
 * 判断是否登录的帮助类
 */
object LoginTipHelper {

    @JvmStatic
    fun showLoginTip(activity: FragmentActivity) {
        LoginMsgHandler.getInstance().refreshTokenIfNeeded(activity) { success ->
            this.handleLoginResult(activity, success)
        }
    }

    private fun handleLoginResult(activity: FragmentActivity, success: Boolean) {
        // Logout and the coupon check run even when the activity is finishing. Only the dialog is
        // skipped by the check below.
        if (!success) {
            // 强制退出登录
            LoginMsgHandler.getInstance().logout(activity)
            // 校验并提示优惠券
            CouponUtils.showCouponOnce(activity, LoginMsgHandler.getInstance())

            try {
                if (activity.isFinishing) return
                // 登录信息过期，提示重新登录，
                val dialog = LoginTipDialog(activity)
                dialog.hideTitle()
                dialog.setContent(R.string.name_login_past)
                dialog.setClickListener(object: LoginTipDialog.IClickButtonListener {
                    override fun onCancelButtonClick() {
                    }
                    override fun onConfirmButtonClick() {
                        // If msgClick is null, the safe call makes confirm do nothing. The cancel
                        // button has no action at all.
                        LoginMsgHandler.getInstance().msgClick?.goLogin(activity)
                    }
                })
                dialog.show()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
