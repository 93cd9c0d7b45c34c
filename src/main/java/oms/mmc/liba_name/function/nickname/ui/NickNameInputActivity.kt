/*
 * Collects the user's birthday and gender for nickname generation, then either opens the nickname
 * list or starts payment. The confirm button logs an event and checks that the input layout
 * returns user info. If UnlockManager reports nicknames unlocked, it opens NickNameListActivity at
 * once; otherwise it calls goPayNickName, and onPayUnlock later opens the same list.
 */
package oms.mmc.liba_name.function.nickname.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.widget.TextView
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.nameQiMingApiTimeFormat
import com.talvavan.lib.base.ext.setNoDoubleClick
import com.talvavan.lib.base.view.CommonTopBarView
import oms.mmc.liba_name.R
import oms.mmc.liba_name.view.InputUserInfoLayout
import oms.mmc.liba_pay.manager.UnlockManager
import oms.mmc.liba_pay.ui.BasePayActivity

@Route(path = "/liba_name/nickname_input")
class NickNameInputActivity : BasePayActivity() {

    private lateinit var mInputLayout: InputUserInfoLayout

    override fun onInflaterViewId(): Int {
        return R.layout.name_activity_nick_name_input
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val topBar = findViewById<CommonTopBarView>(R.id.NickNameInput_topBar) //TopBar
        mInputLayout = findViewById(R.id.NickNameInput_inputLayout)
        val confirmView = findViewById<TextView>(R.id.NickNameInput_tvConfirm)
        topBar.setBackClickHandler { finish() }
        mInputLayout.changeNickNameMode()
        confirmView!!.setNoDoubleClick {
            EventHandle.onEvent("V1_0_xiaoming_mashangqiming")
            goNameListOrPay()
        }
    }

    private fun goNameListOrPay() {
        // Nothing happens when getUserInputInfo returns null, so incomplete input neither opens
        // the list nor starts payment.
        if (mInputLayout.getUserInputInfo() != null) {
            if (UnlockManager.instance.isUnlockNickName()) {
                goNameList()
            } else {
                goPayNickName()
            }
        }

    }

    private fun goNameList() {
        mInputLayout.getUserInputInfo()?.apply {
            // The input is read again here, and the birthday is passed as the API time string
            // along with the gender's numeric type; NickNameListActivity reads both back as
            // extras.
            startActivity(NickNameListActivity.getNickNameIntent(this@NickNameInputActivity, birthday.nameQiMingApiTimeFormat(), genderType.type))
        }
    }

    override fun onPayUnlock() {
        goNameList()
    }


}
