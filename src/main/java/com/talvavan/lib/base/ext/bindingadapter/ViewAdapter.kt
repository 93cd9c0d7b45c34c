package com.talvavan.lib.base.ext.bindingadapter

import android.view.View

import androidx.databinding.BindingAdapter

import kotlin.jvm.JvmStatic

import oms.mmc.fast.base.util.ViewClickUtils

object ViewAdapter {
    @JvmStatic
    @BindingAdapter("isVisible")
    fun setVisible(view: View, isVisible: Boolean) {
        // False uses GONE, so the hidden view also gives up its layout space.
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 自定义防抖动点击事件
     *
     * @param view   View
     * @param clickListener 点击事件方法绑定
     */
    @JvmStatic
    @BindingAdapter(value = ["onClickWithDebouncing"], requireAll = false)
    fun onClickWithDebouncing(view: View?, clickListener: View.OnClickListener?) {
        // Debounce timing is decided inside ViewClickUtils, not here.
        ViewClickUtils.setDebounceClick(view, clickListener ?: return)
    }
}
