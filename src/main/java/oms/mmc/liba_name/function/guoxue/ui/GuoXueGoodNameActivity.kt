/*
 * Entry screen, reachable by its router path, that offers two paid name lists, one male and one
 * female. Each banner shows a paid or a buy title depending on the current unlock state. Tapping a
 * banner opens the list if that gender is unlocked and otherwise starts the matching payment. When
 * a payment unlocks, onPayUnlock refreshes the titles and opens the list for the gender tapped
 * last, so the gender must be recorded before the payment starts.
 */
package oms.mmc.liba_name.function.guoxue.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.talvavan.lib.base.ext.setNoDoubleClick
import com.talvavan.lib.base.view.CommonTopBarView
import oms.mmc.fast.base.ext.getString as getResString
import oms.mmc.liba_name.R
import oms.mmc.liba_pay.manager.UnlockManager
import oms.mmc.liba_pay.ui.BasePayActivity

@Route(path = "/liba_name/guoxue_main")
class GuoXueGoodNameActivity : BasePayActivity() {

    var familyName: String? = null

    private lateinit var mMaleLayout: View
    private lateinit var mFeMaleLayout: View
    private lateinit var mMaleTitleTv: TextView
    private lateinit var mFeMaleTitleTv: TextView

    /**
     * True means male. Each banner tap writes it before the unlock check, so onPayUnlock knows
     * which list to open.
     */
    var mCurrentChooseGender: Boolean = true

    override fun onInflaterViewId(): Int {
        return R.layout.name_activity_guoxue_good_name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // May be null when the caller passes no family name; it is forwarded unchanged to the list
        // screen.
        familyName = intent.getStringExtra("familyName")

        val topBar : CommonTopBarView = findViewById(R.id.GuoXueGoodName_topBar)
        mMaleLayout = findViewById(R.id.vGuoXueMaleBannerLayout)
        mFeMaleLayout = findViewById(R.id.vGuoXueFeMaleBannerLayout)
        mMaleTitleTv = findViewById(R.id.vGuoXueMaleTitleTv)
        mFeMaleTitleTv = findViewById(R.id.vGuoXueFeMaleTitleTv)

        topBar.setBackClickHandler {
            finish()
        }

        // Must run after the lateinit views above are assigned, or reading them would throw.
        updateView()

        mMaleLayout.setNoDoubleClick {
            mCurrentChooseGender = true
            if (UnlockManager.instance.isUnlockGuoXueMale()) {
                goNameList(true)
            } else {
                goPayGuoXueMale()
            }
        }

        mFeMaleLayout.setNoDoubleClick {
            mCurrentChooseGender = false
            if (UnlockManager.instance.isUnlockGuoXueFeMale()) {
                goNameList(false)
            } else {
                goPayGuoXueFeMale()
            }
        }
    }

    private fun updateView() {
        val isUnlockMale = UnlockManager.instance.isUnlockGuoXueMale()
        if (isUnlockMale) {
            mMaleTitleTv.text = getResString(R.string.name_guoxue_payed_male)
        } else {
            mMaleTitleTv.text = getResString(R.string.name_guoxue_buy_male)
        }

        if (UnlockManager.instance.isUnlockGuoXueFeMale()) {
            mFeMaleTitleTv.text = getResString(R.string.name_guoxue_payed_female)
        } else {
            mFeMaleTitleTv.text = getResString(R.string.name_guoxue_buy_female)
        }
    }
    private fun goNameList(isMale: Boolean) {
        val intent = Intent(this, GuoXueGoodNameListActivity::class.java)
        intent.putExtra("isMale", isMale)
        intent.putExtra("familyName", familyName)
        startActivity(intent)
    }

    /**
     * The titles are refreshed first, so that coming back from the list shows the paid state.
     */
    override fun onPayUnlock() {
        super.onPayUnlock()
        updateView()
        goNameList(mCurrentChooseGender)
    }
}
