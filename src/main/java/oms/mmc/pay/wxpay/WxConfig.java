/*
 * Holds the property keys WxUtil uses to read the WeChat app id, partner id and API key. It also
 * defines request URL templates with %s placeholders for String.format and the integer result
 * codes of a payment.
 */
package oms.mmc.pay.wxpay;

public class WxConfig {
    /** 表示为加密算法的时候，需要使用的账号等id，和对账号加密的密钥 */
    public static final String WX_PROPERTIES_APP_ID = "WX_PAY_ID";
    public static final String WX_PROPERTIES_PARTNER_ID = "WX_PARTNER_ID";
    public static final String WX_PROPERTIES_API_KEY = "WX_API_KEY";
    /** 查询access token的 */
    public static final String URL_ACCESS_TOKEN = "https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&appid=%s&secret=%s";
    /** 发起一次支付请求时候,用来查询预支付id的接口 */
    public static final String URL_PAY_ID = "https://api.weixin.qq.com/pay/genprepay?access_token=%s";
    
    /** 支付的结果 **/
    public static final int PAY_CODE_SUCCESS = 0;
    public static final int PAY_CODE_FAIL = -1;
    public static final int PAY_CODE_CANCAL = -2;
    
}
