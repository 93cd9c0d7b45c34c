/*
 * Maps a contact returned by the server into a ContactWrapper. It fills defaults for missing text
 * fields and computes the birth timestamp through EightCharDateUtil.parseGmt8Date.
 */
package oms.mmc.app.eightcharacters.converter;

import android.text.TextUtils;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import java.util.Date;

import oms.mmc.app.eightcharacters.entity.bean.ResponseContactBean;
import oms.mmc.app.eightcharacters.tools.EightCharDateUtil;
import oms.mmc.app.eightcharacters.wrapper.base.BaseBeanConvert;

public class ResponseContactConvert implements BaseBeanConvert<ContactWrapper,ResponseContactBean>  {

    @Override
    public ContactWrapper beanConvertWrapper(ResponseContactBean bean) {
        ContactWrapper w=newBeanInstance();
        w.setContactId(bean.getContact_digest());
        // A null or empty name becomes "", the calendar type defaults to "solar" and the default
        // hour to "yes"; gender, birthday and time zone are copied as they are.
        w.setName(TextUtils.isEmpty(bean.getName())?"":bean.getName());
        w.setCalendarType(TextUtils.isEmpty(bean.getCalendar_type())? "solar" : bean.getCalendar_type());
        w.setDefaultHour(TextUtils.isEmpty(bean.getDefault_hour())?"yes": bean.getDefault_hour());
        w.setGender(bean.getGender());
        w.setBirthday(bean.getBirthday());
        // The parsed result is dereferenced directly, so the birthday must parse to a non-null
        // Date.
        Date date = EightCharDateUtil.parseGmt8Date(bean.getBirthday());
        w.setUmixTime(date.getTime());
        w.setTimeZone(bean.getTime_zone_diff());
        w.setAppId("bzpp");
        return w;
    }

    @Override
    public ContactWrapper newBeanInstance() {
        return new ContactWrapper();
    }
}
