/*
 * Builds and reads the JSON service content attached to this app's pay orders, and holds the pay
 * ids and SKU strings those orders use. getServiceContent writes the name, birthday, gender and
 * month purchase time, plus an optional list of year values stored as the text of a JSON array.
 * The get* readers parse that content back into a PersonMap, int arrays or strings. When content
 * is missing or unparsable they return null or "" instead of throwing. getPersonMap succeeds only
 * when the birthday was written in the yyyyMMddHHmmss form of the shared dateFormat.
 */
package oms.mmc.app.eightcharacters.compent;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.List;

import oms.mmc.pay.MMCPayController;
import oms.mmc.user.PersonMap;
import oms.mmc.util.L;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LibEightcharactersPayManager {

    /**
     * Item key names, kept apart from the SERVERCONTENT_KEY_* names below, which are the JSON
     * fields inside service content.
     */
    public static final String BUY_ITEM_KEY = "order_buy_item";
    public static final String BUY_LIUNIAN_KEY_TIME = "order_buy_item_liunian";
    public static final String BUY_LIUYUE_KEY_TIME = "order_buy_item_liuyue";
    public static final String BUY_THREEMONTHS_LIUYUE_KEY_TIME = "order_buy_item_threemonths_liuyue";
    public static final String BUY_ALLMONTHS_LIUYUE_KEY_TIME = "order_buy_item_allmonths_liuyue";
    public static final String BUY_QUANPAN_KEY_TIME = "order_buy_item_quanpan";
    public static final String BUY_QUANPAN_ARRAY_KEY_TIME = "order_buy_item_array_quanpan";
    public static final String BUY_SHISHENANDDAYUN_KEY_TIME = "order_buy_item_shishenanddayun";

    /**
     * JSON field names inside service content. The readers look up the same strings, some as
     * literals rather than through these constants, so renaming a constant alone does not change
     * what they read.
     */
    public static final String SERVERCONTENT_KEY_NAME = "name";
    public static final String SERVERCONTENT_KEY_GENDER = "gender";
    public static final String SERVERCONTENT_KEY_DATETYPE = "datetype";
    public static final String SERVERCONTENT_KEY_BIRTHDAY = "date";
    public static final String SERVERCONTENT_KEY_BUYLIUNIAN_TIME = "buyliunian_time";
    public static final String SERVERCONTENT_KEY_BUYLIUYUE_TIME = "buyliuyue_time";
    public static final String SERVERCONTENT_KEY_LIUYUE_EFFECTIVE_START = "liuyue_pay_time1";
    public static final String SERVERCONTENT_KEY_LIUYUE_EFFECTIVE_END = "liuyue_pay_time2";
    public static final String SERVERCONTENT_KEY_BUY_THREEMONTHS_LIUYUE_TIME = "buy3monthsliuyue_time";
    public static final String SERVERCONTENT_KEY_LIUYUE_EFFECTIVE_MONTH = "liuyue_pay_effective_month";
    public static final String SERVERCONTENT_KEY_BUY_ALLMONTHS_LIUYUE_TIME = "buyallmonthsliuyue_time";
    public static final String SERVERCONTENT_KEY_BUYSHISHENANDDAYUN_TIME = "buyshishenanddayun_time";

    protected String serverid;

    /**
     * Pattern yyyyMMddHHmmss: for example 19900102030400 parses to 1990-01-02 03:04:00 in the
     * default time zone. getPersonMap parses the stored date with this instance.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");


    /**
     * Builds version 1 service content from the given values. Gender is stored as a JSON number;
     * the birthday and the month time are stored as the strings passed in.
     */
    public static MMCPayController.ServiceContent getServiceContent(String name, int gender, String birthday,
                                                                    String liuyue_buy_time, List<Integer> liunianTime) {
        JSONObject jsonObj = new JSONObject();
        L.i("date:" + birthday);

        try {
            jsonObj.put(SERVERCONTENT_KEY_NAME, name);
            jsonObj.put(SERVERCONTENT_KEY_BIRTHDAY, birthday);
            jsonObj.put(SERVERCONTENT_KEY_GENDER, gender);
            jsonObj.put(SERVERCONTENT_KEY_BUYLIUYUE_TIME, liuyue_buy_time);
            // A null or empty list leaves the buyliunian_time key out entirely; getBuyLiunianTime
            // then returns null for that content.
            if (liunianTime != null && !liunianTime.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (Integer time : liunianTime) {
                    jsonArray.put(time.intValue());
                }

                // The array is stored as its text, so the field holds a string such as "[1,2]"
                // rather than a nested array. The readers reparse that text with new JSONArray.
                jsonObj.put(SERVERCONTENT_KEY_BUYLIUNIAN_TIME, jsonArray.toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String outString = jsonObj.toString();

        // Version 1 is below getPersonMap's limit of 4, so content built here passes its version
        // check.
        return new MMCPayController.ServiceContent(1, outString);
    }

    /**
     * Pay ids for the full-chart purchase. The first entry equals PRODUCT_PAY_ID_QUANPAN, and
     * every entry also appears in PRODUCT_PAY_ID.
     */
    public static long[] QUAN_PAN_PAY_ID = new long[]{
            73282949384L,
            256L,
            268435456L,
            65536L,
            4096L,
            68719476736L,
            4294967296L,
            8L
    };




    /**
     * SKU for the full-chart next-year item; the same string is the last entry of consumableSkus.
     */
    public static final String consumableSkusQuanPanFenXi = "bzpp_quanpan_liuniannext";


    /**
     * Same value as the first QUAN_PAN_PAY_ID entry and the last PRODUCT_PAY_ID entry.
     */
    public static final long PRODUCT_PAY_ID_QUANPAN = 73282949384L;

    /**
     * Rebuilds the person behind an order. Content with a version above 4 returns null without
     * being read. Null content returns null too, as does any exception while parsing, since the
     * catch takes every Exception.
     */
    public static PersonMap getPersonMap(MMCPayController.ServiceContent serviceContent) {
        if (serviceContent.getVersion() > 4) {
            return null;
        }
        String serviceContentStr = serviceContent.getContent();
        if (serviceContentStr == null)
            return null;
        try {
            JSONObject jsonObject = new JSONObject(serviceContentStr);
            // 获取名称
            String name = jsonObject.optString(LibEightcharactersPayManager.SERVERCONTENT_KEY_NAME);
            // 获取出生日期
            String dateStr = jsonObject.optString(LibEightcharactersPayManager.SERVERCONTENT_KEY_BIRTHDAY);
            // 获取性别
            int sex = jsonObject.optInt(LibEightcharactersPayManager.SERVERCONTENT_KEY_GENDER);
            // 解析出生时间
            long timeInMillis = dateFormat.parse(dateStr).getTime();

            // order_new_flag is not written by getServiceContent, so content from that builder
            // yields false here.
            boolean isNewOrder = jsonObject.optBoolean("order_new_flag", false);
            // 获取流月购买时间
            String buyliuyue_time = jsonObject.optString(LibEightcharactersPayManager.SERVERCONTENT_KEY_BUYLIUYUE_TIME, "");
            // The PersonMap gets the name, gender and birth millis, a fixed 0 and the tag
            // "EightCharacters". The new-order flag and the month purchase time ("" when absent)
            // are then added as extra values.
            PersonMap result = PersonMap.newInstance(name, sex, timeInMillis, 0, "EightCharacters");
            result.putBoolean("order_new_flag", isNewOrder);
            result.putString(LibEightcharactersPayManager.SERVERCONTENT_KEY_BUYLIUYUE_TIME, buyliuyue_time);

            return result;

        } catch (Exception e) {
            L.w("ServiceContent ---> PersonMap 转换出错！");
            e.printStackTrace();
        }

        return null;

    }

    /**
     * Reads back the array text written by getServiceContent. For example, content
     * {"buyliunian_time":"[1,2]"} yields {1,2}. Null or empty content returns null.
     */
    public static int[] getBuyLiunianTime(MMCPayController.ServiceContent serviceContent) {
        String serviceContentStr = serviceContent.getContent();
        if (TextUtils.isEmpty(serviceContentStr))
            return null;
        try {
            JSONObject jsonObject = new JSONObject(serviceContentStr);
            // A missing key gives "", which the JSONArray constructor rejects, so the result is
            // null rather than an empty array.
            String wrongs = jsonObject.optString("buyliunian_time");

            JSONArray collectJsonArr = new JSONArray(wrongs);
            int[] datas = new int[collectJsonArr.length()];
            for (int i = 0; i < collectJsonArr.length(); i++) {
                // getInt accepts numbers and numeric strings. Any other element throws, and the
                // whole result becomes null.
                datas[i] = collectJsonArr.getInt(i);
            }

            return datas;
        } catch (Exception e) {
            L.w("ServiceContent ---> 购买流年时间字符串  转换出错！");
            e.printStackTrace();
        }

        return null;

    }

    /**
     * Returns "" for null content, invalid JSON or a missing key, so callers see these the same as
     * a stored empty time.
     */
    public static String getBuyLiuyueTime(MMCPayController.ServiceContent serviceContent) {
        String serviceContentStr = serviceContent.getContent();
        if (serviceContentStr == null)
            return "";
        try {
            JSONObject jsonObject = new JSONObject(serviceContentStr);
            return jsonObject.optString("buyliuyue_time");
        } catch (Exception e) {
            L.w("ServiceContent ---> 购买流月时间字符串  转换出错！");
            e.printStackTrace();
        }

        return "";
    }

    /**
     * SKUs for the month products; each of the three also appears in consumableSkus.
     */
    public static final String threeMonthsLiuyue = "bzpp_threemonthsyuncheng";
    public static final String consumableSkusAllLiuyue = "bzpp_allmonthsyuncheng";
    public static final String consumableSkusLiuyue = "bzpp_liuyueyuncheng";

    /**
     * Works like getBuyLiuyueTime but reads buy3monthsliuyue_time, the value of
     * SERVERCONTENT_KEY_BUY_THREEMONTHS_LIUYUE_TIME. getServiceContent does not write this key, so
     * content from that builder yields "".
     */
    public static String getBuyThreeMonthsLiuYueTime(MMCPayController.ServiceContent serviceContent) {
        String serviceContentStr = serviceContent.getContent();
        if (serviceContentStr == null)
            return "";
        try {
            JSONObject jsonObject = new JSONObject(serviceContentStr);
            return jsonObject.optString("buy3monthsliuyue_time");
        } catch (Exception e) {
            L.w("ServiceContent ---> 购买3个月流月时间字符串  转换出错！");
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Works like getBuyLiuyueTime but reads buyallmonthsliuyue_time. That key is also absent from
     * getServiceContent output, so such content yields "".
     */
    public static String getBuyAllMonthsLiuYueTime(MMCPayController.ServiceContent serviceContent) {
        String serviceContentStr = serviceContent.getContent();
        if (serviceContentStr == null)
            return "";
        try {
            JSONObject jsonObject = new JSONObject(serviceContentStr);
            return jsonObject.optString("buyallmonthsliuyue_time");
        } catch (Exception e) {
            L.w("ServiceContent ---> 购买全年流月时间字符串  转换出错！");
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Parses buyshishenanddayun_time the same way getBuyLiunianTime parses its array. It returns
     * null for empty content, a missing key or a non-integer element. Only JSONException is caught
     * here, not every Exception.
     */
    public static int[] getBuyShishiAndDayunTime(MMCPayController.ServiceContent serviceContent) {
        String serviceContentStr = serviceContent.getContent();
        if (TextUtils.isEmpty(serviceContentStr))
            return null;
        try {
            JSONObject jsonObject = new JSONObject(serviceContentStr);
            String wrongs = jsonObject.optString("buyshishenanddayun_time");

            JSONArray collectJsonArr = new JSONArray(wrongs);
            int[] datas = new int[collectJsonArr.length()];
            for (int i = 0; i < collectJsonArr.length(); i++) {
                datas[i] = collectJsonArr.getInt(i);
            }

            return datas;
        } catch (JSONException e) {
            L.w("ServiceContent ---> 购买十神解说和大运流年时间字符串  转换出错！");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Full list of pay ids. It includes every QUAN_PAN_PAY_ID value, and its last entry is
     * PRODUCT_PAY_ID_QUANPAN.
     */
    public static final long[] PRODUCT_PAY_ID = new long[]{
            256L,
            4096L,
            65536L,
            4352L,
            65792L,
            69632L,
            69888L,
            268435456L,
            268435712L,
            268439552L,
            268500992L,
            268439808L,
            268501248L,
            268505088L,
            268505344L,
            4294967296L,
            4294967552L,
            4294971392L,
            4295032832L,
            4294971648L,
            4295033088L,
            4295036928L,
            4295037184L,
            4563402752L,
            4563403008L,
            4563468288L,
            4563406848L,
            4563407104L,
            4563468544L,
            4563472384L,
            4563472640L,
            1048576L,
            1048832L,
            1052672L,
            1114112L,
            1052928L,
            1114368L,
            1118208L,
            1118464L,
            269484032L,
            269484288L,
            269549568L,
            269488128L,
            269488384L,
            269549824L,
            269553664L,
            269553920L,
            16777216L,
            16777472L,
            16781312L,
            16842752L,
            16781568L,
            16843008L,
            16846848L,
            16847104L,
            285212672L,
            285212928L,
            285278208L,
            285216768L,
            285217024L,
            285278464L,
            285282304L,
            285282560L,
            68719476736L,
            73014444032L,
            17592186044416L,
            281474976710656L,
            12345L,
            8L,
            264L,
            4104L,
            65544L,
            268435464L,
            4360L,
            65800L,
            268435720L,
            69640L,
            268439560L,
            268501000L,
            268505096L,
            268501256L,
            268439816L,
            69896L,
            268505352L,
            73282949384L,
};

    /**
     * SKUs for the year product variants. Of the three, only "bzpp_liunian_next" also appears in
     * consumableSkus.
     */
    public static final String[] consumableSkusLiunianAll = new String[]{"bzpp_liunian_single","bzpp_liunian_next","bzpp_liunian_double"};

    /**
     * None of these three strings appears in consumableSkus, so code that checks only that array
     * will not match them.
     */
    public static final String[] consumableSkusShishenAndDayunAll = new String[]{"bzpp_shishenanddayun_first","bzpp_shishenanddayun_second","bzpp_shishenanddayun_double"};
    /**
     * Combined products are named by joining single product names with underscores; for example,
     * bzpp_shiyefenxi_jiankangfenxi joins the first two entries.
     */
    public static final String[] consumableSkus = new String[]{
            "bzpp_shiyefenxi",
            "bzpp_jiankangfenxi",
            "bzpp_hunpeijianyi",
            "bzpp_shiyefenxi_jiankangfenxi",
            "bzpp_shiyefenxi_hunpeijianyi",
            "bzpp_jiankangfenxi_hunpeijianyi",
            "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi",
            "caiyunfenxi",
            "caiyunfenxi_shiyefenxi",
            "caiyunfenxi_jiankangfenxi",
            "caiyunfenxi_hunlianfenxi",
            "caiyunfenxi_shiyefenxi_jiankangfenxi",
            "caiyunfenxi_shiyefenxi_hunlianfenxi",
            "caiyunfenxi_jiankangfenxi_hunlianfenxi",
            "caiyunfenxi_shiyefenxi_hunlianfenxi_jiankangfenxi",
            "bzpp_shiniandayun",
            "bzpp_shiyefenxi_shiniandayun",
            "bzpp_jiankangfenxi_shiniandayun",
            "bzpp_hunpeijianyi_shiniandayun",
            "bzpp_shiyefenxi_jiankangfenxi_shiniandayun",
            "bzpp_shiyefenxi_hunpeijianyi_shiniandayun",
            "bzpp_jiankangfenxi_hunpeijianyi_shiniandayun",
            "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_shiniandayun",
            "caiyunfenxi_shiniandayun",
            "caiyunfenxi_shiyefenxi_shiniandayun",
            "caiyunfenxi_hunlianfenxi_shiniandayun",
            "caiyunfenxi_jiankangfenxi_shiniandayun",
            "caiyunfenxi_shiyefenxi_jiankangfenxi_shiniandayun",
            "caiyunfenxi_shiyefenxi_hunlianfenxi_shiniandayun",
            "caiyunfenxi_jiankangfenxi_hunlianfenxi_shiniandayun",
            "caiyunfenxi_shiyefenxi_jiankangfenxi_hunlianfenxi_shiniandayun",
            "bzpp_2016yuncheng",
            "bzpp_shiyefenxi_2016yuncheng",
            "bzpp_jiankangfenxi_2016yuncheng",
            "bzpp_hunpeijianyi_2016yuncheng",
            "bzpp_shiyefenxi_jiankangfenxi_2016yuncheng",
            "bzpp_shiyefenxi_hunpeijianyi_2016yuncheng",
            "bzpp_jiankangfenxi_hunpeijianyi_2016yuncheng",
            "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_2016yuncheng",
            "caiyunfenxi_2016nianyuncheng",
            "caiyunfenxi_shiyefenxi_2016nianyuncheng",
            "caiyunfenxi_hunlianfenxi_2016nianyuncheng",
            "caiyunfenxi_jiankangfenxi_2016nianyuncheng",
            "caiyunfenxi_shiyefenxi_jiankangfenxi_2016nianyuncheng",
            "caiyunfenxi_shiyefenxi_hunlianfenxi_2016nianyuncheng",
            "caiyunfenxi_jiankangfenxi_hunlianfenxi_2016nianyuncheng",
            "caiyunfenxi_shiyefenxi_jiankangfenxi_hunlianfenxi_2016nianyuncheng",
            "bzpp_2015yuncheng",
            "bzpp_shiyefenxi_2015yuncheng",
            "bzpp_jiankangfenxi_2015yuncheng",
            "bzpp_hunpeijianyi_2015yuncheng",
            "bzpp_shiyefenxi_jiankangfenxi_2015yuncheng",
            "bzpp_shiyefenxi_hunpeijianyi_2015yuncheng",
            "bzpp_jiankangfenxi_hunpeijianyi_2015yuncheng",
            "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_2015yuncheng",
            "caiyunfenxi_2015nianyuncheng",
            "caiyunfenxi_shiyefenxi_2015nianyuncheng",
            "caiyunfenxi_hunlianfenxi_2015nianyuncheng",
            "caiyunfenxi_jiankangfenxi_2015nianyuncheng",
            "caiyunfenxi_shiyefenxi_jiankangfenxi_2015nianyuncheng",
            "caiyunfenxi_shiyefenxi_hunlianfenxi_2015nianyuncheng",
            "caiyunfenxi_jiankangfenxi_hunlianfenxi_2015nianyuncheng",
            "caiyunfenxi_shiyefenxi_jiankangfenxi_hunlianfenxi_2015nianyuncheng",
            "bzpp_shishenjieshuo",
            "bzpp_shishenjieshuo_shiniandayun",
            "bzpp_threemonthsyuncheng",
            "bzpp_allmonthsyuncheng",
            "bzpp_liuyueyuncheng",
            "bzpp_liunian_next",
            "bzpp_shiyefenxi_nextliunian",
            "bzpp_jiankangfenxi_nextliunian",
            "bzpp_hunlianfenxi_nextliunian",
            "bzpp_caiyunfenxi_nextliunian",
            "bzpp_shiyefenxi_jiankangfenxi_nextliunian",
            "bzpp_shiyefenxi_hunlianfenxi_nextliunian",
            "bzpp_shiyefenxi_caiyunfenxi_nextliunian",
            "bzpp_jiankangfenxi_hunlianfenxi_nextliunian",
            "bzpp_jiankangfenxi_caiyunfenxi_nextliunian",
            "bzpp_hunlianfenxi_caiyunfenxi_nextliunian",
            "bzpp_jiankangfenxi_hunlianfenxi_caiyunfenxi_nextliunian",
            "bzpp_shiyefenxi_hunlianfenxi_caiyunfenxi_nextliunian",
            "bzpp_shiyefenxi_jiankangfenxi_caiyunfenxi_nextliunian",
            "bzpp_shiyefenxi_jiankangfenxi_hunlianfenxi_nextliunian",
            "bzpp_caiyunfenxi_shiyefenxi_jiankangfenxi_hunlianfenxi_liuniannext",
            "bzpp_quanpan_liuniannext",
    };


}
