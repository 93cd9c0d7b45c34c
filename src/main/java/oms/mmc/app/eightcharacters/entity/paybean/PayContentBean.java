/*
 * Write-side form of a bazi order's pay content: subject holds a list of ContentBean entries, one
 * per analysed person. Each entry carries birth data and the services bought for that person. The
 * beans expose setters only, so the whole tree is built up and then handed off whole, to be read
 * back as ParsePayContentBean.
 */
package oms.mmc.app.eightcharacters.entity.paybean;

import java.util.List;

/**
 * The pay content of a bazi order: the contact that is analysed and the services bought for it.
 * It travels as JSON with the order and is read back as ParsePayContentBean.
 */
public class PayContentBean {

    private SubjectBean subject;

    public void setSubject(SubjectBean subject) {
        this.subject = subject;
    }

    public static class SubjectBean {

        private List<ContentBean> content;

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            private String name;
            private int gender;
            private String birthday;
            private String calendar_type;
            private String default_hour;
            /**
             * An int, so an unset value is 0 and cannot be told apart from a real zero offset.
             */
            private int time_zone_diff;
            /**
             * This is typed as the base class so one list can mix Month, Year and Normal service
             * beans. Each subclass carries its own extend_info shape, filled through its
             * newExtendInfo object.
             */
            private List<BaseServiceBean> services;

            public void setName(String name) {
                this.name = name;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setCalendar_type(String calendar_type) {
                this.calendar_type = calendar_type;
            }

            public void setDefault_hour(String default_hour) {
                this.default_hour = default_hour;
            }

            public void setTime_zone_diff(int time_zone_diff) {
                this.time_zone_diff = time_zone_diff;
            }

            public void setServices(List<BaseServiceBean> services) {
                this.services = services;
            }
        }
    }
}
