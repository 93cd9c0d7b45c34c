/*
 * Serves as a base fragment that builds its view in one of two ways, chosen by useDataBinding. In
 * onCreate, ARouter injects annotated fields. Then onCreateView either inflates onInflaterViewId
 * plainly or runs initDataBinding. That path binds the DataBindingConfig state view model to the
 * layout variable vm and then sets each extra binding parameter. Subclasses override
 * useDataBinding, getDataBindingConfig and onInflaterViewId to choose the path.
 */
package com.talvavan.lib.base.dialog

import android.os.Bundle
import android.os.Handler
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.talvavan.lib.base.BR
import com.talvavan.lib.base.ui.BaseUiShowInfoHelper
import com.talvavan.lib.base.ui.BaseUiShowInfoHelper_Factory
import com.talvavan.lib.base.viewmodel.DataBindingConfig

abstract class BaseSimpleFragment : Fragment() {
    /**
     * Assigned only inside initDataBinding, and only when the layout id is not -1.
     */
    private lateinit var mBinding: ViewDataBinding

    /**
     * ui显示帮助类
     */
    val mUiShowHelper: BaseUiShowInfoHelper = BaseUiShowInfoHelper_Factory.newInstance()

    /**
     * Handler() takes the looper of the thread that constructs the fragment.
     */
    protected val mHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, so subclasses calling super.onCreate first can read injected fields
        // afterwards.
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // With data binding on, onInflaterViewId must not return -1; otherwise mBinding is never
        // set and reading its root throws.
        return if (useDataBinding()) {
            initDataBinding(inflater, container)
            mBinding.root
        } else {
            // attachToRoot stays false because the fragment manager adds the returned view to the
            // container itself.
            inflater.inflate(onInflaterViewId(), container, false)
        }
    }


    /**
     * 是否使用DataBinding，默认不使用
     */
    protected open fun useDataBinding(): Boolean {
        return false
    }

    /**
     * 数据绑定配置
     */
    protected open fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(null)
    }

    private fun initDataBinding(inflater: LayoutInflater, container: ViewGroup?) {
        val viewId = onInflaterViewId()
        if (viewId != -1) {
            val bindingConfig = getDataBindingConfig()
            if (bindingConfig != null) {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    viewId,
                    container,
                    false
                )
                // Bound LiveData updates only while this fragment's view lifecycle is active.
                binding.lifecycleOwner = viewLifecycleOwner
                // Every layout used this way needs a variable named vm. setVariable only returns
                // false when the layout lacks a variable, so a misnamed one fails silently.
                binding.setVariable(BR.vm, bindingConfig.stateViewModel)
                // bindingParams must be non-null here, or the !! throws.
                val bindingParams: SparseArray<Any?> = bindingConfig.bindingParams!!
                var i = 0
                val length: Int = bindingParams.size()
                // Keys are BR variable ids. For example, an entry mapping a BR click id to a
                // handler sets that layout variable to the handler.
                while (i < length) {
                    binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
                    i++
                }
                mBinding = binding
            }
        }
    }

    abstract fun onInflaterViewId(): Int
}
