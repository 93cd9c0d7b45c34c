/*
 * Models one naming case: a Name held as char arrays, a Birthday with a millisecond timestamp, a
 * calendar type and a known or unknown birth hour, plus a Gender, a Size and several id strings.
 * getInstance builds a case from raw values, while the int-based setters translate numbers through
 * the enum index values, so the 0, 1 and -1 used there must stay in step with the enum constants.
 * Birthday turns its timestamp into display text through Android resources and
 * LunarCalendarConvert, and into fixed-pattern strings through SimpleDateFormat in the device's
 * default time zone. The setters create Name and Birthday on first use and otherwise update the
 * existing object in place.
 */
package com.talvavan.lib.base.name.bean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.talvavan.lib.base.name.R;
import com.talvavan.lib.base.name.bean.UserCaseBean.Birthday.AccurateTime;
import com.talvavan.lib.base.name.bean.UserCaseBean.Birthday.DateType;
import com.talvavan.pay.PayManager2;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;

/**
 * <pre>
 *     desc   : 给用户的一个抽象实体，作为起名系统的基础请求结果
 * </pre>
 */

public class UserCaseBean implements Serializable {
    /**
     * Replaced wholesale by setName but updated in place by setFamilyName and setGivenName, so a
     * Name passed to setName is afterwards changed by those calls.
     */
    private Name mName;
    /**
     * setBirthday(Birthday) stores the reference, and the timestamp-based setBirthday overloads
     * then overwrite that same object's fields.
     */
    private Birthday mBirthday;
    /**
     * Null until a setter or getInstance assigns it; isShowNameChoose dereferences it.
     */
    private Gender mGender;
    private Size mSize;
    /**
     * Set by getInstance and setYuChanQi; not included in toString.
     */
    private boolean isYuChanQi = false;
    private String recordId;
    private String orderId;
    private boolean isShowNameChoose = false;
    /**
     * 存档id
     */
    private String archiveId;

    /**
     * 创建 UserCaseBean
     *
     * @param familyName 姓
     * @param gender     0 女，1 男，-1 未知
     * @param date       出生时间
     * @param flag       "0" 代表无时，其他代表有时
     */
    public static UserCaseBean getInstance(String familyName, int gender,
                                           String date, String flag,
                                           boolean isYuChanQi) {
        // Builds a fresh case on each call; a gender value other than 0, 1 and -1 matches no
        // branch below, so the gender stays null.
        UserCaseBean userCaseBean = new UserCaseBean();
        Name name = new Name();
        name.setFamilyName(familyName);
        userCaseBean.setName(name);
        if (gender == 0) {
            userCaseBean.setGender(Gender.Female);
        } else if (gender == 1) {
            userCaseBean.setGender(Gender.Male);
        } else if (gender == -1) {
            userCaseBean.setGender(Gender.UnKnown);
        }
        userCaseBean.setYuChanQi(isYuChanQi);
        // The date is always treated as solar and the size always as Double here, whatever the
        // input; a lunar date or Single size needs the setters afterwards.
        DateType dateType = DateType.Solar;
        // equals is called on flag itself, so a null flag throws NullPointerException; any string
        // other than "0", including "", counts as a known hour. Example: flag "1" gives Known,
        // flag "0" gives Unknown.
        AccurateTime time = flag.equals("0") ? AccurateTime.Unknown : AccurateTime.Known;
        // The string is converted to milliseconds by PayManager2.parseDefaultTime, and the
        // three-argument setBirthday then creates the Birthday, since this instance is new.
        userCaseBean.setBirthday(PayManager2.parseDefaultTime(date), dateType, time);
        userCaseBean.setSize(Size.Double);
        return userCaseBean;
    }

    /**
     * True only when a Name exists and its family name is non-empty; TextUtils.isEmpty treats null
     * and "" alike, and getFamilyName maps a null array to "", so a missing array already fails at
     * the second check.
     */
    public boolean checkFamilyName() {
        if (getName() == null) {
            return false;
        }

        if (TextUtils.isEmpty(getName().getFamilyName())) {
            return false;
        }

        if (getName().getFamilyNameChar() == null || getName().getFamilyNameChar().length == 0) {
            return false;
        }

        return true;
    }

    /**
     * Same checks as checkFamilyName plus the same two tests on the given name. Example: family
     * name "A" with no given name makes getGivenName return "", so the result is false.
     */
    public boolean checkFamilyNameAndGivenName() {
        if (getName() == null) {
            return false;
        }

        if (TextUtils.isEmpty(getName().getFamilyName())) {
            return false;
        }

        if (TextUtils.isEmpty(getName().getGivenName())) {
            return false;
        }

        if (getName().getFamilyNameChar() == null || getName().getFamilyNameChar().length == 0) {
            return false;
        }

        if (getName().getGivenNameChar() == null || getName().getGivenNameChar().length == 0) {
            return false;
        }
        return true;
    }

    public String getArchiveId() {
        return archiveId;
    }

    public Birthday getBirthday() {
        return mBirthday;
    }

    public Gender getGender() {
        return mGender;
    }

    public Name getName() {
        return mName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRecordId() {
        return recordId;
    }

    public Size getSize() {
        return mSize;
    }

    /**
     * Returns true only when the gender's index is -1, which among the constants is UnKnown; if no
     * gender was set the call throws NullPointerException.
     */
    public boolean isShowNameChoose() {
        return getGender().getIndex() == -1;
    }

    public boolean isYuChanQi() {
        return isYuChanQi;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    /**
     * Maps the int calendar type by comparing it with the enum indexes, Lunar 1 and Solar 0; any
     * other value falls back to Solar. Example: type 1 with isHasTime false gives Lunar with an
     * Unknown hour.
     */
    public void setBirthday(long dateTime, int type, boolean isHasTime) {
        DateType dateType = DateType.Solar;
        if (type == DateType.Lunar.getIndex()) {
            dateType = DateType.Lunar;
        } else if (type == DateType.Solar.getIndex()) {
            dateType = DateType.Solar;
        }
        AccurateTime accurateTime = isHasTime ? AccurateTime.Known : AccurateTime.Unknown;
        setBirthday(dateTime, dateType, accurateTime);
    }

    /**
     * When a Birthday already exists its three fields are overwritten in place, so any reference
     * obtained earlier from getBirthday sees the new values; otherwise a new Birthday is created
     * and stored.
     */
    public void setBirthday(long timeInMillis, DateType dateType, AccurateTime accurateTime) {
        if (mBirthday != null) {
            mBirthday.setDateTime(timeInMillis);
            mBirthday.setDateType(dateType);
            mBirthday.setAccurateTime(accurateTime);
        } else {
            Birthday birthday = new Birthday();
            birthday.setDateTime(timeInMillis);
            birthday.setDateType(dateType);
            birthday.setAccurateTime(accurateTime);
            mBirthday = birthday;
        }
    }

    /**
     * Stores the given object itself; a null here makes the next timestamp-based setBirthday
     * create a new one.
     */
    public void setBirthday(Birthday birthday) {
        mBirthday = birthday;
    }

    /**
     * Creates the Name on first use and otherwise keeps any given name already present; a null
     * familyName throws NullPointerException from toCharArray.
     */
    public void setFamilyName(String familyName) {
        if (mName != null) {
            mName.setFamilyName(familyName);
        } else {
            Name name = new Name();
            name.setFamilyName(familyName);
            mName = name;
        }
    }

    /**
     * Performs the same mapping as setBirthday(long, int, boolean) and writes into the same
     * mBirthday, so a forecast date replaces any stored birthday.
     */
    public void setForecastBirthday(long dateTime, int type, boolean isHasTime) {
        DateType dateType = DateType.Solar;
        if (type == DateType.Lunar.getIndex()) {
            dateType = DateType.Lunar;
        } else if (type == DateType.Solar.getIndex()) {
            dateType = DateType.Solar;
        }
        AccurateTime accurateTime = isHasTime ? AccurateTime.Known : AccurateTime.Unknown;
        setBirthday(dateTime, dateType, accurateTime);
    }

    /**
     * Unlike getInstance, every index other than 0 and 1 maps to UnKnown here, so the gender is
     * never null after this call. Example: index 2 gives UnKnown.
     */
    public void setGender(int index) {
        Gender gender = Gender.Male;
        if (index == 0) {
            gender = Gender.Female;
        } else if (index == 1) {
            gender = Gender.Male;
        } else {
            gender = Gender.UnKnown;
        }
        setGender(gender);
    }

    public void setGender(Gender gender) {
        mGender = gender;
    }

    /**
     * Mirrors setFamilyName for the given name, keeping an existing family name.
     */
    public void setGivenName(String givenName) {
        if (mName != null) {
            mName.setGivenName(givenName);
        } else {
            Name name = new Name();
            name.setGivenName(givenName);
            mName = name;
        }
    }

    public void setName(Name name) {
        mName = name;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setShowNameChoose(boolean showNameChoose) {
        isShowNameChoose = showNameChoose;
    }

    public void setSize(Size size) {
        mSize = size;
    }

    public void setYuChanQi(boolean yuChanQi) {
        isYuChanQi = yuChanQi;
    }

    /**
     * Lists only name, birthday, gender and size; the id fields and the isYuChanQi flag are left
     * out, and Name and Birthday supply their own toString.
     */
    @Override
    public String toString() {
        return "UserCaseBean{" +
                "mName=" + mName +
                ", mBirthday=" + mBirthday +
                ", mGender=" + mGender +
                ", mSize=" + mSize +
                '}';
    }

    /**
     * 出生信息
     */
    public static class Birthday implements Serializable {
        /**
         * 时间戳
         */
        private long dateTime;
        /**
         * 阳历农历标志
         */
        private DateType dateType;
        /**
         * 是否有时
         */
        private AccurateTime accurateTime;

        /**
         * 获取农历时辰，isYuanCheng 为 true 时返回空串
         *
         * @return 农历时
         */
        public static String getLunarTimeStringZaowan(Context context, int hour, boolean zaoWan, boolean isYuanCheng) {
            // A true isYuanCheng returns "" before any resource lookup, so context is not touched
            // in that case and may even be null.
            if (isYuanCheng) {
                return "";
            } else {
                // Before indexing, hour is remapped at one boundary: with zaoWan false an hour of
                // 12 becomes index 0, with zaoWan true an hour of 0 becomes index 13; all other
                // hours index the array directly. Example: hour 5 reads element 5 either way.
                if (!zaoWan) {
                    if (hour == 12) {
                        hour = 0;
                    }
                } else {
                    if (hour == 0) {
                        hour = 13;
                    }
                }
                // The hour is used as an array index, so a value below 0 or past the resource
                // array's last index throws ArrayIndexOutOfBoundsException.
                return context.getResources().getStringArray(R.array.oms_mmc_time)[hour];
            }
        }

        public AccurateTime getAccurateTime() {
            return accurateTime;
        }

        /**
         * Each ApiFormat variant formats the timestamp in the default time zone and locale with a
         * fixed pattern and trims the result; this one yields 14 digits, year through second.
         */
        public String getApiFormat() {
            return getSolarDataString("yyyyMMddHHmmss").trim();
        }

        /**
         * Same instant with separators, in the shape yyyy-MM-dd HH:mm:ss, 19 characters.
         */
        public String getApiFormat2() {
            return getSolarDataString("yyyy-MM-dd HH:mm:ss").trim();
        }

        /**
         * Drops the seconds, giving 12 digits; getApiFormatNoSecond below uses the same pattern
         * and so returns the same string.
         */
        public String getApiFormat3() {
            return getSolarDataString("yyyyMMddHHmm").trim();
        }

        public String getApiFormatNoSecond() {
            return getSolarDataString("yyyyMMddHHmm").trim();
        }

        /**
         * 时间字符串，按阴阳历格式化
         */
        public String getDateString(Context context) {
            // Chooses the lunar or solar rendering by dateType; a null dateType throws
            // NullPointerException here, because equals is called on it.
            if (dateType.equals(DateType.Lunar)) {
                return getLunarDateString(context);
            } else {
                return getSolarDateString(context);
            }
        }

        public long getDateTime() {
            return dateTime;
        }

        public DateType getDateType() {
            return dateType;
        }

        /**
         * 农历格式化时间
         */
        public String getLunarDateString(Context context) {
            String dateString = "";
            // Calendar.getInstance uses the default time zone, so for the same millisecond value
            // the converted lunar date can depend on the device's zone.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dateTime);
            Lunar lunar = LunarCalendarConvert.solarToLundar(calendar);
            // This default is overwritten by the switch below for both constants; switching on a
            // null accurateTime throws NullPointerException.
            String timeLunar = getLunarTimeStringZaowan(context, lunar.getLunarTime(), false, false);
            switch (getAccurateTime()) {
                case Known:
                    timeLunar = getLunarTimeStringZaowan(context, lunar.getLunarTime(), false, false);
                    break;
                case Unknown:
                    // Unknown passes isYuanCheng true, so the time part becomes "" and only the
                    // date text carries content.
                    timeLunar = getLunarTimeStringZaowan(context, lunar.getLunarTime(), false, true);
                    break;
            }

            // name_lunar_format receives two arguments in order: the lunar date text from
            // Lunar.getLunarDateString, then the hour label.
            dateString = context.getString(R.string.name_lunar_format,
                    Lunar.getLunarDateString(context, lunar),
                    timeLunar);
            return dateString;
        }

        public int getShengXiaoIndex() {

            // Same default-time-zone conversion as getLunarDateString; returns the index
            // LunarCalendarConvert reports.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dateTime);
            Lunar lunar = LunarCalendarConvert.solarToLundar(calendar);
            int shengXiao = lunar.getAnimal();

            return shengXiao;
        }

        /**
         * Builds a new SimpleDateFormat on each call from the given pattern, and an invalid
         * pattern throws IllegalArgumentException; the result is not trimmed here, unlike in the
         * getApiFormat callers.
         */
        public String getSolarDataString(String key) {
            SimpleDateFormat format = new SimpleDateFormat(key);
            Date date = new Date();
            date.setTime(dateTime);
            return format.format(date);
        }

        @SuppressLint("SimpleDateFormat")
        public String getSolarDateString(Context context) {
            String dateString = "";
            // The known-hour pattern is the default, and the switch picks
            // name_solar_format_unknown for an Unknown hour, so the choice of pattern rests only
            // on accurateTime; a null accurateTime throws NullPointerException at the switch.
            SimpleDateFormat format = new SimpleDateFormat(context.getString(R.string.name_solar_format));
            switch (getAccurateTime()) {
                case Known:
                    format = new SimpleDateFormat(context.getString(R.string.name_solar_format));
                    break;
                case Unknown:
                    format = new SimpleDateFormat(context.getString(R.string.name_solar_format_unknown));
                    break;
            }
            Date date = new Date();
            date.setTime(dateTime);
            dateString = format.format(date);
            return dateString;
        }

        public void setAccurateTime(AccurateTime accurateTime) {
            this.accurateTime = accurateTime;
        }

        /**
         * Takes milliseconds since the epoch, the unit that both Calendar.setTimeInMillis and
         * Date.setTime expect in this class.
         */
        public void setDateTime(long dateTime) {
            this.dateTime = dateTime;
        }

        public void setDateType(DateType dateType) {
            this.dateType = dateType;
        }

        /**
         * Omits accurateTime, so two birthdays that differ only in whether the hour is known print
         * the same.
         */
        @Override
        public String toString() {
            return "Birthday{" +
                    "dateTime=" + dateTime +
                    ", dateType=" + dateType +
                    '}';
        }

        /**
         * getIndex gives 1 for Known and 0 for Unknown; the setters change the single shared
         * constant, so a change is seen by every Birthday that holds it.
         */
        public enum AccurateTime implements Serializable {
            Known("已知时辰", 1), Unknown("未知时辰", 0);

            private String value;
            private int index;

            AccurateTime(String value, int index) {
                this.value = value;
                this.index = index;
            }

            public int getIndex() {
                return index;
            }

            public String getValue() {
                return value;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public String toString() {
                return "AccurateTime{" +
                        "value='" + value + '\'' +
                        ", index=" + index +
                        '}';
            }
        }

        /**
         * 阴阳历时间
         */
        public enum DateType implements Serializable {
            /**
             * Lunar 1 and Solar 0 are the numbers setBirthday(long, int, boolean) and
             * setForecastBirthday compare against; changing them changes which int selects which
             * calendar.
             */
            Lunar("农历", 1), Solar("公历", 0);

            private String value;
            private int index;

            DateType(String value, int index) {
                this.value = value;
                this.index = index;
            }

            public int getIndex() {
                return index;
            }

            public String getValue() {
                return value;
            }

            /**
             * Enum constants are singletons, so setIndex alters the value for the whole process,
             * and the int-to-DateType mapping in the setters with it.
             */
            public void setIndex(int index) {
                this.index = index;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public String toString() {
                return "DateType{" +
                        "value='" + value + '\'' +
                        ", index=" + index +
                        '}';
            }
        }
    }

    /**
     * 姓名信息
     */
    public static class Name implements Serializable {
        /**
         * The char[] setters keep the caller's array and the Char getters return the stored array,
         * so edits to that array from either side change this Name.
         */
        private char[] familyName;
        private char[] givenName;

        public Name() {
        }

        /**
         * Never returns null: a missing array becomes "", which checkFamilyName relies on through
         * TextUtils.isEmpty.
         */
        public String getFamilyName() {
            if (familyName == null) {
                return "";
            }

            return String.valueOf(familyName);
        }

        public char[] getFamilyNameChar() {
            return familyName;
        }

        public String getGivenName() {
            if (givenName == null) {
                return "";
            }

            return String.valueOf(givenName);
        }

        public char[] getGivenNameChar() {
            return givenName;
        }

        /**
         * Family name first, then given name, with no separator; an unset part contributes "".
         * Example: family name "A" and no given name give "A".
         */
        public String getNames() {
            return getFamilyName() + getGivenName();
        }

        /**
         * A null argument throws NullPointerException from toCharArray, whereas the char[]
         * overload accepts null.
         */
        public void setFamilyName(String firstLastName) {
            this.familyName = firstLastName.toCharArray();
        }

        public void setFamilyName(char[] familyName) {
            this.familyName = familyName;
        }

        public void setGivenName(String lastName) {
            this.givenName = lastName.toCharArray();
        }

        public void setGivenName(char[] givenName) {
            this.givenName = givenName;
        }

        @Override
        public String toString() {
            // Arrays.toString prints each part as a bracketed character list, for example [A, B],
            // or null for an unset part.
            return "Name{" +
                    "familyName=" + Arrays.toString(familyName) +
                    ", givenName=" + Arrays.toString(givenName) +
                    '}';
        }
    }

    /**
     * 自定义名字尺寸
     */
    public enum Size implements Serializable {
        Double("双", 0), Single("单", 1);

        private String value;
        private int index;

        Size(String value, int index) {
            this.value = value;
            this.index = index;
        }

        /**
         * Only a length of exactly 1 gives Single; 0, negative values and 2 or more all give
         * Double. Example: length 3 gives Double.
         */
        public static Size getSizeByLength(int length) {
            if (length == 1) {
                return Single;
            } else {
                return Double;
            }
        }

        public int getIndex() {
            return index;
        }

        public String getValue() {
            return value;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "Size{" +
                    "value='" + value + '\'' +
                    ", index=" + index +
                    '}';
        }
    }

    /**
     * 性别
     */
    public enum Gender implements Serializable {
        /**
         * The index values 1, 0 and -1 are what setGender(int), getInstance and isShowNameChoose
         * compare against; httpParams is a separate string per constant, returned as stored.
         */
        Male("男", 1, "male"), Female("女", 0, "female"), UnKnown("unkown", -1, "unkown");

        private String value;
        private int index;
        private String httpParams;

        Gender(String value, int index, String httpParams) {
            this.value = value;
            this.index = index;
            this.httpParams = httpParams;
        }

        public String getHttpParams() {
            return httpParams;
        }

        public int getIndex() {
            return index;
        }

        public String getValue() {
            return value;
        }

        /**
         * Like the other enum setters, this changes the one shared constant for every holder.
         */
        public void setHttpParams(String httpParams) {
            this.httpParams = httpParams;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
