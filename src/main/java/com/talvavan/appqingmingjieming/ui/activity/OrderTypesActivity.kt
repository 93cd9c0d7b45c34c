/*
 * Screen listing the order categories. bindViews hands two buttons to OnlineConfigUtils. It routes
 * four others to this activity's onClick, which picks a target by comparing the clicked view
 * against findViewById results. The question entry needs a login. Logged-in users go to a web page
 * taken from online config. Others see YiQiWenLoginDialog, which is created once and kept in
 * loginDialog for reuse; its confirm button dismisses it and starts the login flow.
 */
package com.talvavan.appqingmingjieming.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.lifecycle.tracker.ClickTracker
import com.talvavan.appqingmingjieming.R
import com.talvavan.appqingmingjieming.ui.dialog.YiQiWenLoginDialog
import com.talvavan.appqingmingjieming.utils.OnlineConfigUtils
import com.talvavan.lib.base.BaseFActivity
import com.talvavan.lib.base.event.EventStats
import com.talvavan.lib.base.web.NameWebBrowserActivity
import com.velviria.talvavan.login.core.LoginMsgHandler
import oms.mmc.app.eightcharacters.activity.OrderRecordActivity
import oms.mmc.fastlist.helper.FastListHelper

/**
 * 订单
 *
 */
class OrderTypesActivity : BaseFActivity(), View.OnClickListener {
    /**
     * Null until the first showLoginDialog call; after that the same instance is shown again.
     */
    private var loginDialog: YiQiWenLoginDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.name_activity_order_types)
        FastListHelper.initActivity(this)
        bindViews()
    }

    private fun bindViews() {
        // These two buttons get their behavior and tracking label from bindOnlineBtn, not from
        // onClick, so they are not registered with this listener.
        OnlineConfigUtils.bindOnlineBtn(
            activity,
            findViewById<TextView>(R.id.tv_order_master),
            OnlineConfigUtils.getMyOrderMasterBtn(),
            "V474_mine_shengpin_order_click|圣品订单页点击",
            "")
        OnlineConfigUtils.bindOnlineBtn(
            activity,
            findViewById<TextView>(R.id.tv_order_online),
            OnlineConfigUtils.getMyOrderOnlineBtn(),
            "V474_mine_calravio_order_click|在线测算订单点击",
            "")
        findViewById<TextView>(R.id.tv_order_ai).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_order_name_analysis).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_order_bazi).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_yiqiwen_question).setOnClickListener(this)
    }

    /**
     * Each branch matches the clicked view by equality with a fresh findViewById lookup. A click
     * reaches ClickTracker before the null check.
     */
    override fun onClick(view: View?) {
        ClickTracker.trackViewClick(view)
        if(view != null) {
            when (view) {
                findViewById<TextView>(R.id.tv_order_ai) -> {
                    // Both name order entries open NameOrderAIActivity. Only the tag differs:
                    // "qiming" here and "nameAnalysis" below. Only this entry is tracked.
                    NameOrderAIActivity.start(activity, "qiming")
                    EventStats.track("V474_mine_name_order_click|起名订单点击")
                }
                findViewById<TextView>(R.id.tv_order_name_analysis) -> {
                    NameOrderAIActivity.start(activity, "nameAnalysis")
                }

                findViewById<TextView>(R.id.tv_order_bazi) -> {
                    // Unlike the other entries, this start adds FLAG_ACTIVITY_NEW_TASK to the
                    // intent for the eight-character order record screen.
                    startActivity(Intent(activity, OrderRecordActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                    EventStats.track("V474_mine_bazi_order_click|八字分析订单点击")
                }
                findViewById<TextView>(R.id.tv_yiqiwen_question) -> {
                    EventStats.track("V474_mine_question_click|我的问题点击")
                    if (LoginMsgHandler.getInstance().isLoggedIn()) {
                        // A logged-in user is sent to the config's first URL, titled with its
                        // first text. If the config is null, the click does nothing beyond
                        // tracking.
                        if (OnlineConfigUtils.getMyQuestionBtn() != null) {
                            NameWebBrowserActivity.start(
                                activity,
                                OnlineConfigUtils.getMyQuestionBtn().openUrls[0],
                                OnlineConfigUtils.getMyQuestionBtn().texts[0]
                            )
                        }
                    } else {
                        showLoginDialog()
                    }

                }
            }
        }

    }

    private fun showLoginDialog() {
            // An existing dialog is shown again. Otherwise the ?: branch creates it, sets the
            // confirm listener once and shows it. Both paths use the same fragment tag.
            loginDialog?.apply {
                show(getSupportFragmentManager(), "ZiweiHomeFragment")
            } ?: apply {
                loginDialog = YiQiWenLoginDialog.getInstance()
                loginDialog?.setSureClickListener { goToLogin(this@OrderTypesActivity) }
                loginDialog?.show(
                    supportFragmentManager,
                    "ZiweiHomeFragment"
                )
            }
    }

    companion object {
        /**
         * Dismisses the kept dialog first, then starts login through LoginMsgHandler's click
         * handler with this activity.
         */
        private fun goToLogin(activity: OrderTypesActivity) {
            activity.loginDialog?.dismiss()
            LoginMsgHandler.getInstance().getMsgClick().goLogin(activity)
        }
    }
}
