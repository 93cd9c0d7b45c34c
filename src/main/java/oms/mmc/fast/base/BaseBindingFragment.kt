/*
 * Base fragment that creates a view binding, optionally fills data-binding variables from
 * BindingParams, and defers setup until the fragment is first resumed while visible. onCreateView
 * builds the binding and applies the params. initView then runs either in onViewCreated, when
 * isInitOnCreate is false, or inside lazyInit on the first onResume where the fragment is not
 * hidden. onDestroyView clears initialized, so a rebuilt view runs lazyInit and afterLazyInit
 * again.
 */
package oms.mmc.fast.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import me.yokeyword.fragmentation.SupportFragment
import oms.mmc.fast.BR
import oms.mmc.fast.binding.BindingParams
import java.util.Objects

/**
 * 基础Fragment
 *
 */
abstract class BaseBindingFragment<T : ViewBinding> : SupportFragment() {
    /**
     * Set in onAttach, and reading it earlier throws because it is lateinit.
     */
    protected lateinit var fragment: Fragment
    lateinit var viewBinding: T

    val binding: T get() = viewBinding
    /**
     * True once lazyInit has run for the current view.
     */
    private var initialized = false

    protected abstract fun createBinding(): T

    protected open fun createBindingParams(): BindingParams? = null

    protected abstract fun initView()

    /**
     * Returning true moves initView from onViewCreated to the first visible onResume.
     */
    protected open fun isInitOnCreate() = true
    protected open fun afterLazyInit() {
    }

    private fun lazyInit() {
        if (isInitOnCreate()) {
            initView()
        }
        afterLazyInit()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.fragment = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = createBinding()
        createBindingParams()?.let { bindParams(it) }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!isInitOnCreate()) {
            initView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        initialized = false
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment skips setup until a later resume finds it shown.
        if (!initialized && !isHidden) {
            lazyInit()
            initialized = true
        }
    }

    private fun bindParams(bindingParams: BindingParams) {
        // If the root is not a data-binding layout, bind returns null and requireNonNull throws
        // NullPointerException.
        val dataBinding: ViewDataBinding = Objects.requireNonNull<ViewDataBinding>(
            DataBindingUtil.bind<ViewDataBinding>(viewBinding.root),
            "null cannot be cast to non-null type androidx.databinding.ViewDataBinding"
        )
        // Uses the view lifecycle, so observed data stops updating once the view is destroyed.
        dataBinding.setLifecycleOwner(viewLifecycleOwner)
        dataBinding.setVariable(BR.viewModel, bindingParams.viewModel)
        bindingParams.adapter?.let { adapter ->
            dataBinding.setVariable(BR.adapter, adapter)
        }
        bindingParams.listener?.let { listener ->
            dataBinding.setVariable(BR.listener, listener)
        }
        // These are applied last, so an extra entry with the same id as viewModel, adapter or
        // listener overrides it.
        val extraBindings = bindingParams.extraBindings
        for (index in 0 until extraBindings.size()) {
            val key = extraBindings.keyAt(index)
            val value = extraBindings.valueAt(index)
            dataBinding.setVariable(key, value)
        }
    }
}
