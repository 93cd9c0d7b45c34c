/*
 * Holds one contact read back from the server, with setters so it can also be built or edited in
 * code. It has the same fields as ObtainContactBean.ContactsBean, which has only getters, and
 * toString prints every field on one line.
 */
package oms.mmc.app.eightcharacters.entity.bean;

import java.util.List;

/**
 * A bazi contact as the contacts API returns it.
 */
public class ResponseContactBean {

    /**
     * The digest that names this contact; ReqContactBean has no such field, so it exists only on
     * the read side of these beans.
     */
    private String contact_digest;
    private String name;
    private int gender;
    private String birthday;
    private String calendar_type;
    private String default_hour;
    private int time_zone_diff;
    private List<ResponseServicesBean> services;

    public String getContact_digest() {
        return contact_digest;
    }

    public void setContact_digest(String contact_digest) {
        this.contact_digest = contact_digest;
    }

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

    public int getTime_zone_diff() {
        return time_zone_diff;
    }

    public void setTime_zone_diff(int time_zone_diff) {
        this.time_zone_diff = time_zone_diff;
    }

    public List<ResponseServicesBean> getServices() {
        return services;
    }

    public void setServices(List<ResponseServicesBean> services) {
        this.services = services;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation: string fields are wrapped in single quotes, int
        // fields are not, and null fields appear as null. The services list prints through
        // List.toString, and since ResponseServicesBean shows no toString of its own, each service
        // appears as its class name and hash code.
        return "ResponseContactBean{contact_digest='" + contact_digest + "', name='" + name + "', gender=" + gender
                + ", birthday='" + birthday + "', calendar_type='" + calendar_type + "', default_hour='" + default_hour
                + "', time_zone_diff=" + time_zone_diff + ", services=" + services + "}";
    }
}
