/*
 * Wraps OrderApi calls for records of the "qiming" app, filling in the channel, the logged-in user
 * id and the app key for each request. Most methods delegate straight to OrderApi. submitRecord
 * instead builds its own signed POST to one record's URL and runs it through OkGo.
 * buildRecordModel converts a user case into the record attributes these requests send, and
 * getInstance returns one lazily created shared instance.
 */
package com.talvavan.appqingmingjieming.pay;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.order.JsonUtil;
import com.talvavan.pay.order.OrderApi;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import com.talvavan.lib.base.utils.ChannelHelper;

public class RecordOrderRepository extends OrderApi {
    private static RecordOrderRepository instance;
    public int pageNum = 1;
    public int pageSize = 1;

    /**
     * The whole method is synchronized, so two threads cannot both create the first instance.
     */
    public static synchronized RecordOrderRepository getInstance() {
        if (instance == null) {
            instance = new RecordOrderRepository();
        }
        return instance;
    }

    /**
     * Auth headers are computed from the same host, HTTP method and path the request uses, so the
     * path is fixed before signing. order_id is only sent when non-empty, and attributes carry the
     * whole record as JSON.
     */
    public static <T> PostRequest<T> buildPostRequest(Context context, String tag, @NonNull String recordId, @Nullable String orderId, @NonNull RecordModel recordModel) {
        String uri = "/order_app/records/" + recordId;
        PostRequest<T> request = OkGo.post(OrderApi.buildApiUrl(uri));
        request.tag(tag);
        String method = request.getMethod().toString();
        request.headers(OrderApi.buildAuthHeaders(OrderApi.getApiHost(), method, uri));
        request.headers(OrderApi.buildCommonHeaders(context));
        if (!TextUtils.isEmpty(orderId)) {
            request.params("order_id", orderId, new boolean[0]);
        }
        request.params("attributes", JsonUtil.toJson(recordModel), new boolean[0]);
        return request;
    }

    public void postRecord(Context context, String tag, @NonNull RecordModel recordModel, final OnDataCallBack<String> back) {
            // NO_CACHE is set on buildRecordRequest's result. The upload itself goes through
            // uploadRecord with the same channel, user id and app key.
            OrderApi.buildRecordRequest(context, tag, getChannel(context), getUserId2(), getAppKey(), recordModel).cacheMode(CacheMode.NO_CACHE);
            OrderApi.uploadRecord(context, tag, getChannel(context), getUserId2(), getAppKey(), recordModel, back);

    }

    /**
     * Same steps as postRecord, but the app key is read once; recordModel may be null here.
     */
    public void postRecordByChannel(final Context context, String tag, @Nullable RecordModel recordModel, final OnDataCallBack<String> stringRequestCallback) {
        String appKey = getAppKey();
        PostRequest<String> recordRequest = OrderApi.buildRecordRequest(context, tag, getChannel(context), getUserId2(), appKey, recordModel);
        recordRequest.cacheMode(CacheMode.NO_CACHE);
        OrderApi.uploadRecord(context, tag, getChannel(context), getUserId2(), appKey, recordModel, stringRequestCallback);
    }

    public void fetchRecordCount(final Context context, String tag, final String recordId, final OnDataCallBack<Integer> callback) {
        // Delegates to OrderApi.deleteRecord with the record id, channel and user id; the Integer
        // callback receives its result.
        OrderApi.deleteRecord(context, tag, recordId, getChannel(context), getUserId2(), callback);
    }

    public String getChannel(Context context) {
        // A null context gives an empty channel instead of an exception.
        if (context == null) {
            return "";
        }
        return ChannelHelper.getChannel(context);
    }

    public String getAppKey() {
        return "qiming";
    }
    public String getModuleKey() {
        return "qiming";
    }

    public String getUserId2() {
        // Returns an empty string when logged out or when the stored user id is empty, so requests
        // never get a null id.
        if (LoginMsgHandler.getInstance().isLoggedIn() && !TextUtils.isEmpty(LoginMsgHandler.getInstance().getUserInfo().getUserId())) {
            return LoginMsgHandler.getInstance().getUserInfo().getUserId();
        } else {
            return "";
        }
    }

    public void fetchRecordList(Context context, String tag, int pageNum, final OnDataCallBack<ResultModel<RecordModel>> back) {
        // The page size is fixed at 1000, and the pageNum argument is used rather than the pageNum
        // field.
        OrderApi.queryRecords(context, tag, getChannel(context), getUserId2(), getModuleKey(),getAppKey(), pageNum, 1000, back);
    }

    public void submitRecord(final Context context, String tag, @NonNull String recordId, @Nullable String orderId,
                                @NonNull RecordModel recordModel, final OnDataCallBack<String> callBack) {
        final PostRequest<String> request = buildPostRequest(context, tag, recordId, orderId, recordModel);
        request.cacheMode(CacheMode.NO_CACHE);
        // Both callbacks return early when PayManager2 judges the context invalid, so a finished
        // screen gets no call.
        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                if (PayManager2.isContextInvalid(context)) {
                    return;
                }
                if (callBack != null) {
                    // Errors reach the caller as a null body, and only after that is the failure
                    // logged with the request.
                    callBack.onCallBack(null);
                }
                logRequestError(context, request, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (PayManager2.isContextInvalid(context)) {
                    return;
                }
                if (callBack != null) {
                    // If the caller's handler throws on the body, it is called a second time with
                    // null.
                    try {
                        callBack.onCallBack(response.body());
                    } catch (Exception ignored) {
                        callBack.onCallBack(null);
                    }
                }
            }
        });
    }


    /**
     * Maps enum indexes to flags: date type 0 sets solar, gender 1 sets male, and accurate time 0
     * sets the default hour. For example, date type 1 with gender 0 gives solar=false and
     * male=false. The birthday is sent in its API format, and the timezone is the device offset
     * from PayManager2.
     */
    public RecordModel buildRecordModel(UserCaseBean userCaseBean) {
        RecordModel recordModel = new RecordModel();
        recordModel.setFamilyName(userCaseBean.getName().getFamilyName());
        recordModel.setSolar(userCaseBean.getBirthday().getDateType().getIndex()==0);
        recordModel.setMale(userCaseBean.getGender().getIndex()==1);
        recordModel.setBirthday(userCaseBean.getBirthday().getApiFormat());
        if (userCaseBean.getBirthday().getAccurateTime().getIndex()==0) {
            recordModel.setDefaultHour(true);
        } else {
            recordModel.setDefaultHour(false);
        }
        recordModel.setTimezone(PayManager2.getTimeZoneOffsetHours());
        return recordModel;
    }

}
