/*
 * Handles paid unlocks of eight-character reading sections. Each goToPay method builds a JSON
 * description of the contact and the chosen services into mSc, then passes a matching product list
 * to payV3ForCn, which starts the payment screen. The result returns through onActivityResult,
 * which hands the remembered mSc and mCurServerId_V1 to onPaySuccessed. That method parses the
 * content and calls onUpService, which uploads the order and saves each bought service to the
 * local order database. An upload failure leads to one automatic retry and then tip dialogs
 * counted by mPayCount. Because mSc and mCurServerId_V1 link the start of a payment to its result,
 * a later goToPay call overwrites what an unfinished payment will report, and onDestroy clears
 * both.
 */
package oms.mmc.app.eightcharacters.compent;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvavan.lib.base.utils.NameBasePayManager;
import com.talvavan.lib.base.utils.SharedPreferencesUtils;
import com.talvavan.pay.TalvavanPayListener;
import com.talvavan.pay.PayHelper;
import com.talvavan.pay.http.GsonUtils;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;
import com.lzy.okgo.model.HttpParams;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.plugin.talvavan_database.control.iml.OrderDbCotroller;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.config.WebConfig;
import oms.mmc.app.eightcharacters.dialog.BaZiTipDialog;
import oms.mmc.app.eightcharacters.dialog.BaZiWaittingDialog;
import oms.mmc.app.eightcharacters.entity.bean.ReqContactBean;
import oms.mmc.app.eightcharacters.entity.bean.ResponseContactBean;
import oms.mmc.app.eightcharacters.entity.paybean.BaseServiceBean;
import oms.mmc.app.eightcharacters.entity.paybean.MonthServiceBean;
import oms.mmc.app.eightcharacters.entity.paybean.NormalServiceBean;
import oms.mmc.app.eightcharacters.entity.paybean.ParsePayContentBean;
import oms.mmc.app.eightcharacters.entity.paybean.PayContentBean;
import oms.mmc.app.eightcharacters.entity.paybean.YearServiceBean;
import oms.mmc.app.eightcharacters.listener.OnDialogListener;
import oms.mmc.app.eightcharacters.net.BaZiNetDataHelper;
import oms.mmc.app.eightcharacters.net.base.ContactResultListener;
import oms.mmc.app.eightcharacters.receiver.UserChangeHelper;
import oms.mmc.app.eightcharacters.tools.BaZiBeanToJson;
import oms.mmc.app.eightcharacters.tools.BaZiDateUtils;
import oms.mmc.app.eightcharacters.tools.ContactParseHttpParamsUtil;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.wrapper.convert.OrderItemConvert;
import oms.mmc.app.eightcharacters.wrapper.convert.ServiceBeanConvert;
import oms.mmc.fast.base.util.ContextProvider;
import oms.mmc.numerology.Lunar;
import oms.mmc.pay.MMCPayController;
import oms.mmc.tools.Umeng;
import oms.mmc.util.KeFuUtil;
import oms.mmc.util.L;
import oms.mmc.util.LtvUtil;
import oms.mmc.versionhelper.BasePayVersionManager;

public class LibBaZiPayManager extends BasePayVersionManager implements MMCPayController.OnOrderResult2 {

    public final static String ORDER_BUY_ITEM_TYPE = "order_buy_item_type";

    /**
     * Payment keys grouped by reading section. In a row with more than one key, index 0 is a key
     * for the whole section and each later key j stands for serveItem[i][j-1]. A single-key row
     * lines up with serveItem[i][0]. getNorServiceContent depends on this shape.
     */
    public final static String[][] personAnalyzeFuFeiDian = {
            {"bzpp_caiyunfenxi", "bzpp_caiyunfenxi_yuce", "bzpp_caiyunfenxi_licai"},
            {"bzpp_hunlianjianyi", "bzpp_hunlianjianyi_qingganfenxi", "bzpp_hunlianjianyi_ganqingfazhan", "bzpp_hunlianjianyi_lianaishiji", "bzpp_hunlianjianyi_hunyinshiji"},
            {"bzpp_shiyefazhan"},
            {"bzpp_jiankangyangsheng"},
            {"bzpp_baziminggong"},
            {"bzpp_shishenxiangjie"},
            { "bzpp_dayunliulian"}};

    /**
     * Service names written into the payment content, with one row per section in the same order
     * as personAnalyzeFuFeiDian. Row sizes 2,4,1,1,1,1,1 equal those of serviceId, so
     * serveItem[i][j] and serviceId[i][j] describe the same item.
     */
    public final static String[][] serveItem = {
            {"fortune_analysis", "investment_financing"},
            {"emotion_analysis", "emotion_development", "love_opportunity", "marriage_opportunity"},
            {"career_analysis"},
            {"keep_health"},
            {"constellation_explain"},
            {"ten_god_explain"},
            {"ten_year_luck"}};

    /**
     * Product ids sent to the payment library, in the same shape as serveItem. Passing a whole row
     * such as serviceId[1] to getProductList expands into four products.
     */
    public final static String[][] serviceId = {
            {"100360005", "100360012"},
            {"100360008", "100360009", "100360010", "100360011"},
            {"100360006"},
            {"100360007"},
            {"100360013"},
            {"100360014"},
            {"100360004"}};


    /**
     * getYearProduct uses indexes 0 and 1 and getMonthProduct uses indexes 2 and 3. In each pair,
     * the first id is used only when the year is exactly 2018.
     */
    public final static String[] serviceYearMonth= {"100200014","100200005","100200015","100200006"};


    // 套餐计费点
    public final static String[] personAnalyzeTaoCan = {"bzpp_taocan_all", "bzpp_taocan_caiyun_hunlian_shiye_jiankang", "bzpp_taocan_minggong_shishen", "bzpp_taocan_liunian_dayun", "bzpp_taocan_all_2018", "bzpp_taocan_liunian_dayun_2018"};

    private final static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

    public final static String SERVER_CONTENT_KEY_NAME = "name";
    public final static String SERVER_CONTENT_KEY_GENDER = "gender";
    public final static String SERVER_CONTENT_KEY_BIRTHDAY = "date";
    /**
     * Prices in the same row shape as personAnalyzeFuFeiDian (3,5,1,1,1,1,1), matched by position.
     */
    private final static float[][] personAnalyzePrices = {
            {55, 29.9f, 29.9f}, {55, 15.9f, 15.9f, 15.9f, 15.9f}, {49.9f}, {39.9f}, {9.9f}, {49.9f}, {59.9f}};
   /**
    * Six package prices, one for each personAnalyzeTaoCan entry by position.
    */
   private final static float[] personAnalyzeTaoCanPrice = {279f, 159f, 99f, 109f, 279f, 109f};
    /**
     * Four prices, one for each yunchengFuFeiDian entry by position.
     */
    private final static float[] yunchengPrices = {19.9f, 199f, 69.9f, 69.9f};

    /**
     * Version number passed with the JSON in every ServiceContent built here.
     */
    public final static int PAY_VERSION = 10;

    /**
     * Fortune payment keys. Index 0 marks a single lunar month and index 1 marks all twelve
     * months; getYearOrMonthServiceContent and getYunShi test against index 1 to choose between
     * one month item and twelve.
     */
    public final static String[] yunchengFuFeiDian = {"bzpp_liuyueyuncheng", "bzpp_allmonthsyuncheng","bzpp_liunian_single","bzpp_liunian_next"};

    private LoginMsgHandler loginMsgHandler;
    private UserChangeHelper userChangeHelper;
    /**
     * Built without a looper argument, so it posts to the looper of the thread that creates this
     * manager. onUpService uses it for its delayed retry.
     */
    private Handler mHandler = new Handler();
    /**
     * Reported as the product id from onActivityResult, whatever products were actually bought.
     */
    public static String PRODUCT_ID="1001";

    public float price;
    /**
     * Shown in the tip dialog from the third upload failure onward.
     */
    public String productName;

    /**
     * Only stores the context. No payment state exists until a goToPay method sets mSc and
     * mCurServerId_V1.
     */
    public LibBaZiPayManager(Context context) {
            setConext(context);
     }

    /**
     * Created on the first upload that has an activity, then reused for all later uploads and
     * retries.
     */
    private BaZiWaittingDialog waittingDialog;
    /**
     * Counts consecutive upload failures in onUpService: 1 triggers an automatic retry, 2 a tip
     * whose cancel button retries, and 3 or more a customer-service tip. It returns to 0 on upload
     * success, in onDestroy, and through either dialog button once it reaches 3.
     */
    private int mPayCount = 0;

    /**
     * Wraps each id in a product with no parameters and keeps their order; with no ids the list is
     * empty. Because the parameter is varargs, a whole serviceId row can be passed directly.
     */
    private List<PayParams.Products> getProductList(String... ids){
        List<PayParams.Products> list = new ArrayList<>();
        for (int i = 0; i < ids.length ; i ++){
            PayParams.Products pr = new PayParams.Products();
            pr.setId(ids[i]);
            list.add(pr);
        }
        return list;
    }

    /**
     * 财运分析全部
     */
    public void goToPayCaiYunFenXiAll(ContactWrapper contact) {

        // The section-wide key personAnalyzeFuFeiDian[0][0] makes the content list both finance
        // services, which matches the two products from serviceId[0].
        mSc = getNorServiceContent(contact,personAnalyzeFuFeiDian[0][0],false);
        payV3ForCn(contact,getProductList(serviceId[0]));

        // 友盟统计：点击事件
        Umeng.onEvent(getActivity(), "V100_gerenfenxi_content", "解锁财运分析");


    }
    /**
     * 八字全盘
     * */

    public void goToPayBaziAll(ContactWrapper contact){
        // Stores an empty server id. getQuanPan lists all eleven normal services anyway, which
        // matches the eleven products collected below (2+4+1+1+1+1+1).
        mSc = getQuanPan(contact,"");
        List<PayParams.Products> list = getProductList(serviceId[0]);
        list.addAll(getProductList(serviceId[1]));
        list.addAll(getProductList(serviceId[2][0]));
        list.addAll(getProductList(serviceId[3][0]));
        list.addAll(getProductList(serviceId[4][0]));
        list.addAll(getProductList(serviceId[5][0]));
        list.addAll(getProductList(serviceId[6][0]));
        payV3ForCn(contact,list);
    }

    /**
     * 付费转化点，财运分析运势
     */
    public void goToPayCaiYunFenXiYunShi(ContactWrapper contact) {
        Umeng.onEvent(getActivity(), "V100_gerenfenxi_content", "解锁财运分析");
        // Sub-item key index 1 maps to serveItem[0][0] in getNorServiceContent, the same position
        // as the product serviceId[0][0].
        mSc = getNorServiceContent(contact,personAnalyzeFuFeiDian[0][1],false);
        payV3ForCn(contact,getProductList(serviceId[0][0]));
    }

    /**
     * 付费转化点，财运分析理财
     */
    public void goToPayCaiYunFenXiLiCai(ContactWrapper contact) {
        Umeng.onEvent(getActivity(), "V100_gerenfenxi_content", "解锁财运分析");
        mSc = getNorServiceContent(contact,personAnalyzeFuFeiDian[0][2],false);
        payV3ForCn(contact, getProductList(serviceId[0][1]));
    }

    /**
     * 付费转化点，爱情分析全部
     */
    public void goToPayHunLianAll(ContactWrapper contact) {
        Umeng.onEvent(getActivity(), "V100_gerenfenxi_content", "解锁婚恋分析");
        // The section-wide key adds every service in row 1. The inner loop runs k from 0 to
        // length-2 = 3, giving four items that match the four products.
        mSc = getNorServiceContent(contact, personAnalyzeFuFeiDian[1][0],false);
        payV3ForCn(contact, getProductList(serviceId[1]));
    }

    /**
     * 付费转化点，情感分析
     */
    public void goToPayHunLianQingGanFenXi(ContactWrapper contact) {
        Umeng.onEvent(getActivity(), "V100_gerenfenxi_content", "解锁婚恋分析");
        mSc = getNorServiceContent(contact, personAnalyzeFuFeiDian[1][1],false);
        payV3ForCn(contact, getProductList(serviceId[1][0]));
    }

    /**
     * 付费转化点，感情发展
     */
    public void goToPayHunLianGanQingFaZhan(ContactWrapper contact) {
        Umeng.onEvent(getActivity(), "V100_gerenfenxi_content", "解锁婚恋分析");
        // Key index 2 maps to serveItem[1][1]. That is why the product is serviceId[1][1] and not
        // [1][2].
        mSc = getNorServiceContent(contact, personAnalyzeFuFeiDian[1][2],false);
        payV3ForCn(contact, getProductList(serviceId[1][1]));
    }

    /**
     * 付费转化点，恋爱时机
     */
    public void goToPayHunLianLianAiShiJi(ContactWrapper contact) {
        Umeng.onEvent(getActivity(), "V100_gerenfenxi_content", "解锁婚恋分析");
        mSc = getNorServiceContent(contact, personAnalyzeFuFeiDian[1][3],false);
        payV3ForCn(contact, getProductList(serviceId[1][2]));
    }

    /**
     * 付费转化点，婚姻时机
     */
    public void goToPayHunLianHunYinShiJi(ContactWrapper contact) {
        Umeng.onEvent(getActivity(), "V100_gerenfenxi_content", "解锁婚恋分析");
        mSc = getNorServiceContent(contact, personAnalyzeFuFeiDian[1][4],false);
        payV3ForCn(contact, getProductList(serviceId[1][3]));
    }

    /**
     * 付费转化点，事业分析
     */
    public void goToPayShiYeFenXi(ContactWrapper contact) {
        Umeng.onEvent(getActivity(), "V100_gerenfenxi_content", "解锁事业发展");
        // A single-key row, so getNorServiceContent matches serveItem[2][0] directly.
        mSc = getNorServiceContent(contact, personAnalyzeFuFeiDian[2][0],false);
        payV3ForCn(contact, getProductList(serviceId[2][0]));
    }

    /**
     * 付费转化点，健康养生
     */
    public void goToPayJianKangYangSheng(ContactWrapper contact) {
        Umeng.onEvent(getActivity(), "V100_gerenfenxi_content", "解锁健康养生");
        mSc = getNorServiceContent(contact, personAnalyzeFuFeiDian[3][0],false);
        payV3ForCn(contact, getProductList(serviceId[3][0]));
    }

    /**
     * 付费转化点，排盘命宫解锁
     */
    public void goToPayBaZiMingGong(ContactWrapper contact) {
        Umeng.onEvent(getActivity(), "V100_gerenfenxi_content", "排盘命宫解锁");
        mSc = getNorServiceContent(contact, personAnalyzeFuFeiDian[4][0],false);
        payV3ForCn(contact, getProductList(serviceId[4][0]));
    }

    /**
     * 付费转化点，全年流月运程、流年和大运流年
     */
    public void goToPayYunShi(ContactWrapper contact, Lunar lunar, String year) {
        // Products are added in this order: twelve month products for the lunar year, then the
        // year product, then the decade-luck product.
        List<PayParams.Products> list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            list.add(getMonthProduct(lunar.getLunarYear(), i));
        }
        // year must parse as an int; otherwise Integer.parseInt throws before mSc is set or any
        // payment starts.
        PayParams.Products yearPr = getYearProduct(Integer.parseInt(year));
        // With the all-months key and lunar given, the year argument of -1 is never written.
        // getYunShi adds twelve months, ten_year_luck and a fixed 2019 year item, whatever year
        // was passed to this method.
        mSc = getYunShi(contact, yunchengFuFeiDian[1], -1, lunar);
        PayParams.Products pr = new PayParams.Products();
        pr.setId(serviceId[6][0]);
        JsonObject jsonObject = new JsonObject();
        // This decade-luck product carries the current lunar month as a parameter, unlike the
        // plain one built in goToPayDaYunLiuNian.
        jsonObject.addProperty("month", BaZiDateUtils.getData(lunar.getLunarYear(), lunar.getLunarMonth()));
        pr.setParameters(jsonObject);
        list.add(yearPr);
        list.add(pr);
        payV3ForCn(contact, list);
    }

    /**
     * 付费转化点，排盘十神解锁
     */
    public void goToPayShiShenXiangJie(ContactWrapper contact) {
        Umeng.onEvent(getActivity(), "V100_gerenfenxi_content", "排盘十神解锁");
        mSc = getNorServiceContent(contact, personAnalyzeFuFeiDian[5][0],false);
        payV3ForCn(contact, getProductList(serviceId[5][0]));
    }

    /**
     * 付费转化点，查看大运流年
     */
    public void goToPayDaYunLiuNian(ContactWrapper contact) {
        mSc = getNorServiceContent(contact, personAnalyzeFuFeiDian[6][0],false);
        payV3ForCn(contact, getProductList(serviceId[6][0]));
    }
    /**
     * 付费转化点，查看流年
     */
    public void goToPayLiuNian(int year,ContactWrapper contact) {
        // A null lunar makes getYearOrMonthServiceContent add one bazi_year item for year. The
        // empty server id it stores is later reported as the server id.
        mSc = getYearOrMonthServiceContent(contact, "",year,null);
        PayParams.Products pr = getYearProduct(year);

        List<PayParams.Products> list = new ArrayList<>();
        list.add(pr);

        payV3ForCn(contact, list);
    }

    /**
     * Example: year 2019 gives id serviceYearMonth[1] with parameters {"year":"2019"}. Only 2018
     * selects index 0.
     */
    private PayParams.Products getYearProduct(int year){
        PayParams.Products pr = new PayParams.Products();
        pr.setId(year == 2018 ? serviceYearMonth[0] : serviceYearMonth[1]);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("year",String.valueOf(year));
        pr.setParameters(jsonObject);
        return pr;
    }

    /**
     * The month parameter is BaZiDateUtils.getData(year, month). Year 2018 selects
     * serviceYearMonth[2] and any other year selects [3].
     */
    private PayParams.Products getMonthProduct(int year,int month){
        PayParams.Products pr = new PayParams.Products();
        pr.setId(year == 2018 ? serviceYearMonth[2] : serviceYearMonth[3]);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("month", BaZiDateUtils.getData(year, month));
        pr.setParameters(jsonObject);
        return pr;
    }

    /**
     * 付费转化点，查看流月运程
     */
    public void goToPayLiuYue(int month,ContactWrapper contact, Lunar lunar) {

        // The month argument is not read. Both the content and the product take their year and
        // month from the lunar object.
        mSc = getYearOrMonthServiceContent(contact, yunchengFuFeiDian[0],-1,lunar);
        PayParams.Products pr = getMonthProduct(lunar.getLunarYear(), lunar.getLunarMonth());
        List<PayParams.Products> list = new ArrayList<>();
        list.add(pr);
        payV3ForCn(contact, list);
    }

    /**
     * 更多流月，查看更多流月运程
     */
    public void goToPayLiuYueAll(ContactWrapper contact, Lunar lunar) {
        // Key index 1 makes the content hold all twelve months, matching the twelve month products
        // built below.
        mSc = getYearOrMonthServiceContent(contact, yunchengFuFeiDian[1],-1,lunar);
        List<PayParams.Products> list = new ArrayList<>();
        for (int i = 1; i <=12; i++) {
            PayParams.Products pr = getMonthProduct(lunar.getLunarYear(),i);
            list.add(pr);
        }
        payV3ForCn(contact, list);
    }


    /**
     * 付费转化点查看全盘
     */
    public void goToPayQuanPan(ContactWrapper contact) {
        // Package key index 4 makes the content hold all eleven services plus a 2019 year item.
        // This mirrors the product list: every serviceId entry plus getYearProduct(2019), twelve
        // products in all.
        mSc = getNorServiceContent(contact, personAnalyzeTaoCan[4],true);

        List<PayParams.Products> list = new ArrayList<>();
        for (int i = 0; i < serviceId.length;i++){
            for (int j = 0 ; j < serviceId[i].length;j ++){
                PayParams.Products pr = new PayParams.Products();
                pr.setId(serviceId[i][j]);
                Log.e("日志","循环获取的付费点为：" + serviceId[i][j] + "," + i + ","+j);
                list.add(pr);
            }
        }
        list.add(getYearProduct(2019));
        payV3ForCn(contact, list);
    }

    /**
     * 付费转化点，事业、健康、婚恋、财运
     */
    public void goToPayFourSelect(ContactWrapper contact) {
        // Package key index 1 selects serveItem rows 0 to 3 in getNorServiceContent, the same rows
        // looped over here for products (2+4+1+1 = 8 items).
        mSc = getNorServiceContent(contact, personAnalyzeTaoCan[1],true);
        List<PayParams.Products> list = new ArrayList<>();

        for (int i = 0;i < 4;i++){
            for (int j = 0 ; j < serviceId[i].length;j ++){
                PayParams.Products pr = new PayParams.Products();
                pr.setId(serviceId[i][j]);
                list.add(pr);
            }
        }
        // The analytics event below is sent even when payV3ForCn returned early on its login
        // check.
        payV3ForCn(contact, list);
        // 友盟统计：点击事件
        Umeng.onEvent(getActivity(), "V100_gerenfenxi_content", "一键查看全部");
    }

    /**
     * 付费转化点，命宫和十神
     */
    public void goToPayMingGongAndShiShen(ContactWrapper contact) {
        // Package key index 2 selects serveItem rows 4 and 5, matching the products
        // serviceId[4][0] and serviceId[5][0].
        mSc = getNorServiceContent(contact, personAnalyzeTaoCan[2],true);
        List<PayParams.Products> list = new ArrayList<>();
        PayParams.Products pr = new PayParams.Products();
        pr.setId(serviceId[4][0]);


        PayParams.Products pr2 = new PayParams.Products();
        pr2.setId(serviceId[5][0]);
        list.add(pr);
        list.add(pr2);
        payV3ForCn(contact, list);
    }


    /**
     * 付费转化点，流年大运
     */
    public void goToPayLiuNianAndDaYun(ContactWrapper contact) {
        // Package key index 5 adds a 2019 year item and ten_year_luck to the content, the
        // counterparts of the two products below.
        mSc = getNorServiceContent(contact, personAnalyzeTaoCan[5],true);
        List<PayParams.Products> list = new ArrayList<>();
        PayParams.Products pr = new PayParams.Products();
        pr.setId(serviceId[6][0]);

        PayParams.Products pr2 = getYearProduct(2019);
        list.add(pr);
        list.add(pr2);
        payV3ForCn(contact, list);
    }


    /**
     * Content of the payment in progress. Every goToPay method writes it; onActivityResult reads
     * it back, and onPaySuccessed uses it when it receives no content.
     */
    private MMCPayController.ServiceContent mSc;
    /**
     * Key of the payment in progress. The content builders compare it with the key arrays to
     * decide which services to list, and onActivityResult reports it as the server id.
     */
    private String mCurServerId_V1;

    /**
     * 点击付费点，流月运程和流年大运
     */
    private MMCPayController.ServiceContent getYearOrMonthServiceContent(ContactWrapper contact, String serverId,int year,Lunar lunar) {
        // The key must be stored before building, because the lunar branch below compares
        // mCurServerId_V1 with yunchengFuFeiDian[1].
        mCurServerId_V1 = serverId;
        String name = contact.getName();//姓名
        int gender = contact.getGender();//性别
        String birthday = contact.getBirthday();//年月日时
        String calendar_type = contact.getCalendarType();//农历阳历
        String default_hour = contact.getDefaultHour();//日呗：子丑寅卯
        int time_zone_diff = contact.getTimeZone();//时区

        // The content holds one subject with one contact entry; onUpService later reads only the
        // first entry.
        List<PayContentBean.SubjectBean.ContentBean> contentBeans = new ArrayList<>();

        PayContentBean payContentBean = new PayContentBean();
        PayContentBean.SubjectBean subject = new PayContentBean.SubjectBean();
        PayContentBean.SubjectBean.ContentBean contentBean = new PayContentBean.SubjectBean.ContentBean();
        contentBean.setName(name);
        contentBean.setGender(gender);
        contentBean.setBirthday(birthday);
        contentBean.setCalendar_type(calendar_type);
        contentBean.setDefault_hour(default_hour);
        contentBean.setTime_zone_diff(time_zone_diff);

        ArrayList<BaseServiceBean> serviceBeans = new ArrayList<>();

        // With lunar set, month items are written and year is ignored. Without lunar, one year
        // item is written from year.
        if(lunar != null){
            if(yunchengFuFeiDian[1].equals(mCurServerId_V1)){
                for (int i = 1; i <=12;i++){
                    setServiceItems(serviceBeans, "bazi_month", BaZiDateUtils.getData(lunar.getLunarYear(),i), "bazi_month");
                }
            }else{
                setServiceItems(serviceBeans, "bazi_month", BaZiDateUtils.getData(lunar.getLunarYear(),lunar.getLunarMonth()), "bazi_month");
            }
        }else{
            // Example: year 2019 gives a YearServiceBean whose service is bazi_year and whose
            // extend year is "2019".
            setServiceItems(serviceBeans, "bazi_year", String.valueOf(year), "bazi_year");
        }


        contentBean.setServices(serviceBeans);

        contentBeans.add(contentBean);
        subject.setContent(contentBeans);
        payContentBean.setSubject(subject);
        // The bean tree is serialized to JSON here, and onPaySuccessed later parses the same
        // string back as ParsePayContentBean.
        MMCPayController.ServiceContent sc = new MMCPayController.ServiceContent(PAY_VERSION, GsonUtils.toJson(payContentBean));
        return sc;
    }


    /**
     * 点击付费点，流月运程和流年大运和大运流年
     */
    private MMCPayController.ServiceContent getYunShi(ContactWrapper contact, String serverId,int year,Lunar lunar) {
        // Builds the same content as getYearOrMonthServiceContent, then appends ten_year_luck and
        // a 2019 year item after the month or year items.
        mCurServerId_V1 = serverId;
        String name = contact.getName();//姓名
        int gender = contact.getGender();//性别
        String birthday = contact.getBirthday();//年月日时
        String calendar_type = contact.getCalendarType();//农历阳历
        String default_hour = contact.getDefaultHour();//日呗：子丑寅卯
        int time_zone_diff = contact.getTimeZone();//时区

        List<PayContentBean.SubjectBean.ContentBean> contentBeans = new ArrayList<>();

        PayContentBean payContentBean = new PayContentBean();
        PayContentBean.SubjectBean subject = new PayContentBean.SubjectBean();
        PayContentBean.SubjectBean.ContentBean contentBean = new PayContentBean.SubjectBean.ContentBean();
        contentBean.setName(name);
        contentBean.setGender(gender);
        contentBean.setBirthday(birthday);
        contentBean.setCalendar_type(calendar_type);
        contentBean.setDefault_hour(default_hour);
        contentBean.setTime_zone_diff(time_zone_diff);

        ArrayList<BaseServiceBean> serviceBeans = new ArrayList<>();

        if(lunar != null){
            if(yunchengFuFeiDian[1].equals(mCurServerId_V1)){
                for (int i = 1; i <=12;i++){
                    setServiceItems(serviceBeans, "bazi_month", BaZiDateUtils.getData(lunar.getLunarYear(),i), "bazi_month");
                }
            }else{
                setServiceItems(serviceBeans, "bazi_month", BaZiDateUtils.getData(lunar.getLunarYear(),lunar.getLunarMonth()), "bazi_month");
            }
        }else{
            setServiceItems(serviceBeans, "bazi_year", String.valueOf(year), "bazi_year");
        }

        // An empty service type falls through to a NormalServiceBean in setServiceItems.
        setServiceItems(serviceBeans, serveItem[6][0],"","");
        setServiceItems(serviceBeans, "bazi_year", String.valueOf(2019), "bazi_year");

        contentBean.setServices(serviceBeans);

        contentBeans.add(contentBean);
        subject.setContent(contentBeans);
        payContentBean.setSubject(subject);
        MMCPayController.ServiceContent sc = new MMCPayController.ServiceContent(PAY_VERSION, GsonUtils.toJson(payContentBean));
        return sc;
    }


    private MMCPayController.ServiceContent getQuanPan(ContactWrapper contact, String serverId) {
        // serverId is stored but does not choose the services. All eleven serveItem entries are
        // added as normal items in row order.
        mCurServerId_V1 = serverId;
        String name = contact.getName();//姓名
        int gender = contact.getGender();//性别
        String birthday = contact.getBirthday();//年月日时
        String calendar_type = contact.getCalendarType();//农历阳历
        String default_hour = contact.getDefaultHour();//日呗：子丑寅卯
        int time_zone_diff = contact.getTimeZone();//时区

        List<PayContentBean.SubjectBean.ContentBean> contentBeans = new ArrayList<>();

        PayContentBean payContentBean = new PayContentBean();
        PayContentBean.SubjectBean subject = new PayContentBean.SubjectBean();
        PayContentBean.SubjectBean.ContentBean contentBean = new PayContentBean.SubjectBean.ContentBean();
        contentBean.setName(name);
        contentBean.setGender(gender);
        contentBean.setBirthday(birthday);
        contentBean.setCalendar_type(calendar_type);
        contentBean.setDefault_hour(default_hour);
        contentBean.setTime_zone_diff(time_zone_diff);

        ArrayList<BaseServiceBean> serviceBeans = new ArrayList<>();

        setNorServiceItems(serviceBeans, serveItem[0][0]);
        setNorServiceItems(serviceBeans, serveItem[0][1]);

        setNorServiceItems(serviceBeans, serveItem[1][0]);
        setNorServiceItems(serviceBeans, serveItem[1][1]);
        setNorServiceItems(serviceBeans, serveItem[1][2]);
        setNorServiceItems(serviceBeans, serveItem[1][3]);

        setNorServiceItems(serviceBeans, serveItem[2][0]);

        setNorServiceItems(serviceBeans, serveItem[3][0]);

        setNorServiceItems(serviceBeans, serveItem[4][0]);

        setNorServiceItems(serviceBeans, serveItem[5][0]);

        setNorServiceItems(serviceBeans, serveItem[6][0]);

        L.e("日志","获取的内容为：" + new Gson().toJson(serviceBeans));

        contentBean.setServices(serviceBeans);

        contentBeans.add(contentBean);
        subject.setContent(contentBeans);
        payContentBean.setSubject(subject);
        Log.e("日志","内容：" + GsonUtils.toJson(payContentBean));
        MMCPayController.ServiceContent sc = new MMCPayController.ServiceContent(PAY_VERSION, GsonUtils.toJson(payContentBean));
        return sc;
    }


    /**
     * 点击付费点拼接内容
     */
    private MMCPayController.ServiceContent getNorServiceContent(ContactWrapper contact, String serverId,boolean isSelect) {
        // The key is stored first because both branches below compare against mCurServerId_V1.
        mCurServerId_V1 = serverId;
        String name = contact.getName();//姓名
        int gender = contact.getGender();//性别
        String birthday = contact.getBirthday();//年月日时
        String calendar_type = contact.getCalendarType();//农历阳历
        String default_hour = contact.getDefaultHour();//日呗：子丑寅卯
        int time_zone_diff = contact.getTimeZone();//时区

        List<PayContentBean.SubjectBean.ContentBean> contentBeans = new ArrayList<>();

        PayContentBean payContentBean = new PayContentBean();
        PayContentBean.SubjectBean subject = new PayContentBean.SubjectBean();
        PayContentBean.SubjectBean.ContentBean contentBean = new PayContentBean.SubjectBean.ContentBean();
        contentBean.setName(name);
        contentBean.setGender(gender);
        contentBean.setBirthday(birthday);
        contentBean.setCalendar_type(calendar_type);
        contentBean.setDefault_hour(default_hour);
        contentBean.setTime_zone_diff(time_zone_diff);


        ArrayList<BaseServiceBean> serviceBeans = new ArrayList<>();
        // isSelect chooses between package keys from personAnalyzeTaoCan and single-section keys
        // from personAnalyzeFuFeiDian.
        if (isSelect) {
                // Only package indexes 1, 2, 4 and 5 have branches. Any other key leaves the
                // service list empty, and onUpService then returns without uploading.
                if(personAnalyzeTaoCan[1].equals(mCurServerId_V1)){
                    for (int i = 0; i < 4; i++) {
                        for (int k = 0; k < serveItem[i].length; k++) {
                            setNorServiceItems(serviceBeans, serveItem[i][k]);
                        }
                    }
                }else if(personAnalyzeTaoCan[2].equals(mCurServerId_V1)){
                    for (int i = 4; i < 6; i++) {
                        for (int k = 0; k < serveItem[i].length; k++) {
                            setNorServiceItems(serviceBeans, serveItem[i][k]);
                        }
                    }
                }else if(personAnalyzeTaoCan[4].equals(mCurServerId_V1)){
                    for (int i = 0; i < serveItem.length; i++) {
                        for (int k = 0; k < serveItem[i].length; k++) {
                            setNorServiceItems(serviceBeans, serveItem[i][k]);
                        }
                    }
                    setServiceItems(serviceBeans, "bazi_year", String.valueOf(2019), "bazi_year");

                }else if(personAnalyzeTaoCan[5].equals(mCurServerId_V1)){
                    setServiceItems(serviceBeans, "bazi_year", String.valueOf(2019), "bazi_year");

                    setNorServiceItems(serviceBeans, serveItem[6][0]);
                }



        } else {
            // Scans every key for the one equal to mCurServerId_V1; if none matches, the list
            // stays empty.
            for (int i = 0; i < personAnalyzeFuFeiDian.length; i++) {
                for (int j = 0; j < personAnalyzeFuFeiDian[i].length; j++) {
                    String currentId = personAnalyzeFuFeiDian[i][j];
                    if (personAnalyzeFuFeiDian[i].length > 1) {
                        // The section-wide key (j == 0 in a multi-key row) adds the row's first
                        // length-1 services. For example, row 0 has three keys and so adds
                        // serveItem[0][0] and [0][1].
                        if (j == 0 && currentId.equals(mCurServerId_V1)) {
                            for (int k = 0; k < personAnalyzeFuFeiDian[i].length - 1; k++) {
                                setNorServiceItems(serviceBeans, serveItem[i][k]);
                            }
                        } else {
                            if (currentId.equals(mCurServerId_V1)) {
                                L.e("日志","错误位置" + i);
                                // Sub-item keys are one position ahead of serveItem because index
                                // 0 of the key row is the section key. For example,
                                // personAnalyzeFuFeiDian[1][4] adds serveItem[1][3],
                                // marriage_opportunity.
                                setNorServiceItems(serviceBeans, serveItem[i][j-1]);
                            }
                        }
                    } else {
                        if (currentId.equals(mCurServerId_V1)) {
                            // Single-key rows map one to one, so j is 0 on both sides.
                            setNorServiceItems(serviceBeans, serveItem[i][j]);
                        }
                    }
                }
            }
        }

        L.e("日志","点击获取的内容为：" + new Gson().toJson(serviceBeans));
        contentBean.setServices(serviceBeans);
        contentBeans.add(contentBean);
        subject.setContent(contentBeans);
        payContentBean.setSubject(subject);
        MMCPayController.ServiceContent sc = new MMCPayController.ServiceContent(PAY_VERSION, GsonUtils.toJson(payContentBean));
        return sc;
    }

    /**
     * Empty data and type send setServiceItems into its default branch, so the result is always a
     * NormalServiceBean.
     */
    private void setNorServiceItems(List<BaseServiceBean> serviceBeans, String service) {
        setServiceItems(serviceBeans, service, "", "");
    }

    /**
     * Picks the bean by serviceType, not by service. bazi_year puts data into the extend year,
     * bazi_month puts it into the extend month, and any other type, including empty, adds a
     * NormalServiceBean with no extend info. Items are appended, so list order follows call order.
     */
    private void setServiceItems(List<BaseServiceBean> serviceBeans, String service, String data, String serviceType) {

        switch (serviceType) {
            case "bazi_year":
                YearServiceBean yearsBean = new YearServiceBean();
                yearsBean.setService(service);
                YearServiceBean.ExtendInfoBean extendInfoBean = (YearServiceBean.ExtendInfoBean) yearsBean.newExtendInfo();
                extendInfoBean.setYear(data);
                yearsBean.setExtend_info(extendInfoBean);
                serviceBeans.add(yearsBean);
                break;
            case "bazi_month":
                MonthServiceBean monthsBean = new MonthServiceBean();
                monthsBean.setService(service);
                MonthServiceBean.ExtendInfoBean extendInfoBean1 = (MonthServiceBean.ExtendInfoBean) monthsBean.newExtendInfo();
                extendInfoBean1.setMonth(data);
                monthsBean.setExtend_info(extendInfoBean1);
                serviceBeans.add(monthsBean);
                break;
            default:
                NormalServiceBean normalBean = new NormalServiceBean();
                normalBean.setService(service);
                serviceBeans.add(normalBean);
                break;
        }
    }

    /**
     * Starts a payment for the contact and products. The caller must already have set mSc and
     * mCurServerId_V1, because the result is reported with those fields and not with anything
     * passed here.
     */
    public void payV3ForCn(ContactWrapper contact,List<PayParams.Products> proList) {

        // When checkLoginStatus returns true, the method returns before any parameters are built,
        // and no payment screen opens.
        if(NameBasePayManager.INSTANCE.checkLoginStatus(getActivity())){
            return;
        }



        RecordModel recordModel = new RecordModel();
        recordModel.setName(contact.getName());
        // Gender value 1 is sent as male; any other value is sent as not male.
        recordModel.setMale(contact.getGender() == 1);
        recordModel.setBirthday(contact.getBirthday());
        recordModel.setCalendarType(contact.getCalendarType());
        recordModel.setDefaultHour(contact.getDefaultHour());
        recordModel.setTimezone(contact.getTimeZone());

        PayParams params = PayParams.genPayParams(getContext(),"10036","bazi","contact",recordModel,proList);

        // Fetched once and then reused by later calls.
        if (loginMsgHandler == null) {
            loginMsgHandler = LoginMsgHandler.getInstance();
        }

        String userId = loginMsgHandler.getUserId3();
        // The user id is attached only when it is non-empty; otherwise the parameters go out
        // without one.
        if (!TextUtils.isEmpty(userId)) {
            params.setUserId(userId);
        }

        // When L.Debug is set, the amount is overridden to 0.01 regardless of the product prices.
        if (L.Debug){
            params.setCustomAmount(0.01f);
        }

        // The outcome arrives later through onActivityResult.
        PayParams.startPay(getActivity(), params);

    }

    /**
     * Runs with the content stored when the payment started and turns a paid result into an
     * uploaded, locally saved order.
     */
    @Override
    public void onPaySuccessed(String orderId, String productId, String serverId, MMCPayController.ServiceContent sc) {

        // Uses mSc when no content is passed in. If both are null, nothing happens at all.
        try {
            if (sc == null) {
                sc = mSc;
            }

            if (sc != null) {
                String content = sc.getContent();
                Log.e("日志","支付结果:" + content);

                // Parses the JSON built by the content builders. If the bean or its subject is
                // missing, the upload is skipped and the payment is marked successful at once.
                ParsePayContentBean parsePayContentBean = GsonUtils.fromJson(content, ParsePayContentBean.class);
                ParsePayContentBean.SubjectBean subject = parsePayContentBean == null ? null : parsePayContentBean.getSubject();
                if (parsePayContentBean == null || subject == null) {
                    setPayStatus(serverId);
                    return;
                }

                // The order id and the subject go into the request bean, which is then encrypted
                // into HTTP params for the upload.
                ReqContactBean reqContact = BaZiBeanToJson.getReqContact(subject, orderId);
                HttpParams reqContactBean = ContactParseHttpParamsUtil.INSTANCE.encryptionForHttpParamsByContact(reqContact, true);
                onUpService(serverId, subject, reqContactBean);
            }


        }catch (Exception w){
            // Any exception during parsing or request building is only logged; neither an upload
            // nor a success status follows.
            Log.e("错误日志","支付错误日志：" + w.getMessage());
        }




    }


    /**
     * 解析接口数据，访问后台接口，上传订单项目至服务器
     */
    private void onUpService(String serverId, ParsePayContentBean.SubjectBean subject, HttpParams reqContactBean) {

        /**如果是支付成功客户无情况下，导致了该本地接口无数据，会重复上传无效数据，需屏蔽掉无效数据，否则会影响客户的其他项目数据**/
        Gson gson = new Gson();

        // Only the first content entry is read. With zero services the method returns, so no
        // success status is set either.
        if (subject.getContent().get(0).getServices().size() == 0) {
            return;
        }


        // The dialog is created once and kept for retries. Without an activity it stays null and
        // no dialog is shown.
        if (getActivity() != null && waittingDialog == null) {
            waittingDialog = new BaZiWaittingDialog(getActivity());
            waittingDialog.setCancelAndOutSide(false);
            waittingDialog.setCancelable(true);
            waittingDialog.setTextView(R.string.bazi_order_loading_tip);
        }

        if (waittingDialog != null) {
            waittingDialog.show();
        }

        // The callbacks below may call onUpService again through the retry paths, each time with
        // the same subject and request params.
        BaZiNetDataHelper.getInstance().orderContacts(reqContactBean, new ContactResultListener.CreateResultListener() {
            @Override
            public void onCreateResultSuccess(ResponseContactBean responseContactBean) {
                String defaultPersonId = null;
                // Uses the contact digest returned by the server if present, otherwise the stored
                // default person id, so saved orders always get a person id.
                if (responseContactBean != null && !TextUtils.isEmpty(responseContactBean.getContact_digest())) {
                    defaultPersonId = responseContactBean.getContact_digest();
                } else {
                    SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance();
                    defaultPersonId = sharedPreferencesUtils.getDefaultPersonId();
                }

                //保存已购买的服务到本地订单库
                List<ParsePayContentBean.SubjectBean.ContentBean.ServicesBean> baseServiceBean = subject.getContent().get(0).getServices();
                // Each bought service is saved as its own order row, converted with the shared
                // OrderItemConvert and the chosen person id.
                OrderDbCotroller orderDb = OrderDbCotroller.getInstance(getContext().getApplicationContext());
                OrderItemConvert residueOrderBean = new OrderItemConvert();
                ServiceBeanConvert serviceBean = new ServiceBeanConvert();

                for (int i = 0; i < baseServiceBean.size(); i++) {
                    ParsePayContentBean.SubjectBean.ContentBean.ServicesBean service = baseServiceBean.get(i);
                    orderDb.save(serviceBean.beanConvertWrapper(service.getService(), residueOrderBean, service.getExtend_info(), defaultPersonId));
                }

                // Success status is set only after every row is saved; the failure count then
                // returns to 0 for the next payment.
                setPayStatus(serverId);
                if (waittingDialog != null) {
                    waittingDialog.dismiss();
                }
                mPayCount = 0;
                L.d("八字订单上传成功！！------  " + responseContactBean);
            }

            @Override
            public void onError() {
                L.d("八字订单上传失败！！");
                // Counts consecutive failures of this upload; a retry that fails again keeps
                // increasing the count.
                mPayCount++;
                if (mPayCount == 1) {
                    // First failure: retries after 1000 ms with no tip dialog, and the waiting
                    // dialog is not dismissed in between.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onUpService(serverId, subject, reqContactBean);
                            try {
                                MobclickAgent.onEvent(getActivity(), WebConfig.TrackingEvents.payFirstError);
                            }catch (Exception e){
                            e.printStackTrace();
                        }
                        }
                    },1000);
                } else {
                    if (waittingDialog != null) {
                        waittingDialog.dismiss();
                    }
                    final BaZiTipDialog dialog = new BaZiTipDialog(getActivity());
                    // Second failure: a plain tip with the sure button hidden, so cancel, which
                    // retries, is the only choice. Third and later failures: a tip naming
                    // productName with a customer-service button.
                    if (mPayCount == 2) {
                        dialog.showTipWithText(BaZiTipDialog.DialogType.PAYTIP, "");
                        dialog.getSureText().setVisibility(View.GONE);
                    } else {
                        dialog.showTipWithText(BaZiTipDialog.DialogType.PAYTIP, productName);
                        dialog.getSureText().setVisibility(View.VISIBLE);
                        dialog.setSureTextRes(R.string.bazi_relate_service);
                        dialog.setCancelText(R.string.bazi_person_user_info_delete_tip5);
                    }

                    dialog.setDialogListener(new OnDialogListener() {
                        @Override
                        public void onSureListener() {
                            // Opens customer service with the user id when logged in and with the
                            // visitor id otherwise.
                            KeFuUtil.goKeFu(getActivity(), getKeFuUid());
                            if (mPayCount >= 3) {
                                mPayCount = 0;
                            }
                            try {
                                MobclickAgent.onEvent(getActivity(), WebConfig.TrackingEvents.payThirdError,"联系客服");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancelListener() {
                            // At a count of 2, cancelling retries the upload. If that retry also
                            // fails, the count reaches 3 and the customer-service tip appears.
                            if (mPayCount == 2) {
                                onUpService(serverId, subject, reqContactBean);
                                try {
                                    MobclickAgent.onEvent(getActivity(), WebConfig.TrackingEvents.paySecondError);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            // From 3 on, cancelling only resets the count and records the event;
                            // the bought services stay unsaved locally.
                            if (mPayCount >= 3) {
                                mPayCount = 0;
                                try {
                                    MobclickAgent.onEvent(getActivity(), WebConfig.TrackingEvents.payThirdError,"联系客服取消");
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });
    }


    /**
     * 获取对应的客服id
     */
    private String getKeFuUid() {
        // Logged-in users are identified by getUserId3 and everyone else by the visitor id from
        // the app context.
        return LoginMsgHandler.getInstance().isLoggedIn() ?
                LoginMsgHandler.getInstance().getUserId3() :
                LtvUtil.getInstance().getVisitorId(ContextProvider.getInstance().context);

    }


    private void setPayStatus(String serverId) {
        // Notifies user listeners, then reports success to the base class under serverId, then
        // shows a toast.
        UserTools.notifyUserUpdated();
        onPaySuccess(serverId);
        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
        if (loginMsgHandler == null) {
            loginMsgHandler = LoginMsgHandler.getInstance();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loginMsgHandler == null) {
            loginMsgHandler = LoginMsgHandler.getInstance();
        }
        if (userChangeHelper != null) {
            userChangeHelper.unregister();
        }
        // Clears the per-payment state, so a result arriving after this finds no stored content or
        // key.
        mPayCount = 0;
        mSc = null;
        mCurServerId_V1 = null;
    }


    @Override
    public void onPayFailture(String orderId, String productId, String serverId, MMCPayController.ServiceContent sc) {
        // Forwards to the base class failure handling; the order details are not used.
        onPayFailture();
    }

    @Override
    public void onPayCancel(String orderId, String productId, String serverId, MMCPayController.ServiceContent sc) {
        // Shows a cancel toast, then runs the base class cancel handling.
        Toast.makeText(getContext(), "支付取消", Toast.LENGTH_SHORT).show();
        onPayCancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data are ignored. Both outcomes report PRODUCT_ID together with the
        // stored key and content, not values from the returned order.
        if (data != null) {
            PayHelper.handlePayResult(requestCode, resultCode, data, new TalvavanPayListener() {
                @Override
                public void onPaySuccess(PayOrderModel successModel) {
                    onPaySuccessed(successModel.getOrderId(), PRODUCT_ID, mCurServerId_V1, mSc);
                }

                @Override
                public void onPayFail(PayOrderModel errorModel) {
                    // A failure with no model or no order id is dropped without any callback.
                    if (errorModel != null && errorModel.getOrderId() != null) {
                        onPayFailture(errorModel.getOrderId(), PRODUCT_ID, mCurServerId_V1, mSc);
                    }
                }
            });
        }
    }

    /**
     * The three-argument result callbacks do nothing; all handling runs through the four-argument
     * versions.
     */
    @Override
    public void onPayCancel(String orderId, String productId, MMCPayController.ServiceContent sc) {}

    @Override
    public void onPayFailture(String orderId, String productId, MMCPayController.ServiceContent sc) {}

    @Override
    public void onPaySuccessed(String orderId, String productId, MMCPayController.ServiceContent sc) {}
}
