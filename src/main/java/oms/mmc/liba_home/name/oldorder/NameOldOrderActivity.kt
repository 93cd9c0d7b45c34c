/*
 * Lists up to three old-order entries, and each is shown only when the launching intent sets its
 * boolean extra. Tapping any entry routes to the same main page and closes this screen. The top
 * bar's right menu opens customer service with the logged-in user ID, or with a visitor ID for
 * guests. onCreate binds the views before initView and judgeShowItem run, because both depend on
 * them.
 */
package oms.mmc.liba_home.name.oldorder

import android.os.Bundle
import android.view.View
import com.talvavan.lib.base.ext.setNoDoubleClick
import com.talvavan.lib.base.router.Router
import com.talvavan.lib.base.view.CommonTopBarView
import com.velviria.talvavan.login.core.LoginMsgHandler
import dagger.hilt.android.AndroidEntryPoint
import oms.mmc.fast.base.util.ContextProvider
import oms.mmc.liba_home.R
import oms.mmc.liba_home.view.MineItemView
import oms.mmc.util.KeFuUtil
import oms.mmc.util.LtvUtil

/**
 * 老版订单界面
 */
@AndroidEntryPoint
class NameOldOrderActivity : Hilt_NameOldOrderActivity() {

    /**
     * These are assigned in onCreate before any use, and touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTopBar: CommonTopBarView
    private lateinit var mOldAiOrder: MineItemView
    private lateinit var mOldNameAnalysisOrder: MineItemView
    private lateinit var mOldBzOrder: MineItemView

    override fun onInflaterViewId(): Int {
        return R.layout.home_activity_old_order
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTopBar = findViewById(R.id.OldRecord_topBar)
        mOldAiOrder = findViewById(R.id.vOldAiOrder)
        mOldNameAnalysisOrder = findViewById(R.id.vOldNameAnalysisOrder)
        mOldBzOrder = findViewById(R.id.vOldBzOrder)
        initView()
        judgeShowItem()
    }

    private fun initView() {
        mTopBar.setRightMenuClickHandler {
            KeFuUtil.goKeFu(this, getKeFuUid())
        }
        mTopBar.setBackClickHandler {
            finish()
        }
        mOldAiOrder.setNoDoubleClick {
            goFullVersion()
        }
        mOldNameAnalysisOrder.setNoDoubleClick {
            goFullVersion()
        }
        mOldBzOrder.setNoDoubleClick {
            goFullVersion()
        }
    }

    /**
     * Logged-in users are identified by their account ID, and guests fall back to a visitor ID
     * derived from the application context.
     */
    private fun getKeFuUid() : String {
        return if (LoginMsgHandler.getMsgHandler().isLogin)
            LoginMsgHandler.getMsgHandler().userId
        else
            LtvUtil.getInstance().getVisitorId(ContextProvider.getInstance().context)
    }

    private fun goFullVersion() {
        Router.navigation("/appqingmingjieming/main")
        // Because this screen finishes after navigating, pressing back on the main page does not
        // return here.
        finish()
    }


    /**
     * A missing extra reads as false, so an intent without these extras hides all three entries.
     * The name-analysis entry is driven by the isShowNameAnalysisBzOrder key.
     */
    private fun judgeShowItem()  {
        val isShowAiOrder = intent.getBooleanExtra("isShowAiOrder", false)
        if (isShowAiOrder) {
            mOldAiOrder.visibility = View.VISIBLE
        } else  {
            mOldAiOrder.visibility = View.GONE
        }
        val isShowNameAnalysisBzOrder = intent.getBooleanExtra("isShowNameAnalysisBzOrder", false)
        if (isShowNameAnalysisBzOrder) {
            mOldNameAnalysisOrder.visibility = View.VISIBLE
        } else  {
            mOldNameAnalysisOrder.visibility = View.GONE
        }
        val isShowBzOrder = intent.getBooleanExtra("isShowBzOrder", false)
        if (isShowBzOrder) {
            mOldBzOrder.visibility = View.VISIBLE
        } else  {
            mOldBzOrder.visibility = View.GONE
        }
    }
}
