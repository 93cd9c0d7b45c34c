/*
 * Builds the old pay service's endpoint URLs from one host and fixed paths, and supplies the app
 * key and signature check used by the order, product, coupon and WeChat check requests.
 */
package oms.mmc.pay;

/**
 * 旧版支付服务的地址和订单签名校验。服务器返回的订单内容用服务器的私钥签名。
 */
public class PayVerifier {

    /**
     * Every URL below is this host plus a path, so changing it moves all endpoints together.
     */
    private static final String HOST = "https://pay.shop.example";

    /**
     * 校验订单内容的签名。应用里没有服务器的公钥，所以没有订单能通过校验。
     */
    public static boolean verify(String content, String sign) {
        return false;
    }

    /**
     * 旧版支付服务分配给应用的key，本应用没有
     */
    public static String getAppKey() {
        return null;
    }

    public static boolean isTestMode() {
        return false;
    }

    public static String getOrderUrl() {
        return HOST + "/api/order/add";
    }

    public static String getProductUrl() {
        return HOST + "/api/product/info";
    }

    public static String getPrizeProductUrl() {
        return HOST + "/api/prize/product";
    }

    public static String getPrizeListUrl() {
        return HOST + "/api/prize/list";
    }

    public static String getCouponConsumeUrl() {
        return HOST + "/api/prize/consume";
    }

    public static String getGmResultUrl() {
        return HOST + "/api/order/gm_result";
    }

    public static String getSaveOrderUrl() {
        return HOST + "/api/order/save";
    }

    /**
     * The flag picks between the two WeChat check paths; WechatOrderCheck always passes false.
     */
    public static String getWxCheckUrl(boolean wxPayV3) {
        return HOST + (wxPayV3 ? "/api/order/wx_check_v3" : "/api/order/wx_check");
    }
}
