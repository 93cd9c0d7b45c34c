/*
 * Shows toasts and a loading dialog. It is scoped as a singleton, so every caller shares one
 * dialog reference.
 */
package com.talvavan.lib.base.ui

import android.content.Context
import androidx.annotation.StringRes
import com.talvavan.lib.base.R
import com.talvavan.lib.base.dialog.LoadingDialog
import com.talvavan.lib.base.ext.getString
import com.talvavan.lib.base.utils.toast.ToastUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BaseUiShowInfoHelper @Inject constructor() {


    //加载提示框
    private var mLoadingDialog: LoadingDialog? = null

    //向UI发送信息
    fun showToast(str: String) {
        ToastUtil.showMsg(str)
    }

    fun showToast(@StringRes strId: Int) {
        ToastUtil.showMsg(strId)
    }


    fun showLoading(
        context: Context?,
        content: String = getString(R.string.base_footer_loading)
    ) {
        //侦听控制下的弹窗函数
        if (context != null) {
            // The first context passed in creates the dialog. Later calls reuse it with a new tip
            // until endLoading clears it.
            if (mLoadingDialog == null) {
                mLoadingDialog = LoadingDialog(context)
            }
            mLoadingDialog?.setTip(content)
            mLoadingDialog?.show()
        }

    }

    fun endLoading() {
        mLoadingDialog?.apply {
            // A dialog that exists but is not showing is kept rather than released, so the next
            // showLoading reuses it.
            if (this.isShowing) {
                cancel()
                mLoadingDialog = null
            }
        }
    }
}
