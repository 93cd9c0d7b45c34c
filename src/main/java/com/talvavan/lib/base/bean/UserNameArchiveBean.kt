/*
 * Stores one name-analysis archive entry: the family name, the birthday as an epoch-millisecond
 * timestamp, the calendar and gender types, whether the birth hour is known, and unlock info.
 * getBirthdayStr picks solar or lunar display text from birthdayType. The lunar path converts the
 * timestamp to a lunar date and looks up the hour name from a string array. genRecordModel copies
 * the same fields into a RecordModel, using the flags the enums carry.
 */
package com.talvavan.lib.base.bean

import android.content.Context
import com.talvavan.lib.base.BaseApplication
import com.talvavan.lib.base.R
import com.talvavan.lib.base.constants.CommonEnum
import com.talvavan.lib.base.ext.nameApiTimeFormat
import com.talvavan.lib.base.utils.TimeUtils
import com.talvavan.pay.PayHelper
import com.talvavan.pay.model.RecordModel
import java.io.Serializable
import java.util.Calendar
import oms.mmc.numerology.Lunar
import oms.mmc.numerology.LunarCalendarConvert

data class UserNameArchiveBean(
    var familyName: String,
    var birthday: Long,
    var birthdayType: CommonEnum.BirthdayType,
    var genderType: CommonEnum.GenderType,
    var isSureHour: Boolean = true,
    var unlockBean: UnlockBean = UnlockBean() // 解锁信息
) : Serializable {
    /**
     * Declared outside the constructor, so the generated equals, hashCode and copy ignore id and
     * realName.
     */
    var id: String? = null
    var realName: String? = null

    /**
     * Returns null for an empty name, otherwise the first character.
     */
    val familyNameFirstChar: String?
        get() =
            if (familyName.isEmpty())
                null
            else
                familyName[0].toString()

    /**
     * Returns null when the name has fewer than two characters; for example, "欧阳" gives "阳".
     */
    val familyNameSecondChar: String?
        get() =
            if (familyName.isEmpty() || familyName.length < 2)
                null
            else
                familyName[1].toString()

    fun getBirthdayStr(): String {
        return if (birthdayType == CommonEnum.BirthdayType.SOLAR) {
            getBirthdayStrFormatSolar()
        } else {
            // Every type other than SOLAR takes the lunar path, which uses the application
            // context.
            getBirthdayStrFormatLunar(BaseApplication.getApplication())
        }
    }

    fun getBirthdayStrFormatSolar(): String {
        return TimeUtils.getTimeFormatStr(birthday, "公历 yyyy-MM-dd HH时")
    }

    fun getBirthdayStrFormatLunar(context: Context): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = birthday
        // The timestamp is read in the device's default time zone before conversion.
        val lunar = LunarCalendarConvert.solarToLundar(calendar)

        // Passing zaowan as false selects the 12-hour table, and an unsure hour yields an empty
        // time part.
        val time = getLunarTimeStringZaoWan(
            context = context,
            time = lunar.lunarTime,
            zaowan = false,
            isUnknownTime = !isSureHour
        )

        return context.getString(
            R.string.base_common_lunar_time_format,
            Lunar.getLunarDateString(context, lunar),
            time
        )
    }

    fun genRecordModel(): RecordModel = RecordModel().apply {
        this.familyName = this@UserNameArchiveBean.familyName
        this.birthday = this@UserNameArchiveBean.birthday.nameApiTimeFormat()
        this.calendarType = this@UserNameArchiveBean.birthdayType.dateFlag
        this.gender = this@UserNameArchiveBean.genderType.genderFlag
        this.timezone = PayHelper.getTimezoneOffset()
        // Marks the record as using a default hour when the real hour is not known.
        this.setDefaultHour(!this@UserNameArchiveBean.isSureHour)
    }

    /**
     * 获取农历 时辰 早晚两种模式
     *
     * @param context       Context 上下文
     * @param time          int
     * @param zaowan        boolean true：早晚模式，false：12时制
     * @param isUnknownTime boolean
     * @return [] 早晚模式会多一时间 13个
     */
    private fun getLunarTimeStringZaoWan(context: Context, time: Int, zaowan: Boolean, isUnknownTime: Boolean): String {
        var time = time
        // Returns an empty string so the formatted lunar text carries no hour.
        if (isUnknownTime) return ""
        // In 12-hour mode, 12 maps to index 0; in early/late mode, 0 maps to 13. For example, time
        // 12 with zaowan false reads s[0].
        if (!zaowan && time == 12) time = 0 else if (zaowan && time == 0) time = 13
        val s = context.resources.getStringArray(oms.mmc.R.array.oms_mmc_time)
        return s[time]
    }
}
