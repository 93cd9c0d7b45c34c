/*
 * Refreshes the login token. If that fails, it logs the user out, updates the local login data and
 * shows a tip dialog whose confirm button opens the login flow.
 */
package com.talvavan.lib.base.utils

import androidx.fragment.app.FragmentActivity
import com.talvavan.lib.base.R
import com.talvavan.lib.base.dialog.LoginTipDialog
import com.velviria.talvavan.login.core.LoginMsgHandler

object LoginHelper {
    /**
     * 检测用户令牌是否有效
     */
    @JvmStatic
    fun checkUserTokenIsEffective(activity: FragmentActivity) {
        LoginMsgHandler.getMsgHandler().handleRefreshToken(activity) { isSuccess ->
            if (!isSuccess) { // 注销+弹窗
                LoginMsgHandler.getMsgHandler().logout(activity)
                LoginUtils.setLoginOutData(activity, LoginMsgHandler.getMsgHandler())
                try {
                    // Logout has already happened by this point, so a finishing activity only
                    // skips the dialog.
                    if (activity.isFinishing) return@handleRefreshToken
                    val dialog = LoginTipDialog(activity)
                    dialog.setTitleGone()
                    dialog.setContentTv(R.string.name_login_past)
                    dialog.setOnClickButtonListener(object : LoginTipDialog.IClickButtonListener {
                        override fun onConfirmButtonClick() {
                            // msgClick may be null, in which case confirming does nothing.
                            LoginMsgHandler.getMsgHandler().msgClick?.goLogin(activity)
                        }

                        override fun onCancelButtonClick() {
                        }
                    })
                    dialog.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
