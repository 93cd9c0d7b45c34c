/*
 * Is filled through its setters before being sent, holding a contact's identity and birth data
 * plus the services bought for it. Unlike the response types it has a lunar_birthday next to
 * birthday, and no contact_digest, so nothing in this body names an existing contact.
 */
package oms.mmc.app.eightcharacters.entity.bean;

import java.util.List;

/**
 * The body of a request that creates or updates a bazi contact.
 */
public class ReqContactBean {

    private String name;
    /**
     * A primitive int can't be absent, so it still holds 0 when setGender was never called.
     */
    private int gender;
    private String birthday;
    private String lunar_birthday;
    private int time_zone_diff;
    private String calendar_type;
    private String default_hour;
    /**
     * Each entry's extend_info takes a YearInfoBean or a MonthInfoBean; a list never set stays
     * null here.
     */
    private List<ReqServicesBean> services;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getLunar_birthday() {
        return lunar_birthday;
    }

    public void setLunar_birthday(String lunar_birthday) {
        this.lunar_birthday = lunar_birthday;
    }

    public int getTime_zone_diff() {
        return time_zone_diff;
    }

    public void setTime_zone_diff(int time_zone_diff) {
        this.time_zone_diff = time_zone_diff;
    }

    public String getCalendar_type() {
        return calendar_type;
    }

    public void setCalendar_type(String calendar_type) {
        this.calendar_type = calendar_type;
    }

    public String getDefault_hour() {
        return default_hour;
    }

    public void setDefault_hour(String default_hour) {
        this.default_hour = default_hour;
    }

    public List<ReqServicesBean> getServices() {
        return services;
    }

    public void setServices(List<ReqServicesBean> services) {
        this.services = services;
    }
}
