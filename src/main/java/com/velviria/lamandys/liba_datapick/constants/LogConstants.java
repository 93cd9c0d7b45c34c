/*
 * Gathers in one place the string keys used by the tracking library: event names, shared and
 * per-event property keys, auto-track element keys, record-level fields, user profile attributes
 * and stored-setting names. The values, not the Java names, are what get written, so renaming a
 * constant keeps the output the same while changing a value changes the key. Several groups reuse
 * the same value, so constants from different groups can address one JSON field.
 */
package com.velviria.lamandys.liba_datapick.constants;

public class LogConstants {
    /**
     * Event names, each starting with $. The lifecycle callback passes $StartApp, $Scan and
     * $EndApp as string literals rather than through these constants, so changing a value here
     * does not change what that callback sends.
     */
    public static final class EVENT {
        //注册
        public static final String Regist = "$Regist";
        //登录
        public static final String Login = "$Login";
        //打开应用
        public static final String StartApp = "$StartApp";
        //退出登录
        public static final String Logout = "$Logout";
        //点击事件
        public static final String Click = "$Click";
        //浏览
        public static final String Scan = "$Scan";
        //下单
        public static final String Order = "$Order";
        //支付
        public static final String Pay = "$Pay";
        //进入后台
        public static final String BackApp = "$BackApp";
        //进入前台
        public static final String FrontApp = "$FrontApp";
        //收集用户信息事件
        public static final String EditProfile = "$EditProfile";
        //结束应用
        public static final String EndApp = "$EndApp";
        //支付详情
        public static final String PayDetail = "$PayDetail";
        //下单详情
        public static final String OrderDetail = "$OrderDetail";
    }


    /**
     * 公参
     */
    public static final class EVENT_PROPERTIES {
        /**
         * Shared parameters attached to events, each a $-prefixed key; most of them reuse the
         * exact strings of USER_PROPERTIES entries such as $ip, $city, $sys and $equipment_brand,
         * while APP_VERSION, CHANNEL and NETWORK have no counterpart there.
         */
        public static final String APP_VERSION = "$app_version";
        public static final String CHANNEL = "$channel";
        public static final String USERAGENT = "$useragent";
        public static final String IP = "$ip";
        public static final String COUNTRY = "$country";
        public static final String PROVINCE = "$province";
        public static final String CITY = "$city";
        public static final String SYS = "$sys";
        public static final String SYS_VERSION = "$sys_version";
        public static final String PHONE_OPERATOR = "$phone_operator";
        public static final String EQUIPMENT_CODE = "$equipment_code";
        public static final String EQUIPMENT_BRAND = "$equipment_brand";
        public static final String NETWORK = "$network";
    }

    /**
     * 用户点击
     */
    public static final class UserClickConstants {
        /**
         * Property keys used by the builders in the extension package; $module is also the value
         * of Autotrack.ELEMENT_CONTENT, so a click module and an auto-tracked element content land
         * in the same field.
         */
        public static final String EVENT_CLICK_MODULE = "$module";
        public static final String EVENT_REGISTER_WAY = "$regist_way";
        public static final String EVENT_LOGIN_WAY = "$login_way";
        public static final String EVENT_ENTER_APP_WAY = "$start_way";
        public static final String EVENT_PAGE_NAME = "$leave_page";
        public static final String EVENT_ORDER_ID = "$order_id";
        public static final String EVENT_ORDER_PRICE = "$order_price";
        public static final String EVENT_GOODS_PRICE = "$goods_price";
        public static final String EVENT_GOODS_NAME = "$goods_name";
        public static final String EVENT_GOODS_AMOUNT = "$goods_amount";
        public static final String EVENT_PAY_PRICE = "$pay_price";
        /**
         * Key under which the single-argument putCustomProperty of EventClickLog stores a whole
         * value as one field.
         */
        public static final String EVENT_SECOND_PARAM_KEY = "$platform_data";
        public static final String EVENT_PAY_RESULT="$pay_result";
        public static final String EVENT_PAY_WAP="$pay_way";

        /**
         * $title here is also Autotrack.ELEMENT_TITLE, which onActivityStopped fills with the
         * resolved page title.
         */
        public static final String EVENT_SCAN_PAGE_URL = "$url";//页面url
        public static final String EVENT_SCAN_PAGE_TITLE = "$title";//页面标题
        public static final String EVENT_SCAN_TIME = "$scan_time";//浏览时长
    }

    /**
     * 自动埋点
     */
    public static final class Autotrack {
        /**
         * $title：前面页面
         * $screen_name：后面内容
         */
        public final static String ELEMENT_ID = "$element_id";//元素id
        /**
         * Element keys for auto-tracked events; each $Scan record gets ELEMENT_TITLE and
         * SCREEN_NAME, the latter holding the activity's canonical class name.
         */
        public final static String ELEMENT_TYPE = "$element_type";
        public final static String ELEMENT_CONTENT = "$module";
        public final static String ELEMENT_VIEWPATH = "$element_viewpath";
        public final static String ELEMENT_POSITION = "$element_position";
        public final static String ELEMENT_TITLE = "$title";
        public final static String SCREEN_NAME = "$screen_name";

    }

    /**
     * 公共字段
     */
    public static final class COMMON_PROPERTIES {
        /**
         * Record-level field names; unlike the property groups they carry no $ prefix, with
         * SKU_GOOD_ID the only exception.
         */
        public static final String APP_ID = "app_id";
        public static final String EVENT_ID = "event_id";
        public static final String LOG_TIME = "log_time";
        public static final String SDK = "sdk";
        public static final String USER_ID = "user_id";
        public static final String USER_CENTER_ID = "user_center_id";
        public static final String SDK_ID = "sdk_id";
        public static final String SDK_VERSION = "sdk_version";
        public static final String SDK_METHOD = "sdk_method";
        public static final String LOG_ID = "log_id";
        public static final String ORIGINAL_ID = "original_id";
        public static final String IMEI = "imei";
        public static final String MAC = "mac";
        public static final String ANDROID_ID = "android_id";
        public static final String LOG_TYPE = "log_type";
        public static final String LOG_VERSION = "log_version";
        public static final String LOG_TIME_MS = "log_time_ms";
        public static final String ATTR = "attr";
        public static final String TARGET_TYPE = "target_type";
        /**
         * PRODUCT_ID and PRODUCTID hold the same value, so either constant names one field.
         */
        public static final String PRODUCT_ID = "product_id";
        public static final String PRODUCTID = "product_id";
        public static final String LOG_TIME_MS_INCREMENT = "log_time_ms_increment";
        public static final String SKU_GOOD_ID = "$sku_good_id";
    }


    /**
     * 用户属性
     */
    public static final class USER_PROPERTIES {

        /**
         * User profile attribute keys, mostly $-prefixed; USER_INFO_LINK_TYPE and
         * USER_INFO_TARGET_ID are the ones without the prefix.
         */
        public static final String USER_INFO_OPEN_ID = "$openid";

        public static final String USER_INFO_USER_NAME = "$username";//用户名
        public static final String USER_INFO_PHONE_NUM = "$phone";//手机号码
        public static final String USER_INFO_MAIL = "$mail";//用户邮箱
        public static final String USER_INFO_QQ = "$qq";//用户qq
        public static final String USER_INFO_WECHAT = "$wechat";//用户微信号
        public static final String USER_INFO_AGE = "$age";//用户年龄
        public static final String USER_INFO_GENDER = "$gender";//用户性别
        public static final String USER_INFO_BIRTHDAY = "$birthday";//生日
        public static final String USER_INFO_PROVINCE = "$province";//省份
        public static final String USER_INFO_CITY = "$city";//城市
        /**
         * Written under $country, the same key as EVENT_PROPERTIES.COUNTRY, so both constants
         * address one field.
         */
        public static final String USER_INFO_DISTRICT = "$country";//区域
        public static final String USER_INFO_PROFESSION = "$profession";//用户职业
        public static final String USER_INFO_MARITAL_STATUS = "$marital_status";//婚姻状态
        public static final String USER_INFO_WORK_STATUS = "$work_status";//工作状态
        public static final String USER_INFO_LINK_TYPE = "link_type";//链接类型
        public static final String USER_INFO_USERAGENT = "$useragent";//用户代理
        public static final String USER_INFO_ALIAS = "$alias";//别名
        public static final String USER_INFO_IP = "$ip";//ip
        public static final String USER_INFO_VIP_STATES = "$vip_states";//vip状态
        public static final String USER_INFO_VIP_START_TIME = "$vip_start_time";//start_time
        public static final String USER_INFO_VIP_END_TIME = "$vip_end_time";//end_time
        public static final String USER_INFO_PUSH_BRAND = "$push_brand";//厂商
        public static final String USER_INFO_TOKEN_PERSON = "$token_person";//推送信息手机端客户端ID
        public static final String USER_INFO_TOKEN_PHONE = "$token_phone";//客户端ID
        public static final String USER_INFO_TOKEN_UMENG = "$token_umeng";//友盟数据token
        public static final String USER_INFO_APP_USER_ID = "$app_userid";//android用户id
        public static final String USER_INFO_EQUIPMENT_ID = "$equipment_id";//设备id
        public static final String USER_INFO_EQUIPMENT_CODE = "$equipment_code";//设备唯一标识
        public static final String USER_INFO_SCREEN_HEIGHT = "$screen_height";
        public static final String USER_INFO_SCREEN_WIDTH = "$screen_width";
        public static final String USER_INFO_SCREEN_SIZE = "$screen_size";
        public static final String USER_INFO_PHONE_OPERATOR = "$phone_operator";
        public static final String USER_INFO_SYS = "$sys";
        public static final String USER_INFO_SYS_VERSION = "$sys_version";
        public static final String USER_INFO_EQUIPMENT_BRAND = "$equipment_brand";
        public static final String USER_INFO_TARGET_ID = "target_id";
    }

    /**
     * Sp 存储常量
     */
    public static final class Sp {
        /**
         * Names for stored settings and cached logs; ANDROID_ID, IMEI, MAC, USER_CENTER_ID, APP_ID
         * and PRODUCT_ID share their values with the COMMON_PROPERTIES keys of the same names.
         */
        public static final String DATA_PICK = "dataPick";
        public static final String DATA_PICK_CACHE = "dataPickCache";
        public static final String LOG_STR = "logStr";
        public static final String LOG_STR_CACHE = "logStrCache";
        public static final String ANDROID_ID = "android_id";
        public static final String IMEI = "imei";
        public static final String USER_CENTER_ID = "user_center_id";
        public static final String APP_LTV_ID = "app_ltv_id";
        public static final String MAC = "mac";
        public static final String APP_USER_ID = "app_user_id";
        public static final String APP_PHONE = "app_phone";
        public static final String APP_ID = "app_id";
        public static final String PRODUCT_ID = "product_id";
        public static final String DEPOSITORY_NAME = "depository_name";
        public static final String DEFAULT_CHANNLE = "def_channel";

    }
}
