/*
 * Hosts a payment fragment that is chosen by class name from the intent, and passes back presses,
 * restarts and results on to it. onCreate reads the fragment name and page title extras and sets
 * up the top bar. It then instantiates the fragment and hands it the whole extras bundle as its
 * arguments. Both the top-bar back button and the system back key let the fragment handle the
 * press first.
 */
package oms.mmc.liba_pay.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.talvavan.lib.base.view.CommonTopBarView
import com.talvavan.pay.DataCollectHelper
import com.talvavan.pay.PayTipDialog
import oms.mmc.app.fragment.BaseFragmentActivity
import oms.mmc.fastlist.util.StatusBarUtil
import oms.mmc.liba_pay.R
import oms.mmc.tools.Umeng

/**
 * 承载支付 Fragment 的界面
 */
class NamePayActivity : BaseFragmentActivity() {
    private var mPayFragment: BaseNamePayFragment? = null
    /**
     * Read from the PAGE_TITLE extra; setupTop falls back to the default title when it is null or
     * empty.
     */
    private var mTitle: String? = null
    /**
     * 点击了返回功能
     */
    private var back = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pay_main_activity_scqm)
        DataCollectHelper.collectAct(getActivity())
        val intent = intent
        val bundle = intent.extras
        val fragmentName = intent.getStringExtra(FRAGMENT_NAME)
        mTitle = intent.getStringExtra(PAGE_TITLE)
        // Must run after mTitle is assigned, because setupTop picks the displayed title from it.
        setupTop()

        //获取fragment实例
        try {
            var fragment: Fragment? = null
            // A null name, or a class that is not a BaseNamePayFragment, leaves mPayFragment null.
            // The container then stays empty and the activity stays open.
            if (fragmentName != null) {
                fragment = Fragment.instantiate(this, fragmentName)
            }
            if (fragment is BaseNamePayFragment) {
                mPayFragment = fragment
                mPayFragment!!.setArguments(bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // finish() does not return early. Execution reaches the null check below, which skips
            // adding a fragment.
            finish()
        }
        if (mPayFragment != null)
            replaceFragmentNo(R.id.pay_container, mPayFragment!!)
    }

    protected override fun onRestart() {
        super.onRestart()
        mPayFragment?.onRestart()
    }

    /**
     * The same choice string is sent to both Umeng and DataCollectHelper under one event name, so
     * the two logs match.
     */
    private fun collectBack(sure: Boolean) {
        val value = if (sure) "确定" else "取消"
        Umeng.onEvent(getActivity(), "V3_Pay_GoBack", value)
        DataCollectHelper.click("V3_Pay_GoBack", value)
    }

    private fun cancel() {
        val d = PayTipDialog(getActivity())
        d.setContent(R.string.pay_user_cancel_tip)
        d.setSureListener {
            collectBack(true)
            back = true
            d.dismiss()
            //添加取消支付的返回值
            val intent = Intent()
            intent.putExtra("pay_status", 4)   //取消支付
            getActivity().setResult(RESULT_OK, intent)
            onBackPressed()
        }
        d.setCancelListener {
            collectBack(false)
            back = false
            d.dismiss()
        }
        d.show()
    }

    override fun onBackPressed() {
        // When the fragment reports the press as handled, the activity stays open.
        if (mPayFragment != null && mPayFragment!!.handleBackClick()) {
            return
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mPayFragment!!.onActivityResult(requestCode, resultCode, data);
    }

    private fun setupTop() {
        StatusBarUtil.setStatusBarTranslucent(this)
        StatusBarUtil.setStatusBarLightMode(this)
        val topBarView = findViewById<View>(R.id.pay_top_bar) as CommonTopBarView
        topBarView.setBackClickHandler { onBackPressed() }
        // Both a missing and an empty extra fall back to the pay_activity_title string resource.
        val title = if (mTitle == null || mTitle!!.length == 0) {
            resources.getString(R.string.pay_activity_title)
        } else mTitle!!
        topBarView.setTitle(title)
    }

    companion object {
        const val FRAGMENT_NAME = "fragmentName"
        const val PAGE_TITLE = "pageTitle"
    }
}
