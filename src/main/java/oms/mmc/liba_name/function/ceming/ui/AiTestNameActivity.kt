/*
 * Screen that collects a family name, given name, birthday and gender through InputUserInfoLayout,
 * switched to its AI test mode. On confirm it builds the analysis intent from those values and
 * opens NameAnalysisActivity. All wiring happens in setupViews, after the base onCreate has run.
 */
package oms.mmc.liba_name.function.ceming.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.widget.TextView

import com.talvavan.lib.base.ext.nameQiMingApiTimeFormat
import com.talvavan.lib.base.ext.setNoDoubleClick
import com.talvavan.lib.base.ui.BaseSimpleActivity
import com.talvavan.lib.base.view.CommonTopBarView

import oms.mmc.liba_name.R
import oms.mmc.liba_name.function.analysis.ui.NameAnalysisActivity
import oms.mmc.liba_name.view.InputUserInfoLayout

@Route(path = "/liba_name/aitest_name")
class AiTestNameActivity  : BaseSimpleActivity() {
    private lateinit var mInputLayout: InputUserInfoLayout

    override fun onInflaterViewId(): Int {
        return R.layout.name_activity_input_ai_test_name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupViews calls findViewById, so it has to follow super.onCreate, where the base class
        // uses the layout id from onInflaterViewId.
        setupViews()

    }

    private fun setupViews() {
        val toolbar = findViewById<CommonTopBarView>(R.id.vAiTestNameTopBar)
        mInputLayout = findViewById(R.id.NameIndex_inputUserInfoLayout)
        val btnConfirm = findViewById<TextView>(R.id.vAiTest_tvInputUserInfoConfirm)
        toolbar.setBackClickHandler {
            finish()
        }
        // The mode is switched before any click can read the input.
        mInputLayout.changeAiTestMode()
        btnConfirm.setNoDoubleClick {
            // A null result from getUserInputInfo makes the click do nothing, so no screen opens.
            val userInputInfo = mInputLayout.getUserInputInfo() ?: return@setNoDoubleClick

            // The full name is family name plus given name, for example "Li" + "Ming" gives
            // "LiMing". The name length is the given name's character count, here 4, and the name
            // type is fixed at 0.
            val intent = NameAnalysisActivity.getAnalysisIntent(
                this,
                "${userInputInfo.familyName}${userInputInfo.realName}",
                userInputInfo.birthday.nameQiMingApiTimeFormat(),
                userInputInfo.genderType?.genderFlag,
                0,
                userInputInfo.realName?.length,
                true
            )
            startActivity(intent)
        }
    }
}
