/*
 * Offers three entry tiles, for names, characters and pronunciations, on a screen with a
 * back-enabled top bar. Each tile records an analytics event through EventHandle and then opens
 * NamePopularListActivity with the matching list type. The three go methods differ only in the
 * event identifier and in the companion factory they call. That factory fixes the dataType extra
 * at 0, 1 or 2.
 */
package oms.mmc.liba_name.function.popular.ui

import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout

import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.setNoDoubleClick
import com.talvavan.lib.base.ui.BaseSimpleActivity
import com.talvavan.lib.base.view.CommonTopBarView

import oms.mmc.liba_name.R

class NamePopularTypeActivity : BaseSimpleActivity() {

    private lateinit var mTopBar: CommonTopBarView
    private lateinit var mClNames: ConstraintLayout
    private lateinit var mClCharacter: ConstraintLayout
    private lateinit var mClPinYin: ConstraintLayout

    override fun onInflaterViewId(): Int = R.layout.name_activity_popular_type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mTopBar = findViewById(R.id.PopularType_topBar)
        mClNames = findViewById(R.id.PopularType_clNames)
        mClCharacter = findViewById(R.id.PopularType_clCharacter)
        mClPinYin = findViewById(R.id.PopularType_clPinYin)

        mTopBar.setBackClickHandler {
            finish()
        }

        // Names map to list type 0, characters to 1 and pronunciations to 2, through the factory
        // methods of NamePopularListActivity.
        mClNames.setNoDoubleClick {
            goPopularNames()
        }
        mClCharacter.setNoDoubleClick {
            goPopularCharacter()
        }
        mClPinYin.setNoDoubleClick {
            goPopularPinYin()
        }
    }

    private fun goPopularNames() {
        // The event is logged before the activity starts, so it is recorded even if the launch
        // throws.
        EventHandle.onEvent("V1_0_liuxingqushi_mingzi")
        startActivity(NamePopularListActivity.getPopularNamesListIntent(this@NamePopularTypeActivity))
    }

    private fun goPopularCharacter() {
        EventHandle.onEvent("V1_0_liuxingqushi_yongzi")
        startActivity(NamePopularListActivity.getPopularCharacterListIntent(this@NamePopularTypeActivity))
    }

    private fun goPopularPinYin() {
        EventHandle.onEvent("V1_0_liuxingqushi_duyin")
        startActivity(NamePopularListActivity.getPopularPinYinListIntent(this@NamePopularTypeActivity))
    }
}
