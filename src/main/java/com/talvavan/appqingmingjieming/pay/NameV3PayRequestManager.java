/*
 * Builds and sends record and order requests for a naming feature through a shared instance from
 * getInstance. It fills in the device id, the logged-in user id and fixed module and entity names,
 * then delegates to the inherited PayRequest methods. Each method takes a Context and a request
 * tag, and the tag lets cancel drop pending requests. The callbacks defined here return early when
 * PayHelper.isFinishing reports the context as finishing. userInfo2Record turns a UserCaseBean
 * into the RecordModel that the add and update methods send, and every lookup here asks for pages
 * of 1000 items.
 */
package com.talvavan.appqingmingjieming.pay;

import android.content.Context;
import android.text.TextUtils;

import com.talvavan.appqingmingjieming.pay.http.YuChanQiRecordCallback;
import com.talvavan.lib.base.name.bean.ForecastRecordModel;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.PayHelper;
import com.talvavan.pay.http.EncryptionUtil;
import com.talvavan.pay.http.GsonUtils;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ResultModel;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import oms.mmc.util.Util;

/**
 * 支付的请求类
 */
public class NameV3PayRequestManager extends PayRequest {
    /**
     * Public paging counters, both set to 1 by the constructor.
     */
    public int mCurrentPage;
    public int mTotalPage;
    private Object mNameRecordsReq;
    private static NameV3PayRequestManager mInstance;

    /**
     * Lazily creates one shared instance; the method is synchronized so concurrent first calls
     * cannot create two.
     */
    public static synchronized NameV3PayRequestManager getInstance() {
        if (mInstance == null) {
            mInstance = new NameV3PayRequestManager();
        }
        return mInstance;
    }

    public NameV3PayRequestManager() {
        mCurrentPage = 1;
        mTotalPage = 1;
    }

    public String getUserId() {
        // Returns the logged-in user's id only when a login is active and that id is non-empty;
        // otherwise an empty string is sent as the user id.
        return LoginMsgHandler.getMsgHandler().isLogin()
                && !TextUtils.isEmpty(LoginMsgHandler.getMsgHandler().getUserInFo().getUserId())
                ? LoginMsgHandler.getMsgHandler().getUserInFo().getUserId() : "";
    }

    public String getDeviceSn(Context context) {
        // A null context yields an empty device id instead of a call to Util.getUUID.
        if (context == null) {
            return "";
        }
        return Util.getUUID(context);
    }

    public String getMoudleName() {
        return "qiming";
    }

    public String getEntityName() {
        return "qiming";
    }

    public String getEntityYuChanQiName() {
        return "qiming_yuchanqi";
    }

    /**
     * userCaseBean转换成record请求参数
     *
     */
    public RecordModel userInfo2Record(UserCaseBean userCaseBean) {
        // Maps indexes to booleans: date type index 0 sets solar true, gender index 1 sets male
        // true, and accurate-time index 0 sets defaultHour true. For example, a bean with date
        // type 1, gender 0 and accurate time 1 yields solar false, male false and defaultHour
        // false. The timezone comes from PayHelper rather than the bean. A null bean or a null
        // name or birthday throws a NullPointerException.
        RecordModel recordModel = new RecordModel();
        recordModel.setFamilyName(userCaseBean.getName().getFamilyName());
        recordModel.setSolar(userCaseBean.getBirthday().getDateType().getIndex()== 0);
        recordModel.setMale(userCaseBean.getGender().getIndex() == 1);
        recordModel.setBirthday(userCaseBean.getBirthday().getApiFormat());
        recordModel.setDefaultHour(userCaseBean.getBirthday().getAccurateTime().getIndex() == 0);
        recordModel.setTimezone(PayHelper.getTimezoneOffset());
        return recordModel;
    }

    /**
     * 添加客户端产生的 取前面名字到服务器
     *
     * @param context context
     * @param reqkey  请求的tag
     * @param object  添加的名字记录
     */
    public void addNameRecord(Context context, String reqkey, RecordModel object, OnDataCallBack<String> callBack) {
        PostRequest<String> request = getAddRecordReq(context, reqkey, getDeviceSn(context), getUserId(), getEntityName(), object);
        request.cacheMode(CacheMode.NO_CACHE);
        // The record is saved through the inherited addRecord under the entity name from
        // getEntityName, which is the only difference from addNameRecordWithUnBorn.
        addRecord(context, reqkey, getDeviceSn(context), getUserId(), getEntityName(), object, callBack);
    }

    /**
     * 添加客户端产生的 取前面名字到服务器
     *
     * @param context context
     * @param reqkey  请求的tag
     * @param object  添加的名字记录
     */
    public void addNameRecordWithUnBorn(Context context, String reqkey, RecordModel object, OnDataCallBack<String> callBack) {
        // Files the record under the separate entity from getEntityYuChanQiName instead of
        // getEntityName.
        String mEntityName=getEntityYuChanQiName();
        PostRequest<String> request = getAddRecordReq(context, reqkey, getDeviceSn(context), getUserId(), mEntityName, object);
        request.cacheMode(CacheMode.NO_CACHE);
        addRecord(context, reqkey, getDeviceSn(context), getUserId(), mEntityName, object, callBack);
    }

    /**
     * 预产期
     *
     * @param context  context
     * @param reqkey   请求的tag
     * @param recordId 记录id
     * @param orderId  订单id
     * @param object   修改的名字记录
     */
    public void updateNameRecordYunChanqi(final Context context, String reqkey,
                                          String recordId, String orderId,
                                          RecordModel object,
                                          final OnDataCallBack<String> callBack) {
        // The update request carries the record id in its route and the optional order id, without
        // the device or user id that the other calls pass.
        final PostRequest<String> request = getUpdateRecordReq(context, reqkey, recordId, orderId, object);
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Drops the response when PayHelper reports the context as finishing, so the
                // callback is not invoked.
                if (PayHelper.isFinishing(context)) {
                    return;
                }

                if (callBack != null) {
                    // If handling the body throws, the exception is swallowed and the callback is
                    // called a second time with null, so callers must accept a null result after a
                    // failed first call.
                    try {
                        callBack.onCallBack(response.body());
                    } catch (Exception e) {
                        callBack.onCallBack(null);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }

                if (callBack != null) {
                    // The callback gets null, and then the failure is passed to countError along
                    // with the request.
                    callBack.onCallBack(null);
                }
                PayRequest.countError(context, request, response);
            }
        });
    }

    /**
     * 删除请求名字记录
     *
     * @param context  context
     * @param reqkey   请求的tag
     * @param recordId 记录id
     * @param callBack 回调
     */
    public void deleteNameRecord(Context context, String reqkey, String recordId, OnDataCallBack<Integer> callBack) {
        delRecord(context, reqkey, recordId, getDeviceSn(context), getUserId(), callBack);
    }

    /**
     * 服务端请求前面可以取得名字记录
     *
     * @param context  context
     * @param reqkey   请求的tag
     * @param callBack 回调
     */
    public void searchNameRecord(Context context, String reqkey, int page, OnDataCallBack<ResultModel<RecordModel>> callBack) {
        reqRecords(context, reqkey, getDeviceSn(context), getUserId(), getMoudleName(), getEntityName(), page, 1000, callBack);
    }

    /**
     * 服务端请求预产期的名字记录
     *
     * @param context  context
     * @param reqkey   请求的tag
     * @param page     当前页数
     * @param callBack 回调
     */
    public void searchNameRecordWithYuChanQi(final Context context, String reqkey, int page,
                                             final OnDataCallBack<ResultModel<ForecastRecordModel>> callBack) {
        // Uses getRecordsReq with the entity from getEntityYuChanQiName and
        // YuChanQiRecordCallback, so results arrive as ForecastRecordModel items; the page size is
        // 1000.
        final GetRequest<ResultModel<ForecastRecordModel>> request = getRecordsReq(context, reqkey, getDeviceSn(context), getUserId(), getMoudleName(),
                getEntityYuChanQiName(), page, 1000);

        request.execute(new YuChanQiRecordCallback() {
            @Override
            public void onSuccess(Response<ResultModel<ForecastRecordModel>> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }

                if (callBack != null) {
                    callBack.onCallBack(response.body());
                }
            }

            @Override
            public void onError(Response<ResultModel<ForecastRecordModel>> response) {
                if (PayHelper.isFinishing(context)) {
                    return;
                }

                if (callBack != null) {
                    // Unlike updateNameRecordYunChanqi, this error path passes response.body()
                    // rather than null, so callers receive whatever body the failed response
                    // holds, possibly null.
                    callBack.onCallBack(response.body());
                }
                PayRequest.countError(context, request, response);
            }
        });
    }

    /**
     * 服务端请求已支付的订单
     *
     * @param context  context
     * @param reqkey   请求的tag
     * @param callBack 回调
     */
    public void searchNameOrders(Context context, String reqkey, int page, OnDataCallBack<ResultModel<PayOrderModel>> callBack) {
        // Requests only orders whose status is paid and whose product id is the single fixed value
        // in pids, with a page size of 1000.
        String[] paystatus = {"paid"};
        String[] pids = {"10036"};
        reqOrders(context, reqkey, getDeviceSn(context), getUserId(), getMoudleName(), paystatus, pids, page, 1000, callBack);
    }

    /**
     * 通过tag取消请求
     *
     * @param tag tag
     */
    public void cancel(String tag) {
        // Cancels every pending MMCHttp request tagged with this value; getUpdateRecordReq tags
        // its request with reqKey, so passing the same reqkey cancels it.
        MMCHttp.getInstance().cancelTag(tag);
    }

    public GetRequest<ResultModel<RecordModel>> getNameRecordsReq(
            Context context, String reqKey, int page) {

        // Returns the request unsent, so the caller chooses the callback and when to execute it.
        return getRecordsReq(context, reqKey, getDeviceSn(context), getUserId(), getMoudleName(), getEntityName(), page, 1000);
    }

    public static <T> PostRequest<T> getUpdateRecordReq(Context context, String reqKey,
                                                        String recordId, String orderId, RecordModel object) {
        // The record id goes into the path: recordId 42 gives /order_app/records/42. The same
        // route string builds both the URL and the default headers.
        String route = "/order_app/records/" + recordId;

        String url = PayRequest.genUrl(route);
        PostRequest<T> request = MMCHttp.post(url);
        request.tag(reqKey);
        // Header generation needs the HTTP method name, so it is read from the request already
        // built.
        String httpMethod = request.getMethod().toString();
        HttpParams params = new HttpParams();
        request.headers(genDefaultHeads(getAppHost(), httpMethod, route));

        request.headers(genOtherHeaders(context));

        // order_id is sent only when orderId is non-empty; a null or empty value leaves it out.
        if (!TextUtils.isEmpty(orderId)) {
            params.put("order_id", orderId);
        }
        // The whole RecordModel is sent as one JSON string under attributes.
        params.put("attributes", GsonUtils.toJson(object));

        // The parameters pass through EncryptionUtil before being set on the request, so the raw
        // params object itself is not attached.
        request.params(EncryptionUtil.encryptionForHttpParams(params, true));
        return request;
    }


}
