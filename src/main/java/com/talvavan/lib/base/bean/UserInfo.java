/*
 * A serializable record of one person's naming data: birth time, name characters, surname pinyin
 * and five-element strings, and a set of pay flags. Nested Name and BirthDay hold the characters
 * and the birth moment, and BirthDay turns its millisecond time into solar strings, lunar strings
 * and a zodiac index through the numerology library. clone gives each copy its own Name and
 * BirthDay, while compareTo ranks records by the sample flag first and then by how many pay flags
 * are set. The pipe-separated surname strings are split again into arrays on every read of
 * getPingyins and getWuxings.
 */
package com.talvavan.lib.base.bean;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;

public class UserInfo implements Serializable, Cloneable, Comparable<UserInfo> {

    private static final long serialVersionUID = 1L;

    /**
     * Numeric id, separate from the string mID that getID and setID expose.
     */
    public int id;

    public BirthDay birthDay;

    /**
     * Starts at -1 until setSaveTime stores a real value.
     */
    public long saveTime = -1;

    public Name name;

    public boolean sample;

    // 是否还有更多的权限
    public boolean paySelectName;

    public boolean payRecommend;

    public boolean payBorn;

    public boolean paySanCaiWuGe;

    public boolean payShengXiaoXiJi;

    private String xingPinYin;

    private String xingWuXing;

    public int sex;

    public String mID;

    public String fingerprint;

    public boolean isSingleName = false;

    // 名字类型
    public int nameType = 0;

    /**
     * Both nested objects are created here because clone dereferences name and birthDay without
     * null checks.
     */
    public UserInfo() {
        birthDay = new BirthDay();
        name = new Name();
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

    public boolean isSingleName() {
        return isSingleName;
    }

    /**
     * Returns this so calls can be chained.
     */
    public UserInfo setSingleName(boolean singleName) {
        isSingleName = singleName;
        return this;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public String getFingerPrint() {
        return fingerprint;
    }

    public void setFingerPrint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public boolean isPaySelectName() {
        return paySelectName;
    }

    public void setPaySelectName(boolean paySelectName) {
        this.paySelectName = paySelectName;
    }

    public boolean isPayRecommend() {
        return payRecommend;
    }

    public void setPayRecommend(boolean payRecommend) {
        this.payRecommend = payRecommend;
    }

    public boolean isPayBorn() {
        return payBorn;
    }

    public void setPayBorn(boolean payBorn) {
        this.payBorn = payBorn;
    }

    public boolean isPaySanCaiWuGe() {
        return paySanCaiWuGe;
    }

    public void setPaySanCaiWuGe(boolean paySanCaiWuGe) {
        this.paySanCaiWuGe = paySanCaiWuGe;
    }

    public boolean isPayShengXiaoXiJi() {
        return payShengXiaoXiJi;
    }

    public void setPayShengXiaoXiJi(boolean payShengXiaoXiJi) {
        this.payShengXiaoXiJi = payShengXiaoXiJi;
    }

    // 采集来源
    private String collectSource;

    /**
     * Only getRecordId and setRecordId touch this; it is kept apart from id and mID.
     */
    private String recordId;

    public String getCollectSource() {
        return collectSource;
    }

    public void setCollectSource(String collectSource) {
        this.collectSource = collectSource;
    }

    public String getID() {
        return mID;
    }

    /**
     * 是否为示例数据
     */
    public boolean isSample() {
        return sample;
    }

    public void setSample(boolean sample) {
        this.sample = sample;
    }

    public void setID(String id) {
        mID = id;
    }

    @Override
    public UserInfo clone() {
        UserInfo o = null;
        try {
            // super.clone copies every field shallowly, including the pingyins and wuxings arrays,
            // and then only name and birthDay are replaced. The class implements Cloneable, so
            // Object.clone does not throw here and the null return is not reached.
            o = (UserInfo) super.clone();
            o.name = name.clone();
            o.birthDay = this.birthDay.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    public static class Name implements Serializable, Cloneable {

        private static final long serialVersionUID = 1L;

        public char[] familyName;

        public char[] givenName;

        public char[][] givenLimit;
        // 英文名字
        public String englishName = "";

        @Override
        public Name clone() {
            Name o = null;
            try {
                // Each char array gets its own copy when present, but givenLimit is copied only at
                // the outer level, so its inner rows stay shared with the original.
                o = (Name) super.clone();
                if (o.familyName != null) {
                    o.familyName = this.familyName.clone();
                }
                if (o.givenName != null) {
                    o.givenName = this.givenName.clone();
                }
                if (o.givenLimit != null) {
                    o.givenLimit = this.givenLimit.clone();
                }
                // Strings are immutable, so sharing the reference is enough.
                o.englishName = this.englishName;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return o;
        }
    }

    public static class BirthDay implements Serializable, Cloneable {

        private static final long serialVersionUID = 1L;

        /**
         * 0表示阳历，1表示阴历
         */
        public int dateType;

        public int[] getTianGanDiZhi() {
            return null;
        }

        /**
         * 农历
         *
         * @return 生日农历
         */
        public Lunar getLunar() {
            // Calendar.getInstance uses the device's default time zone, so the same dateTime can
            // map to a different lunar day on devices set to different zones.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dateTime);
            Lunar lunar = LunarCalendarConvert.solarToLundar(calendar);
            return lunar;
        }

        /**
         * @return 生日字符串
         */
        public String getDateString(Context mContext, boolean isSolar) {
            // Any dateType other than 0 takes the lunar branch, and isSolar matters only for
            // dateType 0.
            return dateType == 0 ? getSolarDateString(isSolar) : getLunarDateString(mContext);
        }

        /**
         * @return 生日字符串
         */
        public String getSolarDateString(boolean isSolar) {
            SimpleDateFormat sdf = null;
            // true prints the date only and false adds the hour; HH is 24-hour, so 2 p.m. prints
            // as 14点.
            if (isSolar) {
                sdf = new SimpleDateFormat("yyyy年MM月dd日");
            } else {
                sdf = new SimpleDateFormat("yyyy年MM月dd日 HH点");
            }
            Date date = new Date();
            date.setTime(dateTime);
            return sdf.format(date);
        }

        /**
         * @param parter 日期格式
         * @return 生日字符串
         */
        public String getSolarDataString(String parter) {
            // parter must be a SimpleDateFormat pattern; an invalid one makes the constructor
            // throw IllegalArgumentException.
            SimpleDateFormat sdf = new SimpleDateFormat(parter);
            Date date = new Date();
            date.setTime(dateTime);
            return sdf.format(date);
        }

        public String getLunarDateString(Context act) {
            Calendar dataTime = Calendar.getInstance();
            dataTime.setTimeInMillis(this.dateTime);
            return LunarCalendarConvert.getNongliStr(act, dataTime, false);
        }

        /**
         * 获取生肖索引
         */
        public int getShengXiaoIndex() {
            // Does the same conversion as getLunar, then returns whatever index Lunar.getAnimal
            // gives for that lunar date.
            Calendar dataTime = Calendar.getInstance();
            dataTime.setTimeInMillis(this.dateTime);
            Lunar lunar = LunarCalendarConvert.solarToLundar(dataTime);
            return lunar.getAnimal();
        }

        /**
         * 生日，以毫秒方式保存
         */
        public long dateTime;

        @Override
        public BirthDay clone() {
            BirthDay o = null;
            try {
                o = (BirthDay) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return o;
        }
    }

    @Override
    public int compareTo(UserInfo o) {
        // Both sample flags are scored, so each side gets 10000 when it is a sample.
        int score2 = o.isSample() ? 10000 : 0;
        int score1 = isSample() ? 10000 : 0;
        // Any one pay flag adds 10 and all five add a further 50, so before the sample bonus a
        // record scores 0, 10 or 60.
        if (isPayBorn() || isPayRecommend() || isPaySelectName() || isPaySanCaiWuGe() || isPayShengXiaoXiJi()) {
            score1 += 10;
        }
        if (o.isPayBorn() || o.isPayRecommend() || o.isPaySelectName() || o.isPayShengXiaoXiJi() || o.isPaySanCaiWuGe()) {
            score2 += 10;
        }

        if (isPayBorn() && isPayRecommend() && isPaySelectName() && isPaySanCaiWuGe() && isPayShengXiaoXiJi()) {
            score1 += 50;
        }
        if (o.isPayBorn() && o.isPayRecommend() && o.isPaySelectName() && o.isPayShengXiaoXiJi() && o.isPaySanCaiWuGe()) {
            score2 += 50;
        }

        // Subtracting this record's score from the other's sorts higher scores first. For example,
        // a sample with one pay flag (10010) against a non-sample with all five (60) gives 60 -
        // 10010 = -9950, so the sample comes first. Scores never exceed 10060, so the subtraction
        // cannot overflow. Equal scores give 0, so records in the same tier keep their order under
        // a stable sort.
        int score = score2 - score1;
        if (score != 0) {
            return score;
        }
        return 0;
    }


    /**
     * The setters store these arrays directly, but the getters overwrite them whenever the
     * matching surname string is non-empty.
     */
    private String[] pingyins;
    private String[] wuxings;

    public void setPingyins(String[] pingyins) {
        this.pingyins = pingyins;
    }

    public void setWuxings(String[] wuxings) {
        this.wuxings = wuxings;
    }

    public String[] getPingyins() {
        // split takes a regex, so the pipe is escaped; "a|b" gives {"a", "b"}. When the string is
        // null or empty, the last stored array, which may be null, is returned.
        if (!TextUtils.isEmpty(getXingPinYin())) pingyins = getXingPinYin().split("\\|");
        return pingyins;
    }

    public String[] getWuxings() {
        // Same rule as getPingyins, applied to the five-element string.
        if (!TextUtils.isEmpty(getXingWuXing())) wuxings = getXingWuXing().split("\\|");
        return wuxings;
    }

    @Override
    public String toString() {
        // Name and BirthDay do not override toString, so they print as Object.toString. pingyins
        // and wuxings print the cached arrays without splitting again.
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

    public boolean isDefaultHour() {
        return defaultHour;
    }

    public void setDefaultHour(boolean defaultHour) {
        this.defaultHour = defaultHour;
    }

    /**
     * false until setDefaultHour changes it.
     */
    private boolean defaultHour = false;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String id) {
        recordId = id;
    }
}
