/*
 * Hosts a single NamePopularListFragment under a top bar whose title depends on which popular list
 * was requested. Callers build the launching Intent through the companion factories, which store a
 * dataType extra. onCreate reads that extra in setupViews before setupFragment passes it to the
 * fragment, so these two calls must keep their order. Pay-unlock notifications reaching the
 * activity are forwarded to the hosted fragment.
 */
package oms.mmc.liba_name.function.popular.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvavan.lib.base.view.CommonTopBarView

import dagger.hilt.android.AndroidEntryPoint

import oms.mmc.liba_name.R

@AndroidEntryPoint
class NamePopularListActivity : Hilt_NamePopularListActivity() {

    private lateinit var mTopBar: CommonTopBarView
    private var mPopularListFragment: NamePopularListFragment? = null
    /**
     * 列表展示的类型：0 名字，1 用字，2 读音
     */
    private var mDataType = 0

    override fun onInflaterViewId(): Int = R.layout.name_activity_name_popular_data_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTopBar = findViewById(R.id.NamePopularList_topBar)
        setupViews()
        setupFragment()
    }

    private fun setupViews() {
        // A missing extra falls back to 0, the name list.
        mDataType = intent.getIntExtra("dataType", 0)

        // Any value outside 0 to 2 gets the generic type title instead of a list title, but it is
        // still passed to the fragment unchanged.
        val titleStr = when(mDataType) {
            0 -> resources.getString(R.string.name_popular_list_name_title)
            1 -> resources.getString(R.string.name_popular_list_character_title)
            2 -> resources.getString(R.string.name_popular_list_pinyin_title)
            else -> resources.getString(R.string.name_popular_type_title)
        }

        mTopBar.setBackClickHandler {
            finish()
        }
        mTopBar.setTitle(titleStr)
    }

    private fun setupFragment() {
        // After recreation the fragment manager has already re-added the fragment, so reusing it
        // avoids stacking a second one in the same container.
        val restored = supportFragmentManager.findFragmentById(R.id.NamePopularList_flContainer) as? NamePopularListFragment
        if (restored != null) {
            mPopularListFragment = restored
            return
        }
        mPopularListFragment = NamePopularListFragment.newInstance(mDataType)
        supportFragmentManager.beginTransaction()
            .add(R.id.NamePopularList_flContainer, mPopularListFragment!!, mPopularListFragment!!::class.java.simpleName)
            .commit()
    }

    override fun onPayUnlock() {
        // Does nothing when no fragment has been set yet.
        mPopularListFragment?.onPayUnlock()
    }

    companion object {
        fun getPopularNamesListIntent(context: Context): Intent {
            return getPopularListIntent(context, 0)
        }

        fun getPopularCharacterListIntent(context: Context): Intent {
            return getPopularListIntent(context, 1)
        }

        fun getPopularPinYinListIntent(context: Context): Intent {
            return getPopularListIntent(context, 2)
        }

        private fun getPopularListIntent(context: Context, dataType: Int): Intent {
            return Intent(context, NamePopularListActivity::class.java).apply {
                putExtra("dataType", dataType)
            }
        }
    }
}
