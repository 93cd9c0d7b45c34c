/*
 * Shows a dialog telling the user how many free uses of a function remain, with the count coloured
 * red inside the tip text. Each of the two buttons dismisses the dialog and then runs its
 * callback: one calls buyFuncCallback, the other confirmUseCallback. The title and tip come from
 * string resources formatted with funcTitle and the count.
 */
package oms.mmc.liba_name.dialog

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.talvavan.lib.base.dialog.BaseDialogFragment
import com.talvavan.lib.base.ext.setNoDoubleClick
import oms.mmc.liba_name.R

class FreeFuncUseCountDialog(
    private val funcTitle: String,
    private val funcRemainCount: Int,
    private val buyFuncCallback: () -> Unit,
    private val confirmUseCallback: () -> Unit
) : BaseDialogFragment() {
    override fun onInflateLayoutId(): Int {
        return R.layout.name_dialog_free_func_use_count
    }

    override fun initView() {
        val ivClose = view?.findViewById<ImageView>(R.id.FreeFuncCount_ivClose)
        val tvBuyVip = view?.findViewById<TextView>(R.id.FreeFuncCount_tvBuyVip)
        val tvBuyPopular = view?.findViewById<TextView>(R.id.FreeFuncCount_tvBuyPopular)
        val tvTitle = view?.findViewById<TextView>(R.id.FreeFuncCount_tvTitle)
        val tvCountTip = view?.findViewById<TextView>(R.id.FreeFuncCount_tvCountTip)
        // Hands the close icon to the base dialog through its mIvClose field.
        mIvClose = ivClose
        // The dialog is dismissed before the callback runs, so the callback never runs while this
        // dialog is still showing.
        tvBuyVip?.setNoDoubleClick {
            dismiss()
            buyFuncCallback.invoke()
        }
        tvBuyPopular?.setNoDoubleClick {
            dismiss()
            confirmUseCallback.invoke()
        }
        resources.getString(R.string.name_free_func_dialog_title, funcTitle)
            .also { tvTitle?.setText(it)}
        val countTxt = funcRemainCount.toString()
        val countTipStr = resources.getString(R.string.name_free_func_dialog_count_tip, funcTitle, countTxt)
        // Colours the first occurrence of the count text outside funcTitle. For a count of 12, two
        // characters are coloured from where "12" first appears past the title when the title
        // holds the same digits.
        val titleStartPos = countTipStr.indexOf(funcTitle)
        val titleEndPos = titleStartPos + funcTitle.length
        val firstCountPos = countTipStr.indexOf(countTxt)
        // The condition is true when the first match of the count lies inside the title's span.
        // For example, with title "Top3", count 3 and tip "Top3 left 3", the title covers 0 to 4
        // and the first "3" is at 3, so the search restarts at 4 and finds index 10.
        val inputTxtStartPos = if (titleStartPos >= 0 && firstCountPos < titleEndPos && firstCountPos + countTxt.length > titleStartPos) {
            countTipStr.indexOf(countTxt, titleEndPos)
        } else {
            firstCountPos
        }
        // If the count text never appears, the start is -1 and setSpan throws, so the count-tip
        // format string must include the count.
        val inputTxtEndPos = inputTxtStartPos + countTxt.length
        val spanTxt = SpannableString(countTipStr)
        spanTxt.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.base_main_color_red)),
            inputTxtStartPos,
            inputTxtEndPos,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvCountTip?.setText(spanTxt)
    }

}
