/*
 * Read-side mirror of PayContentBean. It has the same subject, content and services nesting, but
 * exposes getters only. Nothing shown assigns the private fields, so they are filled from outside,
 * such as by a JSON parser writing fields directly. Until then, every getter returns null or 0. On
 * the read side, each service is a plain ServicesBean rather than one of the BaseServiceBean
 * subclasses used when writing.
 */
package oms.mmc.app.eightcharacters.entity.paybean;

import java.util.List;

import oms.mmc.app.eightcharacters.entity.bean.ExtendInfoBean;

/**
 * The pay content of a bazi order read back from its JSON (see PayContentBean).
 */
public class ParsePayContentBean {

    private SubjectBean subject;

    public SubjectBean getSubject() {
        return subject;
    }

    public static class SubjectBean {

        /**
         * This stays null when the parsed content has no content list, so callers that iterate it
         * get a NullPointerException unless they check first.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {

            private String name;
            private int gender;
            private String birthday;
            private String calendar_type;
            private String default_hour;
            /**
             * Being an int, this reads as 0 when the key is absent, the same as an explicit zero
             * offset.
             */
            private int time_zone_diff;
            private List<ServicesBean> services;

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

            public List<ServicesBean> getServices() {
                return services;
            }

            public static class ServicesBean {

                private String service;
                /**
                 * This uses the shared entity.bean.ExtendInfoBean, not the Month or Year nested
                 * classes used when writing, so every service's extra data is read into this one
                 * type.
                 */
                private ExtendInfoBean extend_info;

                public String getService() {
                    return service;
                }

                public ExtendInfoBean getExtend_info() {
                    return extend_info;
                }
            }
        }
    }
}
