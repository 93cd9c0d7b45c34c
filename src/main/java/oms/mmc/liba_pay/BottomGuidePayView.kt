/*
 * Shows a bottom purchase prompt with a coloured title line and two buttons, one for VIP and one
 * for a single function, each forwarding its click to a callback the caller sets. The function
 * name is read once from the buyFunctionName XML attribute and feeds both the function button text
 * and the title. The title is only built in setNameCount, which reads dataTitle at that moment, so
 * setDataTypeTitle must be called before it to take effect.
 */
package oms.mmc.liba_pay

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.talvavan.lib.base.ext.setNoDoubleClick

class BottomGuidePayView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    private lateinit var funcTitle: String
    private lateinit var dataTitle: String
    private lateinit var tvTitle: TextView
    private lateinit var tvFuncBuy: TextView

    /**
     * Read at click time, so assigning it after construction still works; while null, a click does
     * nothing.
     */
    var buyVipCallback: (() -> Unit)? = null
    var buyFuncCallback: (() -> Unit)? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.pay_view_list_bottom_guide_buy, this, true)

        context.obtainStyledAttributes(attributeSet, R.styleable.BottomGuidePayView).run {
            funcTitle = getString(R.styleable.BottomGuidePayView_buyFunctionName) ?: ""
            recycle()
        }

        tvTitle = root.findViewById(R.id.BottomGuideBuyView_tvTitle)
        tvFuncBuy = root.findViewById(R.id.BottomGuideBuyView_tvBuyPopular)
        root.findViewById<View>(R.id.BottomGuideBuyView_tvBuyVip).setNoDoubleClick {
            buyVipCallback?.invoke()
        }
        tvFuncBuy.setNoDoubleClick {
            buyFuncCallback?.invoke()
        }

        val buyFun = resources.getString(R.string.pay_bottom_guide_buy_function, funcTitle)
        tvFuncBuy.text = buyFun

        dataTitle = resources.getString(R.string.pay_bottom_guide_buy_default_data_type)
    }

    fun setDataTypeTitle(title: String) {
        dataTitle = title
    }

    fun setNameCount(count: Int) {
        val countString = count.toString()
        val funcGuide = resources.getString(R.string.pay_bottom_guide_buy_fun_guide)

        val title = resources.getString(R.string.pay_bottom_guide_buy_title, countString, dataTitle, funcTitle, funcGuide)
        // indexOf takes the first match: with count 12 and "12" first found at index 3, characters
        // 3 to 5 are coloured; if funcGuide is absent from title, its start is -1 and setSpan
        // rejects the range.
        val titleStart = title.indexOf(countString)
        val titleEnd = titleStart + countString.length

        val funcGuideStart = title.indexOf(funcGuide)
        val funcGuideEnd = funcGuideStart + funcGuide.length

        val paint = SpannableString(title)
        val color = Color.parseColor("#FCEDD1")
        paint.setSpan(ForegroundColorSpan(color), titleStart, titleEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        paint.setSpan(ForegroundColorSpan(color), funcGuideStart, funcGuideEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvTitle.text = paint
    }

}
