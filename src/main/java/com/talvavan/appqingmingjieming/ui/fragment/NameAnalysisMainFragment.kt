/*
 * Two-page tab screen. The pager adapter builds NameInputAnalysisFragment for page 0 and
 * NameAnalysisHostFragment for page 1, and the tab layout drives the pager through its selection
 * listener. selectTab is also the way in from outside: the host page uses it to return to page 0.
 */
package com.talvavan.appqingmingjieming.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.talvavan.appqingmingjieming.R
import com.talvavan.appqingmingjieming.databinding.NameFragmentJiexiTabBinding
import com.talvavan.lib.base.widget.tablayout.WeTabSelectedListener
import oms.mmc.fast.base.BaseBindingFragment

/**
 * 底部tab「姓名解析」：上方两个标签，免费的姓名解析输入页和付费的姓名分析页。
 */
class NameAnalysisMainFragment : BaseBindingFragment<NameFragmentJiexiTabBinding>() {

    /**
     * Order and size set the page count and positions, so titles and getItem must agree.
     */
    private val titles = listOf("姓名解析", "姓名分析")

    override fun createBinding(): NameFragmentJiexiTabBinding {
        return NameFragmentJiexiTabBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.vTopBarView.setTitle(getString(R.string.name_analysis))
        viewBinding.container.adapter = object :
            FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = titles.size

            // Called only when the adapter has no stored fragment for the position, so pages are
            // not rebuilt on every swipe.
            override fun getItem(position: Int): Fragment {
                return if (position == 0) {
                    NameInputAnalysisFragment.newInstance()
                } else {
                    NameAnalysisHostFragment()
                }
            }
        }
        viewBinding.tlTop.setTabLayoutIds(R.layout.design_layout_tab_text1)
        viewBinding.tlTop.setViewPager(viewBinding.container, titles)
        viewBinding.tlTop.setIndicatorResId(R.drawable.name_analysis_tab_indicator)
        viewBinding.tlTop.setTabSelectedListener(object : WeTabSelectedListener {
            override fun onPreTabSelected(view: View?, position: Int) {
            }

            override fun onTabSelected(view: View?, position: Int) {
                // Tab clicks move the pager the same way outside callers of selectTab do.
                selectTab(position)
            }
        })
        viewBinding.tlTop.setCurrentTab(0)
    }

    fun selectTab(position: Int) {
        viewBinding.container.currentItem = position
    }
}
