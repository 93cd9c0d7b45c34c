/*
 * A birthday, gender and name entry form that checks what the user typed and packs it into a
 * UserCaseBean. The inflated layout supplies the fields. Listeners keep the gender field current,
 * and the lunar date picker's callback fills birthdayCalendar, birthHourKnown and solarBirthday.
 * Callers pick a mode with showGivenNameInput or showFullNameInput, may prefill with fillUserInfo,
 * and then call getUserInputInfo, which validates in a fixed order and returns null after showing
 * a toast for the first failure. The mode also decides whether the given name is checked and sent,
 * and whether analytics events fire.
 */
package com.talvavan.appqingmingjieming.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RadioGroup
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvavan.appqingmingjieming.R
import com.talvavan.lib.base.event.EventStats
import com.talvavan.lib.base.name.bean.UserCaseBean
import com.talvavan.lib.base.utils.ChineseTextChecker
import com.talvavan.lib.base.utils.DateFormatUtil
import com.talvavan.lib.base.widget.FontEditText
import com.talvavan.lib.base.widget.FontRadioButton
import com.talvavan.lib.base.widget.FontTextView
import com.talvavan.pay.ToastUtil
import java.util.Calendar
import oms.mmc.util.ViewUtils
import oms.mmc.widget.LunarDatePicker
import oms.mmc.widget.LunarDateTimeView

class InputUserInfoLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Starts as TYPE_SIMPLE, where only the family name and birthday are validated and sent; only
     * the two show methods change it, and neither of them sets it back.
     */
    private var inputType = TYPE_SIMPLE
    /**
     * Holds GENDER_FEMALE or GENDER_MALE values, since GENDER_UNKNOWN is also 1, and
     * onGenderChecked keeps it in step with the radio group.
     */
    private var gender = GENDER_FEMALE
    private var dateDialog: LunarDatePicker? = null
    /**
     * Null until a date is picked or fillUserInfo gets a positive instant; checkBirthday treats
     * null as no birthday entered.
     */
    private var birthdayCalendar: Calendar? = null
    private var birthHourKnown: Boolean = false
    /**
     * True for a solar date, false for lunar; it starts true, so a birthday that never went
     * through the picker is sent as solar.
     */
    private var solarBirthday = true


    init {
        // Inflating in init lets every findViewById below resolve against this layout's children,
        // so the listeners must be bound after it.
        inflate(context, R.layout.name_view_input_user_info_layout, this)
        bindListeners()
    }

    private fun bindListeners() {
        findViewById<FontTextView>(R.id.InputUserInfo_tvBirthday).setOnClickListener(this::onBirthdayClick)
        findViewById<FontEditText>(R.id.InputUserInfo_etFamilyName).setOnClickListener(this::onFamilyNameClick)
        findViewById<FontEditText>(R.id.InputUserInfo_etName).setOnClickListener(this::onGivenNameClick)
        findViewById<RadioGroup>(R.id.InputUserInfo_rgGender).setOnCheckedChangeListener(this::onGenderChecked)
    }

    private fun onGenderChecked(group: RadioGroup, @IdRes checkedId: Int) {
        when (checkedId) {
            R.id.InputUserInfo_rbFemale -> {
                gender = GENDER_FEMALE
            }
            R.id.InputUserInfo_rbMale -> {
                gender = GENDER_MALE
            }
            R.id.InputUserInfo_rbUnknown -> {
                gender = GENDER_UNKNOWN
            }
        }
        // Analytics fire only in given-name mode; in the other modes the gender changes without an
        // event.
        if (inputType == TYPE_GIVEN_NAME) {
            EventStats.track("V474_name_lis_tianjiang_pay_lose|姓名解析_性别选择")
        }
    }

    private fun onGivenNameClick(view: View) {
        if (inputType == TYPE_GIVEN_NAME) {
            EventStats.track("V474_name_analysis_name|姓名解析_名字")
        }
    }

    private fun onFamilyNameClick(view: View) {
        if (inputType == TYPE_GIVEN_NAME) {
            EventStats.track("V474_name_analysis_surname|姓名解析_姓氏")
        }
    }

    private fun onBirthdayClick(view: View) {
        this.showBirthdayPicker()
    }

    private fun showBirthdayPicker() {
        // Keeps a second picker from opening over one that is still showing; otherwise a fresh
        // picker is built on each open.
        if (dateDialog?.isShowing == true) {
            return
        }

        ViewUtils.hideSoftInput(context, findViewById(R.id.InputUserInfo_etFamilyName))
        dateDialog = LunarDatePicker(context, LunarDateTimeView.OnDateSetListener2 { _, type, year, month, day, hour, dateText, hourKnown ->
            onBirthdaySet(type, year, month, day, hour, dateText, hourKnown)
        }).apply {
            // The cast requires this view's context to be an Activity, whose decor view anchors
            // the popup at the bottom of the window.
            showAtLocation((this@InputUserInfoLayout.context as Activity).window.decorView, Gravity.BOTTOM, 0, 0)
        }
    }

    private fun onBirthdaySet(
        type: Int,
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        dateText: String?,
        hourKnown: Boolean
    ) {
        // The month is treated as 1-based and shifted for Calendar's 0-based field, so a picked
        // month 3, day 12, hour 8 becomes March 12, 08:00:00.000, and only the hour carries time
        // of day.
        birthdayCalendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
            set(Calendar.DATE, day)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        birthHourKnown = hourKnown
        solarBirthday = type == 0 //0:公历 1:农历

        // The label shows the picker's own text and is not rebuilt from the calendar.
        findViewById<FontTextView>(R.id.InputUserInfo_tvBirthday).text = dateText
    }

    private fun showTip(id: Int) {
        ToastUtil.showToast(context, id)
    }

    /**
     * Returns true only for a set birthday in 1910 or later: 1909 fails with the too-long-ago tip,
     * and a null calendar fails with the input-birthday tip. The return false inside let exits
     * checkBirthday itself.
     */
    private fun checkBirthday(): Boolean {
        return birthdayCalendar?.let {
            if (it.get(Calendar.YEAR) < 1910) {
                showTip(R.string.name_tips_too_long_ago)
                return false
            }
            true
        } ?: let {
            showTip(R.string.name_tips_input_birthday_hint)
            false
        }
    }

    private fun checkFamilyName(): Boolean {
        // Whitespace is trimmed before the checks, so a field holding only spaces counts as empty.
        val familyName = findViewById<FontEditText>(R.id.InputUserInfo_etFamilyName).text?.trim().toString()
        return if (TextUtils.isEmpty(familyName)) {
            showTip(R.string.name_tips_imput_family_name)
            false
        } else {
            when {
                // At most two characters are allowed; a three-character entry fails here before
                // the Chinese-only check runs, so only one tip appears.
                familyName.length > 2 -> {
                    showTip(R.string.name_no_more_2_size)
                    false
                }
                !ChineseTextChecker.isChineseOnly(familyName) -> {
                    showTip(R.string.name_must_chinese)
                    false
                }
                else -> true
            }
        }
    }

    /**
     * Applies the same empty, two-character and Chinese-only rules as checkFamilyName, with its
     * own empty tip, and is called only in given-name and full-name modes.
     */
    private fun checkGivenName(): Boolean {
        val etName = findViewById<FontEditText>(R.id.InputUserInfo_etName)
        val givenName = etName.text?.trim().toString()
        return if (TextUtils.isEmpty(givenName)) {
            showTip(R.string.name_tips_imput_given_name)
            false
        } else {
            when {
                givenName.length > 2 -> {
                    showTip(R.string.name_no_more_2_size)
                    false
                }
                !ChineseTextChecker.isChineseOnly(givenName) -> {
                    showTip(R.string.name_must_chinese)
                    false
                }
                else -> true
            }
        }
    }

    /**
     * A gender of 0 checks female and any other value checks male; checking the button fires
     * onGenderChecked, which updates the gender field. The birthday is applied only when
     * bornInstantMills > 0, otherwise the previous one is kept. birthHourKnown and solarBirthday are
     * not touched here.
     */
    fun fillUserInfo(familyName: String?, givenName: String?, gender: Int, bornInstantMills: Long, bornDateText: String?) {
        findViewById<FontEditText>(R.id.InputUserInfo_etFamilyName).setText(familyName)
        findViewById<FontEditText>(R.id.InputUserInfo_etName).setText(givenName)
        if (bornInstantMills > 0) {
            birthdayCalendar = Calendar.getInstance().apply { timeInMillis = bornInstantMills }
            findViewById<FontTextView>( R.id.InputUserInfo_tvBirthday ).text = bornDateText
        }
        findViewById<FontRadioButton>(if (gender == 0) R.id.InputUserInfo_rbFemale else R.id.InputUserInfo_rbMale).isChecked = true
    }

    /**
     * Checks run family name, then birthday, then given name, stopping at the first failure so
     * only one toast shows; a null return means the user has already been told why.
     */
    fun getUserInputInfo(): UserCaseBean? {
        if (!checkFamilyName()) {
            return null
        }
        if (!checkBirthday()) {
            return null
        }
        if (inputType == TYPE_GIVEN_NAME || inputType == TYPE_FULL_NAME) {
            if (!checkGivenName()) {
                return null
            }
        }
        val familyName = findViewById<FontEditText>(R.id.InputUserInfo_etFamilyName).text?.trim().toString()
        // The !! relies on checkBirthday having returned true, which needs a non-null calendar.
        birthdayCalendar!!.let {
            // Minute and second are zeroed again because fillUserInfo can store an instant with
            // any minute, so 08:37:15 on 12 May 1990 is sent as 19900512080000.
            it.set(Calendar.MINUTE, 0)
            it.set(Calendar.SECOND, 0)
            val born = DateFormatUtil.formatTime("yyyyMMddHHmmss", it.timeInMillis)
            // The hour-known flag is passed as the string "1" or "0".
            val userCaseBean = UserCaseBean.getInstance(familyName, gender, born, (if (birthHourKnown) "1" else "0"), false)
            // solarBirthday picks the date-type index that is stored with the same millis and
            // hour-known flag.
            val dateType = if (solarBirthday) UserCaseBean.Birthday.DateType.Solar else UserCaseBean.Birthday.DateType.Lunar
            userCaseBean.setBirthday(it.timeInMillis, dateType.index, birthHourKnown)

            // The given name goes into the bean only in the two modes where it was validated; in
            // simple mode the bean carries the family name alone.
            if (inputType == TYPE_GIVEN_NAME || inputType == TYPE_FULL_NAME) {
                val givenName = findViewById<FontEditText>(R.id.InputUserInfo_etName).text?.trim().toString()
                userCaseBean.name.setGivenName(givenName)
            }
            return userCaseBean
        }
    }

    /**
     * Shows the given-name field and its tip, and sets the family-name field's IME action to Next
     * so the keyboard offers to move on.
     */
    fun showGivenNameInput() {
        inputType = TYPE_GIVEN_NAME
        findViewById<FontEditText>(R.id.InputUserInfo_etName).visibility = View.VISIBLE
        findViewById<FontTextView>(R.id.InputUserInfo_tvNameTip).visibility = View.VISIBLE
        findViewById<FontEditText>(R.id.InputUserInfo_etFamilyName).imeOptions = EditorInfo.IME_ACTION_NEXT
    }

    /**
     * Like showGivenNameInput, but it also sets the family-name field and its tip visible.
     */
    fun showFullNameInput() {
        inputType = TYPE_FULL_NAME
        findViewById<FontTextView>(R.id.InputUserInfo_tvFamilyNameTip).visibility = View.VISIBLE
        findViewById<FontEditText>(R.id.InputUserInfo_etFamilyName).visibility = View.VISIBLE
        findViewById<FontEditText>(R.id.InputUserInfo_etName).visibility = View.VISIBLE
        findViewById<FontTextView>(R.id.InputUserInfo_tvNameTip).visibility = View.VISIBLE
        findViewById<FontEditText>(R.id.InputUserInfo_etFamilyName).imeOptions = EditorInfo.IME_ACTION_NEXT
    }

    companion object {
        /**
         * Mode values are public so callers can refer to them, while only the show methods assign
         * inputType.
         */
        const val TYPE_SIMPLE = 0
        const val TYPE_GIVEN_NAME = 1
        const val TYPE_FULL_NAME = 2

        private const val GENDER_FEMALE = 0
        private const val GENDER_MALE = 1
        // the "unknown" option is sent with the same value as male
        private const val GENDER_UNKNOWN = 1
    }
}
