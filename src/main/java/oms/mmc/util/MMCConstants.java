/*
 * Gathers shared string constants: storage paths, manifest and property key names, promotion
 * addresses, package names for opening other apps, and intent extra keys. Fields of an interface
 * are implicitly public, static and final, and nested classes are implicitly public and static.
 * Literal values are constant expressions, which Java copies into the classes that use them when
 * those classes are built, so changing one means rebuilding its users.
 */
package oms.mmc.util;

import android.os.Environment;

import java.io.File;

/**
 * Suppresses every warning category for the whole interface.
 */
@SuppressWarnings("ALL")
public interface MMCConstants {

    /**
     * These folder names are joined below into full paths, so changing one moves every path built
     * from it.
     */
    String WORK_BASE_DIR_NAME = "Immortal";
    String WORK_SHARE_DIR_NAME = "share";
    /**
     * The leading dot hides this folder from most Unix-style directory listings.
     */
    String WORK_LOG_DIR_NAME = ".log";
    String WORK_DEVICE_ID_DIR_NAME = "MmcDeviceId";

    /**
     * This is not a constant expression, because it calls Environment. It is computed once, when
     * the interface is initialized on first use of a path field, and later changes to the storage
     * root are not picked up. With a root of "/storage/x" it becomes "/storage/x/Immortal".
     */
    String DEFAULT_SDCARD_WORK_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + WORK_BASE_DIR_NAME;
    /**
     * The share, log and device-id folders sit directly inside the work folder, for example
     * "/storage/x/Immortal/.log".
     */
    String DEFAULT_SDCARD_SHARE_DIR = DEFAULT_SDCARD_WORK_DIR + File.separator + WORK_SHARE_DIR_NAME;
    String DEFAULT_SDCARD_LOG_DIR = DEFAULT_SDCARD_WORK_DIR + File.separator + WORK_LOG_DIR_NAME;
    String DEFAULT_SDCARD_DEVICEID_DIR = DEFAULT_SDCARD_WORK_DIR + File.separator + WORK_DEVICE_ID_DIR_NAME;

    /******************************************************************************************************************/

    /**
     * 平台id
     */
    String MMC_APP_PLATFORM = "MMC_PLATFORM";
    /**
     * 当前appId
     */
    String MMC_APPID = "MMC_APPID";

    String MANIFEST_AD_TYPE = "AD_TYPE";
    String AD_KEY_BAIDU_INTER = "BAIDU_APPKEY_INTER";
    String AD_TYPE_ADBAIDU = "ADBAIDU";
    String AD_TYPE_ADSMOGO = "ADSMOGO";
    String AD_TYPE_ADMOB = "ADMOB";
    String AD_TYPE_ADMOBV2 = "ADMOBV2";

    /**
     * 广点通广告类型
     */
    String AD_TYPE_GDT = "ADGDT";

    /**
     * 共用的一些Key
     */
    String APP_PROPERTIES_APP_TAGS = "APP_TAGS";
    /**
     * 共用的一些Key
     */
    String APP_PROPERTIES_MARKET_ID = "MARKET_ID";
    /**
     * 共用的一些Key
     */
    String APP_PROPERTIES_UMENG_APPKEY = "UMENG_APPKEY";
    /**
     * 共用的一些Key
     */
    String APP_PROPERTIES_UMENG_CHANNEL = "UMENG_CHANNEL";
    /**
     * 共用的一些Key
     */
    String APP_PROPERTIES_UMENG_MESSAGE_SECRET = "UMENG_MESSAGE_SECRET";
    /**
     * 信鸽推送
     */
    String APP_PROPERTIES_XG_ACCESS_ID = "XG_V2_ACCESS_ID";
    /**
     * 信鸽推送
     */
    String APP_PROPERTIES_XG_ACCESS_KEY = "XG_V2_ACCESS_KEY";

    /**
     * intent 中的标题
     */
    String INTENT_TITLE = "title";
    /**
     * intent 顶部布局
     */
    String INTENT_TOP_LAYOUT = "topbarview_layout";
    /**
     * intent 中是否显示广告
     */
    String INTETN_IS_SHOW_AD = "isshowad";

    /******************************************************************************************************************/
    String BROADCASE_DATABASE_CREATE = "oms.mmc.broadcase.DATABASE_CREATE";

    /**
     * 推广链接
     */
    String MIAO_XUN_URL = "http://m.site.example/";

    /**
     * 其他应用市场的推广地址
     */
    String MARKET_URL = "http://m.site.example/Shop";

    /**
     * facebook跳转地址
     */
    String LINGJI_FACEBOOK_URL = "https://www.facebook.com/examplepage";

    /**
     * facebook跳转地址
     */
    String LINGJI_FACEBOOK_URL_UID = "fb://profile/100000000000000";

    /**
     * 微信跳转地址
     */
    String LINGJI_WECHAT_URL = "http://weixin.qq.com/r/EXAMPLE_CODE";

    /**
     * 人与人合盘链接
     */
    String QING_SUAN_URL = "http://m.site.example/Bazi/zonghe";
    /**
     * 情感首页
     */
    String QING_SUAN_URL2 = "http://m.site.example/Qinsuan/index2";
    /**
     * 塔罗牌
     */
    String URL_WAP_TALUO = "http://m.site.example/Index/indexList";
    /**
     * 星座
     */
    String URL_WAP_XING_ZUO = "http://m.site.example/Xz/index/mot/xz/id/1";

    /**
     * 赞卜
     */
    String URL_WAP_ZANBU = "http://m.site.example/Tools/index/mot/zb/id/4";
    /**
     * 情感
     */
    String URL_WAP_QINGAN = "http://m.site.example/ljms/Html/Emotions/index.html";


    /**
     * 反馈url
     */
    String FEED_BACK_URL = "http://m.site.example/Index/message";

    /******************************************************************************************************************/
    /**
     * 启动 google play对应的包名
     */
    String GOOGLE_PLAY_PACKAGE = "com.android.vending";
    /**
     * 启动 facebook对应的包名
     */
    String FACEBOOK_PACKAGE = "com.facebook.katana";
    /**
     * 微信包名
     */
    String WECHAT_PACKAGE = "com.tencent.mm";
    /**
     * 支付宝包名
     */
    String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    /**
     * 浏览器包名
     */
    String BROWSER_PACKAGE = "com.android.browser";

    /**
     * 传递数据用的key
     */
    final class Extra {
        /**
         * Keys for passing data between components. Sender and receiver must use the same
         * constant, and every value here is distinct, so entries never overwrite each other.
         */
        public static final String FLAG = "ext_flag";
        public static final String DATA = "ext_data";
        /**
         * The numbered keys follow "ext_data_N" for N from 1 to 9, while DATA itself carries no
         * number.
         */
        public static final String DATA1 = "ext_data_1";
        public static final String DATA2 = "ext_data_2";
        public static final String DATA3 = "ext_data_3";
        public static final String DATA4 = "ext_data_4";
        public static final String DATA5 = "ext_data_5";
        public static final String DATA6 = "ext_data_6";
        public static final String DATA7 = "ext_data_7";
        public static final String DATA8 = "ext_data_8";
        public static final String DATA9 = "ext_data_9";
        public static final String URI = "ext_uri";
        public static final String TAG = "ext_tag";
        /**
         * Unlike the other keys in Extra, this value has no "ext_" prefix.
         */
        public static final String APPSOURCE = "appsource";
    }

    /**
     * Unlike Extra, this class is not final. All four of its values share the "ad_daping_" prefix.
     */
    class DaPing {
        public static final String BAIDU = "ad_daping_baidu";
        public static final String MOGO = "ad_daping_mogo";
        public static final String ADMOB = "ad_daping_admob";
        public static final String MMC = "ad_daping_mmc";
    }
}
