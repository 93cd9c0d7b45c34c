/*
 * Hosts the analysis record list in a fragment, with a banner that opens the pay screen for the
 * current user case. The layout comes from createBinding. onCreate applies the status bar style,
 * adds NameAnalysisRecordFragment, and wires the banner click.
 */
package com.talvavan.appqingmingjieming.ui.activity

import android.os.Bundle
import android.widget.TextView
import com.talvavan.appqingmingjieming.R
import com.talvavan.appqingmingjieming.binding.ActivityAnalysisRecordBinding
import com.talvavan.appqingmingjieming.repository.db.control.ArchiveManager
import com.talvavan.appqingmingjieming.ui.fragment.NameAnalysisRecordFragment
import com.talvavan.lib.base.utils.StatusBarHelper
import com.talvavan.pay.ToastUtil
import oms.mmc.fast.base.BaseFastActivity

/**
 * 起名
 */
class NameAnalysisRecordActivity : BaseFastActivity<ActivityAnalysisRecordBinding>() {

    override fun createBinding(): ActivityAnalysisRecordBinding {
        return ActivityAnalysisRecordBinding.inflate(layoutInflater)
    }

    override fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.attach(this).apply()
        // The fragment is added only when there is no saved state. After recreation the fragment
        // manager restores the earlier one, and adding again would stack a second copy in the
        // container.
        if (savedInstanceState == null) {
            val fragment = NameAnalysisRecordFragment()
            supportFragmentManager.beginTransaction().add(R.id.AnalysisRecord_flContainer, fragment)
                .commit()
        }

        // With a current user case, the banner opens NameDisplayAndPayActivity tagged "qiming".
        // With none, a toast asks for an archive instead.
        findViewById<TextView>(R.id.AnalysisRecord_tvBanner).setOnClickListener { view ->
            ArchiveManager.getInstance().getCurrentUserCase()?.let {
                NameDisplayAndPayActivity.start(this, it, "qiming")
            } ?: run {
                ToastUtil.showToast(
                    this,
                    R.string.name_analysis_guide_pay_no_archive
                )
            }
        }
    }

}
