/*
 * Carries one Hehun record with two parallel groups of birth data, one male and one female. Each
 * group holds a name, a birthday string, a unix time, a calendar type, a time zone and a default
 * hour. The record also holds an app id, extra text and its list of orders. Every setter stores
 * its argument unchanged and every getter returns the stored value, so nothing keeps the two
 * groups consistent or the orders' contactId equal to this record's.
 */
package com.velviria.talvavan.plugin.talvavan_database.wrapper.base;

import java.util.List;

/**
 * 合婚数据（与数据表无关的实体类），男女双方各一组生辰，orders 为该记录的订单
 */
public class HehunWrapper {

    private String contactId;
    private String maleName;
    /**
     * The birthday string and maleUnixTime are stored separately, and setting one never updates
     * the other.
     */
    private String maleBirthday;
    /**
     * This is a primitive long, so an unset time reads 0, unlike the boxed time zone fields.
     */
    private long maleUnixTime;
    private String maleCalendarType;
    /**
     * This is a boxed Integer that stays null until set, so code that unboxes it, as in int tz =
     * getMaleTimezone(), throws NullPointerException in that case.
     */
    private Integer maleTimezone;
    private String maleDefaultHour;
    private String femaleName;
    private String femaleBirthday;
    private long femaleUnixTime;
    private String femaleCalendarType;
    /**
     * The same null rule as maleTimezone applies: unboxing an unset value throws.
     */
    private Integer femaleTimezone;
    private String femaleDefaultHour;
    private boolean isExample;
    private String appId;
    private String extra;
    private List<HehunOrderWrapper> orders;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getMaleName() {
        return maleName;
    }

    public void setMaleName(String maleName) {
        this.maleName = maleName;
    }

    public String getMaleBirthday() {
        return maleBirthday;
    }

    public void setMaleBirthday(String maleBirthday) {
        this.maleBirthday = maleBirthday;
    }

    public long getMaleUnixTime() {
        return maleUnixTime;
    }

    public void setMaleUnixTime(long maleUnixTime) {
        this.maleUnixTime = maleUnixTime;
    }

    public String getMaleCalendarType() {
        return maleCalendarType;
    }

    public void setMaleCalendarType(String maleCalendarType) {
        this.maleCalendarType = maleCalendarType;
    }

    public Integer getMaleTimezone() {
        return maleTimezone;
    }

    public void setMaleTimezone(Integer maleTimezone) {
        this.maleTimezone = maleTimezone;
    }

    public String getMaleDefaultHour() {
        return maleDefaultHour;
    }

    public void setMaleDefaultHour(String maleDefaultHour) {
        this.maleDefaultHour = maleDefaultHour;
    }

    public String getFemaleName() {
        return femaleName;
    }

    public void setFemaleName(String femaleName) {
        this.femaleName = femaleName;
    }

    public String getFemaleBirthday() {
        return femaleBirthday;
    }

    public void setFemaleBirthday(String femaleBirthday) {
        this.femaleBirthday = femaleBirthday;
    }

    public long getFemaleUnixTime() {
        return femaleUnixTime;
    }

    public void setFemaleUnixTime(long femaleUnixTime) {
        this.femaleUnixTime = femaleUnixTime;
    }

    public String getFemaleCalendarType() {
        return femaleCalendarType;
    }

    public void setFemaleCalendarType(String femaleCalendarType) {
        this.femaleCalendarType = femaleCalendarType;
    }

    public Integer getFemaleTimezone() {
        return femaleTimezone;
    }

    public void setFemaleTimezone(Integer femaleTimezone) {
        this.femaleTimezone = femaleTimezone;
    }

    public String getFemaleDefaultHour() {
        return femaleDefaultHour;
    }

    public void setFemaleDefaultHour(String femaleDefaultHour) {
        this.femaleDefaultHour = femaleDefaultHour;
    }

    /**
     * The accessors are getIsExample and setIsExample rather than isExample(), so any name-based
     * mapping has to match that pair.
     */
    public boolean getIsExample() {
        return isExample;
    }

    public void setIsExample(boolean isExample) {
        this.isExample = isExample;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public List<HehunOrderWrapper> getOrders() {
        return orders;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getOrders; null is kept as null.
     */
    public void setOrders(List<HehunOrderWrapper> orders) {
        this.orders = orders;
    }
}
