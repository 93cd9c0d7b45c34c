/*
 * Builds a ContactWrapper from a contact response bean, filling defaults for fields the response
 * leaves empty. The name falls back to an empty string, the calendar type to "solar" and the
 * default hour to "yes". Gender, birthday and time zone are copied as given, the birthday is also
 * parsed to epoch milliseconds, and a fixed app id is set.
 */
package oms.mmc.app.eightcharacters.wrapper.convert;

import android.text.TextUtils;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import java.util.Date;

import oms.mmc.app.eightcharacters.entity.bean.ResponseContactBean;
import oms.mmc.app.eightcharacters.tools.BaZiDateUtils;
import oms.mmc.app.eightcharacters.wrapper.base.BaseBeanConvert;

public class ResponseContactConvert implements BaseBeanConvert<ContactWrapper, ResponseContactBean> {

    @Override
    public ContactWrapper newBeanInstance() {
        return new ContactWrapper();
    }

    @Override
    public ContactWrapper beanConvertWrapper(ResponseContactBean bean) {
        ContactWrapper  contactWrapper = newBeanInstance();
        contactWrapper.setContactId(bean.getContact_digest());
        // TextUtils.isEmpty treats null and "" alike, so either one triggers each fallback below.
        if (TextUtils.isEmpty(bean.getName())) {
            contactWrapper.setName("");
        } else {
            contactWrapper.setName(bean.getName());
        }

        if (TextUtils.isEmpty(bean.getCalendar_type())) {
            contactWrapper.setCalendarType("solar");
        } else {
            contactWrapper.setCalendarType(bean.getCalendar_type());
        }

        if (TextUtils.isEmpty(bean.getDefault_hour())) {
            contactWrapper.setDefaultHour("yes");
        } else {
            contactWrapper.setDefaultHour(bean.getDefault_hour());
        }

        contactWrapper.setGender(bean.getGender());
        contactWrapper.setBirthday(bean.getBirthday());
        // getTime is called on the parsed Date directly, so the birthday must parse to a non-null
        // Date for this method to return.
        Date dateParse = BaZiDateUtils.getDateParse(bean.getBirthday());
        contactWrapper.setUmixTime(dateParse.getTime());
        contactWrapper.setTimeZone(bean.getTime_zone_diff());
        contactWrapper.setAppId("bzpp");
        return contactWrapper;
    }
}
