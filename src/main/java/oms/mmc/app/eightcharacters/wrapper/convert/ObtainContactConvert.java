/*
 * Builds a ContactWrapper from one contact entry of an obtained-contacts bean. It copies the
 * fields one to one, adds the birthday as a parsed long and sets a fixed app id. newBeanInstance
 * supplies the empty wrapper that beanConvertWrapper fills.
 */
package oms.mmc.app.eightcharacters.wrapper.convert;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import oms.mmc.app.eightcharacters.entity.bean.ObtainContactBean;
import oms.mmc.app.eightcharacters.tools.BaZiDateUtils;
import oms.mmc.app.eightcharacters.wrapper.base.BaseBeanConvert;

public class ObtainContactConvert implements BaseBeanConvert<ContactWrapper, ObtainContactBean.ContactsBean> {

    @Override
    public ContactWrapper newBeanInstance() {
        return new ContactWrapper();
    }

    @Override
    public ContactWrapper beanConvertWrapper(ObtainContactBean.ContactsBean bean) {
        ContactWrapper contactWrapper = newBeanInstance();
        contactWrapper.setContactId(bean.getContact_digest());
        contactWrapper.setName(bean.getName());
        contactWrapper.setGender(bean.getGender());
        contactWrapper.setCalendarType(bean.getCalendar_type());
        contactWrapper.setBirthday(bean.getBirthday());
        // The birthday is stored twice: once as the given string, and once parsed by BaZiDateUtils
        // into a long for the time field.
        long formatMillisTime = BaZiDateUtils.getDateParseLong(bean.getBirthday());
        contactWrapper.setUmixTime(formatMillisTime);
        contactWrapper.setDefaultHour(bean.getDefault_hour());
        contactWrapper.setTimeZone(bean.getTime_zone_diff());
        contactWrapper.setAppId("bzpp");
        return contactWrapper;
    }
}
