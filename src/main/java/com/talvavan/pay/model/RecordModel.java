/*
 * A person record in three layouts that share one object: single-person fields, male/female pair
 * fields and A/B pair fields. @SerializedName maps each field to a snake_case key for Gson.
 * Boolean helpers read and write the string codes held in the gender, calendar and default-hour
 * fields. Java serialization is customised: writeObject and readObject carry the Gson JsonObject
 * attributes as JSON text, because JsonObject is not Serializable. The transient extension and
 * groupInfo fields are skipped by both Java serialization and Gson, so they never travel in a
 * bundle or in the uploaded JSON.
 */
package com.talvavan.pay.model;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;

/**
 * 上传到订单服务的记录（档案）。整个对象以JSON作为records的attributes提交；
 * 服务器返回的attributes.list中的key与这里的字段名一致，由RecordParseUtil写回各字段。
 */
public class RecordModel implements Serializable {

    /**
     * Fixed, so the stream id stays stable when fields change. writeObject appends one extra
     * object after the default fields, and readObject expects to read it.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("family_name")
    private String familyName;

    @SerializedName("given_name")
    private String givenName;

    @SerializedName("gender")
    private String gender;

    @SerializedName("birthday")
    private String birthday;

    @SerializedName("calendar_type")
    private String calendarType;

    /**
     * An Integer, so an unset timezone is null, and Gson leaves null fields out of its JSON by
     * default. The int timezone fields below are always written, as 0 when never set.
     */
    @SerializedName("timezone")
    private Integer timezone;

    /**
     * Holds yes or no when set through setDefaultHour(boolean); the String setter stores any value
     * unchanged.
     */
    @SerializedName("default_hour")
    private String defaultHour;

    @SerializedName("relation")
    private String relation;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * The male_ and female_ fields describe a couple; their timezones are ints, so an unset one is
     * written as 0.
     */
    @SerializedName("male_name")
    private String maleName;

    @SerializedName("male_birthday")
    private String maleBirthday;

    @SerializedName("male_calendar_type")
    private String maleCalendarType;

    @SerializedName("male_default_hour")
    private String maleDefaultHour;

    @SerializedName("male_timezone")
    private int maleTimezone;

    @SerializedName("female_name")
    private String femaleName;

    @SerializedName("female_birthday")
    private String femaleBirthday;

    @SerializedName("female_calendar_type")
    private String femaleCalendarType;

    @SerializedName("female_default_hour")
    private String femaleDefaultHour;

    @SerializedName("female_timezone")
    private int femaleTimezone;

    /**
     * The _a and _b fields describe two people, each with their own gender and region id.
     */
    @SerializedName("name_a")
    private String nameA;

    @SerializedName("gender_a")
    private String genderA;

    @SerializedName("birthday_a")
    private String birthdayA;

    /**
     * Fields with underscores keep them in their setter names, such as setCalendar_typeA; the JSON
     * key is still calendar_type_a.
     */
    @SerializedName("calendar_type_a")
    private String calendar_typeA;

    @SerializedName("default_hour_a")
    private String default_hourA;

    @SerializedName("timezone_a")
    private int timezoneA;

    @SerializedName("app_region_id_a")
    private String appRegionIdA;

    @SerializedName("name_b")
    private String nameB;

    @SerializedName("gender_b")
    private String genderB;

    @SerializedName("birthday_b")
    private String birthdayB;

    @SerializedName("calendar_type_b")
    private String calendar_typeB;

    @SerializedName("default_hour_b")
    private String default_hourB;

    @SerializedName("timezone_b")
    private int timezoneB;

    @SerializedName("app_region_id_b")
    private String appRegionIdB;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * 服务器返回的已购买服务，name为服务名，如zixuanqiming
     */
    @SerializedName("services")
    private ResultModel<ServiceModel> services;

    /**
     * 服务器返回的原始属性，list中为key/value对
     */
    @SerializedName("attributes")
    private JsonObject attributes;

    /**
     * 上传记录时单独提交的附加参数，不写入attributes
     */
    private transient ExtensionModel extension;

    /**
     * ExtensionModel and GroupInfoModel do not implement Serializable. Marking both fields
     * transient keeps Java serialization of a record from failing on them, and Gson skips
     * transient fields too.
     */
    private transient GroupInfoModel groupInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(String calendarType) {
        this.calendarType = calendarType;
    }

    /**
     * May return null; unboxing the result to int without a check throws NullPointerException.
     */
    public Integer getTimezone() {
        return timezone;
    }

    public void setTimezone(Integer timezone) {
        this.timezone = timezone;
    }

    public String getDefaultHour() {
        return defaultHour;
    }

    public void setDefaultHour(String defaultHour) {
        this.defaultHour = defaultHour;
    }

    /**
     * There is no setter; the value arrives only through deserialization.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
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

    public String getMaleCalendarType() {
        return maleCalendarType;
    }

    public void setMaleCalendarType(String maleCalendarType) {
        this.maleCalendarType = maleCalendarType;
    }

    public String getMaleDefaultHour() {
        return maleDefaultHour;
    }

    public void setMaleDefaultHour(String maleDefaultHour) {
        this.maleDefaultHour = maleDefaultHour;
    }

    public int getMaleTimezone() {
        return maleTimezone;
    }

    public void setMaleTimezone(int maleTimezone) {
        this.maleTimezone = maleTimezone;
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

    public String getFemaleCalendarType() {
        return femaleCalendarType;
    }

    public void setFemaleCalendarType(String femaleCalendarType) {
        this.femaleCalendarType = femaleCalendarType;
    }

    public String getFemaleDefaultHour() {
        return femaleDefaultHour;
    }

    public void setFemaleDefaultHour(String femaleDefaultHour) {
        this.femaleDefaultHour = femaleDefaultHour;
    }

    public int getFemaleTimezone() {
        return femaleTimezone;
    }

    public void setFemaleTimezone(int femaleTimezone) {
        this.femaleTimezone = femaleTimezone;
    }

    public void setNameA(String nameA) {
        this.nameA = nameA;
    }

    public void setGenderA(String genderA) {
        this.genderA = genderA;
    }

    public void setBirthdayA(String birthdayA) {
        this.birthdayA = birthdayA;
    }

    public void setCalendar_typeA(String calendar_typeA) {
        this.calendar_typeA = calendar_typeA;
    }

    public void setDefault_hourA(String default_hourA) {
        this.default_hourA = default_hourA;
    }

    public void setTimezoneA(int timezoneA) {
        this.timezoneA = timezoneA;
    }

    public void setAppRegionIdA(String appRegionIdA) {
        this.appRegionIdA = appRegionIdA;
    }

    public void setNameB(String nameB) {
        this.nameB = nameB;
    }

    public void setGenderB(String genderB) {
        this.genderB = genderB;
    }

    public void setBirthdayB(String birthdayB) {
        this.birthdayB = birthdayB;
    }

    public void setCalendar_typeB(String calendar_typeB) {
        this.calendar_typeB = calendar_typeB;
    }

    public void setDefault_hourB(String default_hourB) {
        this.default_hourB = default_hourB;
    }

    public void setTimezoneB(int timezoneB) {
        this.timezoneB = timezoneB;
    }

    public void setAppRegionIdB(String appRegionIdB) {
        this.appRegionIdB = appRegionIdB;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Only the exact string male returns true; a null or unknown gender reads as not male.
     */
    public boolean isMale() {
        return "male".equals(gender);
    }

    /**
     * false writes female, so after this call the field holds exactly male or female.
     */
    public void setMale(boolean male) {
        this.gender = male ? "male" : "female";
    }

    /**
     * A null calendarType reads as not solar, the same as lunar.
     */
    public boolean isSolar() {
        return "solar".equals(calendarType);
    }

    /**
     * false writes lunar, so the field then holds exactly solar or lunar.
     */
    public void setSolar(boolean solar) {
        this.calendarType = solar ? "solar" : "lunar";
    }

    /**
     * 是否使用默认时辰，即没有填写出生时辰
     */
    public boolean defaultHour() {
        // An exact match on yes. Null and no both give false, so a record with no default_hour
        // reads as having its hour filled in.
        return "yes".equals(defaultHour);
    }

    /**
     * Overloads the String setter: true stores yes and false stores no.
     */
    public void setDefaultHour(boolean defaultHour) {
        this.defaultHour = defaultHour ? "yes" : "no";
    }

    /**
     * Null for a record built locally unless setServices has been called.
     */
    public ResultModel<ServiceModel> getServices() {
        return services;
    }

    /**
     * Stores the given reference; no copy is made.
     */
    public void setServices(ResultModel<ServiceModel> services) {
        this.services = services;
    }

    /**
     * Returns the live JsonObject, so changes made through it alter this record.
     */
    public JsonObject getAttributes() {
        return attributes;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // JsonObject is not Serializable, so the field is nulled before defaultWriteObject and
        // restored in finally. This leaves the object unchanged even when writing throws.
        JsonObject saved = attributes;
        attributes = null;
        try {
            out.defaultWriteObject();
        } finally {
            attributes = saved;
        }
        // Written after the default fields as its JSON text, or as null. For example, an object
        // {"list":[]} goes out as that exact string.
        out.writeObject(saved == null ? null : saved.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads in the order writeObject wrote: default fields first, then the single extra
        // object.
        in.defaultReadObject();
        try {
            // A null string gives null attributes; otherwise the text is parsed back, so
            // {"list":[]} becomes a JsonObject holding an empty list array. Text that is not a
            // JSON object makes getAsJsonObject throw.
            String json = (String) in.readObject();
            attributes = json == null ? null : new JsonParser().parse(json).getAsJsonObject();
        } catch (OptionalDataException e) {
            attributes = null;
        }
    }

    /**
     * Null after a record is deserialized from a bundle, because the field is transient.
     */
    public ExtensionModel getExtension() {
        return extension;
    }

    public void setExtension(ExtensionModel extension) {
        this.extension = extension;
    }

    public GroupInfoModel getGroupInfo() {
        return groupInfo;
    }

    /**
     * Lives only in the transient extension field, so it is lost when a record crosses a bundle.
     */
    public static class ExtensionModel {
        private String remarks;
        private String appRegionId;
        private String producesJsonStr;

        public String getRemarks() {
            return remarks;
        }

        public String getAppRegionId() {
            return appRegionId;
        }

        public String getProducesJsonStr() {
            return producesJsonStr;
        }
    }

    /**
     * Kept in the transient groupInfo field, so Java serialization and Gson both drop it.
     */
    public static class GroupInfoModel {
        private String groupId;

        public String getGroupId() {
            return groupId;
        }
    }
}
