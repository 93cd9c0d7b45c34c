/*
 * Provides a form view that collects a surname, a given name, gender, a birth date and related
 * choices, then turns them into a UserNameArchiveBean. The layout is inflated in the constructor
 * and the children are bound once in setupViews. Click handlers update private state such as
 * gender, surname length, born or not, and the picked Calendar, and swap the selected and normal
 * icons. A caller picks a mode with one of the change*Mode methods, which also shows or hides
 * sections. It then calls getUserInputInfo, whose branch for that mode runs the check* validators
 * and returns null after a toast on the first failure.
 */
package oms.mmc.liba_name.view

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.talvavan.lib.base.bean.UserNameArchiveBean
import com.talvavan.lib.base.constants.CommonEnum
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.isAllChineseChar
import oms.mmc.util.ViewUtils
import com.talvavan.pay.ToastUtil

import java.util.Calendar

import oms.mmc.fast.base.ext.setOnClickDebouncing
import oms.mmc.liba_name.R
import oms.mmc.widget.LunarDataTimePopupWindow
import oms.mmc.widget.LunarDateTimeView

class InputUserInfoLayout : ConstraintLayout {

    /**
     * The one-argument constructor delegates to the two-argument one, so both paths inflate the
     * layout and bind the views.
     */
    constructor(context: Context) : this(context, null)
    /**
     * Inflation must come before setupViews, because every lateinit view field is filled by
     * findViewById on the inflated children; touching any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        View.inflate(context, R.layout.name_layout_input_user_info, this)
        setupViews()
    }

    private lateinit var mTvBirth: TextView
    private lateinit var mLlMaleLayout: LinearLayout
    private lateinit var mLlFemaleLayout: LinearLayout
    private lateinit var mLlCountSingleLayout: LinearLayout
    private lateinit var mLlCountDoubleLayout: LinearLayout
    private lateinit var mLlIsBirthLayout: LinearLayout
    private lateinit var mLlNotBirthLayout: LinearLayout
    private lateinit var mEtFamilyName: EditText
    private lateinit var mEtName: EditText
    private lateinit var mIvMale: ImageView
    private lateinit var mIvFemale: ImageView
    private lateinit var mIvCountSingle: ImageView
    private lateinit var mIvCountDouble: ImageView
    private lateinit var mIvIsBirth: ImageView
    private lateinit var mIvNotBirth: ImageView
    private lateinit var mClName: ConstraintLayout
    private lateinit var mClFamilyName: ConstraintLayout
    private lateinit var mClBirth: ConstraintLayout
    private lateinit var mClGender: ConstraintLayout
    private lateinit var mClIsBirthed: ConstraintLayout
    private lateinit var mClFamilyNameCount: ConstraintLayout
    private lateinit var mTvGenderTip: TextView
    private lateinit var mTvIsBirthedTip: TextView
    private lateinit var mTvFamilyNameCountTip: TextView
    private lateinit var mLineGenderAndBirthday: View
    private lateinit var mLineFamilyNameAndName: View

    /**
     * 当前模式，MODE_尾部的是模式标识符
     * MODE_QI_MING 起名模式
     * MODE_JIE_MING 姓名测试模式
     * MODE_NICK_NAME 宝宝取昵称模式：只需要输入性别、生日
     * MODE_REPEAT_SEARCH 重复查询模式：只需要姓名，不需要生日和性别选择
     */
    private var mCurrentMode: Int = MODE_QI_MING
    /**
     * The defaults here (male, born, single-character surname) must match the icons the layout
     * shows at first. Each change* method returns early when the value is unchanged, so the first
     * click on an already-default option never repaints its icon.
     */
    private var mCurrentGender = CommonEnum.GenderType.MALE
    private var mIsBirthed = true
    /**
     * Only 1 or 2 are ever assigned. In name-analysis mode it sets how many leading characters of
     * the single name field count as the surname.
     */
    private var mCurrentFamilyNameLength = 1
    /**
     * Stays null until a date is picked or setDefaultInfo runs; changeIsBirthed and
     * clearInputMessage reset it to null, and checkBirth rejects null.
     */
    private var mSelectedBirth: Calendar? = null
    /**
     * Created lazily on the first birth click and reused afterwards, so the listener below is
     * attached only once.
     */
    private var mSelectBirthWidow: LunarDataTimePopupWindow? = null
    //是否确定了时间。有些界面需要精确到小时，这个字段就是用来判断该用户是否选择了【不知道几点】
    private var isSureTime = false
    /**
     * Analytics event key sent on each touch-down in the surname field; while it is null, no event
     * is sent.
     */
    private var mClickFamilyInputUmKey : String? = null
    /**
     * Set from the picker's calendar selection; getUserInputInfo maps it to SOLAR or LUNAR.
     */
    private var isSolar = true
    /**
     * A var, unlike the selected id, because changeNickNameMode swaps it for a yellow variant;
     * every later repaint reads this field and picks up the swap.
     */
    private var mSelectNormalBgResId = R.drawable.name_select_normal
    private val mSelectSelectedBgResId = R.drawable.name_select_selected

    private fun setupViews() {
        mTvBirth = findViewById(R.id.CommonUserInfo_tvBirth)
        mLlMaleLayout = findViewById(R.id.CommonUserInfo_llMaleLayout)
        mLlFemaleLayout = findViewById(R.id.CommonUserInfo_llFemaleLayout)
        mLlCountSingleLayout = findViewById(R.id.CommonUserInfo_llCountSingleLayout)
        mLlCountDoubleLayout = findViewById(R.id.CommonUserInfo_llCountDoubleLayout)
        mLlIsBirthLayout = findViewById(R.id.CommonUserInfo_llIsBirthLayout)
        mLlNotBirthLayout = findViewById(R.id.CommonUserInfo_llNotBirthLayout)
        mEtFamilyName = findViewById(R.id.CommonUserInfo_etFamilyName)
        mEtName = findViewById(R.id.CommonUserInfo_etName)
        mIvMale = findViewById(R.id.CommonUserInfo_ivMale)
        mIvFemale = findViewById(R.id.CommonUserInfo_ivFemale)
        mIvCountSingle = findViewById(R.id.CommonUserInfo_ivCountSingle)
        mIvCountDouble = findViewById(R.id.CommonUserInfo_ivCountDouble)
        mIvIsBirth = findViewById(R.id.CommonUserInfo_ivIsBirth)
        mIvNotBirth = findViewById(R.id.CommonUserInfo_ivNotBirth)
        mClName = findViewById(R.id.CommonUserInfo_clName)
        mClFamilyName = findViewById(R.id.CommonUserInfo_clFamilyName)
        mClBirth = findViewById(R.id.CommonUserInfo_clBirth)
        mClGender = findViewById(R.id.CommonUserInfo_clGender)
        mClIsBirthed = findViewById(R.id.CommonUserInfo_clIsBirthed)
        mClFamilyNameCount = findViewById(R.id.CommonUserInfo_clFamilyNameCount)
        mTvGenderTip = findViewById(R.id.CommonUserInfo_tvGenderTip)
        mTvIsBirthedTip = findViewById(R.id.CommonUserInfo_tvIsBirthedTip)
        mTvFamilyNameCountTip = findViewById(R.id.CommonUserInfo_tvFamilyNameCountTip)
        mLineGenderAndBirthday = findViewById(R.id.CommonUserInfo_lineGenderAndBirthday)
        mLineFamilyNameAndName = findViewById(R.id.CommonUserInfo_lineFamilyNameAndName)

        // Debounced so a quick double tap does not run the popup logic twice;
        // showSelectBirthDialog also returns early if the popup is already showing.
        mTvBirth.setOnClickDebouncing {
            showSelectBirthDialog()
        }
        mLlMaleLayout.setOnClickListener {
            changeGender(CommonEnum.GenderType.MALE)
        }
        mLlFemaleLayout.setOnClickListener {
            changeGender(CommonEnum.GenderType.FEMALE)
        }
        mLlCountSingleLayout.setOnClickListener {
            changeFamilyNameCount(1)
        }
        mLlCountDoubleLayout.setOnClickListener {
            changeFamilyNameCount(2)
        }
        mLlIsBirthLayout.setOnClickListener {
            changeIsBirthed(true)
        }
        mLlNotBirthLayout.setOnClickListener {
            changeIsBirthed(false)
        }

        // Works together with the focus handling of the surrounding scroll container; the result
        // is always false, so the EditText still gets the event for focus, cursor placement and
        // the keyboard.
        mEtFamilyName.setOnTouchListener { view: View?, motionEvent: MotionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Reports the tap once per gesture, on the down event only.
                    mClickFamilyInputUmKey?.let {
                        EventHandle.onEvent(it)
                    }
                    //要优先拦截父控件的触摸事件。不然布局中有滚动试图集的时候，ScrollView会拦截事件
                    view?.parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP -> {
                    // Hands control back to the parent when the finger lifts, so the page can
                    // scroll again on the next gesture.
                    view?.parent?.requestDisallowInterceptTouchEvent(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    //要优先拦截父控件的触摸事件。不然布局中有滚动试图集的时候，ScrollView会拦截事件
                    view?.parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
            false
        }
    }

    /**
     * Ignores a repeat of the current gender; otherwise it stores the new value and marks the
     * matching icon selected and the other normal.
     */
    private fun changeGender(gender: CommonEnum.GenderType) {
        if (mCurrentGender == gender) {
            return
        }
        mCurrentGender = gender
        // Compares through the type property, so any value whose type differs from MALE's paints
        // the female icon as selected.
        if (gender.type == CommonEnum.GenderType.MALE.type) {
            mIvMale.setImageResource(mSelectSelectedBgResId)
            mIvFemale.setImageResource(mSelectNormalBgResId)
        } else {
            mIvMale.setImageResource(mSelectNormalBgResId)
            mIvFemale.setImageResource(mSelectSelectedBgResId)
        }
    }

    /**
     * Receives 1 or 2 from the two option rows; any value other than 1 paints the double option as
     * selected.
     */
    private fun changeFamilyNameCount(length: Int) {
        if (mCurrentFamilyNameLength == length) {
            return
        }
        mCurrentFamilyNameLength = length
        if (length == 1) {
            mIvCountSingle.setImageResource(mSelectSelectedBgResId)
            mIvCountDouble.setImageResource(mSelectNormalBgResId)
        } else {
            mIvCountSingle.setImageResource(mSelectNormalBgResId)
            mIvCountDouble.setImageResource(mSelectSelectedBgResId)
        }
    }

    /**
     * Switching between born and not born always drops the picked date and puts the matching grey
     * hint back in the birth field, so a date chosen under the other option cannot carry over.
     */
    private fun changeIsBirthed(isBirthed: Boolean) {
        if (isBirthed == mIsBirthed) {
            return
        }
        mIsBirthed = isBirthed
        if (isBirthed) {
            mIvIsBirth.setImageResource(mSelectSelectedBgResId)
            mIvNotBirth.setImageResource(mSelectNormalBgResId)
            mTvBirth.text = resources.getString(R.string.name_input_user_info_birthday_hint)
            mSelectedBirth = null
            mTvBirth.setTextColor(resources.getColor(R.color.base_main_text_color_gray))
        } else {
            mIvIsBirth.setImageResource(mSelectNormalBgResId)
            mIvNotBirth.setImageResource(mSelectSelectedBgResId)
            mTvBirth.text = resources.getString(R.string.name_input_user_info_birthday_not_birth_hint)
            mSelectedBirth = null
            mTvBirth.setTextColor(resources.getColor(R.color.base_main_text_color_gray))
        }
    }

    /**
     * Hides the keyboard for the surname field before showing the picker so the popup is not
     * covered by it.
     */
    private fun showSelectBirthDialog() {
        if (mSelectBirthWidow?.popupWindow?.isShowing == true) {
            return
        }
        ViewUtils.hideSoftInput(mEtFamilyName.context, mEtFamilyName)
        if (mSelectBirthWidow == null) {
            // The picker callback builds a fresh Calendar each time. It copies year, month, day
            // and hour and zeroes minute, second and millisecond, so timeInMillis lands on a whole
            // hour.
            mSelectBirthWidow = LunarDataTimePopupWindow(context, LunarDateTimeView.OnDateSetListener2 { view, which, year, month, day, hour, text, isTime ->
                mSelectedBirth = Calendar.getInstance()
                mSelectedBirth?.set(Calendar.YEAR, year)
                // The picker reports months from 1 while Calendar counts from 0, so month 3 is
                // stored as Calendar.MONTH 2, which is March.
                mSelectedBirth?.set(Calendar.MONTH, month - 1)
                mSelectedBirth?.set(Calendar.DAY_OF_MONTH, day)
                mSelectedBirth?.set(Calendar.HOUR_OF_DAY, hour)
                mSelectedBirth?.set(Calendar.MINUTE, 0)
                mSelectedBirth?.set(Calendar.SECOND, 0)
                mSelectedBirth?.set(Calendar.MILLISECOND, 0)
                // isTime tells whether the user gave a real hour or chose not to know it; it
                // travels to the bean unchanged.
                isSureTime = isTime
                // which 0 is the solar calendar; any other value is treated as lunar.
                isSolar = (which == 0)
                mTvBirth.text = text
                mTvBirth.setTextColor(resources.getColor(R.color.base_main_text_color_black))
            })
        }
        // Anchored to the birth field and placed at the bottom of its window.
        mSelectBirthWidow?.showAtLocation(mTvBirth, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Dispatches on mCurrentMode. Each branch runs its validators with &&, so they stop at the
     * first failure and only that failure's toast is shown; null means input was rejected. Modes
     * that do not match any named branch, including the default MODE_QI_MING, fall into the else
     * branch.
     */
    fun getUserInputInfo(): UserNameArchiveBean? {
        // Computed once for all branches from the last picker choice; setDefaultInfo does not
        // change it.
        val dataType = if (isSolar)  CommonEnum.BirthdayType.SOLAR else CommonEnum.BirthdayType.LUNAR
        when {
            //宝宝取昵称模式入口
            mCurrentMode == MODE_NICK_NAME -> {
                // Nickname mode checks only the birth date; the surname and name fields are hidden
                // and never read.
                if (!checkBirth()) {
                    return null
                }
                // Minute and second were already zeroed by the picker; this repeats it for a date
                // that came from setDefaultInfo with an arbitrary timestamp.
                mSelectedBirth?.set(Calendar.MINUTE, 0)
                mSelectedBirth?.set(Calendar.SECOND, 0)
                //昵称模式不输入姓氏，这里填入一个占位姓氏
                val male = "莫"
                // The placeholder stands in as the surname argument, and realName is left unset.
                return UserNameArchiveBean(
                    male,
                    mSelectedBirth?.timeInMillis ?: 0,
                    dataType,
                    mCurrentGender,
                    isSureTime
                )
            }
            //重复查询模式入口
            mCurrentMode == MODE_REPEAT_SEARCH -> {
                // Birth is not checked and its section is hidden in this mode, so the birthday
                // slot gets the current time in milliseconds.
                if (checkFamilyName() && checkName()) {
                    val familyName = mEtFamilyName.text?.trim().toString()
                    val name = mEtName.text?.trim().toString()
                    //使用当前时间作为生日
                    val id = System.currentTimeMillis()
                    return UserNameArchiveBean(
                        familyName,
                        id,
                        dataType,
                        mCurrentGender,
                        isSureTime
                    ).also {
                        it.realName = name
                    }
                } else {
                    return null
                }

            }
            //姓名分析模式入口
            mCurrentMode == MODE_NAME_ANALYSIS_INPUT -> {
                if (checkName() && checkBirth()) {
                    val name = mEtName.text?.trim().toString()
                    // Splits the single name field into surname and given name. With surname
                    // length 2 and a three-character input, the first two characters become the
                    // surname and the last one becomes realName. checkName already ensured the
                    // input is longer than the surname, so both substrings are in range.
                    val familyName = name.substring(0, mCurrentFamilyNameLength)
                    val nameBean =  UserNameArchiveBean(
                        familyName,
                        mSelectedBirth?.timeInMillis ?: 0,
                        dataType,
                        mCurrentGender,
                        isSureTime)
                    val realName = name.substring(mCurrentFamilyNameLength, name.length)
                    nameBean.realName = realName
                    return nameBean
                } else {
                    return null
                }
            }

            // 添加一个收藏名字
            mCurrentMode == MODE_ADD_COLLECT_NAME -> {
                // Needs surname, name and birth; the gender section is hidden in this mode, so the
                // bean carries whatever gender is still selected.
                if (checkFamilyName() && checkName() && checkBirth()) {
                    val fullFamilyName = mEtFamilyName.text?.trim().toString()
                    val fullName = mEtName.text?.trim().toString()
                    val nameBean = UserNameArchiveBean(
                        fullFamilyName,
                        mSelectedBirth?.timeInMillis ?: 0,
                        dataType,
                        mCurrentGender,
                        isSureTime).also {
                        it.realName = fullName
                    }
                    return nameBean
                } else {
                    return null
                }
            }

            // AI测试
            mCurrentMode == MODE_AI_TEST_NAME -> {
                // Same checks and bean shape as the collect branch; only the visible sections set
                // up by changeAiTestMode differ.
                if (checkFamilyName() && checkName() && checkBirth()) {
                    val fullFamilyName = mEtFamilyName.text?.trim().toString()
                    val fullName = mEtName.text?.trim().toString()
                    val nameBean = UserNameArchiveBean(
                        fullFamilyName,
                        mSelectedBirth?.timeInMillis ?: 0,
                        dataType,
                        mCurrentGender,
                        isSureTime).also {
                        it.realName = fullName
                    }
                    return nameBean
                } else {
                    return null
                }
            }
            else -> {
                // Surname and birth are checked before the name, so in MODE_JIE_MING a missing
                // name is reported only after the other two pass.
                if (checkFamilyName() && checkBirth()) {
                    val familyName = mEtFamilyName.text?.trim().toString()
                    if (mCurrentMode == MODE_JIE_MING) {
                        //姓名测试模式还需要校验名字
                        if (!checkName()) {
                            return null
                        }
                    }

                    mSelectedBirth?.set(Calendar.MINUTE, 0)
                    mSelectedBirth?.set(Calendar.SECOND, 0)

                    val nameBean = UserNameArchiveBean(
                        familyName,
                        mSelectedBirth?.timeInMillis ?: 0,
                        dataType,
                        mCurrentGender,
                        isSureTime
                    )
                    // realName is filled only for MODE_JIE_MING; in other modes that reach this
                    // branch it keeps the bean's default.
                    if (mCurrentMode == MODE_JIE_MING) {
                        val fullName = mEtName.text?.trim().toString()
                        nameBean.realName = fullName
                    }
                    return nameBean
                } else {
                    return null
                }
            }
        }
    }

    /**
     * Prefills surname and birth and shows the birth text in black like a picked date; gender,
     * calendar type and the hour flag stay as they were.
     */
    fun setDefaultInfo(familyName: String, birthday: Long, birthdayStr: String) {
        mEtFamilyName.setText(familyName)
        mSelectedBirth = Calendar.getInstance()
        mSelectedBirth?.timeInMillis = birthday
        mTvBirth.text = birthdayStr
        mTvBirth.setTextColor(resources.getColor(R.color.base_main_text_color_black))
    }

    /**
     * Shows the name row so the JIE_MING branch of getUserInputInfo can read it; the keyboard's
     * enter key on the surname field moves focus to the next field.
     */
    fun changeJieMingMode() {
        mCurrentMode = MODE_JIE_MING
        mClName.visibility = View.VISIBLE
        //设置软键盘的回车键为下一项
        mEtFamilyName.imeOptions = EditorInfo.IME_ACTION_NEXT
    }

    /**
     * Changes only the two backgrounds and leaves mCurrentMode alone, so it can be combined with
     * any mode call.
     */
    fun setDialogMode() {
        mClFamilyName.setBackgroundResource(R.drawable.name_input_user_info_item_background_white)
        mClBirth.setBackgroundResource(R.drawable.name_input_user_info_item_background_white)
    }

    /**
     * Only the female icon is repainted with the yellow resource because male is the default
     * selection; later gender toggles use the swapped resource through changeGender.
     */
    fun changeNickNameMode() {
        mCurrentMode = MODE_NICK_NAME
        //宝宝取昵称的未选中图片颜色为黄色
        mSelectNormalBgResId = R.drawable.name_select_normal_yellow
        mIvFemale.setImageResource(mSelectNormalBgResId)
        mClName.visibility = GONE
        mClFamilyName.visibility = GONE
        mLineGenderAndBirthday.visibility = VISIBLE
        mTvGenderTip.visibility = VISIBLE
        //背景设成透明
        mClBirth.setBackgroundColor(0)
        mTvGenderTip.setPadding(0, 0, 0, 0)
        mClBirth.setPadding(0, 0, 0, 0)
        mClGender.setPadding(0, 0, 0, 0)
    }

    /**
     * Hides birth and gender, which matches the repeat branch of getUserInputInfo that skips
     * checkBirth and uses the current time.
     */
    fun changeRepeatMode() {
        mCurrentMode = MODE_REPEAT_SEARCH

        mClName.visibility = VISIBLE
        mClFamilyName.visibility = VISIBLE
        mClBirth.visibility = GONE
        mClGender.visibility = GONE
        //背景设成透明，同时中间插入一条分隔线
        mClFamilyName.setBackgroundColor(0)
        mClName.setBackgroundColor(0)
        mLineFamilyNameAndName.visibility = VISIBLE

        mClFamilyName.setPadding(0, 0, 0, 0)
        mClName.setPadding(0, 0, 0, 0)
    }

    /**
     * 姓名分析模式
     * 除去平时必须的姓名、性别、生日，姓名分析还有：姓氏长度。所以需要把相关的UI显示出来
     * 而且输入姓名的视图只有一个，所以要重新定义视图
     */
    fun changeNameAnalysisInputMode() {
        // Shows the born-or-not and surname-length rows that only this mode uses, and hides the
        // separate surname field because the surname is cut from the start of the name field.
        mCurrentMode = MODE_NAME_ANALYSIS_INPUT
        mTvGenderTip.visibility = VISIBLE
        mTvIsBirthedTip.visibility = VISIBLE
        mClIsBirthed.visibility = VISIBLE
        mClName.visibility = VISIBLE
        mClFamilyName.visibility = GONE
        mClFamilyNameCount.visibility = VISIBLE
        mTvFamilyNameCountTip.visibility = VISIBLE
        //背景的展示也不一样
        mClName.setBackgroundResource(R.drawable.name_input_user_info_item_background_white)
        mClBirth.setBackgroundResource(R.drawable.name_input_user_info_item_background_white)
        //设置输入框最多只能输入4个字
        mEtName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
    }

    // 添加一个收藏
    fun changeAddCollectMode() {
        mCurrentMode = MODE_ADD_COLLECT_NAME
        mClFamilyName.setBackgroundResource(R.drawable.name_input_user_info_item_background_white)
        mClName.setBackgroundResource(R.drawable.name_input_user_info_item_background_white)
        mClBirth.setBackgroundResource(R.drawable.name_input_user_info_item_background_white)
        mClName.visibility = VISIBLE
        // Each mode method changes only the views it names; any section it leaves alone keeps the
        // visibility from the layout or from an earlier mode call.
        mClGender.visibility = GONE
    }

    // AI姓名测试
    fun changeAiTestMode() {
        mCurrentMode = MODE_AI_TEST_NAME
        mClFamilyName.setBackgroundResource(R.drawable.name_input_user_info_item_background)
        mClName.setBackgroundResource(R.drawable.name_input_user_info_item_background)
        mClBirth.setBackgroundResource(R.drawable.name_input_user_info_item_background)
        mClName.visibility = VISIBLE
        // Unlike the collect mode, gender stays visible here, and the backgrounds use the
        // non-white drawable.
        mClGender.visibility = VISIBLE
    }

    /**
     * 设置点击姓氏input输入框的友盟点
     */
    fun setClickFamilyNameInputUmKey(key: String) {
        // Stored for the surname field's touch listener; it can be set at any time and takes
        // effect on the next touch.
        mClickFamilyInputUmKey = key
    }

    /**
     * Trims the surname and accepts it only when it is non-empty, at most 2 characters and all
     * Chinese; each failure shows its own toast and returns false.
     */
    private fun checkFamilyName(): Boolean {
        val familyName = mEtFamilyName.text?.trim().toString()
        if (TextUtils.isEmpty(familyName)) {
            showToast(resources.getString(R.string.name_input_user_family_name_empty))
            return false
        } else if (familyName.length > 2) {
            // The limit 2 is passed into the message as a format argument and matches the length
            // test above.
            showToast(resources.getString(R.string.name_input_user_family_name_too_long, 2))
            return false
        } else if (!familyName.isAllChineseChar()) {
            //中文校验
            showToast(resources.getString(R.string.name_input_user_name_illegal))
            return false
        } else {
            return true
        }
    }

    /**
     * The default limit is 2 characters. Name-analysis mode raises it to 3 for a single-character
     * surname and 4 for a double one, because there the field holds surname plus given name. For
     * example, surname length 1 with a four-character input fails with "too long, 3".
     */
    private fun checkName(): Boolean {
        val name = mEtName.text?.trim().toString()
        var maxLength = 2
        if (TextUtils.isEmpty(name)) {
            showToast(resources.getString(R.string.name_input_user_name_empty))
            return false
        } else if (mCurrentMode == MODE_NAME_ANALYSIS_INPUT) {
            //姓名长度的验证在姓名分析模式特殊处理
            //最大长度要进行判断，如果是单姓，那最多是3个字，双姓最多4个字
            maxLength = if (mCurrentFamilyNameLength == 1) {
                3
            } else {
                4
            }
            //最小长度为姓氏长度加一，不能只输入姓氏
            if (name.length < mCurrentFamilyNameLength + 1) {
                showToast(
                    resources.getString(
                        R.string.name_input_user_name_too_short,
                        mCurrentFamilyNameLength + 1
                    )
                )
                return false
            }
        }
        // This check follows the mode block, so analysis-mode input that passes the minimum is
        // still held to the raised maximum and the Chinese-only rule.
        if (name.length > maxLength) {
            showToast(resources.getString(R.string.name_input_user_name_too_long, maxLength))
            return false
        } else if (!name.isAllChineseChar()) {
            //中文校验
            showToast(resources.getString(R.string.name_input_user_name_illegal))
            return false
        } else {
            return true
        }
    }

    /**
     * Rejects a missing date and any year before 1910; the elvis binds tighter than <, so the
     * comparison is on the year or 0, and the null case has already returned above.
     */
    private fun checkBirth(): Boolean {
        if (mSelectedBirth == null) {
            showToast(resources.getString(R.string.name_input_user_birth_empty))
            return false
        } else if (mSelectedBirth?.get(Calendar.YEAR) ?: 0 < 1910) {
            showToast(resources.getString(R.string.name_input_user_birth_too_old))
            return false
        } else {
            return true
        }
    }

    /**
     * Every validator reports through here so all messages share the view's context.
     */
    private fun showToast(content: String) {
        ToastUtil.showToast(context, content)
    }

    /**
     * Plain integer ids compared in getUserInputInfo and checkName; a value with no named branch
     * there gets the else-branch behaviour.
     */
    companion object {
        /**
         * 起名模式
         */
        const val MODE_QI_MING = 0

        /**
         * 理名模式
         */
        const val MODE_JIE_MING = 1

        /**
         * 宝宝取昵称模式
         */
        const val MODE_NICK_NAME = 2

        /**
         * 重复查询模式
         */
        const val MODE_REPEAT_SEARCH = 3

        /**
         * 姓名分析模式
         */
        const val MODE_NAME_ANALYSIS_INPUT = 4

        /**
         * 收藏名字模式
         */
        const val MODE_ADD_COLLECT_NAME = 5

        // AI测试的模式
        const val MODE_AI_TEST_NAME = 6
    }

    /**
     * Resets the surname field, the picked date and the birth text. The name field, gender,
     * calendar type and hour flag keep their values, and the birth text is left empty rather than
     * set back to a hint.
     */
    fun clearInputMessage() {
        mSelectedBirth = null
        mEtFamilyName.setText("")
        mTvBirth.text = ""
    }
}
