/*
 * Sends the device's eligible local persons and their stored orders to the server as JSON, and
 * remembers whether the server acknowledged any contacts. upOldDataServe builds the payload with
 * getAllOldData. getAllOldData calls getOldPerson for each person, and getOldPerson expands each
 * order through OldOrderParse in setOldOrder into entries built by getOldOrderItem. The reply,
 * whether it arrives as success or error, is parsed by setSuccess. Its boolean result is kept in
 * the SpUpload preferences and read back with getIsUpLoadSucc.
 */
package oms.mmc.app.eightcharacters.oldorder;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.velviria.talvavan.login.helper.LoginCoreUtil;

import java.util.Iterator;
import java.util.List;

import oms.mmc.app.eightcharacters.BaseApplication;
import oms.mmc.app.eightcharacters.compent.LibBaZiPayManager;
import oms.mmc.app.eightcharacters.constant.Constants;
import oms.mmc.app.eightcharacters.listener.OnUpOldDataListener;
import oms.mmc.app.eightcharacters.net.BaZiApiClient;
import oms.mmc.app.eightcharacters.net.BaziStringCallback;
import oms.mmc.app.eightcharacters.tools.BaZiDateUtils;
import oms.mmc.order.OrderMap;
import oms.mmc.order.OrderProvider;
import oms.mmc.user.PersonMap;
import oms.mmc.user.UsersProvider;
import oms.mmc.util.L;

import org.json.JSONArray;
import org.json.JSONObject;

/*
旧数据用户上传
 */

public class OldUserUpLoadHelper {

    private static String KEY_EMPTY_COUNT = "KeyEmptyCount";

    private static String KEY_ISUPLOAD_SUCCESS = "KeyIsUpload";

    /**
     * These counters are public static and not final, so any class can change them at runtime.
     * UPLOAD_INITDELAY starts at 0.
     */
    public static int UPLOAD_INITDELAY;

    public static int UPLOAD_WORK_DELAY = 6;

    public static int UPLOAD_TOTAL_COUNT = 5;

    public static int UPLOAD_SIGN_ALL_COUNT = 16;

    /**
     * OldOrderUpDate also uses this as its log tag.
     */
    public static String TAG = OldUserUpLoadHelper.class.getName();

    private static String SP_NAME = "SpUpload";

    private OldUserUpLoadHelper() {

    }

    /**
     * Lazy holder: INSTANCE is created the first time SingleHolder is accessed, and class
     * initialisation makes that creation thread-safe.
     */
    public static OldUserUpLoadHelper getInstance() {
        return SingleHolder.INSTANCE;
    }

    private static final class SingleHolder {
        private static final OldUserUpLoadHelper INSTANCE = new OldUserUpLoadHelper();
    }

    /**
     * Kept in the "SpUpload" file, separate from the default preferences used by OldOrderUpDate.
     * It is false until a server reply reports at least one contact.
     */
    public static boolean getIsUpLoadSucc() {
        SharedPreferences preferences = BaseApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

        L.d(TAG, "isLoadSucc: " + preferences.getBoolean(KEY_ISUPLOAD_SUCCESS, false));

        return preferences.getBoolean(KEY_ISUPLOAD_SUCCESS, false);
    }

    public static void setIsUpLoadSucc(boolean bo) {
        // Written with commit, so the flag is stored before the listener is called in
        // upOldDataServe.
        BaseApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_ISUPLOAD_SUCCESS, bo).commit();
    }


    /**
     * 将本地旧数据上传到服务端。
     */
    public void upOldDataServe(final OnUpOldDataListener listener) {
        // The payload is built synchronously on the calling thread, including the provider queries
        // for persons and their orders.
        String oldData = getAllOldData(BaseApplication.getContext());

        L.d(TAG, "上传的旧数据：" + oldData);

        // An empty string means there are no eligible persons or building the JSON failed. In that
        // case no request is sent and only onDateEmpty is called.
        if (TextUtils.isEmpty(oldData)) {

            if (null != listener) listener.onDateEmpty();

            return;
        }

        // Both callbacks parse the body before notifying the listener, so the flag is already
        // stored when onDataSuccess or onDataError runs.
        BaZiApiClient.getInstance().requestOldUpload(oldData, new BaziStringCallback() {
            @Override
            public void onSuccess(Response response) {
                super.onSuccess(response);
                // A body that is not a String throws ClassCastException here, which is recorded as
                // false just like a JSON parse failure.
                try {
                    String body = (String) response.body();
                    setSuccess(body);

                } catch (Exception e) {
                    e.printStackTrace();
                    setIsUpLoadSucc(false);
                }
                if (listener != null) {
                    listener.onDataSuccess();
                }

                L.d(TAG, "旧数据上传onSuccess：");
            }

            @Override
            public void onError(Response response) {
                // Error responses are parsed the same way, so a body that reports contacts still
                // sets the flag to true.
                super.onError(response);
                try {
                    String body = (String) response.body();
                    setSuccess(body);
                } catch (Exception e) {
                    e.printStackTrace();
                    setIsUpLoadSucc(false);
                }
                if (listener != null) {
                    listener.onDataError();
                }
                L.d(TAG, "旧数据上传onError");
            }
        });
    }

    /**
     * Throws when "contacts" is missing or is not an integer, and the callers then record false.
     * Only a value above zero counts as success.
     */
    private void setSuccess(String body) throws Exception{
        // Worked example: a body of {"contacts":3} stores true, {"contacts":0} stores false, and a
        // body without the key throws.
        JSONObject object = new JSONObject(body);
        int contacts = object.getInt("contacts");
        if(contacts > 0){
            setIsUpLoadSucc(true);
        }else {
            setIsUpLoadSucc(false);
        }
    }

    /**
     * Produces {"contacts":[...]}, one object per non-example "EightCharacters" person, using the
     * same filter as OldOrderUpDate.recover. Any exception gives "" instead of a partial payload.
     */
    public String getAllOldData(Context context) {
        JSONObject object = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            List<PersonMap> persons = UsersProvider.getPersons(context);


            // Returning "" makes upOldDataServe skip the request and call onDateEmpty instead.
            if (persons == null || persons.isEmpty()) return "";

            Iterator<PersonMap> iterator = persons.iterator();
            // Removes every person whose app id is not "EightCharacters" and every person marked
            // as an example, changing the provider's list in place.
            while (iterator.hasNext()){
                PersonMap map = iterator.next();
                if("EightCharacters".equals(map.getAppId())) {
                    if(!map.getBoolean("key_person_is_example")) {
                        continue;
                    }
                }
                iterator.remove();
            }

            if (persons == null || persons.isEmpty()) return "";
            for (PersonMap perper : persons) {
                // An exception for any one person reaches the catch below and discards the whole
                // payload.
                array.put(getOldPerson(perper));
            }
            object.put("contacts", array);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return object.toString();
    }

    /**
     * "services" is always present, possibly as an empty array. Orders without an order number are
     * dropped because the server entry needs order_sn.
     */
    private JSONObject getOldPerson(PersonMap perper) throws Exception {
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        object.put("name", perper.getName());
        object.put("gender", perper.getGender());
        // The birthday is formatted by BaZiDateUtils from the person's stored date and time.
        object.put("birthday", BaZiDateUtils.getForMatDate(perper.getDateTime()));
        // The offset comes from LoginCoreUtil, not from the person.
        object.put("time_zone_diff", LoginCoreUtil.getTimezoneOffset());
        object.put("calendar_type", Constants.ParamCalendarType.getCalendarType(perper.getInt("PersonMap_key_type")));
        object.put("default_hour", Constants.ParamDefaultHour.getDefaultHour(perper.getBoolean("key_person_unknown_hourofbirthday")));

        // Orders are looked up by the same fingerprint that OldOrderUpDate uses when it rebuilds
        // them.
        List<OrderMap> orderMaps = OrderProvider.getOrderMapListByFingerPring(BaseApplication.getContext(), perper.getFingerPrint2());

        if (orderMaps.isEmpty()) {
            object.put("services", array);
            return object;
        }

        Iterator<OrderMap> iterator = orderMaps.iterator();
        while (iterator.hasNext()){
            OrderMap next = iterator.next();
            String orderId = next.getString(OldOrderUpDate.ORDER_ID);
            if(TextUtils.isEmpty(orderId)){
                iterator.remove();
            }
        }

        if (orderMaps.isEmpty()) {
            object.put("services", array);
            return object;
        }

        // Every remaining order appends to the same services array, so entries keep the order of
        // the provider list.
        for (int j = 0; j < orderMaps.size(); j++) {
            OrderMap orderMap = orderMaps.get(j);
            setOldOrder(array, orderMap);
        }
        object.put("services", array);
        return object;
    }

    /**
     * extend_info holds "year" only for bazi_year and "month" only for bazi_month; for every other
     * type it is an empty object.
     */
    private JSONObject getOldOrderItem(String id, String type, String time) throws Exception {
        JSONObject object_cont = new JSONObject();
        JSONObject object_extend = new JSONObject();
        if ("bazi_year".equals(type)) {
            object_extend.put("year", time);
        } else if ("bazi_month".equals(type)) {
            object_extend.put("month", time);
        }
        object_cont.put("service", type);
        object_cont.put("order_sn", id);
        object_cont.put("extend_info", object_extend);

        return object_cont;
    }

    /**
     * One stored order can produce many service entries, and all of them share its order_sn.
     */
    private void setOldOrder(JSONArray array, OrderMap orderMap) throws Exception {
        // Falls back to an empty string, although getOldPerson has already removed orders that
        // have no number.
        String orderId = orderMap.getString(OldOrderUpDate.ORDER_ID, "");
        // Each isBuy check is independent, so one order can add an entry for every item the parse
        // reports as bought.
        OldOrderParse parse = new OldOrderParse(orderMap);
        if (parse.isBuyCaiYunFenXiYuCe()) {
            // serveItem is indexed as [group][item], and the pair used in each check sets the
            // service name that the server receives.
            array.put(getOldOrderItem(orderId, LibBaZiPayManager.serveItem[0][0], ""));
        }

        if (parse.isBuyCaiYunFenXiLiCai()) {
            array.put(getOldOrderItem(orderId, LibBaZiPayManager.serveItem[0][1], ""));
        }

        if (parse.isBuyHunLianQingGanFenXi()) {
            array.put(getOldOrderItem(orderId, LibBaZiPayManager.serveItem[1][0], ""));
        }

        if (parse.isBuyHunLianGanQingFaZhan()) {
            array.put(getOldOrderItem(orderId, LibBaZiPayManager.serveItem[1][1], ""));
        }

        if (parse.isBuyHunLianLianAiShiJi()) {
            array.put(getOldOrderItem(orderId, LibBaZiPayManager.serveItem[1][2], ""));
        }

        if (parse.isBuyHunLianHunYinShiJi()) {
            array.put(getOldOrderItem(orderId, LibBaZiPayManager.serveItem[1][3], ""));
        }

        if (parse.isBuyShiYeFenXi()) {
            array.put(getOldOrderItem(orderId, LibBaZiPayManager.serveItem[2][0], ""));
        }


        if (parse.isBuyJianKangYangSheng()) {
            array.put(getOldOrderItem(orderId, LibBaZiPayManager.serveItem[3][0], ""));
        }

        if (parse.isBuyBaZiMingGong()) {
            array.put(getOldOrderItem(orderId, LibBaZiPayManager.serveItem[4][0], ""));
        }


        if (parse.isBuyShiShenXiangJie()) {
            array.put(getOldOrderItem(orderId, LibBaZiPayManager.serveItem[5][0], ""));
        }

        //大运流年
        if (parse.isBuyDaYunLianNian()) {
            array.put(getOldOrderItem(orderId, LibBaZiPayManager.serveItem[6][0], ""));
        }

        //流年

        if (parse.isBuy2017nian()) {
            // For year entries, getOldOrderItem puts the year text into extend_info.year.
            array.put(getOldOrderItem(orderId, "bazi_year", "2017"));
        }
        if (parse.isBuy2018nian()) {
            array.put(getOldOrderItem(orderId, "bazi_year", "2018"));
        }

        // j selects the year (0 for 2017, 1 for 2018) and i runs over months 1 to 12, so one order
        // can add up to 24 month entries.
        for (int j = 0; j < 2; j++) {
            for (int i = 1; i <= 12; i++) {
                if (parse.isBuyLiuYue(j, i)) {
                    if (j == 0) {
                        // The month text comes from BaZiDateUtils.getData for that year and month,
                        // and is stored in extend_info.month.
                        array.put(getOldOrderItem(orderId, "bazi_month", BaZiDateUtils.getData(2017, i)));
                    } else {
                        array.put(getOldOrderItem(orderId, "bazi_month", BaZiDateUtils.getData(2018, i)));
                    }
                }
            }
        }

    }
}
