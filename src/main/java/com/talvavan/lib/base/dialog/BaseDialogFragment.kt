package com.talvavan.lib.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

/**
 * Dialog built from onInflateLayoutId on a transparent, untitled window: initView finds the views,
 * and the close view it sets in mIvClose dismisses the dialog.
 */
abstract class BaseDialogFragment : DialogFragment() {

    //关闭按钮
    protected var mIvClose: View? = null

    abstract fun onInflateLayoutId(): Int

    protected open fun initView() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.let {
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return inflater.inflate(onInflateLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        mIvClose?.setOnClickListener { dismiss() }
    }
}
