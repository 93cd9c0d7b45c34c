/*
 * Mutable, serializable profile record, also the payload of LoginApi.updateUserInfo, with nested
 * Extra and Third types listing bound third-party accounts. equals compares only part of the
 * fields and hashCode a smaller subset of those, so equal objects still hash alike. clone is
 * shallow, so a copy shares its Extra with the original. The nested types are Serializable as
 * well, which Java serialization of the whole object requires whenever extra is set.
 */
package com.velviria.talvavan.login.http;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 用户中心的用户资料
 */
public class TalvavanUserInFo implements Serializable, Cloneable {

    private String avatar;
    private String nickName;
    private long birthday;
    private int gender;
    private int workStatus;
    private int married;
    private String phone;
    private String userId;
    private String id;
    private String userCenterId;
    private int timezone;
    private int passwordState;
    /**
     * gold is held as text, while score, exp and level are ints.
     */
    private String gold;
    private String account;
    private int score;
    private int exp;
    private int level;
    private int birthHourStatus;
    private String email;
    private String uuid;
    private String province;
    private String city;
    private String area;
    private String birthProvince;
    private String birthCity;
    private String birthArea;
    private long registerTime;
    private String region;
    private boolean vip;
    private String vipStartDate;
    private String vipEndDate;
    private String workExtra;
    private Extra extra;

    /**
     * Leaves every field at its default: null strings and extra, 0 for numbers, false for vip.
     */
    public TalvavanUserInFo() {
    }

    /**
     * Fills only the eight basic profile fields; id, userCenterId, location, VIP and extra stay at
     * their defaults.
     */
    public TalvavanUserInFo(String avatar, String nickName, long birthday, int gender, int workStatus, int married,
                            String phone, String userId) {
        this.avatar = avatar;
        this.nickName = nickName;
        this.birthday = birthday;
        this.gender = gender;
        this.workStatus = workStatus;
        this.married = married;
        this.phone = phone;
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public int getMarried() {
        return married;
    }

    public void setMarried(int married) {
        this.married = married;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserCenterId() {
        return userCenterId;
    }

    public void setUserCenterId(String userCenterId) {
        this.userCenterId = userCenterId;
    }

    public int getTimezone() {
        return timezone;
    }

    /**
     * timezone counts in equals but is not hashed, so two objects differing only in timezone, e.g.
     * 8 vs 9, are unequal yet hash alike.
     */
    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public int getPasswordState() {
        return passwordState;
    }

    public void setPasswordState(int passwordState) {
        this.passwordState = passwordState;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getBirthHourStatus() {
        return birthHourStatus;
    }

    public void setBirthHourStatus(int birthHourStatus) {
        this.birthHourStatus = birthHourStatus;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBirthProvince() {
        return birthProvince;
    }

    public void setBirthProvince(String birthProvince) {
        this.birthProvince = birthProvince;
    }

    public String getBirthCity() {
        return birthCity;
    }

    public void setBirthCity(String birthCity) {
        this.birthCity = birthCity;
    }

    public String getBirthArea() {
        return birthArea;
    }

    public void setBirthArea(String birthArea) {
        this.birthArea = birthArea;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public boolean isVip() {
        return vip;
    }

    /**
     * vip, level, score and the other account fields are outside equals, so changing them leaves
     * two otherwise-equal objects equal.
     */
    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getVipStartDate() {
        return vipStartDate;
    }

    public void setVipStartDate(String vipStartDate) {
        this.vipStartDate = vipStartDate;
    }

    public String getVipEndDate() {
        return vipEndDate;
    }

    public void setVipEndDate(String vipEndDate) {
        this.vipEndDate = vipEndDate;
    }

    public String getWorkExtra() {
        return workExtra;
    }

    public void setWorkExtra(String workExtra) {
        this.workExtra = workExtra;
    }

    public Extra getExtra() {
        return extra;
    }

    /**
     * Stores the reference itself, so the caller's Extra, this object and any clone of it all
     * share one instance.
     */
    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    @Override
    public TalvavanUserInFo clone() throws CloneNotSupportedException {
        // Object.clone copies each field as-is: primitives and String references are duplicated,
        // but extra and its third list are the same objects in both copies, so editing one copy's
        // Extra changes the other's. The checked CloneNotSupportedException stays declared, so
        // callers still need a try or a throws clause.
        return (TalvavanUserInFo) super.clone();
    }

    /**
     * 可在资料页修改的字段都相同时相等
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also admits subclasses and yields false for null.
        if (!(o instanceof TalvavanUserInFo)) {
            return false;
        }
        TalvavanUserInFo that = (TalvavanUserInFo) o;
        // Ignored fields include id, userId, userCenterId, account, VIP, score, level,
        // registerTime and extra. Example: two objects equal except level 3 vs 5 compare equal;
        // equal except nickName "A" vs "B" do not. Comparing a clone made before an edit with the
        // edited object therefore tells whether any compared field changed.
        return birthday == that.birthday && gender == that.gender && workStatus == that.workStatus
                && married == that.married && timezone == that.timezone
                && Objects.equals(avatar, that.avatar) && Objects.equals(nickName, that.nickName)
                && Objects.equals(phone, that.phone) && Objects.equals(email, that.email)
                && Objects.equals(province, that.province) && Objects.equals(city, that.city)
                && Objects.equals(area, that.area) && Objects.equals(birthProvince, that.birthProvince)
                && Objects.equals(birthCity, that.birthCity) && Objects.equals(birthArea, that.birthArea);
    }

    @Override
    public int hashCode() {
        // All eight hashed fields are also compared in equals, which keeps equal objects on equal
        // hashes. They are all mutable, so changing one while the object is a HashMap key or
        // HashSet element makes that entry unreachable.
        return Objects.hash(avatar, nickName, birthday, gender, workStatus, married, phone, email);
    }

    /**
     * Serializable so that an outer object with a non-null extra can still be serialized; the list
     * stored in third must itself be a serializable implementation such as ArrayList, since the
     * List type does not guarantee it.
     */
    public static class Extra implements Serializable {
        private String uuid;
        private List<Third> third;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public List<Third> getThird() {
            return third;
        }

        public void setThird(List<Third> third) {
            this.third = third;
        }
    }

    /**
     * 绑定的第三方账号
     */
    public static class Third implements Serializable {
        /**
         * platform is a String here, unlike ThirdUserInFo's int code.
         */
        private String platform;
        private String uniqueid;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getUniqueid() {
            return uniqueid;
        }

        public void setUniqueid(String uniqueid) {
            this.uniqueid = uniqueid;
        }
    }
}
