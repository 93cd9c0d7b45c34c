/*
 * Fragment that holds one FrameLayout and places the name analysis service's input fragment into
 * it once. From here the parent tab fragment can be switched back to its first page.
 */
package com.talvavan.appqingmingjieming.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.talvavan.appqingmingjieming.R
import com.talvavan.service.manager.ServiceManager

/**
 * 姓名分析页的宿主：放入姓名分析服务提供的输入页。输入页从支付页带着 RESULT_OK 回来时（去解析），
 * 切回「姓名解析」标签。
 */
class NameAnalysisHostFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A fixed resource id lets the child fragment manager find and restore the child in this
        // container.
        return FrameLayout(inflater.context).apply { id = R.id.vNameAnalysisHostContainer }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the restored child is already here, so no second copy is added.
        if (childFragmentManager.findFragmentById(view.id) == null) {
            // If there is no service, or the service gives no fragment, the container stays empty.
            ServiceManager.getInstance().nameAnalysisService?.nameAnalysisInputFragment?.let {
                childFragmentManager.beginTransaction().replace(view.id, it).commit()
            }
        }
    }

    /**
     * Has an effect only when the parent is NameAnalysisMainFragment; tab 0 is its
     * NameInputAnalysisFragment page.
     */
    fun onAnalysisPaid() {
        (parentFragment as? NameAnalysisMainFragment)?.selectTab(0)
    }
}
