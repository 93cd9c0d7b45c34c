/*
 * Base dialog that inflates a subclass's layout without a title bar, makes its window transparent
 * and full-width, and wires optional close, cancel and confirm views to dismiss and run callbacks.
 * Subclasses assign those view fields in initView, because setupView runs right after it in
 * onViewCreated. Any view left null gets no listener.
 */
package com.talvavan.appqingmingjieming.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

abstract class BaseDialogFragment : DialogFragment() {

    protected var mTvConfirm: TextView? = null
    protected var mTvCancel: TextView? = null
    protected var mIvClose: ImageView? = null

    protected var cancelCallback: (() -> Unit)? = null
    protected var confirmCallback: (() -> Unit)? = null

    abstract fun inflateLayoutId(): Int
    open fun initView() {
        // 用于子类的View初始化
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window feature has to be requested before content is attached, so it is done before
        // the layout is inflated.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // A layout id of -1 means the subclass has no layout, so the default Fragment view
        // handling is used instead.
        return if (inflateLayoutId() != -1) {
            inflater.inflate(inflateLayoutId(), container, false)
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background lets the layout's own background and corners show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupView()
    }

    fun setupView() {
        mIvClose?.setOnClickListener {
            dismiss()
        }
        mTvCancel?.setOnClickListener {
            // The dialog is dismissed before the callback runs, so the callback sees it already
            // closing.
            dismiss()
            cancelCallback?.invoke()
        }
        mTvConfirm?.setOnClickListener {
            dismiss()
            confirmCallback?.invoke()
        }
    }

    fun show(activity: FragmentActivity?) {
        activity?.let {
            // The class's simple name is the fragment tag, and a null activity shows nothing.
            show(it.supportFragmentManager, javaClass.simpleName)
        }
    }

    /**
     * Returns false before the dialog exists.
     */
    fun isShowing(): Boolean = dialog?.isShowing ?: false
}
