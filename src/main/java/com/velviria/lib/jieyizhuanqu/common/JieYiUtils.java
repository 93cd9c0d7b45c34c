package com.velviria.lib.jieyizhuanqu.common;

/**
 * 公共方法类
 */
public class JieYiUtils {
    /**
     * 对内日志输出
     */
    public static final String formatMessage(String message) {
        // For example, "abc" becomes "JieYiTag      abc" with six spaces. A null message gives
        // "JieYiTag      null".
        String methodInfo = "JieYiTag";
        return methodInfo.concat("      " + message);
    }

    public static class GenderChecker {

        /**
         * Only 1 counts as male. Every other value, including 0, does not.
         */
        public static boolean isMale(final int genderParm) {
            return genderParm == 1;
        }
    }

    public static class FlagConverter {

        public static boolean isZero(final int num) {
            return num == 0;
        }

        /**
         * This is the inverse of isZero: isZero(booleanToInt(b)) equals b.
         */
        public static int booleanToInt(final boolean isZero) {
            return isZero ? 0 : 1;
        }
    }

    public static class GenderFormatter {
        /**
         * Any value other than 1 gives 女, so unknown codes show as female.
         */
        public static String toGenderText(final int genderParm) {
            return (1 == genderParm) ? "男" : "女";

        }
    }

    public static class UrlConfig {

        public static String homeUrl;
        public static String payUrl;
        public static String channelParam;
        public static String sessionKey;
        public static String callbackUrl;
        public static String resultUrl;
        public static String sandboxUrl;

        public static String buildHomeUrl() {
            String homeUrlHost = "https://portal.example/sap/jieyi.html";
            // This local shadows the static channelParam, which is left unchanged. A null channel
            // makes concat throw, and an unset call model throws before the sandbox check.
            String channelParam = "?channel=".concat(JieYiManager.getInstance().getCallModel().getHomeUrlChannel());
            // Sandbox swaps only the host. For channel "abc" both hosts get "?channel=abc".
            if (JieYiManager.getInstance().isSandbox()) {
                homeUrlHost = "http://sandbox.portal.example/sap/jieyi.html";
            }
            return homeUrlHost.concat(channelParam);
        }
    }
}
