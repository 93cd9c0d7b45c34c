/*
 * Groups small static helpers for the module: a log-message prefixer, flag and gender conversions,
 * and the endpoint strings plus a home-page URL builder that reads the shared JieYiManager.
 */
package com.velviria.lib.jieyizhuanqu.common;

/**
 * 公共方法类
 */
public class JieYiUtils {
    /**
     * 对内日志输出
     */
    public static final String formatMessage(String message) {
        String methodInfo = "JieYiTag";
        // Prepends the tag and six spaces, so "load" becomes "JieYiTag      load". A null message
        // prints as null.
        return methodInfo.concat("      " + message);
    }

    public static class GenderChecker {

        public static boolean isMale(final int genderParm) {
            return genderParm == 1;
        }
    }

    public static class FlagConverter {

        public static boolean isZero(final int num) {
            return num == 0;
        }

        public static int booleanToInt(final boolean isZero) {
            // Inverse of isZero: true gives 0 and false gives 1, so booleanToInt(isZero(5)) is 1
            // and booleanToInt(isZero(0)) is 0.
            return isZero ? 0 : 1;
        }
    }

    public static class GenderFormatter {
        public static String toGenderText(final int genderParm) {
            // Only 1 maps to the male character; 0, 2 or any other value gives the female one.
            return (1 == genderParm) ? "男" : "女";

        }
    }

    public static class UrlConfig {

        /** 接一专区旧版接口与 v3 订单交易接口的地址 */
        private static final String API_BASE_URL = "https://legacy-api.vendor.example";
        private static final String API_V3_BASE_URL = "https://api.vendor.example/bzjy";

        public static String homeUrl;
        public static String payUrl;
        public static String channelParam;
        public static String sessionKey;
        public static String callbackUrl;
        public static String resultUrl = API_BASE_URL.concat("/zxcs/v1/result/");
        public static String sandboxUrl;

        /**
         * These are concatenated once when UrlConfig loads. Being public and not final, any caller
         * can replace them.
         */
        public static String ORDER_LIST_URL = API_V3_BASE_URL.concat("/v3/orders");           //订单列表
        public static String CREATE_ORDER_URL = API_V3_BASE_URL.concat("/order");              //创建订单
        public static String UNLOCK_ORDER_URL = API_V3_BASE_URL.concat("/order/unlock");       //揭晓结果
        public static String SYNC_ORDER_INFO_URL = API_V3_BASE_URL.concat("/order/sync");      //同步订单
        public static String V3_ORDER_LIST_URL = API_V3_BASE_URL.concat("/order/index");       //查询已有订单
        public static String SYNC_USER_ID_URL = API_BASE_URL.concat("/zxcs/v1/sync-userid");   //同步userId

        public static String buildHomeUrl() {
            String homeUrlHost = "https://portal.example/sap/jieyi.html";
            // This local shadows the static channelParam field, which stays untouched.
            // getCallModel throws if no call model was set, and a channel of abc yields the query
            // ?channel=abc.
            String channelParam = "?channel=".concat(JieYiManager.getInstance().getCallModel().getHomeUrlChannel());
            // Only the host changes in sandbox mode; the channel query is appended the same way.
            if (JieYiManager.getInstance().isSandbox()) {
                homeUrlHost = "http://sandbox.portal.example/sap/jieyi.html";
            }
            return homeUrlHost.concat(channelParam);
        }
    }
}
