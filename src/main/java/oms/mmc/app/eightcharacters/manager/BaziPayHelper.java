/*
 * Turns a request to unlock a paid reading for a contact into a payment, and records the resulting
 * service orders once payment succeeds. Each public unlock method first builds a JSON service
 * description from the contact and the static code tables, keeping it and the chosen key in
 * fields. It then builds the matching product list and calls startPay. The result comes back
 * through onActivityResult, which forwards success or failure to the controller callbacks using
 * those stored fields, so a builder call must come before startPay for the same purchase. On
 * success the stored JSON is parsed, a contact is created through ContactManager, and one local
 * order is saved per service. A failed contact creation is retried once after a second, then
 * handled through tip dialogs driven by a shared error counter.
 */
package oms.mmc.app.eightcharacters.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvavan.lib.base.utils.AppMetaUtils;
import com.talvavan.lib.base.utils.AppPrefs;
import com.talvavan.pay.TalvavanPayListener;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.ToastUtil;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.sdk.consult.ConsultLauncher;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.plugin.talvavan_database.control.impl.OrderControl;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.api.ContactManager;
import oms.mmc.app.eightcharacters.api.GsonUtils;
import oms.mmc.app.eightcharacters.config.WebConfig;
import oms.mmc.app.eightcharacters.converter.OrderTitleHelper;
import oms.mmc.app.eightcharacters.converter.OrderWrapperConvert;
import oms.mmc.app.eightcharacters.dialog.BaZiTipDialog;
import oms.mmc.app.eightcharacters.dialog.WaitingDialog;
import oms.mmc.app.eightcharacters.entity.bean.ResponseContactBean;
import oms.mmc.app.eightcharacters.entity.paybean.BaseServiceBean;
import oms.mmc.app.eightcharacters.entity.paybean.MonthServiceBean;
import oms.mmc.app.eightcharacters.entity.paybean.NormalServiceBean;
import oms.mmc.app.eightcharacters.entity.paybean.ParsePayContentBean;
import oms.mmc.app.eightcharacters.entity.paybean.PayContentBean;
import oms.mmc.app.eightcharacters.entity.paybean.YearServiceBean;
import oms.mmc.app.eightcharacters.listener.OnDialogListener;
import oms.mmc.app.eightcharacters.net.base.ContactResultListener;
import oms.mmc.app.eightcharacters.receiver.UserChangeHelper;
import oms.mmc.app.eightcharacters.tools.ContactRequestBuilder;
import oms.mmc.app.eightcharacters.tools.EightCharDateUtil;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.numerology.Lunar;
import oms.mmc.pay.MMCPayController;
import oms.mmc.tools.AnalyticsTool;
import oms.mmc.util.LogUtil;
import oms.mmc.versionhelper.BasePayVersionManager;

/**
 * Extends the base pay-version manager, whose no-argument onPaySuccess, onPayCancel and
 * onPayFailture handlers are called from the overridden controller hooks below. The OnOrderResult2
 * overloads receive the controller's order results.
 */
public class BaziPayHelper extends BasePayVersionManager implements MMCPayController.OnOrderResult2 {
    /**
     * Created lazily on the first order submission and reused for retries. It is shown while the
     * contact is being created and dismissed on success or when an error dialog appears.
     */
    WaitingDialog loadingDialog;
    /**
     * Rows are parallel to serviceNames and productIds. A row with more than one code has one
     * extra leading code that stands for the whole group, so row 0 has three codes but two names.
     * buildContactContent maps code j of such a row to name j-1.
     */
    public static final String[][] serviceCodes = {{"bzpp_caiyunfenxi", "bzpp_caiyunfenxi_yuce", "bzpp_caiyunfenxi_licai"},//财运moneyFortune
            {"bzpp_hunlianjianyi", "bzpp_hunlianjianyi_qingganfenxi", "bzpp_hunlianjianyi_ganqingfazhan", "bzpp_hunlianjianyi_lianaishiji", "bzpp_hunlianjianyi_hunyinshiji"},
            {"bzpp_shiyefazhan"},//事业发展
            {"bzpp_jiankangyangsheng"},//健康养生
            {"bzpp_baziminggong"},//八字命宫
            {"bzpp_shishenxiangjie"},//十神详解
            {"bzpp_dayunliulian"},//大运流年
    };

    /**
     * Service identifiers written into the pay JSON. Each row has the same length as the matching
     * productIds row, so unlocking a whole group buys one product per service.
     */
    public static final String[][] serviceNames = {{"fortune_analysis", "investment_financing"},
            {"emotion_analysis", "emotion_development", "love_opportunity", "marriage_opportunity"},
            {"career_analysis"}, {"keep_health"}, {"constellation_explain"}, {"ten_god_explain"}, {"ten_year_luck"}};

    /**
     * Row i holds the product ids sold for serviceNames row i, index for index. For example,
     * productIds[0][1] pairs with serviceNames[0][1] and with serviceCodes[0][2].
     */
    public static final String[][] productIds = {{"100360005", "100360012"}, //财运fortune_analysis
            {"100360008", "100360009", "100360010", "100360011"},
            {"100360006"},// 事业career_analysis
            {"100360007"},//健康养生
            {"100360013"},//命宫
            {"100360014"},//十神shishenxiangjie
           {"100360004"},//大运流年
    };

    //整年(2018年、其他年份)，月份(2018年、其他年份)
    public static final String[] vipProductIds = {"100200014", "100200005", "100200015", "100200006"};
    /**
     * Bundle keys. buildContactContent recognizes indexes 1, 2, 4 and 5; any other combo key
     * yields an empty services list.
     */
    public static final String[] comboCodes = {"bzpp_taocan_all", "bzpp_taocan_caiyun_hunlian_shiye_jiankang"
            , "bzpp_taocan_minggong_shishen", "bzpp_taocan_liunian_dayun",
            "bzpp_taocan_all_2018", "bzpp_taocan_liunian_dayun_2018"};

    /**
     * Index 1 tells the month builders to emit all twelve months. Any other key, index 0 included,
     * emits only the current lunar month.
     */
    public static final String[] monthlyCodes = {"bzpp_liuyueyuncheng", "bzpp_allmonthsyuncheng", "bzpp_liunian_single", "bzpp_liunian_next"};
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
    /**
     * Passed as the app code to every success and failure callback forwarded from
     * onActivityResult.
     */
    public static String appCode = "1001";
    /**
     * JSON service description of the purchase in progress. Each unlock method sets it before
     * startPay, and it is read back when the payment result arrives, or used as a fallback when a
     * callback supplies no content.
     */
    private MMCPayController.ServiceContent serviceContent;
    /**
     * Key of the purchase in progress, set by the content builders and forwarded as itemId to the
     * pay callbacks. It is the empty string for a whole-year unlock.
     */
    private String selectedKey;
    /**
     * Text shown in the tip dialog on the third and later order-creation failures.
     */
    public String relateText;

    /**
     * 暂时未用到
     */
    private static final float[][] prices = {{55, 29.9f, 29.9f}, {55, 15.9f, 15.9f, 15.9f, 15.9f}, {49.9f},
            {39.9f}, {9.9f}, {49.9f},{59.9f}};

    private static final float[] comboPrices = {279, 159, 99, 109,279,109};//套餐价格，没有用到
    private static final float[] extraPrices = {19.9f, 199, 69.9f, 69.9f};//暂时没有用到


    /**
     * Only stores the context on the base manager; the activity used for analytics, dialogs and
     * payment is read later through getActivity().
     */
    public BaziPayHelper(Context $context) {
        setConext($context);
    }

    /**
     * Adds a plain service with no extra info by passing an empty type, which falls through to the
     * default branch of addServiceBean.
     */
    private void addService(List<BaseServiceBean> services, String code) {
        addServiceBean(services, code, "", "");
    }

    /**
     * Picks the bean class from type. The month and year types attach extendInfo as a month or a
     * year; any other type builds a NormalServiceBean and ignores extendInfo. For example, type
     * bazi_year with a year string gives a YearServiceBean whose extend info holds that year. type
     * must not be null, because switching on a null String throws.
     */
    private void addServiceBean(List<BaseServiceBean> list, String service, String extendInfo, String type) {
        BaseServiceBean bean;
        switch (type) {
            case "bazi_month":
                MonthServiceBean monthBean = new MonthServiceBean();
                monthBean.setService(service);
                MonthServiceBean.ExtendInfoBean monthExtendInfo = (MonthServiceBean.ExtendInfoBean) monthBean.newExtendInfo();
                monthExtendInfo.setMonth(extendInfo);
                monthBean.setExtend_info(monthExtendInfo);
                bean = monthBean;
                break;
            case "bazi_year":
                YearServiceBean yearBean = new YearServiceBean();
                yearBean.setService(service);
                YearServiceBean.ExtendInfoBean yearExtendInfo = (YearServiceBean.ExtendInfoBean) yearBean.newExtendInfo();
                yearExtendInfo.setYear(extendInfo);
                yearBean.setExtend_info(yearExtendInfo);
                bean = yearBean;
                break;
            default:
                bean = new NormalServiceBean();
                bean.setService(service);
                break;
        }

        list.add(bean);
    }

    /**
     * Uses vipProductIds[2] when year equals the fixed year literal and vipProductIds[3]
     * otherwise. It records the formatted year and month as the month parameter, so each of the
     * twelve monthly products differs.
     */
    private PayParams.Products buildMonthProduct(int year, int month) {
        PayParams.Products products = new PayParams.Products();
        products.setId(year == 2018 ? vipProductIds[2] : vipProductIds[3]);
        JsonObject json = new JsonObject();
        json.addProperty("month", EightCharDateUtil.formatYearMonth(year, month));
        products.setParameters(json);
        return products;
    }

    /**
     * Copies the contact's birth data into a single content entry and fills its services from id.
     * When isCombo is true, id is matched against comboCodes; otherwise every serviceCodes row is
     * scanned. Example: id serviceCodes[0][2] is found at row 0, j 2, so serviceNames[0][1] is
     * added, while serviceCodes[1][0] adds all four names of row 1. onPaySuccessed later parses
     * the resulting subject, content and services nesting.
     */
    private MMCPayController.ServiceContent buildContactContent(ContactWrapper contact, String id, boolean isCombo) {
        // Stored first so the result callbacks report this key.
        this.selectedKey = id;
        String name = contact.getName();
        int gender = contact.getGender();
        String birthday = contact.getBirthday();
        String calendartype = contact.getCalendarType();
        String defaulthour = contact.getDefaultHour();
        int timeZoneDiff = contact.getTimeZone();
        List<PayContentBean.SubjectBean.ContentBean> content = new ArrayList<>();
        PayContentBean payContent = new PayContentBean();
        PayContentBean.SubjectBean subject = new PayContentBean.SubjectBean();
        PayContentBean.SubjectBean.ContentBean contentBean = new PayContentBean.SubjectBean.ContentBean();
        contentBean.setName(name);
        contentBean.setGender(gender);
        contentBean.setBirthday(birthday);
        contentBean.setCalendar_type(calendartype);
        contentBean.setDefault_hour(defaulthour);
        contentBean.setTime_zone_diff(timeZoneDiff);
        List<BaseServiceBean> services = new ArrayList<>();
        if (isCombo) {
            // Covers rows 0 to 3 of serviceNames: 2+4+1+1 gives eight services, matching the eight
            // products unlockAllCombo adds from the same rows.
            if (comboCodes[1].equals(id)) {//套餐一
                for (int i = 0; i < 4; i++) {
                    for (int j = 0; j < serviceNames[i].length; j++) {
                        addService(services, serviceNames[i][j]);
                    }
                }
            } else if (comboCodes[2].equals(id)) {//套餐二
                // Rows 4 and 5 give two services, one per product added in unlockMingGongShiShen.
                for (int i = 4; i < 6; i++) {
                    for (int j = 0; j < serviceNames[i].length; j++) {
                        addService(services, serviceNames[i][j]);
                    }
                }

            }else if (comboCodes[4].equals(id)) {
                // All seven rows give eleven services, and the year bean added next makes twelve.
                // This matches the eleven products plus one year product sent by
                // unlockAllServices2018.
                for (int i = 0; i < serviceNames.length; i++) {
                    for (int j = 0; j < serviceNames[i].length; j++) {
                        addService(services, serviceNames[i][j]);
                    }
                }

                addServiceBean(services, "bazi_year", String.valueOf(2019),"bazi_year");
            }else if (comboCodes[5].equals(id)) {
                // Two services, a year bean and the first name of row 6, matching the two products
                // unlockLiunianDayun sends.
                addServiceBean(services, "bazi_year", String.valueOf(2019),"bazi_year");
                addService(services, serviceNames[6][0]);
            }
        } else {
            // The scan does not stop at a match. Because every code in the table is distinct, one
            // id adds services from a single position.
            for (int i = 0; i < serviceCodes.length; i++) {
                for (int j = 0; j < serviceCodes[i].length; j++) {
                    final String code = serviceCodes[i][j];
                    // Multi-code rows carry a leading group code, hence the offset handling below.
                    if (serviceCodes[i].length > 1) {//长度为多个的
                        // The group code adds every name of the row. The bound is length-1 because
                        // names have one entry fewer than codes.
                        if (j == 0 && code.equals(id)) {
                            for (int k = 0; k < serviceCodes[i].length - 1; k++)
                                addService(services, serviceNames[i][k]);
                        } else if (code.equals(id)) {
                            LogUtil.log("日志", "错误位置" + i);
                            // Single codes in a group row are shifted by one to skip the group
                            // code; for example, serviceCodes[1][3] adds serviceNames[1][2].
                            addService(services, serviceNames[i][j - 1]);
                        }
                    } else if (code.equals(id))
                        addService(services, serviceNames[i][j]);
                }
            }
        }

        LogUtil.log("日志", "点击获取的内容为：" + new Gson().toJson(services));

        contentBean.setServices(services);
        content.add(contentBean);
        subject.setContent(content);
        payContent.setSubject(subject);
        // This serialized string is what ServiceContent.getContent returns in onPaySuccessed,
        // where it is parsed back into ParsePayContentBean.
        return new MMCPayController.ServiceContent(10, GsonUtils.toJson(payContent));
    }

    /**
     * Makes one product without parameters per id, in argument order. An empty array gives an
     * empty list, and a whole row such as productIds[1] can be passed as the varargs array.
     */
    private List<PayParams.Products> buildProducts(String... ids) {
        List<PayParams.Products> list = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            PayParams.Products products = new PayParams.Products();
            products.setId(ids[i]);
            list.add(products);
        }
        return list;
    }

    /**
     * Builds the same contact entry as buildContactContent, but its services depend on
     * resultLunar. With a Lunar, id monthlyCodes[1] adds twelve month beans for the lunar year and
     * any other id adds only the lunar month. With null, one year bean for year is added;
     * unlockYearPlan passes null and its year, giving a single year bean.
     */
    private MMCPayController.ServiceContent buildYearOrMonthContent(ContactWrapper contact, String id, int year, Lunar resultLunar) {
        this.selectedKey = id;
        String name = contact.getName();
        int gender = contact.getGender();
        String birthday = contact.getBirthday();
        String calendartype = contact.getCalendarType();
        String defaulthour = contact.getDefaultHour();
        int timeZoneDiff = contact.getTimeZone();
        List<PayContentBean.SubjectBean.ContentBean> content = new ArrayList<>();
        PayContentBean payContent = new PayContentBean();
        PayContentBean.SubjectBean subject = new PayContentBean.SubjectBean();
        PayContentBean.SubjectBean.ContentBean contentBean = new PayContentBean.SubjectBean.ContentBean();
        contentBean.setName(name);
        contentBean.setGender(gender);
        contentBean.setBirthday(birthday);
        contentBean.setCalendar_type(calendartype);
        contentBean.setDefault_hour(defaulthour);
        contentBean.setTime_zone_diff(timeZoneDiff);
        List<BaseServiceBean> services = new ArrayList<>();
        if (resultLunar != null) {
            if (monthlyCodes[1].equals(id)) {//添加十二个月份
                for (int i = 1; i <= 12; i++) {
                    addServiceBean(services, "bazi_month", EightCharDateUtil.formatYearMonth(resultLunar.getLunarYear(), i),"bazi_month");
                }
            } else {//添加当前月份
                // Formatted from the lunar year and month so it matches the parameter that
                // buildMonthProduct puts on the product for the same month.
                String extendInfo = EightCharDateUtil.formatYearMonth(resultLunar.getLunarYear(), resultLunar.getLunarMonth());
                addServiceBean(services, "bazi_month", extendInfo,"bazi_month");
            }
        } else {//添加整年
            addServiceBean(services, "bazi_year", String.valueOf(year),"bazi_year");
        }
        contentBean.setServices(services);
        content.add(contentBean);
        subject.setContent(content);
        payContent.setSubject(subject);
        return new MMCPayController.ServiceContent(10, GsonUtils.toJson(payContent));
    }

    /**
     * Uses vipProductIds[0] when year equals the fixed year literal and vipProductIds[1]
     * otherwise; the year is sent as a string parameter.
     */
    private PayParams.Products buildYearProduct(int year) {
        PayParams.Products products = new PayParams.Products();
        products.setId(year == 2018?vipProductIds[0]:vipProductIds[1]);
        JsonObject json = new JsonObject();
        json.addProperty("year", String.valueOf(year));
        products.setParameters(json);
        return products;
    }

    /**
     * Builds the same services as buildYearOrMonthContent, then appends the first name of
     * serviceNames row 6 and a year bean for the fixed year. With twelve months this gives
     * fourteen services, the same count as the fourteen products from unlockYearWithMonths.
     */
    private MMCPayController.ServiceContent buildLunarContent(ContactWrapper contact, String id, int year, Lunar resultLunar) {
        this.selectedKey = id;
        String name = contact.getName();
        int gender = contact.getGender();
        String birthday = contact.getBirthday();
        String calendartype = contact.getCalendarType();
        String defaulthour = contact.getDefaultHour();
        int timeZoneDiff = contact.getTimeZone();
        List<PayContentBean.SubjectBean.ContentBean> content = new ArrayList<>();
        PayContentBean payContent = new PayContentBean();
        PayContentBean.SubjectBean subject = new PayContentBean.SubjectBean();
        PayContentBean.SubjectBean.ContentBean contentBean = new PayContentBean.SubjectBean.ContentBean();
        contentBean.setName(name);
        contentBean.setGender(gender);
        contentBean.setBirthday(birthday);
        contentBean.setCalendar_type(calendartype);
        contentBean.setDefault_hour(defaulthour);
        contentBean.setTime_zone_diff(timeZoneDiff);
        List<BaseServiceBean> services = new ArrayList<>();
        if (resultLunar != null) {
            if (monthlyCodes[1].equals(id)) {//添加十二个月份
                for (int i = 1; i <= 12; i++) {
                    addServiceBean(services, "bazi_month", EightCharDateUtil.formatYearMonth(resultLunar.getLunarYear(), i),"bazi_month");
                }
            } else {//添加当前月份
                String extendInfo = EightCharDateUtil.formatYearMonth(resultLunar.getLunarYear(), resultLunar.getLunarMonth());
                addServiceBean(services, "bazi_month", extendInfo,"bazi_month");
            }
        } else {//添加整年
            addServiceBean(services, "bazi_year", String.valueOf(year),"bazi_year");
        }
        //大运流年
        addServiceBean(services, serviceNames[6][0], "", "");
        // The year bean comes after the row-6 service, as in the comboCodes[5] case of
        // buildContactContent.
        addServiceBean(services, "bazi_year", String.valueOf(2019),"bazi_year");
        contentBean.setServices(services);
        content.add(contentBean);
        subject.setContent(content);
        payContent.setSubject(subject);
        return new MMCPayController.ServiceContent(10, GsonUtils.toJson(payContent));
    }

    /**
     * Single-service unlock: key serviceCodes[0][2] maps to serviceNames[0][1] and is paid by
     * productIds[0][1]. The analytics event is sent before payment starts, whatever the outcome.
     */
    public void unlockWealthLicai(ContactWrapper contact) {
        //解锁理财配置
        AnalyticsTool.onEvent(getActivity(), "V100_gerenfenxi_content", "解锁财运分析");
        serviceContent = buildContactContent(contact, serviceCodes[0][2], false);
        List<PayParams.Products> products = buildProducts(productIds[0][1]);
        startPay(contact, products);
    }

    /**
     * serviceCodes[0][1] maps to serviceNames[0][0] and is paid by productIds[0][0].
     */
    public void unlockWealthYuce(ContactWrapper contact) {
        //解锁预测Id
        AnalyticsTool.onEvent(getActivity(), "V100_gerenfenxi_content", "解锁财运分析");
        serviceContent = buildContactContent(contact, serviceCodes[0][1], false);
        List<PayParams.Products> products = buildProducts(productIds[0][0]);
        startPay(contact, products);
    }

    /**
     * Row 6 has a single code, so the code, name and product all use index 0. No analytics event
     * is sent here.
     */
    public void unlockDayunLiulian(ContactWrapper contact) {
        serviceContent = buildContactContent(contact, serviceCodes[6][0], false);
        List<PayParams.Products> products = buildProducts(productIds[6][0]);
        startPay(contact, products);
    }

    /**
     * Buys every product in rows 0 to 3, eight in all, for combo comboCodes[1]. The analytics
     * event is sent after startPay, so it is logged even when startPay returns early for login.
     */
    public void unlockAllCombo(ContactWrapper contact) {
        serviceContent = buildContactContent(contact, comboCodes[1], true);
        List<PayParams.Products> products = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < productIds[i].length; j++) {
                PayParams.Products product = new PayParams.Products();
                product.setId(productIds[i][j]);
                products.add(product);
            }
        }
        startPay(contact, products);
        AnalyticsTool.onEvent(getActivity(), "V100_gerenfenxi_content", "一键查看全部");
    }

    /**
     * The row's group code adds all four names and the whole productIds[1] row is passed, so four
     * services match four products.
     */
    public void unlockLoveAnalysis(ContactWrapper contact) {
        //解锁所有情缘配置
        AnalyticsTool.onEvent(getActivity(), "V100_gerenfenxi_content", "解锁婚恋分析");
        serviceContent = buildContactContent(contact, serviceCodes[1][0], false);
        List<PayParams.Products> products = buildProducts(productIds[1]);
        startPay(contact, products);
    }

    /**
     * serviceCodes[1][2] maps to serviceNames[1][1] and is paid by productIds[1][1].
     */
    public void unlockEmotionDevelopment(ContactWrapper contact) {
        //解锁情感发展Id
        AnalyticsTool.onEvent(getActivity(), "V100_gerenfenxi_content", "解锁婚恋分析");
        serviceContent = buildContactContent(contact, serviceCodes[1][2], false);
        List<PayParams.Products> products = buildProducts(productIds[1][1]);
        startPay(contact, products);
    }

    /**
     * serviceCodes[1][4] maps to serviceNames[1][3], the last name of the row, and is paid by
     * productIds[1][3].
     */
    public void unlockLoveTimeline(ContactWrapper contact) {
        //解锁婚姻时机Id
        AnalyticsTool.onEvent(getActivity(), "V100_gerenfenxi_content", "解锁婚恋分析");
        serviceContent = buildContactContent(contact, serviceCodes[1][4], false);
        List<PayParams.Products> products = buildProducts(productIds[1][3]);
        startPay(contact, products);
    }

    /**
     * serviceCodes[1][3] maps to serviceNames[1][2] and is paid by productIds[1][2].
     */
    public void unlockMarriageOpportunity(ContactWrapper contact) {
        //解锁恋爱时机Id
        AnalyticsTool.onEvent(getActivity(), "V100_gerenfenxi_content", "解锁婚恋分析");
        serviceContent = buildContactContent(contact, serviceCodes[1][3], false);
        List<PayParams.Products> products = buildProducts(productIds[1][2]);
        startPay(contact, products);
    }

    /**
     * serviceCodes[1][1] maps to serviceNames[1][0] and is paid by productIds[1][0].
     */
    public void unlockEmotionAnalysis(ContactWrapper contact) {
        //解锁情感分析Id
        AnalyticsTool.onEvent(getActivity(), "V100_gerenfenxi_content", "解锁婚恋分析");
        serviceContent = buildContactContent(contact, serviceCodes[1][1], false);
        List<PayParams.Products> products = buildProducts(productIds[1][0]);
        startPay(contact, products);
    }

    public void unlockHealthCare(ContactWrapper contact) {
        //解锁健康养生配置
        AnalyticsTool.onEvent(getActivity(), "V100_gerenfenxi_content", "解锁健康养生");
        serviceContent = buildContactContent(contact, serviceCodes[3][0], false);
        List<PayParams.Products> products = buildProducts(productIds[3][0]);
        startPay(contact, products);
    }

    /**
     * Passes an empty key and a null Lunar, so the content holds one year bean for year. The
     * product id depends on whether year equals the fixed year in buildYearProduct.
     */
    public void unlockYearPlan(int year, ContactWrapper contact) {//解锁整年
        //解锁整年规划配置
        serviceContent = buildYearOrMonthContent(contact, "", year, null);
        PayParams.Products mYearProduct = buildYearProduct(year);
        List<PayParams.Products> products = new ArrayList<>();
        products.add(mYearProduct);
        startPay(contact, products);
    }

    /**
     * Combo comboCodes[5]: the row-6 product plus a year product for the same fixed year that
     * buildContactContent writes into the year bean.
     */
    public void unlockLiunianDayun(ContactWrapper contact) {
        serviceContent = buildContactContent(contact, comboCodes[5], true);
        List<PayParams.Products> products = new ArrayList<>();

        PayParams.Products product = new PayParams.Products();
        product.setId(productIds[6][0]);
        PayParams.Products productliunian = buildYearProduct(2019);
        products.add(product);
        products.add(productliunian);
        startPay(contact, products);
    }

    /**
     * resultLunar must not be null, since its lunar year and month are read for the product. Key
     * monthlyCodes[0] makes the content carry just that month. year is passed as -1 because the
     * builder uses it only when there is no Lunar.
     */
    public void unlockMonthPlan(int year, ContactWrapper contact, Lunar resultLunar) { //解锁某个选定的年内月份
        //解锁特定月份的配置
        serviceContent = buildYearOrMonthContent(contact, monthlyCodes[0], -1, resultLunar);
        PayParams.Products monthlyProduct = buildMonthProduct(resultLunar.getLunarYear(), resultLunar.getLunarMonth());
        List<PayParams.Products> products = new ArrayList<>();
        products.add(monthlyProduct);
        startPay(contact, products);
    }

    /**
     * Sends twelve month products for months 1 to 12 of the lunar year, matching the twelve month
     * beans that monthlyCodes[1] makes the builder emit. resultLunar must not be null.
     */
    public void unlockAllMonths(ContactWrapper contact, Lunar resultLunar) {//解锁十二个月份
        //解锁所有的月支配置
        serviceContent = buildYearOrMonthContent(contact, monthlyCodes[1], -1, resultLunar);
        List<PayParams.Products> products = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            products.add(buildMonthProduct(resultLunar.getLunarYear(), i));
        }
        startPay(contact, products);
    }

    /**
     * Combo comboCodes[2]: two products from rows 4 and 5, in the same order as the two services
     * the builder adds.
     */
    public void unlockMingGongShiShen(ContactWrapper contact) {
        serviceContent = buildContactContent(contact, comboCodes[2], true);
        List<PayParams.Products> products = new ArrayList<>();
        //set命宫
        PayParams.Products productMinggong = new PayParams.Products();
      productMinggong.setId(productIds[4][0]);
        //set shishen
        PayParams.Products productShishen = new PayParams.Products();
        productShishen.setId(productIds[5][0]);
        products.add(productMinggong);
        products.add(productShishen);
        startPay(contact, products);
    }

    /**
     * Buys every product in every row, eleven in all, plus a year product for the fixed year,
     * matching the twelve services built for comboCodes[4].
     */
    public void unlockAllServices2018(ContactWrapper contact) {
        serviceContent = buildContactContent(contact, comboCodes[4], true);
        List<PayParams.Products> products = new ArrayList<>();
        for (int i = 0; i <productIds.length; i++) {
            for (int j = 0; j < productIds[i].length; j++) {
                PayParams.Products product = new PayParams.Products();
                product.setId(productIds[i][j]);
                String log = "循环获取的付费点为：" + productIds[i][j] + "," + i + "," + j;
                products.add(product);
            }
        }
        products.add(buildYearProduct(2019));
        startPay(contact, products);
    }

    public void unlockShiShen(ContactWrapper contact) {
        //解锁排盘十神详解
        AnalyticsTool.onEvent(getActivity(), "V100_gerenfenxi_content", "排盘十神解锁");
        serviceContent = buildContactContent(contact, serviceCodes[5][0], false);
        List<PayParams.Products> products = buildProducts(productIds[5][0]);
        startPay(contact, products);
    }

    /**
     * The group code serviceCodes[0][0] adds both row-0 names, and the whole productIds[0] row is
     * bought. Unlike most single unlocks, the event is sent after startPay.
     */
    public void unlockWealthAnalysis(ContactWrapper contact) {
        serviceContent = buildContactContent(contact, serviceCodes[0][0], false);
        List<PayParams.Products> products = buildProducts(productIds[0]);
        startPay(contact, products);
        AnalyticsTool.onEvent(getActivity(), "V100_gerenfenxi_content", "解锁财运分析");
    }

    public void unlockCareerDevelopment(ContactWrapper contact) {
        //解锁事业发展
        AnalyticsTool.onEvent(getActivity(), "V100_gerenfenxi_content", "解锁事业发展");
        serviceContent = buildContactContent(contact, serviceCodes[2][0], false);
        List<PayParams.Products> products = buildProducts(productIds[2][0]);
        startPay(contact, products);
    }

    public void unlockMingGong(ContactWrapper contact) {
        //解锁排盘命宫详解
        AnalyticsTool.onEvent(getActivity(), "V100_gerenfenxi_content", "排盘命宫解锁");
        serviceContent = buildContactContent(contact, serviceCodes[4][0], false);
        List<PayParams.Products> products = buildProducts(productIds[4][0]);
        startPay(contact, products);
    }

    /**
     * Buys fourteen products: twelve month products for the lunar year, a year product for year,
     * and the row-6 product carrying the current lunar month as its month parameter. year must be
     * a decimal integer string, since Integer.parseInt throws NumberFormatException otherwise.
     * resultLunar must not be null.
     */
    public void unlockYearWithMonths(ContactWrapper contact, Lunar resultLunar, String year) {//解锁整年
        //解锁整年规划配置
        List<PayParams.Products> products = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            products.add(buildMonthProduct(resultLunar.getLunarYear(), i));
        }
        PayParams.Products mYearProduct = buildYearProduct(Integer.parseInt(year));
        serviceContent = buildLunarContent(contact, monthlyCodes[1], -1, resultLunar);

        PayParams.Products product = new PayParams.Products();
        product.setId(productIds[6][0]);
        JsonObject json = new JsonObject();
        json.addProperty("month", EightCharDateUtil.formatYearMonth(resultLunar.getLunarYear(), resultLunar.getLunarMonth()));
        product.setParameters(json);
        products.add(mYearProduct);
        products.add(product);
        startPay(contact, products);
    }

    /**
     * Only results that carry an intent reach PayManager2; with a null intent neither callback
     * fires. The callbacks forward the order id with appCode and the fields stored by the last
     * unlock call. A failure without an order id is dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (intent != null) {
            PayManager2.onRequestResult(requestCode, resultCode, intent, new TalvavanPayListener() {
                @Override
                public void onPayFail(PayOrderModel payOrderModel) {
                    if (payOrderModel != null && payOrderModel.getOrderId() != null) {
                        BaziPayHelper.this.onPayFailture(payOrderModel.getOrderId(), appCode, selectedKey, serviceContent);
                    }
                }

                @Override
                public void onPaySuccess(PayOrderModel payOrderModel) {
                    BaziPayHelper.this.onPaySuccessed(payOrderModel.getOrderId(), appCode, selectedKey, serviceContent);
                }
            });
        }
    }

    /**
     * Builds pay parameters from the contact's birth data and launches payment through
     * PayParams.startPay. A user who is not logged in, on the channel checked by AppMetaUtils, is
     * sent to login with a toast and nothing is paid. The serviceContent and selectedKey set by
     * the caller stay in place either way.
     */
    public void startPay(ContactWrapper contact, List<PayParams.Products> products) {
        if (!LoginMsgHandler.getInstance().isLoggedIn()&&AppMetaUtils.isVivoChannel(getContext())) {
            LoginMsgHandler.getInstance().getMsgClick().goLogin(getContext());
            ToastUtil.showToast(getContext(),"请先登录");
            return;
        }

        RecordModel model = new RecordModel();
        model.setName(contact.getName());
        // Gender 1 is sent as male; any other value is sent as not male.
        model.setMale(contact.getGender() == 1);
        model.setBirthday(contact.getBirthday());
        model.setCalendarType(contact.getCalendarType());
        model.setDefaultHour(contact.getDefaultHour());
        model.setTimezone(contact.getTimeZone());
        PayParams params = PayParams.genPayParams(getContext(), "10036", "bazi", "contact", model, products);

        // loginHandler is filled lazily. The user id is attached only when non-empty; otherwise
        // the parameters go without one.
        if (loginHandler == null) {
            loginHandler = LoginMsgHandler.getInstance();
        }
        String userId = loginHandler.getUserId3();
        if (!TextUtils.isEmpty(userId)) {
            params.setUserId(userId);
        }

        // In debug builds the charged amount is overridden with 0.01.
        if (LogUtil.DEBUG) {
            params.setCustomAmount(0.01f);
        }

        PayParams.startPay(getActivity(), params);
    }

    /**
     * Unregisters the user-change listener if one is held, and clears the retry counter and
     * purchase fields. A later success callback without content then finds no stored content and
     * does nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loginHandler == null) {
            loginHandler = LoginMsgHandler.getInstance();
        }
        //注销用户变更监听
        if (userChangeHelper != null) {
            userChangeHelper.unregister();
        }

        errorCount = 0;
        serviceContent = null;
        selectedKey = null;
    }

    /**
     * Shows a toast, then notifies the base manager. The three-argument overload below does
     * nothing.
     */
    @Override
    public void onPayCancel(String orderId, String appCode, String itemId, MMCPayController.ServiceContent content) {
        Toast.makeText(getContext(), "支付取消", Toast.LENGTH_SHORT).show();
        onPayCancel();
    }

    @Override
    public void onPayCancel(String orderId, String appCode, MMCPayController.ServiceContent content) {

    }

    @Override
    public void onPayFailture(String orderId, String appCode, String itemId, MMCPayController.ServiceContent content) {
        onPayFailture();
    }

    @Override
    public void onPayFailture(String orderId, String appCode, MMCPayController.ServiceContent content) {

    }

    @Override
    public void onPaySuccessed(String orderId, final String appCode, String itemId, MMCPayController.ServiceContent content) {
        try {
            if (content == null) content = serviceContent;//容错
            if (content != null) {
                String result = content.getContent();//获取json
                String log = "支付结果:" + result;
                //处理支付完成后的逻辑
                ParsePayContentBean realBeans = GsonUtils.fromJson(result, ParsePayContentBean.class);

                ParsePayContentBean.SubjectBean subject = realBeans.getSubject();
                if (subject == null) {//不需要服务订单，只做刷新处理
                    onPayComplete(itemId);
                    return;
                }
                String contactJson = ContactRequestBuilder.buildContactRequestFromPay(subject, orderId);//构建服务json
                submitOrder(itemId, subject, contactJson);//执行服务订单提交,服务订单提交成功之后,回调刷新内容
            }
        } catch (Exception e) {
            String errorLog = "支付错误日志：" + e.getMessage();
        }
    }


    @Override
    public void onPaySuccessed(String orderId, String appCode, MMCPayController.ServiceContent content) {

    }

    /**
     * Reads the services of the first content entry, so the subject must hold at least one entry.
     * The loading dialog is made once and shown on every call, including retries from
     * RetryRunnable and PayDialogListener. A new ContactCreateListener captures the same item,
     * subject and JSON, so a retry resubmits identical data.
     */
    void submitOrder(String itemId, ParsePayContentBean.SubjectBean subject, String contactJson) {
        Gson gson = new Gson();
        List<ParsePayContentBean.SubjectBean.ContentBean.ServicesBean> servicesBeans = subject.getContent().get(0).getServices();
        if (servicesBeans.size() == 0)
            submitOrder(itemId, subject, contactJson);
        //显示订单loading框
        if (getActivity() != null && loadingDialog == null) {
            loadingDialog = new WaitingDialog(getActivity());
            loadingDialog.setDismissable(false);
            loadingDialog.setCancelable(true);
            loadingDialog.setMessage(R.string.bazi_order_loading_tip);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        ContactManager manager = ContactManager.getInstance();
        manager.createContactOnly(contactJson, new ContactCreateListener(this, subject, itemId, contactJson));
    }

    /**
     * 处理支付完成后的操作，通知内容页刷新
     */
    void onPayComplete(String itemId) {
        UserTools.notifyUserUpdated();
        onPaySuccess(itemId);
        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
        if (loginHandler == null) {
            loginHandler = LoginMsgHandler.getInstance();
        }

    }

    /**
     * Counts failed contact creations. onError compares it with 1 and 2 to choose between a retry
     * and each dialog. Within this class it is reset by onDestroy and by the dialog listener once
     * it reaches 3.
     */
    int errorCount = 0;
    /**
     * Created with the looper of the thread that constructs this helper; RetryRunnable is posted
     * on it.
     */
    Handler handler = new Handler();
    /**
     * Filled lazily from LoginMsgHandler.getInstance() before use.
     */
    private LoginMsgHandler loginHandler;
    private UserChangeHelper userChangeHelper;

    /**
     * Holds everything one submission needs, so a retry can repeat it. It reports into the
     * helper's shared errorCount and loadingDialog.
     */
    class ContactCreateListener implements ContactResultListener.CreateResultListener {
        final BaziPayHelper helper;

        final ParsePayContentBean.SubjectBean subject;
        final String itemId;
        final String contactJson;

        ContactCreateListener(BaziPayHelper helper, ParsePayContentBean.SubjectBean subject, String itemId, String contactJson) {
            this.helper = helper;
            this.subject = subject;
            this.itemId = itemId;
            this.contactJson = contactJson;
        }

        @Override
        public void onCreateResultSuccess(ResponseContactBean result) {
            String contactId = null;
            if (!(result == null || TextUtils.isEmpty(result.getContact_digest()))) {
                contactId = result.getContact_digest();
            } else {
                contactId = AppPrefs.getInstance().getDefaultContactId();
            }
            List<ParsePayContentBean.SubjectBean.ContentBean.ServicesBean> services = subject.getContent().get(0).getServices();
            OrderControl orderControl = OrderControl.getInstance(helper.getContext().getApplicationContext());
            // This local named helper shadows the field, so helper below refers to the title
            // helper rather than the pay helper.
            OrderTitleHelper helper = new OrderTitleHelper();
            OrderWrapperConvert converter = new OrderWrapperConvert();
            for (int i = 0; i < services.size(); i++) {
                ParsePayContentBean.SubjectBean.ContentBean.ServicesBean service = services.get(i);
                orderControl.saveOrder(converter.buildOrder(service.getService(), helper, service.getExtend_info(), contactId));
            }
            onPayComplete(itemId);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            String log = "八字订单上传成功！！------  " + result;
        }

        @Override
        public void onError() {
            errorCount++;
            if (errorCount == 1) {//第一次提交错误,自动发起第二次订单提交
                // Posting through the handler runs the resubmission one second later on the
                // handler's thread.
                handler.postDelayed(new RetryRunnable(this), 1000);
            } else {//弹出提示框
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                BaZiTipDialog dialog = new BaZiTipDialog(getActivity());
                if (errorCount == 2) {//第二次错误,弹出提示框
                    dialog.showTipWithText(BaZiTipDialog.DialogType.PAYTIP, "");
                    // With confirm hidden, cancel is the remaining choice, and PayDialogListener
                    // turns it into a resubmission.
                    dialog.getSureText().setVisibility(View.GONE);
                } else {//第三次错误,弹出提示框
                    dialog.showTipWithText(BaZiTipDialog.DialogType.PAYTIP, helper.relateText);
                    dialog.getSureText().setVisibility(View.VISIBLE);
                    dialog.setSureTextRes(R.string.bazi_relate_service);
                    dialog.setCancelText(R.string.bazi_person_user_info_delete_tip5);
                }
                dialog.setDialogListener(new PayDialogListener(this));
                dialog.show();
            }
        }

        /**
         * Resubmits with the captured data. The analytics call is wrapped, so an exception there
         * does not escape run after the resubmission has started.
         */
        class RetryRunnable implements Runnable {
            final ContactCreateListener listener;

            RetryRunnable(ContactCreateListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                listener.helper.submitOrder(listener.itemId, listener.subject, listener.contactJson);
                try {//数据统计
                    MobclickAgent.onEvent(listener.helper.getActivity(), WebConfig.TrackingEvents.payFirstError);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        /**
         * Acts on the tip dialog by reading the shared errorCount at the moment the user taps.
         */
        class PayDialogListener implements OnDialogListener {
            final ContactCreateListener listener;

            PayDialogListener(ContactCreateListener contactCreateListener) {
                listener = contactCreateListener;
            }

            @Override
            public void onCancelListener() {
                if (listener.helper.errorCount == 2) {
                    listener.helper.submitOrder(listener.itemId, listener.subject, listener.contactJson);
                    try {//数据统计
                        MobclickAgent.onEvent(listener.helper.getActivity(), WebConfig.TrackingEvents.paySecondError);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (listener.helper.errorCount >= 3) {
                    listener.helper.errorCount = 0;
                    try {//第三次错误并取消的数据统计
                        MobclickAgent.onEvent(listener.helper.getActivity(), WebConfig.TrackingEvents.payThirdError, "联系客服取消");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSureListener() {
                ConsultLauncher.openConsult(listener.helper.getActivity(), LoginMsgHandler.getInstance().getUserInfo(), 24042L);
                if (listener.helper.errorCount >= 3) {
                    listener.helper.errorCount = 0;
                }
                try {//第三次错误并联系客服的数据统计
                    MobclickAgent.onEvent(listener.helper.getActivity(), WebConfig.TrackingEvents.payThirdError, "联系客服");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }
    }


}
