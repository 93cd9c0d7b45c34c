/*
 * Builds request bodies that describe a person's birth details for a web service. It returns them
 * either as a ReqContactBean or as that bean's Gson JSON, filled from explicit arguments or from
 * the first content entry of a parsed pay order. Both routes store the solar birthday as
 * yyyyMMddHHmmss text. They derive the lunar birthday by converting to a Lunar and formatting it
 * with BaZiDateUtils.getLunarFormat. Order-based bodies copy each ordered service, stamping it
 * with the order number and a per-service extend info object. The last two methods copy fields
 * into a ContactWrapper and map the stored default contact into JieYiClientData.
 */
package oms.mmc.app.eightcharacters.tools;

import com.talvavan.pay.http.GsonUtils;
import com.velviria.lib.jieyizhuanqu.bean.JieYiClientData;
import com.velviria.talvavan.login.helper.LoginCoreUtil;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.config.WebConfig;
import oms.mmc.app.eightcharacters.entity.bean.MonthInfoBean;
import oms.mmc.app.eightcharacters.entity.bean.ReqContactBean;
import oms.mmc.app.eightcharacters.entity.bean.ReqServicesBean;
import oms.mmc.app.eightcharacters.entity.bean.YearInfoBean;
import oms.mmc.app.eightcharacters.entity.paybean.NormalServiceBean;
import oms.mmc.app.eightcharacters.entity.paybean.ParsePayContentBean;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;

import zhy.com.highlight.util.L;

public class BaZiBeanToJson {

  /** 根据命主信息生成请求体的JSON */
  public static String getReqContactBean(
      String name, int gender, Calendar calendar, int calendarType, boolean defaultHour) {
    // The services list is set but left empty, so a body built from raw details carries no
    // services.
    ReqContactBean body = new ReqContactBean();
    List<ReqServicesBean> reqServicesBeans = new ArrayList<>();
    body.setServices(reqServicesBeans);
    body.setName(name);
    body.setGender(gender);
    // The calendar's instant is formatted with the pattern yyyyMMddHHmmss in the default time
    // zone.
    body.setBirthday(BaZiDateUtils.getForMatDate(calendar.getTimeInMillis()));
    // The lunar date comes from the same calendar, so both birthdays describe one moment. The
    // four-argument getLunarFormat pads month, day and hour to two digits and appends 0000 for
    // minutes and seconds: lunar year 1990, month 5, day 3, time 7 gives 19900503070000.
    Lunar lunar = LunarCalendarConvert.solarToLundar(calendar);
    body.setLunar_birthday(
        BaZiDateUtils.getLunarFormat(
            lunar.getLunarYear(),
            lunar.getLunarMonth(),
            lunar.getLunarDay(),
            lunar.getLunarTime()));
    // The offset comes from LoginCoreUtil, not from the time zone of the calendar argument.
    body.setTime_zone_diff(LoginCoreUtil.getTimezoneOffset());
    // The int calendar type is turned into its name, and the boolean default-hour flag into yes/no
    // text, both through WebConfig formatters.
    body.setCalendar_type(WebConfig.CalendarTypeFormatter.calendarTypeName(calendarType));
    body.setDefault_hour(
        WebConfig.YesNoFormatter.toYesNo(defaultHour));
    String reqContactJson = GsonUtils.toJson(body);

    return reqContactJson;
  }

  /** 根据命主信息生成请求体 */
  public static ReqContactBean getReqContact(
          String name, int gender, Calendar calendar, int calendarType, boolean defaultHour) {
    // Runs the same steps as the JSON variant above but returns the bean itself, so the caller can
    // change it before serializing.
    ReqContactBean body = new ReqContactBean();
    List<ReqServicesBean> reqServicesBeans = new ArrayList<>();
    body.setServices(reqServicesBeans);
    body.setName(name);
    body.setGender(gender);
    body.setBirthday(BaZiDateUtils.getForMatDate(calendar.getTimeInMillis()));
    Lunar lunar = LunarCalendarConvert.solarToLundar(calendar);
    body.setLunar_birthday(
            BaZiDateUtils.getLunarFormat(
                    lunar.getLunarYear(),
                    lunar.getLunarMonth(),
                    lunar.getLunarDay(),
                    lunar.getLunarTime()));
    body.setTime_zone_diff(LoginCoreUtil.getTimezoneOffset());
    body.setCalendar_type(WebConfig.CalendarTypeFormatter.calendarTypeName(calendarType));
    body.setDefault_hour(
            WebConfig.YesNoFormatter.toYesNo(defaultHour));
    return body;
  }

  /**
   * 根据订单内容生成请求体的JSON
   *
   * @param subjectBean 订单内容
   * @param orderSn 订单号
   */
  public static String getReqContactBean(
      ParsePayContentBean.SubjectBean subjectBean, String orderSn) {

    ReqContactBean reqContactBean = new ReqContactBean();
    List<ParsePayContentBean.SubjectBean.ContentBean> contentBeanList =
        subjectBean.getContent();
    // Any failure below is caught and null is returned instead of a partly filled body.
    try {
      // Only the first content entry is read. An empty list throws here, and the catch below turns
      // that into a null result.
      ParsePayContentBean.SubjectBean.ContentBean contentBean = contentBeanList.get(0);
      reqContactBean.setName(contentBean.getName());
      reqContactBean.setGender(contentBean.getGender());

      // 新增农历出生日期
      Calendar calendar = Calendar.getInstance();
      // The order's birthday text is parsed as yyyyMMddHHmmss in the default zone.
      // getDateParseLong returns the current time for unparseable text instead of throwing, so in
      // that case the lunar birthday reflects now.
      calendar.setTimeInMillis(BaZiDateUtils.getDateParseLong(contentBean.getBirthday()));
      Lunar lunar = LunarCalendarConvert.solarToLundar(calendar);

      // The solar birthday keeps the order's original string; only the lunar birthday is
      // recomputed.
      reqContactBean.setBirthday(contentBean.getBirthday());
      reqContactBean.setLunar_birthday(
          BaZiDateUtils.getLunarFormat(
              lunar.getLunarYear(),
              lunar.getLunarMonth(),
              lunar.getLunarDay(),
              lunar.getLunarTime()));
      // Time zone, calendar type and default hour are copied as they appear in the order, while
      // the argument-based builders format these values themselves.
      reqContactBean.setTime_zone_diff(contentBean.getTime_zone_diff());
      reqContactBean.setCalendar_type(contentBean.getCalendar_type());
      reqContactBean.setDefault_hour(contentBean.getDefault_hour());

      List<ParsePayContentBean.SubjectBean.ContentBean.ServicesBean> servicesBeanList =
          contentBean.getServices();

      List<ReqServicesBean> reqServicesBeanList = new ArrayList<>();
      // Every service in the order gets its own request entry, each stamped with the same order
      // number.
      for (int j = 0; j < servicesBeanList.size(); j++) {
        ParsePayContentBean.SubjectBean.ContentBean.ServicesBean servicesBean =
            servicesBeanList.get(j);
        ReqServicesBean reqServicesBean = new ReqServicesBean();
        String service = servicesBean.getService();
        reqServicesBean.setOrder_sn(orderSn);
        reqServicesBean.setService(service);

        // 特殊变换一些请求体在填入
        if ("bazi_year".equals(service)) {
          // For bazi_year only the year is carried over from the order's extend info. A null
          // extend info throws and aborts the whole body.
          YearInfoBean yearFortuneBean = new YearInfoBean();
          yearFortuneBean.setYear(servicesBean.getExtend_info().getYear());
          reqServicesBean.setExtend_info(yearFortuneBean);
        } else if ("bazi_month".equals(service)) {
          // For bazi_month only the month is carried over, under the same rule as the year case.
          MonthInfoBean monthFortuneBean = new MonthInfoBean();
          monthFortuneBean.setMonth(servicesBean.getExtend_info().getMonth());
          reqServicesBean.setExtend_info(monthFortuneBean);
        } else {
          // Any other service name gets an empty ExtendInfoBean. Because it is an inner class, it
          // has to be created through a NormalServiceBean instance.
          NormalServiceBean.ExtendInfoBean extendInfoBean =
              new NormalServiceBean().new ExtendInfoBean();
          reqServicesBean.setService(service);
          reqServicesBean.setExtend_info(extendInfoBean);
        }
        reqServicesBeanList.add(reqServicesBean);
      }
      reqContactBean.setServices(reqServicesBeanList);
    } catch (Exception e) {
      e.printStackTrace();
      L.e("订单解析出错了！！");
      return null;
    }
    // The body is serialized only when every step above succeeded.
    String reqCtactJson = GsonUtils.toJson(reqContactBean);

    return reqCtactJson;
  }

  /**
   * 根据订单内容生成请求体
   *
   * @param subjectBean 订单内容
   * @param orderSn 订单号
   */
  public static ReqContactBean getReqContact(ParsePayContentBean.SubjectBean subjectBean, String orderSn) {

    ReqContactBean reqContactBean = new ReqContactBean();
    List<ParsePayContentBean.SubjectBean.ContentBean> contentBeanList =
            subjectBean.getContent();
    // Unlike the JSON variant, a failure here is only logged. The bean is still returned, so
    // fields set before the failing step stay filled and later ones stay unset.
    try {
      ParsePayContentBean.SubjectBean.ContentBean contentBean = contentBeanList.get(0);
      reqContactBean.setName(contentBean.getName());
      reqContactBean.setGender(contentBean.getGender());

      // 新增农历出生日期
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(BaZiDateUtils.getDateParseLong(contentBean.getBirthday()));
      Lunar lunar = LunarCalendarConvert.solarToLundar(calendar);

      reqContactBean.setBirthday(contentBean.getBirthday());
      reqContactBean.setLunar_birthday(
              BaZiDateUtils.getLunarFormat(
                      lunar.getLunarYear(),
                      lunar.getLunarMonth(),
                      lunar.getLunarDay(),
                      lunar.getLunarTime()));
      reqContactBean.setTime_zone_diff(contentBean.getTime_zone_diff());
      reqContactBean.setCalendar_type(contentBean.getCalendar_type());
      reqContactBean.setDefault_hour(contentBean.getDefault_hour());

      List<ParsePayContentBean.SubjectBean.ContentBean.ServicesBean> servicesBeanList =
              contentBean.getServices();

      List<ReqServicesBean> reqServicesBeanList = new ArrayList<>();
      for (int j = 0; j < servicesBeanList.size(); j++) {
        ParsePayContentBean.SubjectBean.ContentBean.ServicesBean servicesBean =
                servicesBeanList.get(j);
        ReqServicesBean reqServicesBean = new ReqServicesBean();
        String service = servicesBean.getService();
        reqServicesBean.setOrder_sn(orderSn);
        reqServicesBean.setService(service);

        // 特殊变换一些请求体在填入
        if ("bazi_year".equals(service)) {
          YearInfoBean yearFortuneBean = new YearInfoBean();
          yearFortuneBean.setYear(servicesBean.getExtend_info().getYear());
          reqServicesBean.setExtend_info(yearFortuneBean);
        } else if ("bazi_month".equals(service)) {
          MonthInfoBean monthFortuneBean = new MonthInfoBean();
          monthFortuneBean.setMonth(servicesBean.getExtend_info().getMonth());
          reqServicesBean.setExtend_info(monthFortuneBean);
        } else {
          NormalServiceBean.ExtendInfoBean extendInfoBean =
                  new NormalServiceBean().new ExtendInfoBean();
          reqServicesBean.setService(service);
          reqServicesBean.setExtend_info(extendInfoBean);
        }
        reqServicesBeanList.add(reqServicesBean);
      }
      // The services list is attached only after the loop finishes, so a failure inside the loop
      // leaves the services unset.
      reqContactBean.setServices(reqServicesBeanList);
    } catch (Exception e) {
      e.printStackTrace();
      L.e("订单解析出错了！！");
    }
    // Callers get a non-null bean even when parsing failed part way.
    return reqContactBean;
  }

  /** 根据下单的命主信息创建ContactWrapper */
  public static ContactWrapper getContactWrapper(
      String contactId,
      String name,
      int gender,
      String calendarType,
      String birthday,
      long umixTime,
      String defaultHour,
      int timeZone,
      boolean isExample,
      String appId,
      String extra) {
    // Each argument is copied unchanged with no checks or conversions, so values are stored
    // exactly as passed.
    ContactWrapper contactWrapper = new ContactWrapper();
    contactWrapper.setContactId(contactId);
    contactWrapper.setName(name);
    contactWrapper.setGender(gender);
    contactWrapper.setCalendarType(calendarType);
    contactWrapper.setBirthday(birthday);
    contactWrapper.setUmixTime(umixTime);
    contactWrapper.setDefaultHour(defaultHour);
    contactWrapper.setTimeZone(timeZone);
    contactWrapper.setIsExample(isExample);
    contactWrapper.setAppId(appId);
    contactWrapper.setExtra(extra);
    return contactWrapper;
  }

  /** 将默认命主转换为解疑专区的数据 */
  public static JieYiClientData contactConvertJieYiClient() {

    // The default contact is looked up through UserTools with the application instance as context
    // and false as the second argument.
    ContactWrapper defaultContactWrapper = UserTools.getContact(BaseApplication.getInstance(), false);

    JieYiClientData jieYiClientData = new JieYiClientData();
    jieYiClientData.setBirthday(defaultContactWrapper.getBirthday());
    jieYiClientData.setGender(defaultContactWrapper.getGender());
    // isExactHour is the inverse of the default-hour flag: it is false when isYes reports the
    // stored value as yes, and true otherwise.
    jieYiClientData.setIsExactHour(!WebConfig.YesNoFormatter.isYes(defaultContactWrapper.getDefaultHour()));
    jieYiClientData.setIsExample(defaultContactWrapper.getIsExample());
    jieYiClientData.setName(defaultContactWrapper.getName());

    return jieYiClientData;
  }
}
