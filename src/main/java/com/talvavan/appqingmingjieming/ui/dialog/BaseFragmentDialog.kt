/*
 * Base for full-width DialogFragments. A subclass supplies a layout id and, in initView, may
 * assign the close, cancel and confirm views and their callbacks. onViewCreated then wires these
 * so that each click dismisses first, and lifecycle changes are reported to ClickTracker.
 */
package com.talvavan.appqingmingjieming.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.lifecycle.tracker.ClickTracker

/**
 * Dialog基类
 */
abstract class BaseFragmentDialog : DialogFragment() {
    /**
     * These stay null unless a subclass sets them in initView, and bindClickListeners skips any
     * that are null.
     */
    protected var closeView: ImageView? = null
    protected var cancelView: TextView? = null
    protected var confirmView: TextView? = null

    /**
     * These are read when a button is clicked, not when it is bound, so assigning them after
     * initView still takes effect.
     */
    protected var confirmCallback: (() -> Unit)? = null
    protected var cancelCallback: (() -> Unit)? = null

    /**
     * Returning -1 makes onCreateView fall back to the DialogFragment default instead of inflating
     * a layout.
     */
    abstract fun getLayoutId(): Int

    fun isShowing(): Boolean {
        return dialog?.isShowing ?: false
    }

    open fun initView() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window feature is requested here because a feature must be set before the dialog's
        // content view is installed.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return if (getLayoutId() == -1){
            super.onCreateView(inflater, container, savedInstanceState)
        } else {
            inflater.inflate(getLayoutId(), container, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ClickTracker.onFragmentDestroy(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        ClickTracker.onFragmentHiddenChanged(this, hidden)
    }

    override fun onResume() {
        super.onResume()
        ClickTracker.onFragmentResume(this)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A transparent background lets the layout's own shape show, and the window spans the
            // full width while wrapping its height.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ClickTracker.onFragmentViewCreated(this, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        // initView must come before bindClickListeners, because initView is what fills the view
        // fields that get bound.
        initView()
        bindClickListeners()
    }

    fun bindClickListeners() {
        closeView?.setOnClickListener {
            dismiss()
        }
        cancelView?.setOnClickListener {
            dismiss()
            cancelCallback?.invoke()
        }
        confirmView?.setOnClickListener {
            dismiss()
            confirmCallback?.invoke()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        ClickTracker.onFragmentUserVisibleHint(this, isVisibleToUser)
    }

    fun showDialog(activity: FragmentActivity?) {
        activity?.let {
            // The class's simple name is used as the fragment tag, and a null activity shows
            // nothing.
            show(it.supportFragmentManager, this::class.java.simpleName)
        }
    }

}
