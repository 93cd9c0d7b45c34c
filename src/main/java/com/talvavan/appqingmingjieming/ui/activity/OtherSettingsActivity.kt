/*
 * Settings screen with three entries: help center, service agreement and privacy policy. All three
 * share this activity as click listener. onClick tells them apart by comparing against
 * findViewById lookups and tracks each click after acting on it.
 */
package com.talvavan.appqingmingjieming.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.lifecycle.tracker.ClickTracker
import com.talvavan.appqingmingjieming.R
import com.talvavan.lib.base.BaseFActivity
import com.talvavan.lib.base.event.EventStats
import com.talvavan.sdk.consult.ConsultLauncher
import com.velviria.talvavan.login.core.LoginMsgHandler
import oms.mmc.fastlist.helper.FastListHelper

/**
 * 其他设置
 *
 */
class OtherSettingsActivity : BaseFActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.name_activity_other_settings)
        FastListHelper.initActivity(this)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        findViewById<TextView>(R.id.tv_helper).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_policy).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_policy2).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        ClickTracker.trackViewClick(view)
        if(view != null) {
            when (view) {
                findViewById<TextView>(R.id.tv_helper) -> {
                    // Help opens a consult session with the logged-in user's info and a fixed
                    // numeric id passed as a Long.
                    ConsultLauncher.openConsult(
                        activity,
                        LoginMsgHandler.getInstance().getUserInfo(),
                        24042L
                    )

                    EventStats.track("V474_mine_help_click|帮助中心点击")

                }
                findViewById<TextView>(R.id.tv_policy) -> {
                    // Both policy entries open PrivacyWebActivity, and only the "index" extra
                    // differs: 1 here and 2 for tv_policy2.
                    startActivity(Intent(activity, PrivacyWebActivity::class.java)
                        .apply { putExtra("index", 1) })

                    EventStats.track("V474_mine_service_click|服务协议点击")
                }
                findViewById<TextView>(R.id.tv_policy2) -> {
                    startActivity(Intent(activity, PrivacyWebActivity::class.java)
                        .apply { putExtra("index", 2) })
                    EventStats.track("V474_mine_privacy_click|隐私政策点击")
                }
            }
        }
    }

}
