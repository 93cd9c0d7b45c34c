/*
 * Hosts the name archive list screen: it uses the layout from onInflaterViewId, binds the top bar
 * so back closes the activity, and adds a NameArchiveRecordFragment into the container on a fresh
 * start.
 */
package oms.mmc.liba_name.function.record.ui

import android.os.Bundle
import com.talvavan.lib.base.view.CommonTopBarView
import dagger.hilt.android.AndroidEntryPoint
import oms.mmc.liba_name.R

/**
 * 姓名档案记录
 *
 */
@AndroidEntryPoint
class NameArchiveRecordActivity : Hilt_NameArchiveRecordActivity() {

    private lateinit var mTopBar: CommonTopBarView

    override fun onInflaterViewId() = R.layout.name_activity_archive_record

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTopBar = findViewById(R.id.ArchiveRecord_topBar)
        // Skipping the add when savedInstanceState is non-null stops a second fragment from
        // joining the one the fragment manager restores after recreation.
        if (savedInstanceState == null) {
            setupFragment()
        }
        mTopBar.setBackClickHandler {
            finish()
        }
    }

    private fun setupFragment() {
        val nameArchiveRecordFragment = NameArchiveRecordFragment()
        // The fragment's simple class name serves as its tag.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.ArchiveRecord_flContainer,
                nameArchiveRecordFragment,
                nameArchiveRecordFragment.javaClass.simpleName
            )
            .commit()
    }
}
