/*
 * Builds contact data in two forms: a local ContactWrapper filled field by field, and JSON bodies
 * for contact-creation requests. One JSON builder takes form input and sends no services; the
 * other takes a parsed payment order and sends one service entry per purchased item. Both JSON
 * builders derive a lunar birthday from a solar instant with LunarCalendarConvert and serialize a
 * ReqContactBean through GsonUtils.
 */
package oms.mmc.app.eightcharacters.tools;

import com.velviria.talvavan.login.helper.CommonUtil;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.app.eightcharacters.api.GsonUtils;
import oms.mmc.app.eightcharacters.config.WebConfig;
import oms.mmc.app.eightcharacters.entity.bean.MonthInfoBean;
import oms.mmc.app.eightcharacters.entity.bean.ReqContactBean;
import oms.mmc.app.eightcharacters.entity.bean.ReqServicesBean;
import oms.mmc.app.eightcharacters.entity.bean.YearInfoBean;
import oms.mmc.app.eightcharacters.entity.paybean.NormalServiceBean;
import oms.mmc.app.eightcharacters.entity.paybean.ParsePayContentBean;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;

public class ContactRequestBuilder {

    /**
     * Copies each argument into the matching setter with no checks. The undefine argument is
     * stored through setUmixTime.
     */
    public static ContactWrapper createContactWrapper(String contactId, String name, int gender, String calendarType, String birthday, long undefine
            , String defaultHour, int time_zone_diff, boolean isExample, String appId, String extra) {
        ContactWrapper contactWrapper = new ContactWrapper();
        contactWrapper.setContactId(contactId);
        contactWrapper.setName(name);
        contactWrapper.setGender(gender);
        contactWrapper.setCalendarType(calendarType);
        contactWrapper.setBirthday(birthday);
        contactWrapper.setUmixTime(undefine);
        contactWrapper.setDefaultHour(defaultHour);
        contactWrapper.setTimeZone(time_zone_diff);
        contactWrapper.setIsExample(isExample);
        contactWrapper.setAppId(appId);
        contactWrapper.setExtra(extra);
        return contactWrapper;
    }


    /**
     * 生成创建联系人请求的json，services为空
     */
    public static String buildContactRequestJson(String addText, int gender, Calendar calendar, int calendarType, boolean isDefaultTime) {
        ReqContactBean reqContactBean = new ReqContactBean();
        // Set to an empty list rather than left null.
        List<ReqServicesBean> servicelist = new ArrayList();
        reqContactBean.setServices(servicelist);
        reqContactBean.setName(addText);
        reqContactBean.setGender(gender);
        // The solar birthday and the lunar birthday both come from the same Calendar instant.
        String formatMillis = EightCharDateUtil.formatMillis(calendar.getTimeInMillis());
        reqContactBean.setBirthday(formatMillis);
        Lunar lunar = LunarCalendarConvert.solarToLundar(calendar);
        String lunarBirthday = EightCharDateUtil.formatDateTime(lunar.getLunarYear(), lunar.getLunarMonth(), lunar.getLunarDay(), lunar.getLunarTime());
        reqContactBean.setLunar_birthday(lunarBirthday);
        // The offset comes from the device through CommonUtil, not from the calendar argument's
        // time zone.
        int timeoffset = CommonUtil.getTimezoneOffsetHours();
        reqContactBean.setTime_zone_diff(timeoffset);
        // WebConfig formatters turn the int calendar type into its name and the boolean into
        // yes/no text.
        reqContactBean.setCalendar_type(WebConfig.CalendarTypeFormatter.calendarTypeName(calendarType));
        reqContactBean.setDefault_hour(WebConfig.YesNoFormatter.toYesNo(isDefaultTime));
        return GsonUtils.toJson(reqContactBean);
    }


    /**
     * 根据订单内容生成创建联系人请求的json
     */
    public static String buildContactRequestFromPay(ParsePayContentBean.SubjectBean order, String order_sn) {
        // If any step throws, the error is logged and the JSON of the fields set so far is still
        // returned. For example, a failure while parsing the birthday yields a body with only name
        // and gender, and with services unset.
        ReqContactBean reqContactBean = new ReqContactBean();
        List<ParsePayContentBean.SubjectBean.ContentBean> content = order.getContent();
        try {
            // Only the first content entry is used. An empty content list throws here and falls
            // into the catch.
            ParsePayContentBean.SubjectBean.ContentBean contentBean = content.get(0);
            reqContactBean.setName(contentBean.getName());
            reqContactBean.setGender(contentBean.getGender());

            // Uses the device's default time zone. The lunar birthday comes from the parsed
            // millis, while the solar birthday string is copied from the order unchanged.
            Calendar gmt8Calendar_solar = Calendar.getInstance();
            long gmt8Date = EightCharDateUtil.parseToMillis(contentBean.getBirthday());
            gmt8Calendar_solar.setTimeInMillis(gmt8Date);
            Lunar lunar = LunarCalendarConvert.solarToLundar(gmt8Calendar_solar);
            String lunarBirthday = EightCharDateUtil.formatDateTime(lunar.getLunarYear(), lunar.getLunarMonth(), lunar.getLunarDay(), lunar.getLunarTime());

            reqContactBean.setBirthday(contentBean.getBirthday());
            reqContactBean.setLunar_birthday(lunarBirthday);
            reqContactBean.setTime_zone_diff(contentBean.getTime_zone_diff());
            reqContactBean.setCalendar_type(contentBean.getCalendar_type());
            reqContactBean.setDefault_hour(contentBean.getDefault_hour());

            List<ParsePayContentBean.SubjectBean.ContentBean.ServicesBean> servicesPays = contentBean.getServices();
            List<ReqServicesBean> services = new ArrayList<>();
            for (int i = 0; i < servicesPays.size(); i++) {
                ParsePayContentBean.SubjectBean.ContentBean.ServicesBean servicesPay = servicesPays.get(i);
                ReqServicesBean reqService = new ReqServicesBean();
                String service = servicesPay.getService();
                // Every service entry carries the same order number.
                reqService.setOrder_sn(order_sn);
                reqService.setService(service);
                // The extend_info type is chosen by service name. For example, services
                // [bazi_year, bazi_month, other] produce a year bean, a month bean and an empty
                // NormalServiceBean.ExtendInfoBean. The first two read their value from the
                // order's extend_info.
                if ("bazi_year".equals(service)) {
                    //年份服务带有extend_info
                    YearInfoBean yearInfoBean = new YearInfoBean();
                    yearInfoBean.setYear(servicesPay.getExtend_info().getYear());
                    reqService.setExtend_info(yearInfoBean);

                } else if ("bazi_month".equals(service)) {
                    MonthInfoBean monthInfoBean = new MonthInfoBean();
                    monthInfoBean.setMonth(servicesPay.getExtend_info().getMonth());
                    reqService.setExtend_info(monthInfoBean);
                } else {
                    NormalServiceBean normalService = new NormalServiceBean();
                    // ExtendInfoBean is an inner class, so it needs an outer NormalServiceBean
                    // instance to be created.
                    NormalServiceBean.ExtendInfoBean extend_info = normalService.new ExtendInfoBean();
                    reqService.setService(service);
                    reqService.setExtend_info(extend_info);
                }
                services.add(reqService);
            }
            reqContactBean.setServices(services);
        } catch (Exception e) {
            e.printStackTrace();
            zhy.com.highlight.util.L.e("订单解析出错了！！");
        }
        return GsonUtils.toJson(reqContactBean);
    }


}
