/*
 * Constant holder for the JieYi module: a log tag helper, string markers and the broadcast action,
 * request parameter names, URL building, and small converters for gender and for two birth-hour
 * flags. URL fields in JieYiApiUrl that are not initialised in place stay null until initBaseUrl
 * runs, which JieYiConfigure.init does. Two hour-flag classes use opposite encodings for the same
 * fact, so a value must be converted through a boolean when passed between them.
 */
package com.velviria.lib.jieyizhuanqu.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 测试问卷标记参数
 */
public class JieYiConstants {

    public static final String JIEYI_LOG_TAG = "JieYiTag";   //JieYi 打印Log的TAG

    /**
     * Prefixes the message with the tag and six spaces, e.g. "x" gives "JieYiTag      x".
     */
    public static final String getJieYiLogTag(String msg) {
        return JIEYI_LOG_TAG +"      " +msg;
    }

    public static class JieYiMarkParams {
        public static final int MARK_PER_PAGE = 10;             //每页显示答案个数

        public static final String MARK_CANCEL_SYNC_USERID = "markSyncUserId";  //更新userId
        public static final String MARK_CANCEL_CREATE_ORDER = "markCreateOrder";  //创建订单请求类标识符
        public static final String MARK_CANCEL_LOOK_ORDER = "marklookOrder";   //查询已有订单信息
        public static final String MARK_CANCEL_UNLOCK_ORDER = "markUnlockOrder";   //揭晓结果拉去数据
        public static final String MARK_CANCEL_SYNC_ORDER = "markSyncOrder";   //同步订单
        public static final String MARK_CANCEL_ORDER_LIST = "markOrderList";   //订单记录
        public static final String MARK_CANCEL_RESULT = "markResult";   //揭晓结果
        public static final String MARK_CANCEL_ORDER_NOTIFY = "markOrderNotify";  //同步订单，发送广播
        public static final String MARK_CANCEL_DELETE = "markDelete";   //删除请求
        public static final String ORDER_ID = "orderId";               //订单id
        public static final String MARK_NEED_TOP = "markNeedTop";          //是否需要顶部View

        public static final String QUESTION_ID = "questId";               //题目id

        /**
         * Used as the intent action by JieYiConfigure.notifyJieYiDataChanged; a receiver has to
         * register this same action string to hear it.
         */
        public static final String BROADCAST_ACTION = "com.velviria.jieyizhuanqu.action.userchange";  //接一专区刷新订单数据的广播

        public static final String MARK_HOME_FRAGMENT_LAZY = "markHomeLazy";  //首页方案标识符
        public static final String MARK_HOME_MAIN_URL = "obtain_home_url"; //首页网页获取接口标识符

        public static final String UMENG_PAY_SUCCESS = "UmengPaySuccess";  //接易付款成功
        public static final String UMENG_PAY_FAILURE = "UmengPayFailure";  //接易付款失败
    }

    public static class JieYiApiUrl {

        /**
         * Mutable: starts equal to the release value and is overwritten by initBaseUrl.
         */
        public static String JIEYI_BASE_URL = "https://legacy-api.vendor.example";

        public static String JIEYI_DEBUG_URL = "http://sandbox-legacy-api.vendor.example";

        public static String JIEYI_RELEASE_URL = "https://legacy-api.vendor.example";

        public static final String JIEYI_DEBUG_V3_URL = "http://sandbox-api.vendor.example/bzjy";

        public static final String JIEYI_RELEASE_V3_URL = "https://api.vendor.example/bzjy";

        /**
         * Mutable V3 base, also starting equal to its release value until initBaseUrl picks one.
         */
        public static String JIEYI_V3_BASE_URL = "https://api.vendor.example/bzjy";

        public static final String JIE_WEB_DEBUG_URL = "http://sandbox-web.vendor.example/sap/jieyi.html";

        public static final String JIE_WEB_RELEASE_URL = "https://web.vendor.example/sap/jieyi.html";


        /**
         * This and the following URL fields are null until initBaseUrl assigns them.
         */
        public static String DELETE_ORDER_URL;    //接一专区删除订单Url

        public static String RESULT_DATA_URL;     //接一专区结果Url

        public static String POST_SYNC_USERID_URL;   //同步orderNmb和userId

        public static String ORDER_RECORD_URL;   //订单列表

        public static String URL_V3_CREATE_ORDER;    //接一专区创建订单Url

        public static String URL_V3_UNLOCK_ORDER;    //揭晓结果Url

        public static String URL_V3_LOOK_ORDER;      //订单详情Url

        public static String URL_V3_SYNC_ORDER;    //接一专区同步订单Url

        /**
         * The two base URLs are chosen first, and then every derived URL is concatenated from
         * them, so reordering these steps would build paths on the previous base. With isTest
         * false, DELETE_ORDER_URL becomes the release base plus "/zxcs/v1/order/".
         */
        public static void initBaseUrl(boolean isTest) {
            if (isTest) {
                JIEYI_BASE_URL = JIEYI_DEBUG_URL;
                JIEYI_V3_BASE_URL = JIEYI_DEBUG_V3_URL;
            } else {
                JIEYI_BASE_URL = JIEYI_RELEASE_URL;
                JIEYI_V3_BASE_URL = JIEYI_RELEASE_V3_URL;
            }
            DELETE_ORDER_URL = JIEYI_BASE_URL.concat("/zxcs/v1/order/");
            RESULT_DATA_URL = JIEYI_BASE_URL.concat("/zxcs/v1/result/");
            POST_SYNC_USERID_URL = JIEYI_BASE_URL.concat("/zxcs/v1/sync-userid");

            URL_V3_CREATE_ORDER = JIEYI_V3_BASE_URL.concat("/order");
            URL_V3_UNLOCK_ORDER = JIEYI_V3_BASE_URL.concat("/order/unlock");
            URL_V3_SYNC_ORDER = JIEYI_V3_BASE_URL.concat("/order/sync");
            URL_V3_LOOK_ORDER = JIEYI_V3_BASE_URL.concat("/order/index");
            // The order list hangs off the V3 base with its own extra "/v3" segment.
            ORDER_RECORD_URL = JIEYI_V3_BASE_URL.concat("/v3/orders");
        }

        /**
         * Appends "?channel=" plus the call model's channel to the debug or release page, chosen
         * by JieYiConfigure's test flag. For example, channel "abc" gives the release page
         * followed by "?channel=abc". It throws if no call model is set or the channel is null,
         * since String.concat rejects null.
         */
        public static String getJieyiHomeWebUrl() {
            String url = "?channel=".concat(JieYiConfigure.getInstant().getCallModel().getHomeUrlChannel());  //网页 url 地址后缀
            if (JieYiConfigure.getInstant().getIsTest()) {
                return JIE_WEB_DEBUG_URL.concat(url);
            }
            return JIE_WEB_RELEASE_URL.concat(url);
        }
    }


    /**
     * 接一专区网络参数
     */
    public static class JieYiNetParams {   //祺我接口Api参数

        public static final String NET_USER_ID = "user_id";
        public static final String NET_PAY_VERSION = "pay_version"; //支付版本号
        public static final String NET_MMC_DEVICE_NAME = "mmc_device_name";  //用户手机名称
        public static final String NET_MMC_SYSTEM_VERSION = "mmc_system_version";  //安卓系统版本
        public static final String NET_DEVICE_SN = "device_sn";  //设备号
        public static final String NET_DEVICE_ID = "device_id";  //设备ID

        public static final String NET_ORDER_TYPE = "order_type";  //订单类型
        public static final String NET_ORDER_SN = "order_sn";  //订单号

        public static final String NET_CURRENT_PAGE = "current_page";  //当前页的位置
        public static final String NET_PER_PAGE = "per_page";  //每页显示的订单个数
        public static final String NET_CURRENT = "current";  //当前页

        /**
         * Both a "gender" and a "sex" key exist, so callers pick whichever the target request
         * expects.
         */
        public static final String NET_CLIENT_NAME = "name";    //接一专区用户名字
        public static final String NET_CLIENT_GENDER = "gender";   //性别
        public static final String NET_CLIENT_SEX = "sex";      //性别
        public static final String NET_CLIENT_BIRTHDAY = "birthday";    //出生日期
        /**
         * Same encoding as WebIsNoHour, not PhpHasHour.
         */
        public static final String NET_CLIENT_WEB_UNHOUR = "isUnHour";    //网页是否选择不知道时间  0:知道 1:不知道时间
        public static final String NET_APP_ID = "app_id";

        public static final String NET_FANTI = "fanti";   //繁体标识符

        public static final String NET_MMC_PAY_JYZQ = "jyzq_";   //接一专区Id前缀
    }

    public static class UserGender {

        public static final int GENDER_BOY = 1;
        public static final int GENDER_GIRL = 0;
        public static final String GENDER_BOY_STR = "男";
        public static final String GENDER_GRIL_STR = "女";


        /**
         * Only a string equal to GENDER_BOY_STR gives 1; anything else, including null, gives 0,
         * because equals is called on the constant.
         */
        public static int setGender(String parameter) {
            if (GENDER_BOY_STR.equals(parameter)) {
                return GENDER_BOY;
            }
            return GENDER_GIRL;
        }

        /**
         * Only 1 maps to the boy string; every other int, such as 2 or -1, maps to the girl
         * string.
         */
        public static String getGenderStr(int parameter) {
            if (parameter == GENDER_BOY) {
                return GENDER_BOY_STR;
            }
            return GENDER_GRIL_STR;
        }

        /**
         * Source-retention marker with no members, so it documents intent but does not restrict
         * which values are passed.
         */
        @Retention(RetentionPolicy.SOURCE)
        @Target({ElementType.FIELD, ElementType.PARAMETER})
        public @interface UserGenderInter {
        }

        @Retention(RetentionPolicy.SOURCE)
        @Target({ElementType.FIELD, ElementType.PARAMETER})
        public @interface UserGenderStrInter {
        }
    }

    /**
     * String values that belong under the order type parameter.
     */
    public static class OrderType {   //订单类型
        public static final String NET_ORDER_TYPE_APP = "app";
        public static final String NET_ORDER_TYPE_V3 = "v3";
        public static final String NET_ORDER_TYPE_H5 = "h5";


        @Retention(RetentionPolicy.SOURCE)
        @Target({ElementType.FIELD, ElementType.PARAMETER})
        public @interface OrderTypeInter {
        }
    }

    public static class PayVersion {

        /**
         * Pay versions are 1 and 3, with no 2 defined.
         */
        public static final int NET_PAY_VERSION_V1 = 1;  //接一专区老板本

        public static final int NET_PAY_VERSION_V3 = 3;  //接一专区新版本

        @Retention(RetentionPolicy.SOURCE)
        @Target({ElementType.FIELD, ElementType.PARAMETER})
        public @interface PayVersionInter {
        }
    }

    public static class PhpHasHour {   //传递出生日期时，是否选择时辰
        public static final int PHP_HOUR_KNOW = 1;
        public static final int PHP_HOUR_NO_KNOW = 0;

        /**
         * Only 1 counts as known; 0 and any other number return false.
         */
        public static boolean getKownHour(int hour) {
            return hour == PHP_HOUR_KNOW;
        }

        public static int setHasHour(boolean hour) {
            return hour ? PHP_HOUR_KNOW : PHP_HOUR_NO_KNOW;
        }

        @Retention(RetentionPolicy.SOURCE)
        @Target({ElementType.FIELD, ElementType.PARAMETER})
        public @interface PhpHasHourInter {
        }
    }

    /**
     * Inverted relative to PhpHasHour: here 0 means the hour is known. To convert a web value of
     * 1, WebIsNoHour.getKownHour(1) gives false, and PhpHasHour.setHasHour(false) gives 0.
     */
    public static class WebIsNoHour {   //接一专区网页给的值   传递出生日期时，是否选择时辰
        public static final int WEB_HOUR_KNOW = 0;
        public static final int WEB_HOUR_NO_KNOW = 1;

        /**
         * Only 0 counts as known; 1 or any other value such as 2 returns false.
         */
        public static boolean getKownHour(int hour) {
            return hour == WEB_HOUR_KNOW;
        }

        public static int setNoHour(boolean hour) {
            return hour ? WEB_HOUR_KNOW : WEB_HOUR_NO_KNOW;
        }

        @Retention(RetentionPolicy.SOURCE)
        @Target({ElementType.FIELD, ElementType.PARAMETER})
        public @interface WebIsNoHourInter {
        }
    }

}
