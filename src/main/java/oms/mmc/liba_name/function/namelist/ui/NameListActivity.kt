/*
 * Hosts a name list fragment and a slide-in filter fragment that opens over a dimming shadow view.
 * The params arrive as a serializable intent extra built by the companion factory, and both
 * fragments receive them. The top bar's right menu opens the filter panel. Tapping the shadow or
 * pressing back hides it, and isOpenSelectFragment decides whether back closes the panel or the
 * activity. updateNameParamsAndRefresh passes new params to the list and keeps them so the panel
 * reopens with them.
 */
package oms.mmc.liba_name.function.namelist.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.view.CommonTopBarView
import dagger.hilt.android.AndroidEntryPoint
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameListParamsBean

/**
 * 名字列表页面
 */
@AndroidEntryPoint
class NameListActivity : Hilt_NameListActivity() {
    companion object {
        /**
         * The extra key must match the one read in onCreate, or the screen starts with null
         * params.
         */
        fun getNameListIntent(context: Context, nameListParams: NameListParamsBean): Intent {
            val intent = Intent(context, NameListActivity::class.java)
            intent.putExtra("nameListParams", nameListParams)
            return intent
        }
    }

    private var mNameListFragment: NameListFragment? = null
    private var mSelectFragment: NameParamsSelectFragment? = null
    private var mNameParams: NameListParamsBean? = null
    private lateinit var mTopBar: CommonTopBarView

    private var isOpenSelectFragment = false

    private lateinit var mViewShadow: View

    override fun onInflaterViewId(): Int {
        return R.layout.name_activity_name_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null, which is then passed to NameListFragment.newInstance.
        mNameParams = intent.getSerializableExtra("nameListParams") as NameListParamsBean?
        mTopBar = findViewById(R.id.NameList_topBar)
        mViewShadow = findViewById(R.id.NameList_viewShadow)
        setupFragment()
        mTopBar.setBackClickHandler {
            finish()
        }
        mTopBar.setRightMenuClickHandler {
            EventHandle.onEvent("V1_0_freename_list_shaixuanmingzi")
            showSelectFragment()
        }
        mViewShadow.setOnClickListener {
            hideSelectFragment()
        }
        EventHandle.onEvent("V1_0_freename_list")
    }

    override fun onResume() {
        super.onResume()
        mNameListFragment?.onResume()
    }

    private fun setupFragment() {
        // After the activity is recreated, the fragment manager restores the list fragment under
        // its tag, so reusing it avoids adding a second copy.
        mNameListFragment = supportFragmentManager.findFragmentByTag(NameListFragment::class.java.simpleName) as? NameListFragment
        if (mNameListFragment != null) return
        mNameListFragment = NameListFragment.newInstance(mNameParams)
        // The tag is the class simple name, the same key the lookup above searches by.
        supportFragmentManager.beginTransaction().add(R.id.NameList_flContainer, mNameListFragment!!, mNameListFragment!!.javaClass.simpleName).commit()
    }

    fun showSelectFragment() {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
        // The first open adds the panel fragment. Later opens show the hidden instance and pass it
        // the current params.
        if (mSelectFragment == null) {
            mSelectFragment = NameParamsSelectFragment.newInstance(mNameParams)
            fragmentTransaction
                    .add(R.id.NameList_flSelectFragmentContainer, mSelectFragment!!, mSelectFragment!!.javaClass.simpleName)
                    .commit()
        } else {
            fragmentTransaction.show(mSelectFragment!!).commit()
            mSelectFragment!!.setNameParams(mNameParams!!)
        }
        // onBackPressed reads this flag to decide whether back closes the panel.
        isOpenSelectFragment = true
        shadowBgAnimationShow()
    }

    fun hideSelectFragment() {
        // If the panel was never created, nothing is hidden and the flag is left unchanged.
        if (mSelectFragment != null){
            if (mSelectFragment!!.isAdded) {
                supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
                        .hide(mSelectFragment!!)
                        .commit()
            }
            isOpenSelectFragment = false
            shadowBgAnimationHide()
        }
    }

    private fun shadowBgAnimationShow() {
        val anim = ObjectAnimator.ofFloat(mViewShadow, "alpha", 0.0f, 1.0f)
        anim.duration = 400
        anim.start()
        // The view becomes visible right after the animation starts at alpha 0, so it fades in
        // rather than appearing all at once.
        mViewShadow.visibility = View.VISIBLE
    }

    private fun shadowBgAnimationHide() {
        val anim = ObjectAnimator.ofFloat(mViewShadow, "alpha", 1.0f, 0.0f)
        anim.duration = 400
        anim.start()
        // The view goes GONE only when the animated value reaches exactly 0f, the end of the fade.
        // After that the hidden shadow no longer takes clicks.
        anim.addUpdateListener {
            if (it.animatedValue == 0f) {
                mViewShadow.visibility = View.GONE
            }
        }
    }

    fun updateNameParamsAndRefresh(nameParams: NameListParamsBean) {
        mNameListFragment?.updateNameParamsAndRefresh(nameParams)
        // Stored so the next showSelectFragment gives the panel these params.
        mNameParams = nameParams
    }

    override fun onPayUnlock() {
        mNameListFragment?.onPayUnlock()

        mUiShowHelper.showToast(R.string.name_buy_success_tip)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads only when request 1001 returns RESULT_OK.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            mNameListFragment?.refresh()
        }
    }

    override fun onBackPressed() {
        when {
            // While the panel is open, back hides it instead of finishing the activity.
            isOpenSelectFragment -> {
                hideSelectFragment()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }
}
