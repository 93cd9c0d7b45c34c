/*
 * Shows a counting "searching" animation while a name list is requested, then swaps in a result
 * line and purchase buttons. onCreate binds the views and then calls setupData, which reads the
 * intent and starts the repository request, followed by setupView, which wires clicks and starts
 * the counter. The counter runnable reschedules itself every 100 ms through updateCurNameCount
 * until it reaches 50000, when finishAnimationAndSetValue hides the searching views and shows the
 * result views. The result text is set by the repository callbacks, separately from the counter.
 * After a payment unlock, the same params object is reused to open the name list.
 */
package oms.mmc.liba_name.function.superselect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.setNoDoubleClick
import com.talvavan.lib.base.view.CommonTopBarView
import com.opensource.svgaplayer.SVGAImageView
import com.robinhood.ticker.TickerView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_name.function.namelist.ui.NameListActivity
import oms.mmc.liba_name.repository.NameRepository
import oms.mmc.liba_pay.dialog.VipIntroduceDialog

//超级筛选名字 -- 界面0：正在搜索名字
@AndroidEntryPoint
class SuperSelectSearchingActivity : Hilt_SuperSelectSearchingActivity() {

    /**
     * Running total shown by the ticker; it starts at 0, so the first tick displays 1813.
     */
    private var mCurNameCount = 0

    private val mChangeCountRunnable by lazy {
        Runnable {
            // Steps of 1813 reach the cap on the 28th run: 27 × 1813 = 48951 is below 50000, while
            // 28 × 1813 = 50764 is not. The ticker therefore ends at exactly 50000 after roughly
            // 2.7 s.
            mCurNameCount += 1813
            if (mCurNameCount >= 50000) {
                // updateCurNameCount queues one more run, so finishAnimationAndSetValue must come
                // after it to remove that callback; in the reverse order the loop would never
                // stop.
                updateCurNameCount(50000)
                finishAnimationAndSetValue()
            } else {
                updateCurNameCount(mCurNameCount)
            }
        }
    }

    private lateinit var mTopBar: CommonTopBarView

    private lateinit var funcTitle: String

    private lateinit var mNameParams: NameListParamsBean

    @Inject
    lateinit var nameRepository: NameRepository


    private lateinit var mSvgaView: SVGAImageView

    private lateinit var mTvBuyVip: TextView

    private lateinit var mTvBuySuperSelect: TextView

    private lateinit var mTvVipGuide: TextView

    private lateinit var mTvResult: TextView

    private lateinit var mTvAlreadySearchTip: TextView

    private lateinit var mTvSearching: TextView

    private lateinit var mLlResultLayout: LinearLayout

    private lateinit var mIvEndImg: ImageView

    private lateinit var mTvNumber: TickerView

    override fun onInflaterViewId(): Int {
        return R.layout.name_activity_super_select_searching
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTopBar = findViewById(R.id.SuperSelectSearch_topBar)
        mSvgaView = findViewById(R.id.SuperSelectSearch_svgaView)
        mTvBuyVip = findViewById(R.id.SuperSelectSearch_tvBuyVip)
        mTvBuySuperSelect = findViewById(R.id.SuperSelectSearch_tvBuySuperSelect)
        mTvVipGuide = findViewById(R.id.SuperSelectSearch_tvVipGuide)
        mTvResult = findViewById(R.id.SuperSelectSearch_tvResult)
        mTvAlreadySearchTip = findViewById(R.id.SuperSelectSearch_tvAlreadySearchTip)
        mTvSearching = findViewById(R.id.SuperSelectSearch_tvSearching)
        mLlResultLayout = findViewById(R.id.SuperSelectSearch_llResultLayout)
        mIvEndImg = findViewById(R.id.SuperSelectSearch_ivEndImg)
        mTvNumber = findViewById(R.id.SuperSelectSearch_tvNumber)
        // setupData must run first because setupView reads funcTitle, which is lateinit and throws
        // if it is still unset.
        setupData()
        setupView()
    }

    private fun setupView() {
        mTopBar.setTitle(funcTitle)
        mTopBar.setBackClickHandler {
            finish()
        }
        mSvgaView.startAnimation()
        mTvBuyVip.setNoDoubleClick {
            EventHandle.onEvent("V1_0_shiciqiming_huiyuanyouhui")
            goPayVip()
        }
        mTvBuySuperSelect.setNoDoubleClick {
            EventHandle.onEvent("V1_0_shiciqiming_jieshuoshaixuan")
            goPaySuperSelect()
        }
        mTvVipGuide.setNoDoubleClick {
            EventHandle.onEvent("V1_0_shiciqiming_huiyuantequan")
            showVipIntroduceDialog()
        }
        // The first run happens at once; each later run is queued by updateCurNameCount.
        mHandler.post(mChangeCountRunnable)

    }

    private fun setupData() {
        funcTitle = intent.getStringExtra("funcTitle") ?: ""
        // The cast needs this extra to be present and of this type; geSelectSearchingIntent always
        // puts it.
        mNameParams = intent.getSerializableExtra("nameListParams") as NameListParamsBean
        // On success the returned count fills the result line; on failure it shows 0, so the line
        // never stays empty.
        nameRepository.getNameList(mNameParams, true, {
            mTvResult.text = getResultContentStr(it.count)
        }, {
            mTvResult.text = getResultContentStr(0)
        })
    }

    override fun onPayUnlock() {
        mUiShowHelper.showToast(R.string.name_buy_success_tip)
        // This changes the shared params object in place before it is handed to the name list.
        mNameParams.size = 10
        goNameList()
    }

    private fun finishAnimationAndSetValue() {
        mHandler.removeCallbacks(mChangeCountRunnable)
        mTvAlreadySearchTip.visibility = View.VISIBLE
        mTvSearching.visibility = View.GONE
        mSvgaView.visibility = View.INVISIBLE
        mLlResultLayout.visibility = View.VISIBLE
        mIvEndImg.visibility = View.VISIBLE
    }

    private fun updateCurNameCount(value: Int) {
        mTvNumber.text = value.toString()
        mHandler.postDelayed(mChangeCountRunnable, 100)
    }

    private fun getResultContentStr(count:Int): SpannableString {
        // Example: count 12 gives "12" plus the unit text. That string is inserted into the
        // template, and its position in the full text marks the range to colour.
        val countStr = count.toString() + resources.getString(R.string.name_super_select_searching_unit_tip)
        val allContent = resources.getString(R.string.name_super_select_result_count, funcTitle, countStr)
        val startIndex = allContent.indexOf(countStr)
        val endIndex = startIndex + countStr.length
        val spannableString = SpannableString(allContent)

        // 将特定部分变为红色
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.base_main_color_red)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun showVipIntroduceDialog() {
        val dialog = VipIntroduceDialog()
        dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
    }

    private fun goNameList() {
        startActivity(NameListActivity.getNameListIntent(this, mNameParams))
    }

    companion object {

        /**
         * The extra keys must match the ones setupData reads.
         */
        fun geSelectSearchingIntent(context: Context, funcTitle: String, nameListParams: NameListParamsBean): Intent {
            val intent = Intent(context, SuperSelectSearchingActivity::class.java)
            intent.putExtra("funcTitle", funcTitle)
            intent.putExtra("nameListParams", nameListParams)
            return intent
        }
    }

}
