/*
 * Backs the "mine" tab: a data-bound fragment whose layout reads its state from MineViewModel and
 * sends taps to a ClickProxy bound as the click variable. On every resume it copies the login and
 * VIP state from LoginMsgHandler and UnlockManager into the view model's LiveData fields. Other
 * code calls loginSuccess and logout, which push the matching state and re-run judgeOldOrder. The
 * proxy's handlers open the pay flow, a VIP dialog and the archive, old-order, order-list,
 * collection, customer-service and settings screens, and most of them log an event name.
 */
package oms.mmc.liba_home.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.viewmodel.DataBindingConfig
import com.velviria.talvavan.login.core.LoginMsgHandler
import dagger.hilt.android.AndroidEntryPoint
import oms.mmc.fast.base.util.ContextProvider
import oms.mmc.liba_home.R
import oms.mmc.liba_home.name.oldorder.NameOldOrderActivity
import oms.mmc.liba_home.order.OrderListActivity
import oms.mmc.liba_name.function.collect.ui.NameCollectActivity
import oms.mmc.liba_name.function.record.ui.NameArchiveRecordActivity
import oms.mmc.liba_home.BR
import oms.mmc.liba_pay.dialog.VipIntroduceDialog
import oms.mmc.liba_pay.manager.PayManager
import oms.mmc.liba_pay.manager.UnlockManager
import oms.mmc.util.KeFuUtil
import oms.mmc.util.LtvUtil

@AndroidEntryPoint
class MainTabMineFragment : Hilt_MainTabMineFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so the binding config, the lifecycle
     * hooks and ClickProxy all share one instance.
     */
    private val mineViewModel: MineViewModel by viewModels()

    override fun onInflaterViewId() = R.layout.home_fragment_main_tab_mine

    override fun useDataBinding(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model holds the host both as a Context here and, from onViewCreated, as an
        // Activity in curActivity; both refer to the same host object.
        mineViewModel.activity = activity as Context
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(mineViewModel)
        // Each config gets a new ClickProxy; as an inner class it reaches this fragment's view
        // model, context and childFragmentManager.
        config.addBindingParam(BR.click, ClickProxy())
        return config
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mineViewModel.curActivity = activity as Activity
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on each resume picks up a login, logout or VIP purchase made on another
        // screen while this tab was hidden.
        setupUserInfo()
    }

    /**
     * 登录成功回调
     */
    fun loginSuccess() {
        mineViewModel.isLogin.value = true
        setupUserInfo()
        // judgeOldOrder runs after both login and logout, so whatever it decides is redone for the
        // new account state.
        mineViewModel.judgeOldOrder()
    }

    fun logout() {
        mineViewModel.isLogin.value = false
        // Logout resets the nickname to the not-logged-in text and clears the avatar; isVip keeps
        // its value until the next setupUserInfo.
        mineViewModel.userNickName.value = getString(R.string.home_mine_login_no_login)
        mineViewModel.userAvatarUrl.value = null
        mineViewModel.judgeOldOrder()
    }

    /**
     * 更新用户信息 头像 昵称等
     */
    private fun setupUserInfo() {
        // When logged out, nickname and avatar are not touched here, so only logout resets them;
        // isVip is refreshed in both cases.
        if (LoginMsgHandler.getMsgHandler().isLogin) {
            val nickName = LoginMsgHandler.getMsgHandler().getUserInFo().nickName
            // A null or empty nickname is shown as the placeholder string instead.
            mineViewModel.userNickName.value =
                if (nickName.isNullOrEmpty()) {
                    getString(R.string.home_mine_nick_name_empty)
                } else {
                    nickName
                }
            mineViewModel.userAvatarUrl.value = LoginMsgHandler.getMsgHandler().userInFo.avatar
        }
        mineViewModel.isVip.value = UnlockManager.instance.isBuyVip()
    }

    inner class ClickProxy {

        fun goOpenVip() {
            PayManager.goPayVip(this@MainTabMineFragment.activity as Activity)
            EventHandle.onEvent("V1_0_mine_kaitonghuiyuan")
        }

        fun showVipDialog() {
            val dialog = VipIntroduceDialog()
            // Shown through childFragmentManager so the dialog belongs to this fragment; its class
            // name serves as the tag.
            dialog.show(childFragmentManager, dialog.javaClass.simpleName)
        }

        fun goNameArchiveRecord() {
            val intent = Intent(context, NameArchiveRecordActivity::class.java)
            startActivity(intent)
            EventHandle.onEvent("V1_0_mine_qimingjilu")
        }

        fun goOldOrder() {
            val intent = Intent(context, NameOldOrderActivity::class.java)
            // The three view-model flags tell NameOldOrderActivity which order kinds to list,
            // under these string keys.
            intent.putExtra(
                "isShowAiOrder", mineViewModel.isShowAiNameOrder
            )
            intent.putExtra(
                "isShowNameAnalysisBzOrder", mineViewModel.isShowNameAnalysisBzOrder
            )
            intent.putExtra(
                "isShowBzOrder", mineViewModel.isShowBzOrder
            )
            startActivity(intent)
            EventHandle.onEvent("V1_0_mine_qimingjilu")
        }

        fun goOrderRecord() {
            val intent = Intent(context, OrderListActivity::class.java)
            startActivity(intent)
            EventHandle.onEvent("V1_0_mine_dingdanjilu")
        }

        fun goCollect() {
            val intent = Intent(context, NameCollectActivity::class.java)
            startActivity(intent)
            EventHandle.onEvent("V1_0_mine_collection")
        }

        fun goHelper() {
            val activity = activity
            // Customer service opens only while the fragment has a host activity, but the event is
            // logged either way.
            if (activity != null) {
                // 聊天参数
                KeFuUtil.goKeFu(activity, getKeFuUid())
            }
            EventHandle.onEvent("V1_0_mine_bangzhuzhongxin")
        }

        private fun getKeFuUid(): String {
            // Logged-in users are identified by user ID, visitors by the LtvUtil visitor ID; both
            // use !!, so a null ID throws NullPointerException.
            return if (LoginMsgHandler.getMsgHandler().isLogin) {
                LoginMsgHandler.getMsgHandler().userId!!
            } else {
                LtvUtil.getInstance().getVisitorId(ContextProvider.getInstance().context)!!
            }
        }

        fun goSetting() {
            // MessageSettingActivity is resolved from this package, and no event is logged for
            // this tap.
            val intent = Intent(context, MessageSettingActivity::class.java)
            startActivity(intent)
        }
    }
}
