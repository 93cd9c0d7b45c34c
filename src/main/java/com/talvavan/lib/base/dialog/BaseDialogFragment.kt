package com.talvavan.lib.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment whose content is the layout of onInflateLayoutId. initView runs once the view
 * exists; a close button that it puts in mIvClose then dismisses the dialog.
 */
abstract class BaseDialogFragment : DialogFragment() {

    protected var mIvClose: ImageView? = null

    abstract fun onInflateLayoutId(): Int

    open fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(onInflateLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout draws its own card, so the window itself stays transparent.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
        mIvClose?.setOnClickListener { dismiss() }
    }
}
