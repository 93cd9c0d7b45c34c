/*
 * Restores this app's purchase records from the server into local storage and records how the
 * attempt ended. recover starts an asynchronous OrderAsync request. Its callback filters the local
 * persons and the returned orders, and turns each order into one or more OrderMap entries keyed by
 * the person's fingerprint. It then adds any person that is not yet stored, saves a STATE_ value
 * through setUpLoadSuccState and passes that value to the optional listener. getUpLoadSuccState
 * reads the saved value back from the default shared preferences, so callers can check the outcome
 * later without running recover again.
 */
package oms.mmc.app.eightcharacters.oldorder;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oms.mmc.app.eightcharacters.BaseApplication;
import oms.mmc.app.eightcharacters.compent.LibBaZiPayManager;
import oms.mmc.app.eightcharacters.compent.LibEightcharactersPayManager;
import oms.mmc.order.OrderMap;
import oms.mmc.order.OrderProvider;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;
import oms.mmc.tools.Umeng;
import oms.mmc.user.PersonMap;
import oms.mmc.user.UsersProvider;
import oms.mmc.util.L;

/**
 * 旧数据恢复
 */
public class OldOrderUpDate {
    /**
     * Key under which every rebuilt order stores its order number; the upload helper reads the
     * same key to skip orders that have none.
     */
    public static final String ORDER_ID="orderId";

    /**
     * Server orders whose import type differs from this value are dropped before any OrderMap is
     * built.
     */
    private static final String IMPORT_TYPE="bazipaipan";

    /**
     * Set when the server returns no data and the error code is anything other than -4.
     */
    public static final int STATE_ERROR = 1;
    /**
     * Set when there is nothing to restore and no local person is left after filtering.
     */
    public static final int STATE_DATA_EMPTY = 2;
    /**
     * Set when orders were processed, or when local persons exist even though there was nothing to
     * restore.
     */
    public static final int STATE_DATA_SUCC = 3;

    /**
     * Integer in the default shared preferences that holds the last STATE_ value written by
     * recover.
     */
    private static final String KEY_UPLOAD_SUCC = "KeyUploadSucc";


    /**
     * Private constructor, so the class is only used through its static members.
     */
    private OldOrderUpDate() {
    }



    /**
     * Returns 0 until a recovery has finished once, and 0 is none of the STATE_ values, so callers
     * can tell "never ran" from every outcome.
     */
    public static int getUpLoadSuccState() {
        // The log line reads the same key as the return value, so it shows the value being
        // returned.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getContext());
        L.d(OldUserUpLoadHelper.TAG," 数据库状态：  "+preferences.getInt(KEY_UPLOAD_SUCC,0));
        return preferences.getInt(KEY_UPLOAD_SUCC,0);
    }

    /**
     * Uses commit, so the state is written before the listener below is told, and a restart right
     * after still sees it.
     */
    public static void setUpLoadSuccState(int state){
        // Each call overwrites the earlier state, so the result of the latest recover run replaces
        // any earlier one.
        PreferenceManager.getDefaultSharedPreferences(BaseApplication.getContext()).edit().putInt(KEY_UPLOAD_SUCC, state).commit();
    }

    /**
     * Pulls server orders for this product, rebuilds them as local OrderMaps and adds any missing
     * persons. The result is stored through setUpLoadSuccState and also passed to the listener,
     * which may be null.
     */
    public static void recover(final OnOldOrderUpListener mOnPayBackListener) {
        // The application context is captured by the callback and used for every provider call
        // made inside it.
        final Context mContext = BaseApplication.getContext();

        // Final so the callback can call getErrorCode on this same instance after a null result.
        final OrderAsync async = OrderAsync.getInstance(mContext);
        // Sends the product id and the channel name. The callback receives either the recovered
        // data or null, and null is handled by the error-code check inside it.
        async.asyncOrderRecoverData(null, null,
                        "864082037911750 ",
                        LibBaZiPayManager.PRODUCT_ID,
                        Umeng.getUmengChannel(mContext),
                        new OrderAsync.OnDataCallBack<OrderAsync.OrderRecoverData>() {
                            @Override
                            public void onCallBack(OrderAsync.OrderRecoverData data) {
                                //获取被排盘人
                                List<PersonMap> persons = UsersProvider.getPersons(mContext);

                                // Keeps only non-example "EightCharacters" persons and removes
                                // everything else, including other apps' persons. The empty and
                                // success results below depend on this filtered list, not on every
                                // stored person.
                                Iterator<PersonMap> iterator = persons.iterator();
                                while (iterator.hasNext()){
                                    PersonMap map = iterator.next();
                                    if("EightCharacters".equals(map.getAppId())) {
                                        if(!map.getBoolean("key_person_is_example")) {
                                            // continue keeps the person. Every other path falls
                                            // through to remove, which changes the list returned
                                            // by UsersProvider in place.
                                            continue;
                                        }
                                    }
                                    iterator.remove();
                                }

                                // When there is no data, the result depends only on the error code
                                // and the filtered local persons, and nothing is written to the
                                // order or person providers.
                                if (data == null) {// 没有要恢复的数据
                                    if (L.Debug) {
                                        L.d("--->没有要恢复的数据");
                                    }


                                    // Only error code -4 goes on to the empty or success result;
                                    // any other code with null data is reported as STATE_ERROR,
                                    // even when local persons exist.
                                    if (async.getErrorCode()==-4) {
                                        if(persons.isEmpty()){
                                            setUpLoadSuccState(STATE_DATA_EMPTY);
                                            if (mOnPayBackListener != null) {
                                                mOnPayBackListener.baziSuccessState(STATE_DATA_EMPTY);
                                            }
                                        }else {
                                            setUpLoadSuccState(STATE_DATA_SUCC);
                                            if (mOnPayBackListener != null) {
                                                mOnPayBackListener.baziSuccessState(STATE_DATA_SUCC);
                                            }
                                        }

                                    }else {
                                        setUpLoadSuccState(STATE_ERROR);
                                        if (mOnPayBackListener != null) {
                                            mOnPayBackListener.baziSuccessState(STATE_ERROR);
                                        }
                                    }

                                    // The return skips the order rebuild, which needs the data
                                    // object.
                                    return;
                                }

                                // This may be null. Both the filter below and the empty check
                                // after it allow for that.
                                List<OrderAsync.OrderContentData> orderContentDatas = data.getOrderContentDatas();

                                //过滤掉导入类型不是八字排盘的

                                Iterator<OrderAsync.OrderContentData> iterator1 = orderContentDatas == null ? null : orderContentDatas.iterator();
                                // After this pass every entry has the "bazipaipan" import type, so
                                // the same check inside the loop below never skips anything.
                                while (iterator1 != null && iterator1.hasNext()){
                                    if(!IMPORT_TYPE.equals(iterator1.next().getImportType())) {
                                        iterator1.remove();
                                    }
                                }

                                if(orderContentDatas == null || orderContentDatas.isEmpty()) {
                                    // No server orders to restore: the result depends only on
                                    // whether local persons exist, so a device with its own data
                                    // still reports success.
                                    if(persons.isEmpty()) {
                                        setUpLoadSuccState(STATE_DATA_EMPTY);
                                        if (mOnPayBackListener != null) {
                                            mOnPayBackListener.baziSuccessState(STATE_DATA_EMPTY);
                                        }
                                    }else {
                                        setUpLoadSuccState(STATE_DATA_SUCC);
                                        if (mOnPayBackListener != null) {
                                            mOnPayBackListener.baziSuccessState(STATE_DATA_SUCC);
                                        }
                                    }
                                    return;
                                }

                                // Fingerprint to person, used so that a person already present, or
                                // already added from an earlier order, is not inserted again. If
                                // two local persons share a fingerprint, the later one wins.
                                HashMap<String,PersonMap> fingerPringerMap = new HashMap<>();

                                // 本地已有的命主，按指纹索引
                                for (PersonMap person: persons) {
                                    // Worked example: two local persons with fingerprint F leave
                                    // one map entry for F. A later order whose person has
                                    // fingerprint F then adds its orders but not a second copy of
                                    // the person.
                                    fingerPringerMap.put(person.getFingerPrint2(), person);
                                }

                                // Each order is handled on its own. The serverid selects one
                                // branch, which writes zero or more OrderMaps, and then the person
                                // is added if its fingerprint is still unknown.
                                for (OrderAsync.OrderContentData orderContentData : orderContentDatas) {
                                    String importType = orderContentData.getImportType();
                                    if (!importType.equals(IMPORT_TYPE)) {
                                        if (L.Debug) {
                                            L.d("importtype:"+importType);
                                        }
                                        continue; // 只恢复本app的订单
                                    }

                                    // The order_new_flag check comes first, so an order whose
                                    // person carries that flag never reaches the branches keyed on
                                    // specific serverid values.
                                    String serverid = orderContentData.getServerid();

                                    MMCPayController.ServiceContent serviceContent =
                                            orderContentData.getServiceContent();

                                    // 获取恢复的人
                                   PersonMap orderPerson = LibEightcharactersPayManager.getPersonMap(serviceContent);

                                    // An order whose service content yields no person is skipped
                                    // completely: no order and no person is added.
                                    if (orderPerson == null) {
                                        continue;
                                    }

                                    // 重新构建订单，放入 OrderProvider 中
                                    if(orderPerson.getBoolean("order_new_flag",false)){//新加入的单个订单
                                        // New-style orders store the raw serverid as
                                        // order_buy_item_type instead of a mapped pay id, and keep
                                        // the flag so they can be told apart later.
                                        OrderMap order = OrderMap.newInstance(orderPerson.getFingerPrint2(), "EightCharacters");
                                        order.putString(ORDER_ID, orderContentData.getOrdersn());
                                        order.putString("order_buy_item_type", serverid);
                                        order.putBoolean("order_new_flag",true);
                                        // Only the first two yunchengFuFeiDian ids carry the
                                        // person's "buyliuyue_time" into the order.
                                        if(serverid.equals(LibBaZiPayManager.yunchengFuFeiDian[0])||
                                                serverid.equals(LibBaZiPayManager.yunchengFuFeiDian[1])){
                                            // The value is copied from the restored person, not
                                            // read from the service content as in the other
                                            // branches.
                                            order.putString("buyliuyue_time",orderPerson.getString("buyliuyue_time"));
                                        }
                                        OrderProvider.addOrder(mContext,order);
                                    }else if(serverid.equals("bzpp_liuyueyuncheng")){
                                        L.i("liuyue","恢复数据，找到流月订单");
                                        // The liuyue time is taken from the service content and
                                        // stored as a string under order_buy_item_liuyue.
                                        String lastBuyLiuYue = LibEightcharactersPayManager.getBuyLiuyueTime(serviceContent);
                                        OrderMap order = OrderMap.newInstance(orderPerson.getFingerPrint2(), "EightCharacters");
                                        order.putString(ORDER_ID, orderContentData.getOrdersn());
                                        order.putString("order_buy_item_liuyue", lastBuyLiuYue);
                                        OrderProvider.addOrder(mContext, order);
                                    }else if(serverid.equals("bzpp_threemonthsyuncheng")){
                                        // Same pattern as the liuyue branch, but under a separate
                                        // key for the three-month purchase.
                                        String threeMonthsLiuYue=LibEightcharactersPayManager.getBuyThreeMonthsLiuYueTime(serviceContent);
                                        OrderMap order = OrderMap.newInstance(orderPerson.getFingerPrint2(), "EightCharacters");
                                        order.putString(ORDER_ID, orderContentData.getOrdersn());
                                        order.putString("order_buy_item_threemonths_liuyue", threeMonthsLiuYue);
                                        OrderProvider.addOrder(mContext, order);
                                    }else if(serverid.equals("bzpp_allmonthsyuncheng")){
                                        // The value read here is stored under
                                        // order_buy_item_allmonths_liuyue for the all-months
                                        // purchase.
                                        String yearPayId=LibEightcharactersPayManager.getBuyAllMonthsLiuYueTime(serviceContent);
                                        OrderMap order = OrderMap.newInstance(orderPerson.getFingerPrint2(), "EightCharacters");
                                        order.putString(ORDER_ID, orderContentData.getOrdersn());
                                        order.putString("order_buy_item_allmonths_liuyue", yearPayId);
                                        OrderProvider.addOrder(mContext, order);
                                    }else if(serverid.equals(LibEightcharactersPayManager.consumableSkusLiunianAll[0])||
                                            serverid.equals(LibEightcharactersPayManager.consumableSkusLiunianAll[1]) ||
                                            serverid.equals(LibEightcharactersPayManager.consumableSkusLiunianAll[2])){
                                        //流年全套
                                        OrderMap  order = OrderMap.newInstance(orderPerson.getFingerPrint2(),"EightCharacters");
                                        // The liunian array is stored only when the service
                                        // content yields one, but the order itself is written
                                        // either way.
                                        order.putString(ORDER_ID,orderContentData.getOrdersn());
                                        int[] liunianTime = LibEightcharactersPayManager.
                                                getBuyLiunianTime(serviceContent);
                                        if(null != liunianTime)order.putIntArray("order_buy_item_liunian",liunianTime);
                                        OrderProvider.addOrder(mContext,order);
                                    }else if(serverid.equals(LibEightcharactersPayManager.consumableSkusShishenAndDayunAll[0]) ||
                                            serverid.equals(LibEightcharactersPayManager.consumableSkusShishenAndDayunAll[2])){
                                        //大运全套
                                        OrderMap order = OrderMap.newInstance(orderPerson.getFingerPrint2(), "EightCharacters");
                                        order.putString(ORDER_ID, orderContentData.getOrdersn());
                                        int[] buyShishiAndDayunTime = LibEightcharactersPayManager.
                                                getBuyShishiAndDayunTime(serviceContent);
                                        // Only indexes 0 and 2 of consumableSkusShishenAndDayunAll
                                        // are matched by this branch. An id at index 1 falls
                                        // through to the branches after it.
                                        if(null != buyShishiAndDayunTime) order.putIntArray("order_buy_item_shishenanddayun", buyShishiAndDayunTime);
                                        OrderProvider.addOrder(mContext, order);
                                    }
                                    else if(serverid.equals("bzpp_quanpan_liuniannext")){
                                        //流年全盘下月拆成多条记录
                                        long [] quanPan = LibEightcharactersPayManager.QUAN_PAN_PAY_ID;
                                        // The liunian time is read once before the loop and
                                        // attached only to the last of the split records.
                                        int[] buyLiunianTime = LibEightcharactersPayManager.getBuyLiunianTime(serviceContent);
                                        // One OrderMap is written per QUAN_PAN_PAY_ID entry, and
                                        // all of them share the same order number. Worked example:
                                        // three ids give three records with the pay ids as
                                        // strings, and only the third carries
                                        // order_buy_item_liunian.
                                        for(int i =0;i<quanPan.length;i++){
                                            OrderMap order = OrderMap.newInstance(orderPerson.getFingerPrint2(), "EightCharacters");
                                            order.putString(ORDER_ID, orderContentData.getOrdersn());
                                            order.putString("order_buy_item_array_quanpan", String.valueOf(quanPan[i]));
                                            //当执行到 最后一条的时候将流年时间放入
                                            if(i == quanPan.length - 1){
                                                if(null != buyLiunianTime)order.putIntArray("order_buy_item_liunian", buyLiunianTime);
                                            }
                                            OrderProvider.addOrder(mContext, order);
                                            L.i("Bazi:   ","支付项:bzpp_quanpan_liuniannext\n购买全盘的时间"+buyLiunianTime+"\nFingerPrint2:"+orderPerson.getFingerPrint2());
                                        }

                                    }
                                    else {
                                        // consumableSkus and PRODUCT_PAY_ID are matched by index,
                                        // so both arrays must keep the same order and length. Only
                                        // the first match is stored. If no sku matches, no order
                                        // is written, but the person below is still added.
                                        for (int index = 0; index < LibEightcharactersPayManager.consumableSkus.length; index++) {
                                            // Worked example: if serverid equals
                                            // consumableSkus[2], the stored order_buy_item is
                                            // String.valueOf(PRODUCT_PAY_ID[2]).
                                            String orderId = LibEightcharactersPayManager.consumableSkus[index];

                                            L.d("reservierid", "re servierid:" + serverid);

                                            if (orderId.equals(serverid)) {
                                                //增加年流恢复
                                                long itemPayId = LibEightcharactersPayManager.PRODUCT_PAY_ID[index];
                                                OrderMap order = OrderMap.newInstance(orderPerson.getFingerPrint2(), "EightCharacters");
                                                order.putString(ORDER_ID, orderContentData.getOrdersn());
                                                //年流时间
                                                int[] liunianTime = LibEightcharactersPayManager.getBuyLiunianTime(serviceContent);
                                                if (null != liunianTime)
                                                    order.putIntArray("order_buy_item_liunian", liunianTime);
                                                order.putString("order_buy_item", String.valueOf(itemPayId));
                                                OrderProvider.addOrder(mContext, order);
                                                L.d("servierid", "add servierid:" + serverid);
                                                // The loop stops at the first matching index, so a
                                                // repeated sku later in the array is never used.
                                                break;
                                            }
                                        }
                                    }
                                    // 如果找不到人，那么将该人放入。
                                    PersonMap mPerson = fingerPringerMap.get(orderPerson.getFingerPrint2());
                                    if (mPerson == null) {
                                        UsersProvider.addPerson(mContext, orderPerson);
                                        fingerPringerMap.put(orderPerson.getFingerPrint2(), orderPerson); // 相同命主只加入一次
                                    }
                                }

                                // Reported once every order has been processed, no matter how many
                                // orders or persons were actually added.
                                setUpLoadSuccState(STATE_DATA_SUCC);
                                if (mOnPayBackListener != null) {
                                    mOnPayBackListener.baziSuccessState(STATE_DATA_SUCC);
                                }
                            }
                        });

    }


    /**
     * Receives STATE_ERROR, STATE_DATA_EMPTY or STATE_DATA_SUCC, the same value that has just been
     * stored.
     */
    public interface OnOldOrderUpListener {
        void baziSuccessState(int state);
    }
}
