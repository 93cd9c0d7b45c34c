/*
 * Collects a surname, gender, birth time and given-name length into a UserCaseBean and hands it to
 * the host activity to go on to payment. afterLazyInit fills the bean from a cached JSON archive,
 * or from defaults (male, double size, the current hour as a solar date), and mirrors it into the
 * views. From then on the radio group and date picker write straight into the bean. On save,
 * onClick checks the surname and the birthday text, writes surname and size into the bean, and
 * passes it through navigateToPay to the listener captured in onAttach.
 */
package com.talvavan.appqingmingjieming.ui.fragment

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.lifecycle.tracker.ClickTracker
import com.talvavan.appqingmingjieming.R
import com.talvavan.appqingmingjieming.binding.FragmentInputNewBinding
import com.talvavan.appqingmingjieming.repository.db.control.ArchiveManager
import com.talvavan.appqingmingjieming.ui.activity.MainActivity
import com.talvavan.appqingmingjieming.ui.activity.NameArchivesActivity
import com.talvavan.appqingmingjieming.ui.dialog.SecondNameCountDialog
import com.talvavan.lib.base.event.EventStats
import com.talvavan.lib.base.name.bean.UserCaseBean
import com.talvavan.lib.base.utils.NewlineStripWatcher
import com.talvavan.lib.base.utils.GsonUtils
import oms.mmc.fast.base.BaseBindingFragment
import oms.mmc.tools.AnalyticsTool
import oms.mmc.widget.LunarDateTimeView
import oms.mmc.widget.LunarDatePicker
import java.util.Calendar
import java.util.regex.Pattern

class NameNewInputFamilyFragment: BaseBindingFragment<FragmentInputNewBinding>(), View.OnClickListener {

    //生日控件，提供显示阴历等功能
    private var datePicker: LunarDatePicker? = null

    /**
     * Null until afterLazyInit creates it; the gender and date listeners use safe calls, so input
     * before that is dropped, while the save path dereferences it with !!.
     */
    private var userCase: UserCaseBean? = null

    /**
     * True means a two-character given name; it seeds SecondNameCountDialog and is turned into
     * UserCaseBean.Size only when saving.
     */
    private var doubleSize = true

    private var listener: OnFragmentInteractionListener? = null

    private fun validateFamilyName(): Boolean {
        val familyName = binding.firstNameEdit.getText().toString().trim { it <= ' ' }
        val context = activity
        val msg: Int
        if (TextUtils.isEmpty(familyName)) {
            msg = R.string.name_tips_imput_family_name
        } else if (familyName.length > 2) {
            msg = R.string.name_no_more_2_size
        } else {
            // The pattern matches any character outside the range, so find() returning false means
            // every character is inside it.
            val p = Pattern.compile("[^\\u4e00-\\u9fa5]")
            val m = p.matcher(familyName)
            if (!m.find()) {
                userCase?.setFamilyName(familyName)
                return true
            }
            msg = R.string.name_must_chinese
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        return false
    }

    /**
     * 隐藏输入法
     */
    private fun hideKeyboard() {
        // The `as` cast needs an attached activity; the birthday field's window token identifies
        // the window whose keyboard is closed.
        val inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.birthdayEdit.windowToken, 0)
    }


    /**
     * Does nothing when no listener was captured.
     */
    fun navigateToPay(userCaseBean: UserCaseBean?) {
        if (listener != null) {
            listener!!.goNamePay(userCaseBean)
        }
    }

    override fun createBinding(): FragmentInputNewBinding {
        return FragmentInputNewBinding.inflate(layoutInflater)
    }


    override fun initView() {
        binding.topBarView.setBackgroundResource(R.color.name_input_top_bg_cor)

        // Inside MainActivity the bar shows a text item opening the archives list; in any other
        // host it shows a back icon that finishes the activity.
        binding.topBarView.setMenuItems(
            if (activity is MainActivity)
               listOf(
                   listOf( getString(R.string.name_my_archives) , View.OnClickListener {
                       NameArchivesActivity.start(activity)
                   })
                ) else {
                listOf(
                    listOf( R.mipmap.top_back, View.OnClickListener {
                        activity?.finish()
                    })
                )
            }
        )
        binding.firstNameEdit.setOnClickListener {
            EventStats.track("V474_new_files_name|新建档案_姓氏")
        }

        binding.firstNameEdit.addTextChangedListener(NewlineStripWatcher(binding.firstNameEdit, binding.birthdayEdit))

        binding.birthdayEdit.setOnClickListener(this)
        binding.secondNameCountEdit.setOnClickListener(this)

        // Male is stored as 1 and female as 0, the same encoding used at the end of afterLazyInit.
        binding.genderGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radio_btn_male) {
                userCase?.setGender(1)
            } else if (checkedId == R.id.radio_btn_female) {
                userCase?.setGender(0)
            }
        }

        binding.saveButton.setOnClickListener(this)

        //生日控件，提供显示阴历等功能
        datePicker = LunarDatePicker(
            activity,
            LunarDateTimeView.OnDateSetListener2 { view, type, year, month, day, hour, dateText, hourKnown ->
                val calendar = Calendar.getInstance()
                // set() leaves milliseconds untouched, so zeroing first makes the stored time
                // exact to the hour.
                calendar.timeInMillis = 0
                // The picker's months are 1-based and Calendar's are 0-based, e.g. March arrives
                // as 3 and is set as 2.
                calendar.set(year, month - 1, day, hour, 0, 0)

                // Years before 1910 are rejected with a toast, leaving both the bean and the field
                // unchanged.
                if (year < 1910) {
                    Toast.makeText(activity, R.string.name_tips_too_long_ago, Toast.LENGTH_SHORT).show()
                    return@OnDateSetListener2
                }
                val timeInMillis = calendar.timeInMillis
                userCase?.setBirthday(timeInMillis, type, hourKnown)
                // The field shows the bean's own formatting of the stored birthday, so text and
                // data agree.
                binding.birthdayEdit.setText(userCase?.birthday?.getDateString(activity))
            }).apply {
            setLunarEnabled(false)
        }
    }

    override fun afterLazyInit() {
        super.afterLazyInit()
        // Reuses an existing bean, so a repeated call refills the same object.
        if (userCase == null) {
            userCase = UserCaseBean()
        }
        //从本地缓存中加载
        val userCaseCache = ArchiveManager.getInstance().userCaseCache
        var defaultCase: UserCaseBean? = null
        // Defaults are used when the cache is empty or parses to null.
        if (!TextUtils.isEmpty(userCaseCache)) {
            defaultCase = GsonUtils.fromJson(userCaseCache, UserCaseBean::class.java)
        }
        if (defaultCase == null) {
            userCase?.setFamilyName("")
            userCase?.setGivenName("")
            userCase?.setSize(UserCaseBean.Size.Double)
            userCase?.setGender(UserCaseBean.Gender.Male)

            // Default birthday is now truncated to the hour, e.g. 14:37 becomes 14:00:00.000. This
            // branch never fills birthdayEdit, so the first save still prompts for a birthday.
            var calendar = Calendar.getInstance()
            calendar.timeInMillis = 0
            //初始化为当前时间（整点）
            calendar.set(
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DATE),
                Calendar.getInstance().get(Calendar.HOUR_OF_DAY), 0, 0
            )
            userCase!!.setBirthday(
                calendar.timeInMillis,
                UserCaseBean.Birthday.DateType.Solar,
                UserCaseBean.Birthday.AccurateTime.Known
            )
        } else {
            // Copies the cached fields one by one into the existing bean rather than replacing it.
            userCase?.setRecordId(defaultCase.recordId)
            userCase?.setArchiveId(defaultCase.archiveId)
            userCase?.setYuChanQi(defaultCase.isYuChanQi)
            userCase?.setFamilyName(defaultCase.getName().getFamilyName())
            userCase?.setGivenName(defaultCase.getName().getGivenName())
            userCase?.setSize(defaultCase.size)
            userCase?.setGender(defaultCase.gender)
            userCase?.setBirthday(defaultCase.getBirthday())
            binding.birthdayEdit.setText(userCase!!.birthday.getDateString(activity))
        }

        //恢复上次输入
        binding.firstNameEdit.setText(userCase!!.getName().getFamilyName().trim { it <= ' ' })
        // === compares the gender values by reference.
        if (userCase?.gender === UserCaseBean.Gender.Female) {
            binding.genderGroup.check(R.id.radio_btn_female)
        } else if (userCase?.gender === UserCaseBean.Gender.Male) {
            binding.genderGroup.check(R.id.radio_btn_male)
        }

        // Re-derives gender from the group, so if neither button was checked above, the group's
        // current state decides and anything but female gives 1.
        userCase?.setGender(if (binding.genderGroup.checkedRadioButtonId == R.id.radio_btn_female) 0 else 1)
        // A missing size counts as double.
        doubleSize = userCase?.getSize() == null || userCase?.getSize() == UserCaseBean.Size.Double
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            // Hosts that do not implement the interface fail at attach time instead of on save.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onClick(v: View) {
        ClickTracker.trackClick(v)
        if (v === binding.birthdayEdit) {
            EventStats.track("V474_new_files_time|新建档案_出生时间填写")
            hideKeyboard()
            // The keyboard is hidden first so the picker, anchored at the bottom of the window, is
            // not covered.
            datePicker?.showAt(activity?.getWindow()?.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        } else if (v === binding.secondNameCountEdit) {
            EventStats.track("V474_new_files_zishu|新建档案_字数点击")
            // Without an activity no dialog is made and the click only logs the event.
            val dialog =
                if (activity!=null) SecondNameCountDialog(this.activity!!, doubleSize) else null
            if (dialog != null) {
                dialog.listener = object : SecondNameCountDialog.SecondNameCountListener {
                    override fun isDouble(isDouble: Boolean) {
                        // The choice updates both the flag and the field label.
                        doubleSize = isDouble
                        if (doubleSize)
                            binding.secondNameCountEdit.setText(R.string.name_double_count_name_without_enter)
                        else
                            binding.secondNameCountEdit.setText(R.string.name_single_name_without_enter)
                    }

                }
            }
            dialog?.showDialog()
        } else if (v === binding.saveButton) {
            // Save order: surname validation, the bean's own surname check, a non-empty birthday
            // field, then writing surname and size and forwarding.
            if (validateFamilyName()) {
                if (userCase!!.checkFamilyName()) {
                    // Presence is judged by the field text, not the bean, which already holds a
                    // default birthday.
                    if ("" == binding.birthdayEdit.text.toString()) {
                        EventStats.track("V474_new_files_time_not_write|新建档案_未输入时间弹起")
                        Toast.makeText(
                            activity,
                            R.string.name_tips_input_birthday_hint,
                            Toast.LENGTH_SHORT
                        ).show()
                        // Opens the picker directly and stops so the user can pick a date before
                        // saving again.
                        datePicker!!.showAt(activity?.getWindow()?.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
                        return
                    }
                    userCase?.setFamilyName(binding.firstNameEdit.getText().toString().trim { it <= ' ' })
                    if (doubleSize)
                        userCase?.setSize(UserCaseBean.Size.Double)
                    else
                        userCase?.setSize(UserCaseBean.Size.Single)
                    // The analytics event is sent after the bean has been handed on.
                    navigateToPay(userCase)
                    AnalyticsTool.onEvent(activity, "V100_qihaoming_TAB", "保存")
                }
            }
        }
    }

    /**
     * Hosts must implement this; goNamePay receives the filled bean on save.
     */
    interface OnFragmentInteractionListener {
        fun goNamePay(userCaseBean: UserCaseBean?)

        fun onPayDisplay()
    }

    companion object
}
