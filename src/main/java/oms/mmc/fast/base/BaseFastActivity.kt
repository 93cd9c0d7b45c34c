/*
 * Base activity that, all from onCreate, builds a view binding, optionally fills data-binding
 * variables, and then runs subclass setup. initialize fixes the order: binding, BindingParams,
 * setContentView, initView, then onAfterInitView. Because of this order, initView can already
 * reach both the views and the bound variables.
 */
package oms.mmc.fast.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding
import me.yokeyword.fragmentation.SupportActivity
import oms.mmc.fast.BR
import oms.mmc.fast.binding.BindingParams
import java.util.Objects

/**
 * 基础Activity
 *
 */
abstract class BaseFastActivity<T : ViewBinding> : SupportActivity() {
    protected lateinit var activity: AppCompatActivity
    protected lateinit var context: Context
    protected lateinit var viewBinding: T

    protected abstract fun createBinding(): T

    protected abstract fun initView()

    protected open fun createBindingParams(): BindingParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    protected open fun initialize() {
        activity = this
        // baseContext is the wrapped context, not the activity itself, so use activity where an
        // activity is required.
        context = baseContext

        viewBinding = createBinding()
        // Variables are set before setContentView, on the root returned by createBinding. A root
        // that is not a data-binding layout makes requireNonNull throw NullPointerException.
        createBindingParams()?.let { bindParams(it) }
        setContentView(viewBinding.root)

        initView()

        onAfterInitView()
    }

    protected open fun onAfterInitView() {}

    private fun bindParams(bindingParams: BindingParams) {
        val dataBinding: ViewDataBinding = Objects.requireNonNull<ViewDataBinding>(
            DataBindingUtil.bind<ViewDataBinding>(viewBinding.root),
            "null cannot be cast to non-null type androidx.databinding.ViewDataBinding"
        )
        // The activity is the lifecycle owner, so observed data in the layout follows the activity
        // lifecycle.
        dataBinding.setLifecycleOwner(this)
        dataBinding.setVariable(BR.viewModel, bindingParams.viewModel)
        bindingParams.adapter?.let { adapter ->
            dataBinding.setVariable(BR.adapter, adapter)
        }
        bindingParams.listener?.let { listener ->
            dataBinding.setVariable(BR.listener, listener)
        }
        val extraBindings = bindingParams.extraBindings
        // Each extra entry is set after the fixed three, so an entry with a duplicate id wins.
        for (index in 0 until extraBindings.size()) {
            val key = extraBindings.keyAt(index)
            val value = extraBindings.valueAt(index)
            dataBinding.setVariable(key, value)
        }
    }
}
