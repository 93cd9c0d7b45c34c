/*
 * Mutable data holder for a record that pairs two people's birth details: a male side and a female
 * side with matching field sets, plus a contactId, an example flag, appId and extra. Values enter
 * through the all-field constructor or setters and are returned unchanged by the getters; the
 * class holds no logic beyond storage.
 */
package com.velviria.talvavan.plugin.talvavan_database.entity;

/**
 * 合婚表的实体类
 */
public class HehunEntity {
    /**
     * Boxed Long, null until an id is assigned.
     */
    private Long id;
    private String contactId;
    private String maleName;
    private String maleBirthday;
    /**
     * The unix times are primitive long and default to 0 when never set.
     */
    private long maleUnixTime;
    private String maleCalendarType;
    /**
     * The time zones are boxed Integer, unlike the primitive times, so they can be null; unboxing
     * getMaleTimeZone() into an int throws a NullPointerException when it is null.
     */
    private Integer maleTimeZone;
    private String maleDefaultHour;
    private String femaleName;
    private String femaleBirthday;
    private long femaleUnixTime;
    private String femaleCalendarType;
    /**
     * Same nullable Integer rule as maleTimeZone.
     */
    private Integer femaleTimeZone;
    private String femaleDefaultHour;
    /**
     * Primitive boolean, false unless set.
     */
    private boolean isExample;
    private String appId;
    private String extra;

    public HehunEntity() {
    }

    /**
     * Seventeen parameters in field order, with all male fields before the female ones; because
     * each side uses the same types, swapping a male and a female argument compiles without error.
     */
    public HehunEntity(Long id, String contactId, String maleName, String maleBirthday, long maleUnixTime, String maleCalendarType, Integer maleTimeZone, String maleDefaultHour, String femaleName, String femaleBirthday, long femaleUnixTime, String femaleCalendarType, Integer femaleTimeZone, String femaleDefaultHour, boolean isExample, String appId, String extra) {
        this.id = id;
        this.contactId = contactId;
        this.maleName = maleName;
        this.maleBirthday = maleBirthday;
        this.maleUnixTime = maleUnixTime;
        this.maleCalendarType = maleCalendarType;
        this.maleTimeZone = maleTimeZone;
        this.maleDefaultHour = maleDefaultHour;
        this.femaleName = femaleName;
        this.femaleBirthday = femaleBirthday;
        this.femaleUnixTime = femaleUnixTime;
        this.femaleCalendarType = femaleCalendarType;
        this.femaleTimeZone = femaleTimeZone;
        this.femaleDefaultHour = femaleDefaultHour;
        this.isExample = isExample;
        this.appId = appId;
        this.extra = extra;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    /**
     * Returns the boxed value, which may be null.
     */
    public Integer getMaleTimeZone() {
        return maleTimeZone;
    }

    public void setMaleTimeZone(Integer maleTimeZone) {
        this.maleTimeZone = maleTimeZone;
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

    /**
     * May return null, like getMaleTimeZone.
     */
    public Integer getFemaleTimeZone() {
        return femaleTimeZone;
    }

    public void setFemaleTimeZone(Integer femaleTimeZone) {
        this.femaleTimeZone = femaleTimeZone;
    }

    public String getFemaleDefaultHour() {
        return femaleDefaultHour;
    }

    public void setFemaleDefaultHour(String femaleDefaultHour) {
        this.femaleDefaultHour = femaleDefaultHour;
    }

    /**
     * Named getIsExample, so callers looking it up by name use that form rather than isExample().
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
}
