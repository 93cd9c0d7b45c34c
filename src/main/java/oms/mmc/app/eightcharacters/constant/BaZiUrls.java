/*
 * Central constants for the networking code: endpoint URLs, request parameter and header names,
 * stored-preference keys and JSON field names, grouped by service into nested static classes. Each
 * URL is assembled once, when its nested class initializes, by joining a scheme, a host and a
 * path. Static fields initialize in the order they are written, so any base string must be
 * declared above the constants that concatenate it.
 */
package oms.mmc.app.eightcharacters.constant;

public class BaZiUrls {

    public static final String API_HOST_RELEASE = "api.service.example";

    public static final String API_HOST_DEBUG = "sandbox-api.service.example";

    public static class ApiBaZi {

        private static final String HOST_PREFIX = "https://";

        /**
         * Returns the bare host with no scheme; the scheme is added by the method below.
         */
        public static String getApiHostUrl(){
            return API_HOST_RELEASE;
        }

        public static String getBaZiFullApiUrl(String queryUrl){
            return HOST_PREFIX + getApiHostUrl() + queryUrl;
        }

        private static final String FSLP_HOST_RELEASE_BASE_URL = "api-fslp.service.example";

        private static final String FSLP_HOST_DEBUG_BASE_URL = "sandbox-api-fslp.service.example";

        /**
         * Not final, but the constants below copy its value during class initialization, so
         * changing it afterwards would not change them.
         */
        private static String BAZI_BASE_URL = HOST_PREFIX + FSLP_HOST_RELEASE_BASE_URL;

        public static final String URL_POST_CREATE_CONTACTS = BAZI_BASE_URL.concat("/contacts/bazi");

        /**
         * Builds the same prefix directly instead of reading BAZI_BASE_URL, so this URL stays on
         * the release host whatever that field holds.
         */
        public static final String URL_PATCH_SYNC_USER = (HOST_PREFIX + FSLP_HOST_RELEASE_BASE_URL).concat("/account/bind");

        //旧的服务端接口
        public static final String URL_POST_OLD_SERVE = BAZI_BASE_URL.concat("/old/contacts/bazi");
    }

    public static class ApiDaDe {

        private static final String RELEASE_BASE_URL = "https://appapi.service.example/v2";

        /**
         * Base shares the host of the contacts endpoints but carries a "/v3" version path, so
         * appended paths land under it.
         */
        private static final String RELEASE_V1V3_BASE_URL = "https://api-fslp.service.example/v3";

        /**
         * Read only by the order-list URL below; like the other bases, its value is copied when
         * that URL is built.
         */
        private static String DADE_BASE_URL = RELEASE_BASE_URL;

        private static final String RELEASE_BASE_URL_H5 = "https://touch.service.example/tools/fuzhou";

        //h5web测算参数
        public static final String URL_DADE_WEB_H5 = RELEASE_BASE_URL_H5.concat("?channel=android_bazipaipan_cn&nologin=0&norecom=1");

        //v1.v3订单列表
        public static final String URL_V1V3_ORDER_LIST = RELEASE_V1V3_BASE_URL.concat("/bazi/list");

        //同步大德订单
        public static final String URL_POST_SYNC_DADE = RELEASE_BASE_URL.concat("/Order_synchOrder");

        /**
         * Resolves to the v2 base plus "/Order_orderList", the same prefix used by the order-sync
         * URL.
         */
        public static final String URL_POST_ORDER_LIST = DADE_BASE_URL.concat("/Order_orderList");

    }

    public static class ApiJieYi {

        /**
         * Unlike the other bases, this one uses the http scheme; the sync path below is appended
         * directly to it.
         */
        private static final String RELEASE_BASE_URL = "http://bzppapi.service.example";

        private static String JIEYI_BASE_URL = RELEASE_BASE_URL;

        //同步节易数据
        public static final String URL_POST_JIEYI_SYNC = RELEASE_BASE_URL.concat("/zxcs/v1/sync-userid");

    }


    //    http请求参数
    public static class NetParams {

        //服务端参数
        public static final String PARAMS_APP_ID = "app_id";

        public static final String PARAMS_CHANNEL = "channel";

        public static final String PARAMS_PACKAGE_ID = "package_id";

        public static final String PARAMS_APP_VERSION = "app_version";

        public static final String PARAMS_PLATFORM = "platform";

        public static final String PARAMS_DEVICE_ID = "device_id";

        public static final String PARAMS_APP_STORE = "app_store";

        /**
         * The wire name is just "type", so the constant name is the only hint that it selects an
         * order type.
         */
        public static final String PARAMS_ORDER_TYPE = "type";

        public static final String PARAMS_CONTACT_DIGEST = "contact_digest";

        public static final String PARAMS_ONLINE_STATUS = "status";

        /**
         * Sent as snake_case "user_id"; the camelCase "userId" variant further down is a separate
         * key for requests expecting that spelling.
         */
        public static final String PARAMS_USER_ID = "user_id";

        public static final String PARAMS_PRODUCTID = "productid";

        public static final String PARAMS_BAZIPAIPAN = "bazipaipan";

        public static final String PARAMS_TERMINAL_TYPE = "terminaltype";

        public static final String PARAMS_IMPORTTYPE = "importtype";

        public static final String PARAMS_DADE = "dadefuyun";

        public static final String PARAMS_PAGE = "page";

        //H5测算参数
        public static final String PARAMS_KEY_MODULE = "module";

        public static final String PARAMS_KEY_DEVICESN = "devicesn";

        public static final String PARAMS_KEY_APP_KEY = "appkey";

        public static final String PARAMS_KEY_USERNAME = "username";

        /**
         * Differs from the previous key only by letter case; keys are matched case-sensitively, so
         * each is sent as written.
         */
        public static final String PARAMS_KEY_USERNAME2 = "userName";

        // token过期
        public static final int TOKEN_PAST = 401;

        /**
         * A header name rather than a query parameter, carrying the access token; the 401 constant
         * above marks an expired token.
         */
        public static final String PARAMS_X_ACCESS_TOKEN = "X-ACCESS-TOKEN";

        public static final String PARAMS_USER_ID2 = "userId";
    }


    /**
     * 线上状态属性参数配置
     */
    public static class OnlineStatus {

        /** 线上八字json存入shareP的key */
        public static final String ONLINE_BAZI_WX_ACCOUNT = "bazi_wx_account";

        /** 是否是线上测算 -- 0非线上，1线上 */
        public static final String ONLINE_NATIVE_STATUS = "0";

        /**
         * Online status values are strings, "1" for online and "0" for the native kind, so they
         * are compared as text, not as numbers.
         */
        public static final String ONLINE_SERVICE_STATUS = "1";

        /** 缓存服务端返回的联系人数据的key */
        public static final String ONLINE_CONTACTS_KEY = "bazi_open_contacts_data";

        /**
         * Preference key for cached delete data, kept apart from the contacts cache key so the two
         * never overwrite each other.
         */
        public static final String ONLINE_DELETE_KEY = "bazi_open_delete_data";

        public static final String ONLINE_OPEN_DADE = "bazi_open_dade";

        public static final String ONLINE_BAZI_CAIYUN = "bazi_caiyun";

        public static final String ONLINE_BAZI_TAOCAN = "bazi_taocan";

        /**
         * Field names read from the stored fortune config JSON; "url" and "isOpen" below are
         * shared by both the caiyun and taocan entries.
         */
        public static final String JSON_CAIYUN_LICAI = "caiyunLicai";

        public static final String JSON_CAIYUN_FENXI = "caiyunFenxi";

        public static final String JSON_CAIYUN_All = "caiyunAll";

        public static final String JSON_IS_URL = "url";

        public static final String JSON_IS_OPEN = "isOpen";

        public static final String JSON_TAOCAN_TITLE = "taocanTitle";

        public static final String JSON_TAOCAN_LNDY = "taocanLnDy";

        public static final String JSON_TAOCAN_CHSJ = "taocanChsj";

        public static final String JSON_TAOCAN_MGSS = "taocanMgSs";

        public static final String JSON_TAOCAN_ALL = "taocanAll";
    }

    /**
     * 请求Tags配置
     */
    public static class RequestTags {

        /** 联系人同步bazi信息TAGS */
        public static final String TAGS_SYNC_USER = "TagSyncUser";

        /** 联系人列表TAGS */
        public static final String TAGS_CONTACTS_LIST = "TagsContactsList";

        /** 生成联系人TAGS */
        public static final String TAGS_CREATE_CONTACTS = "TagsCreateContact";

        /** 删除联系人TAGS */
        public static final String TAGS_DELETE_CONTACTS = "TagsDeleteContacts";

        //老八字服务接口作兼容用
        public static final String TAGS_OLD_SERVE = "TagsOldServe";

        //从网络获取大德订单TAGS
        public static final String TAGS_DADE_LIST = "TagsOrderList";

        //同步大德订单TAGS
        public static final String TAGS_SYNC_DADE = "TagsSyncDaDe";

        //获取v1-v3所有订单列表
        public static final String TAGS_V1V3_ORDER_LIST = "TagsV1V3Order";

        //将v1-v3订单同步到自己服务端
        public static final String TAGS_V3_SYNC_ORDER = "TagsV3SyncOrder";

        //从服务端获取本地保存订单TAGS
        public static final String TAGS_V3_ORDER_LIST = "TagsV3OrderList";

        //同步节易订单TAGS
        public static final String TAGS_SYNC_JIEYI = "TagsSyncJieyi";
    }

}
