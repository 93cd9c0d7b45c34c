/*
 * Holds one person's naming record: the name, sex, birth moment, the xingPinYin and xingWuXing
 * strings, save metadata and five purchase flags, and it is Serializable so the record can be
 * stored or passed whole. The nested BirthDay keeps a millisecond timestamp and turns it into
 * solar text through SimpleDateFormat or into lunar data through LunarCalendarConvert. The nested
 * Name holds the family and given names as character arrays. clone copies the record along with
 * its Name and BirthDay, compareTo ranks records by sample and payment flags, and the pingyins and
 * wuxings getters re-split their source strings on each call.
 */
package com.velviria.name.core.bean;

import android.content.Context;
import android.text.TextUtils;

import com.talvavan.lib.base.name.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;

/**
 * The Comparable ordering looks only at the sample and payment flags, and equals is inherited from
 * Object, so two different records with the same score compare as 0. A TreeSet or TreeMap built on
 * this ordering would treat such records as the same key.
 */
public class UserInfo implements Serializable, Cloneable, Comparable<UserInfo> {
    /**
     * Fixed version number, so serialized records still read back after compatible field changes;
     * changing it makes streams written before the change fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 数据库id
     */
    public int id;
    /**
     * Created in the constructor and replaced by a copy in clone; compareTo never reads it.
     */
    public Name name;
    public boolean sample;
    // 选名
    public boolean paySelectName;
    // 推荐
    public boolean payRecommend;
    // 生辰
    public boolean payBorn;
    // 三才五格
    public boolean paySanCaiWuGe;
    // 属相吉祥
    public boolean payShengXiaoXiJi;

    /**
     * Pipe-separated source for getPingyins; when it is non-empty it overrides any array stored
     * through setPingyins.
     */
    private String xingPinYin;
    /**
     * Pipe-separated source for getWuxings, with the same override rule as xingPinYin.
     */
    private String xingWuXing;
    /**
     * 0 selects the male string in getSexText, and any other value selects the female one.
     */
    public int sex;
    // 出生日期时间对象
    public BirthDay birthDay;

    // 保存时间
    public long saveTime = -1;

    public String mID;

    public String fingerprint;
    public boolean isSingleName = false;
    /**
     * Starts at 0; no code here reads it except toString.
     */
    public int nameType = 0;
    /**
     * Private, unlike most fields, so it is reachable only through isDefaultHour and
     * setDefaultHour; the constructor sets it to false.
     */
    private boolean defaultHour;

    /**
     * Creates BirthDay and Name up front, so a new record can be cloned or have its dates
     * formatted without null checks; saveTime keeps its -1 start value until setSaveTime.
     */
    public UserInfo() {
        defaultHour = false;
        this.birthDay = new BirthDay();
        this.name = new Name();
    }

    public boolean isPaySelectName() {
        return paySelectName;
    }

    public boolean isPayRecommend() {
        return payRecommend;
    }

    public boolean isPayBorn() {
        return payBorn;
    }

    public boolean isPaySanCaiWuGe() {
        return paySanCaiWuGe;
    }

    public boolean isPayShengXiaoXiJi() {
        return payShengXiaoXiJi;
    }

    public void setPaySelectName(boolean paySelectName) {
        this.paySelectName = paySelectName;
    }

    public void setPayRecommend(boolean payRecommend) {
        this.payRecommend = payRecommend;
    }

    public void setPayBorn(boolean payBorn) {
        this.payBorn = payBorn;
    }

    public void setPaySanCaiWuGe(boolean paySanCaiWuGe) {
        this.paySanCaiWuGe = paySanCaiWuGe;
    }

    public void setPayShengXiaoXiJi(boolean payShengXiaoXiJi) {
        this.payShengXiaoXiJi = payShengXiaoXiJi;
    }

    public String getXingPinYin() {
        return xingPinYin;
    }

    public void setXingPinYin(String xingPinYin) {
        this.xingPinYin = xingPinYin;
    }

    public String getXingWuXing() {
        return xingWuXing;
    }

    public void setXingWuXing(String xingWuXing) {
        this.xingWuXing = xingWuXing;
    }

    public boolean isSample() {
        return sample;
    }

    public void setSample(boolean sample) {
        this.sample = sample;
    }

    public boolean isSingleName() {
        return isSingleName;
    }

    /**
     * Returns this so the call can be chained onto a constructor or another fluent setter.
     */
    public UserInfo setSingleName(boolean singleName) {
        isSingleName = singleName;
        return this;
    }

    public boolean isDefaultHour() {
        return defaultHour;
    }

    public void setDefaultHour(boolean defaultHour) {
        this.defaultHour = defaultHour;
    }

    @Override
    public UserInfo clone() {
        try {
            // Object.clone copies fields one for one, so strings and the pingyins and wuxings
            // arrays stay shared between the original and the copy.
            UserInfo o = (UserInfo) super.clone();
            // Replacing the nested objects with their own clones keeps edits to the copy's name or
            // birthDay fields from reaching the original.
            o.name = this.name.clone();
            o.birthDay = this.birthDay.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            // Object.clone throws only for classes that do not implement Cloneable; this class
            // does, so null is returned only in that case.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String toString() {
        // pingyins and wuxings are printed as stored in the fields, not re-split, so they show
        // whatever the last getter call or setter left there.
        return "UserInfo{" +
                "id=" + id +
                ", name=" + name +
                ", sample=" + sample +
                ", paySelectName=" + paySelectName +
                ", payRecommend=" + payRecommend +
                ", payBorn=" + payBorn +
                ", paySanCaiWuGe=" + paySanCaiWuGe +
                ", payShengXiaoXiJi=" + payShengXiaoXiJi +
                ", xingPinYin='" + xingPinYin + '\'' +
                ", xingWuXing='" + xingWuXing + '\'' +
                ", sex=" + sex +
                ", birthDay=" + birthDay +
                ", saveTime=" + saveTime +
                ", mID='" + mID + '\'' +
                ", fingerprint='" + fingerprint + '\'' +
                ", isSingleName=" + isSingleName +
                ", nameType=" + nameType +
                ", pingyins=" + Arrays.toString(pingyins) +
                ", wuxings=" + Arrays.toString(wuxings) +
                '}';
    }

    @Override
    public int compareTo(UserInfo o) {
        // src scores the other record and dest scores this one; returning src minus dest puts the
        // higher score first when sorted ascending.
        int src = 0;
        int dest = 0;
        // 样本
        if (o.isSample()) {
            // 10000 is larger than the highest paid score of 60, so any sample ranks ahead of any
            // non-sample.
            src = 10000;
        }
        if (isSample()) {
            dest = 10000;
        }
        // 已解锁
        if (isPayBorn() ||
                isPayRecommend() ||
                isPaySelectName() ||
                isPaySanCaiWuGe() ||
                isPayShengXiaoXiJi()) {
            // o's paid flags are scored separately below.
            dest += 10;
        }
        // Any single purchase flag is enough for the 10 points.
        if (o.isPayBorn() ||
                o.isPayRecommend() ||
                o.isPaySelectName() ||
                o.isPayShengXiaoXiJi() ||
                o.isPaySanCaiWuGe()) {
            src += 10;
        }

        // 解锁全部命理权限，加50分
        if (isPayBorn() &&
                isPayRecommend() &&
                isPaySelectName() &&
                isPaySanCaiWuGe() &&
                isPayShengXiaoXiJi()) {
            // The full-unlock bonus for o is scored separately below. Two fully paid non-sample
            // records give 60 - 60 = 0, whichever one is this.
            dest += 50;
        }
        // All five flags add 50 on top of the 10 above, for 60 in total.
        if (o.isPayBorn() &&
                o.isPayRecommend() &&
                o.isPaySelectName() &&
                o.isPayShengXiaoXiJi() &&
                o.isPaySanCaiWuGe()) {
            src += 50;
        }

        // Example: this has all five flags (60) and o has only payBorn (10), so 10 - 60 = -50 and
        // this sorts first. A sample with no flags (10000) against a fully paid record (60) gives
        // 60 - 10000 = -9940. The largest score is 10060, so the subtraction cannot overflow.
        int result = src - dest;
        // Both paths return the same value; 0 means equal scores, and a stable sort such as
        // List.sort keeps those records in their input order.
        if (result != 0) {
            return result;
        }
        return 0;
    }

    /**
     * A value set here lasts only until the next getWuxings call that finds xingWuXing non-empty.
     */
    public void setWuxings(String[] wuxings) {
        this.wuxings = wuxings;
    }

    private String[] pingyins; // 由 xingPinYin 按 "|" 拆分
    private String[] wuxings;  // 由 xingWuXing 按 "|" 拆分

    /**
     * A value set here lasts only until the next getPingyins call that finds xingPinYin non-empty.
     */
    public void setPingyins(String[] pingyins) {
        this.pingyins = pingyins;
    }

    /**
     * Works as a getter with a side effect: it overwrites the field whenever the source string has
     * text. split takes a regex, and a bare "|" would match the empty string between every
     * character, so the pipe is escaped. Example: "a|b" becomes ["a", "b"].
     */
    public String[] getPingyins() {
        // TextUtils.isEmpty is true for both null and "", and in either case the last stored array
        // is returned unchanged, which may be null.
        if (!TextUtils.isEmpty(getXingPinYin())) {
            pingyins = getXingPinYin().split("\\|");
        }
        return pingyins;
    }

    /**
     * Same rules as getPingyins, applied to xingWuXing and the wuxings field.
     */
    public String[] getWuxings() {
        if (!TextUtils.isEmpty(getXingWuXing())) {
            wuxings = getXingWuXing().split("\\|");
        }
        return wuxings;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    // 保存id
    private String recordId;

    public String getRecordId() {
        return recordId;
    }

    // 生日对象
    public static class BirthDay implements Serializable, Cloneable {
        private static final long serialVersionUID = 1L;

        /**
         * 时间
         */
        public long dateTime;
        /**
         * 类型：0 公历，其他为农历
         */
        public int dateType;

        /**
         * BirthDay holds only primitives, so the shallow super.clone already gives a fully
         * independent copy.
         */
        @Override
        public BirthDay clone() {
            try {
                BirthDay o = (BirthDay) super.clone();
                return o;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * 生日字符串
         */
        public String getDateString(Context context, boolean isSimple) {
            // isSimple is used only on the solar path; the lunar string ignores it.
            return dateType == 0 ? getSolarDateString(isSimple) : getLunarDateString(context);
        }

        /**
         * 公历转农历
         */
        public Lunar getLunar() {
            // Calendar.getInstance uses the device's default time zone, so the converted lunar
            // date can change with that zone for times near midnight.
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(dateTime);
            return LunarCalendarConvert.solarToLundar(c);
        }

        /**
         * 农历日期字符串
         */
        public String getLunarDateString(Context context) {
            // Converts through a Calendar in the default time zone, the same way getLunar does.
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(dateTime);
            return LunarCalendarConvert.getNongliStr(context, c, false);
        }

        /**
         * 天干地支
         *
         * @return 当前始终为 null
         */
        public int[] getTianGanDiZhi() {
            return null;
        }

        /**
         * 生肖
         */
        public int getShengXiaoIndex() {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(dateTime);
            // Runs the same conversion as getLunar and returns only the animal index from the
            // Lunar result.
            return LunarCalendarConvert.solarToLundar(c).getAnimal();
        }

        /**
         * 公历日期字符串
         */
        public String getSolarDateString(boolean isSimple) {
            // The short form gives the date only; the long form adds the hour, where HH is the
            // 24-hour value from 00 to 23.
            String pattern;
            if (isSimple) {
                pattern = "yyyy年MM月dd日";
            } else {
                pattern = "yyyy年MM月dd日 HH点";
            }
            // A new formatter is built on each call, so no formatter state is shared between
            // threads. It uses the default locale and time zone.
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            Date date = new Date();
            date.setTime(dateTime);
            String dateStr = format.format(date);
            return dateStr;
        }

        /**
         * The caller supplies the pattern; SimpleDateFormat throws IllegalArgumentException if the
         * pattern is invalid.
         */
        public String getSolarDataString(String format) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date = new Date();
            date.setTime(dateTime);
            String dateStr = sdf.format(date);
            return dateStr;
        }
    }

    public String getID() {
        return mID;
    }

    public void setID(String ID) {
        mID = ID;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setFingerPrint(String fingerPrint) {
        this.fingerprint = fingerPrint;
    }

    public String getFingerPrint() {
        return fingerprint;
    }

    public static class Name implements Serializable, Cloneable {
        private static final long serialVersionUID = 1L;
        public char[] familyName;
        public char[] givenName;
        /**
         * A two-dimensional array; clone copies only its outer level.
         */
        public char[][] givenLimit;

        /**
         * Starts as "" rather than null.
         */
        public String englishName = "";

        /**
         * Copies familyName and givenName in full. givenLimit.clone copies only the outer array,
         * so its row arrays stay shared between the original and the copy.
         */
        @Override
        public Name clone() {
            Name o = null;
            try {
                o = (Name) super.clone();
                if (o.familyName != null) {
                    o.familyName = familyName.clone();
                }
                if (o.givenName != null) {
                    o.givenName = givenName.clone();
                }
                if (o.givenLimit != null) {
                    o.givenLimit = givenLimit.clone();
                }
                // Strings are immutable, so sharing the reference gives an independent value.
                o.englishName = englishName;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            // o is null here only if super.clone threw.
            return o;
        }

        /**
         * 是单姓还是复姓
         */
        public String getFamilyCount(Context context) {
            // familyName must be non-null. Example: a one-character array gives name_single_name,
            // and a two-character array gives name_double_name.
            return context.getString(familyName.length < 2 ? R.string.name_single_name : R.string.name_double_name);
        }
    }

    public String getSexText(Context context) {
        return context.getString(sex == 0 ? R.string.name_male : R.string.name_female);
    }

}
