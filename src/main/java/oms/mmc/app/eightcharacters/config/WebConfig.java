/*
 * Web-related configuration: algorithm endpoint strings for a sandbox host and a live host, small
 * formatters that turn booleans, gender codes and calendar types into strings, builders for the
 * WebIntentParams that open the in-app browser, and tracking event name constants. The host fields
 * are mutable statics, but the endpoint strings are joined from them once when the class loads.
 */
package oms.mmc.app.eightcharacters.config;

import android.content.Context;
import android.os.Bundle;

import oms.mmc.app.eightcharacters.activity.WebBrowserActivity;
import oms.mmc.web.WebIntentParams;

public class WebConfig {

    public static String sandboxHost = "sandbox.vendor.example";

    public static String host = "gateway.vendor.example";

    /**
     * Built once at class load, so reassigning sandboxHost later leaves this string unchanged; the
     * same holds for paipanUrl and host.
     */
    public static String sandboxPaipanUrl = "http://".concat(sandboxHost).concat("/algorithm/v1/bazi/paipan");

    public static String paipanUrl = "http://".concat(host).concat("/algorithm/v1/bazi/paipan");

    public static class YesNoFormatter {

        public static String toYesNo(boolean is) {
            return is ? "no" : "yes";
        }

        public static boolean isYes(String yesno){
            // Exact, case-sensitive match. A null argument gives false because equals is called on
            // the literal.
            return "yes".equals(yesno);
        }

    }

    public static class GenderFormatter {

        public static String genderText(int gender) {
            // 0 maps to the female label and 1 to the male label. Any other code, e.g. -1 or 2,
            // maps to the not-filled label.
            return gender == 0 ? "女" : gender == 1 ? "男" : "未填";
        }
    }

    public static class CalendarTypeFormatter {

        public static String calendarTypeName(int calendarType) {
            // Only 2 counts as lunar; every other value, including 0 and 1, gives "solar".
            if (2 == calendarType) {
                return "lunar";
            }
            return "solar";
        }
    }

    /**
     * The params are always disabled. With showShare, code and id get fixed values; without it,
     * code is empty and id is null.
     */
    public static WebIntentParams buildWebParams(String title, String url, boolean showShare) {
        WebIntentParams params = new WebIntentParams();
        params.setEnabled(false);
        if(showShare){
            params.setCode("200");
            params.setId("10036");
        } else {
            params.setCode("");
            params.setId(null);
        }
        params.setTitle(title);
        params.setUrl(url);
        return params;
    }

    /**
     * Takes url before title, the reverse of buildWebParams, so callers must mind the argument
     * order. Sharing is always on for pages opened here.
     */
    public static void openWebPage(String url, String title, Context context){
        Bundle bundle = new Bundle();
        WebIntentParams urlParams = WebConfig.buildWebParams(title, url,true);
        bundle.putParcelable("com_velviria_web_intent_params", urlParams);
        urlParams.setUrl(url);
        WebBrowserActivity.openWithParams(context,urlParams);
    }

    /**
     * Each event name is a prefix joined to a suffix with concat. Because of that, the names are
     * not compile-time constants: other classes read them at run time, and they cannot be used as
     * switch case labels.
     */
    public static class TrackingEvents {
        public static final String baziSyncSuccess = "V315_".concat("bazi_sync_succ");

        public static final String baziSyncFail = "V315_".concat("bazi_sync_fail");

        public static final String mineLoginClick = "V315_".concat("wode_denglu_click");

        public static final String purchaseRecordClick = "V315_".concat("goumaijilu_click");

        public static final String purchaseLoginClick = "V315_".concat("goumaidenglu_click");

        public static final String careerClick = "V100_bazi".concat("shiye_click");

        public static final String healthClick = "V100_bazi".concat("jiankan_click");

        public static final String button2018 = "V100_bazi".concat("2018anniu");

        public static final String button2017 = "V100_bazi".concat("2017anniu");

        public static final String tenYearLuck = "V100_bazi".concat("shiniandayun");

        public static final String settingsClick = "V100_bazi".concat("shezhi_dade");

        public static final String personalWealthDiscountClick = "V100_bazi".concat("gerenfenxi_caiyun_youhui_click");

        public static final String personalFinanceDiscountClick = "V100_bazi".concat("gerenfenxi_licai_youhui_click");

        public static final String wealthFinanceDiscountClick = "V100_bazi".concat("caiyun_licaii_youhui_click");

        public static final String discountViewClick = "V100_bazi".concat("youhui_chakan_click");

        public static final String discountViewPriceClick = "V100_bazi".concat("youhui_chakan_jiage_click");

        public static final String payFirstError = "V100_bazi".concat("pay_first_error");

        public static final String paySecondError = "V100_bazi".concat("pay_second_error");

        public static final String payThirdError = "V100_bazi".concat("pay_third_error");

        public static final String personalAnalysisTabClick = "V321_".concat("gerenfenxiTAB_click");

        public static final String relationTabClick = "V321_".concat("jieyiTAB_click");

        public static final String fortuneTabClick = "V321_".concat("yunchengTAB_click");

        public static final String chartTabClick = "V321_".concat("mingpanTAB_click");

        public static final String personalAnalysisSecondClick = "V321_".concat("gerenfenxi_second_click");

        public static final String fortuneSecondClick = "V321_".concat("yuncheng_second_click");

        public static final String chartSecondClick = "V321_".concat("mingpan_second_click");

        public static final String personalAnalysisScrollSwitch = "V327_".concat("grfx_scroll_switch");

        public static final String fortuneAnalysisScrollSwitch = "V327_".concat("ycfz_scroll_switch");

        public static final String baziChartScrollSwitch = "V327_".concat("zypp_scroll_switch");

        public static final String personalAnalysisPageSwitch = "V327_".concat("grfx_page_switch");

        public static final String fortuneAnalysisPageSwitch = "V327_".concat("ycfz_page_switch");

        public static final String baziChartPageSwitch = "V327_".concat("zypp_page_switch");

        public static final String clientFloatClick = "V327_".concat("client_float_click");

    }
}
