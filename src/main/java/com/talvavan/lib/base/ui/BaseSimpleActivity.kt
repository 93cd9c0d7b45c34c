/*
 * Base activity that injects router parameters, makes the status bar translucent with light mode,
 * then sets its layout directly or through DataBinding. A subclass supplies the layout id and may
 * opt into DataBinding. In that case getDataBindingConfig supplies the view model bound to the vm
 * variable, plus any extra binding variables. Returning -1 from onInflaterViewId skips setting
 * content in both paths.
 */
package com.talvavan.lib.base.ui

import android.os.Bundle
import android.os.Handler
import android.util.SparseArray
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.talvavan.lib.base.BR
import com.talvavan.lib.base.viewmodel.DataBindingConfig
import oms.mmc.fastlist.util.StatusBarUtil

abstract class BaseSimpleActivity() : FragmentActivity() {


    //侦听界面显示
    val mUiShowHelper = BaseUiShowInfoHelper_Factory.newInstance()

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity.
     */
    protected val mHandler = Handler()
    protected var mIvBack: ImageView? = null
    protected var mTvTitle: TextView? = null

    @LayoutRes
    abstract fun onInflaterViewId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        StatusBarUtil.setStatusBarTranslucent(this)
        StatusBarUtil.setStatusBarLightMode(this)
        //是否使用DataBinding
        if (useDataBinding()) {
            //使用 DataBinding
            initDataBinding()
        } else {
            //不使用 DataBinding
            if (onInflaterViewId() != -1) {
                //加载页面
                setContentView(onInflaterViewId())
            }
        }
    }

    /**
     * 子类按需重写 是否使用 DataBinding，默认不使用
     */
    protected open fun useDataBinding() = false

    /**
     * 子类按需重写 绑定
     */
    protected open fun getDataBindingConfig(): DataBindingConfig? {
        return DataBindingConfig(null)
    }


    private fun initDataBinding() {
        if (onInflaterViewId() != -1) {
            //加载页面
            val dataBindingConfig = getDataBindingConfig()
            // A null config leaves the activity with no content view, since the plain
            // setContentView branch is not taken either.
            if (dataBindingConfig != null) {
                //初始化DataBinding
                val binding: ViewDataBinding = DataBindingUtil.setContentView(
                    this,
                    onInflaterViewId()
                )
                //将 ViewModel与 DataBinding相绑定
                binding.lifecycleOwner = this
                binding.setVariable(BR.vm, dataBindingConfig.getStateViewModel())
                //绑定其他参数，在VM初始化配置
                val bindingParams: SparseArray<Any> = dataBindingConfig.getBindingParams()
                val bindingParamSize: Int = bindingParams.size()
                // Keys are generated BR variable ids. setVariable returns false for any id the
                // layout does not declare.
                for (i in 0 until bindingParamSize) {
                    binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
                }
            }
        }
    }

    fun setupTitle(title: String) {
        mTvTitle?.text = title
    }

    fun setupCloseView() {
        // Neither mIvBack nor mTvTitle is assigned in this class, so setupTitle and setupCloseView
        // do nothing until those views are set.
        mIvBack?.setOnClickListener { finish() }
    }
}
