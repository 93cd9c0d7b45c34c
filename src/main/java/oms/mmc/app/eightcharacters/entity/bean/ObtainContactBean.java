/*
 * Wraps the list of contacts read from a response. Each contact has the same fields as
 * ResponseContactBean but only getters, so once filled it can't be changed through its own
 * methods; only the whole list can be swapped with setContacts.
 */
package oms.mmc.app.eightcharacters.entity.bean;

import java.util.List;

/**
 * The contact list of the logged-in user as the contacts API returns it.
 */
public class ObtainContactBean {

    private List<ContactsBean> contacts;

    public List<ContactsBean> getContacts() {
        return contacts;
    }

    public void setContacts(List<ContactsBean> contacts) {
        this.contacts = contacts;
    }

    /**
     * Field names keep their snake_case form, and services reuse ResponseServicesBean, so each
     * service read here carries an ExtendInfoBean with both a year and a month slot.
     */
    public static class ContactsBean {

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

        public String getName() {
            return name;
        }

        public int getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCalendar_type() {
            return calendar_type;
        }

        public String getDefault_hour() {
            return default_hour;
        }

        public int getTime_zone_diff() {
            return time_zone_diff;
        }

        public List<ResponseServicesBean> getServices() {
            return services;
        }
    }
}
