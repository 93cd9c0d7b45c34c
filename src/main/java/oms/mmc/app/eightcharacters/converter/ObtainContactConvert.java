/*
 * Maps one contact entry from a fetched contact list into a ContactWrapper, copying its fields and
 * tagging it with the fixed app id "bzpp".
 */
package oms.mmc.app.eightcharacters.converter;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import oms.mmc.app.eightcharacters.entity.bean.ObtainContactBean;
import oms.mmc.app.eightcharacters.wrapper.base.BaseBeanConvert;
import oms.mmc.util.DateUtil;

public class ObtainContactConvert implements BaseBeanConvert<ContactWrapper,ObtainContactBean.ContactsBean> {


    @Override
    public ContactWrapper beanConvertWrapper(ObtainContactBean.ContactsBean b) {
        ContactWrapper w=newBeanInstance();
        w.setContactId(b.getContact_digest());
        w.setName(b.getName());
        w.setGender(b.getGender());
        w.setCalendarType(b.getCalendar_type());
        w.setBirthday(b.getBirthday());
        // The birthday is stored twice: once as the raw string, and once as milliseconds parsed by
        // DateUtil, which become the wrapper's timestamp; the contact digest becomes the wrapper's
        // contact id.
        w.setUmixTime(DateUtil.parseToMillis(b.getBirthday()));
        w.setDefaultHour(b.getDefault_hour());
        w.setTimeZone(b.getTime_zone_diff());
        w.setAppId("bzpp");
        return w;
    }

    @Override
    public ContactWrapper newBeanInstance() {
        return new ContactWrapper();
    }

}
