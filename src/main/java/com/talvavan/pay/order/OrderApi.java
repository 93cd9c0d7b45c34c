/*
 * Static client for an order and payment backend: each public method builds an OkGo request
 * through a matching build...Request helper, runs it asynchronously, and hands a parsed result or
 * a failure value to an OnDataCallBack. Every builder signs its request with an HMAC Authorization
 * header made from the static username and secret, adds the common app headers, and takes host and
 * scheme from the static sandbox flag. setHmacUsername and setHmacSecret must therefore be called
 * before any request method. An installation id is registered once per app version and kept in
 * AppSetupUtil storage; it ties orders and accounts to this device. The callbacks built here
 * return without reporting when PayManager2.isContextInvalid says the context is invalid.
 */
package com.talvavan.pay.order;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.http.ModelCallback;
import com.talvavan.pay.http.PayUrlCachePolicy;
import com.talvavan.pay.http.RecordCallback;
import com.talvavan.pay.model.CouponModel;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ResultModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpErrorUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import oms.mmc.codec.Base64Util;
import oms.mmc.tools.AnalyticsTool;
import oms.mmc.util.AppNameUtils;
import oms.mmc.util.AppSetupUtil;
import oms.mmc.util.DeviceIdUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.util.LtvUtil;
import oms.mmc.util.MMCUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderApi {
    /**
     * Username half of the HMAC credentials. buildAuthHeaders throws IllegalArgumentException
     * while this or hmacSecret is empty, so a request method fails synchronously, before any
     * callback runs, until both are set.
     */
    private static String hmacUsername;
    private static String hmacSecret;
    /**
     * Store channel value sent in the X-Talvavan-App-Store header. buildCommonHeaders resolves it
     * lazily on its first call and then reuses it for the life of the process, whichever context
     * later calls come from.
     */
    private static String marketId;
    /**
     * Selects the test or production name in the three get...Host methods and the http or https
     * scheme in buildUrl. It is read when a request is built, so a change affects only requests
     * built afterwards.
     */
    private static boolean sandbox;

//------------------------------ API ------------------------------

    /**
     * 设置沙盒模式
     * @param enable 是否是沙盒模式
     */
    public static void setSandbox(boolean enable) {
        OrderApi.sandbox = enable;
    }

    /**
     * 设置HMAC用户名
     * @param username HMAC信息的用户名
     */
    public static void setHmacUsername(String username) {
        OrderApi.hmacUsername = username;
    }

    /**
     * 设置HMAC密钥
     * @param secret HMAC信息的密钥
     */
    public static void setHmacSecret(String secret) {
        OrderApi.hmacSecret = secret;
    }

    /**
     * 注册安装的应用信息
     * @param context Android应用的主上下文
     * @param tag okgo的tag标记
     * @param callBack callBack回调，返回的数据是installation中的id，为null时发生异常
     */
    public static void registerInstallation(Context context, String tag, final OnDataCallBack<String> callBack) {
        // The request is built and signed synchronously here, so an exception from
        // buildAuthHeaders reaches the caller instead of callBack.
        PostRequest<String> request = buildInstallationRequest(context, tag);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> resp) {
                if(PayManager2.isContextInvalid(context)) {
                    return;
                }
                try {
                    // The id comes from the "id" field of the JSON response. A non-JSON body or a
                    // missing field throws, drops into the catch, and ends with callBack receiving
                    // null.
                    String installId = new JSONObject(resp.body()).getString("id");
                    // The installation id is stored together with the version name it was
                    // registered under. The ...ResolvingInstallation methods reuse the id only
                    // while the stored version equals the current one, so an app update forces a
                    // new registration.
                    AppSetupUtil.put(context, "talvavan_pay_installed_id", installId);
                    AppSetupUtil.put(context, "talvavan_pay_version_id", AppNameUtils.getVersionName(context));
                    if (callBack != null) {
                        callBack.onCallBack(installId);
                        // Returning here skips the null report below. Without a listener the id
                        // and version are still stored and nothing is reported.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callBack != null) {
                    callBack.onCallBack(null);
                }
            }

            @Override
            public void onError(Response<String> resp) {
                if(PayManager2.isContextInvalid(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(null);
                }
            }
        });
    }

    /**
     * 绑定应用与用户账户
     * @param context Android应用的主上下文
     * @param tag okgo的tag标记
     * @param installationId 安装应用后得到的标识信息
     * @param userId 用户的唯一标识信息
     * @param callBack 回调
     */
    public static void bindInstallationAccount(final Context context, String tag, String installationId, String userId, final OnDataCallBack<Boolean> callBack) {
        // The request sends installation_id and user_id as form fields and carries no other
        // account data.
        PostRequest<String> request = buildBindAccountRequest(context, tag, installationId, userId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> resp) {
                if(PayManager2.isContextInvalid(context)) {
                    return;
                }
                int code = resp.code();
                // Only a 2xx status counts as bound; any other code arriving through onSuccess
                // reports false. For example, 201 gives true and 302 gives false.
                if (code >= 200 && code < 300) {
                    if (callBack == null) {
                        return;
                    }
                    callBack.onCallBack(true);
                } else {
                    if (callBack == null) {
                        return;
                    }
                    callBack.onCallBack(false);
                }
            }

            @Override
            public void onError(Response<String> resp) {
                if(PayManager2.isContextInvalid(context)) {
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(false);
                }
            }
        });
    }

    /**
     * 绑定应用与用户账户
     * @param context Android应用的主上下文
     * @param tag okgo的tag标记
     * @param userId 用户的唯一标识信息
     * @param callBack 回调
     */
    public static void bindUserAccount(final Context context, final String tag, final String userId, final OnDataCallBack<Boolean> callBack) {
        // Passing a null installation id makes the resolver look up the cached id, or register a
        // new installation, before binding.
        bindUserAccountResolvingInstallation(context, tag, null, userId, callBack);
    }

    /**
     * An explicit installId is bound as given. When it is empty, the cached id is reused if it was
     * stored under the current version name; otherwise a new installation is registered and its id
     * bound. Example: stored version "2.1" with current "2.2" leaves lastInstallId null, so
     * registerInstallation runs, caches the fresh id, and that id is bound.
     */
    public static void bindUserAccountResolvingInstallation(final Context context, final String tag, String installId, final String userId, final OnDataCallBack<Boolean> callBack) {
        if(TextUtils.isEmpty(installId)) {
            String lastVersion = (String) AppSetupUtil.get(context, "talvavan_pay_version_id", "");
            String version = AppNameUtils.getVersionName(context);
            String lastInstallId = null;
            // A stored id from another version is ignored, not deleted. registerInstallation
            // overwrites both stored keys when it succeeds.
            if(lastVersion.equals(version)) {
                lastInstallId = (String) AppSetupUtil.get(context, "talvavan_pay_installed_id", "");
            }
            if (!TextUtils.isEmpty(lastInstallId)) {
                OrderApi.bindInstallationAccount(context, tag, lastInstallId, userId, callBack);
            } else {
                OrderApi.registerInstallation(context, tag, new OnDataCallBack<String>() {
                    @Override
                    public void onCallBack(String installationId) {
                        // A failed registration, including an unparseable response, arrives here
                        // as an empty id and ends the chain with false without attempting a bind.
                        if (TextUtils.isEmpty(installationId)) {
                            callBack.onCallBack(false);
                        } else {
                            OrderApi.bindInstallationAccount(context, tag, installationId, userId, callBack);
                        }
                    }
                });
            }
        } else {
            // A caller-supplied id skips both the cache check and registration.
            OrderApi.bindInstallationAccount(context, tag, installId, userId, callBack);
        }
    }

    /**
     * 优惠券和权益卡的折扣价
     * @param context Android应用的主上下文
     * @param tag okgo的tag标记
     * @param orderId 订单表的主键
     * @param coupons 优惠券码
     * @param callBack 回调，返回的数据时调整后的价格信息，空时发生异常
     */
    public static void requestAdjustedPrice(Context context, String tag, String orderId, String coupons, final OnDataCallBack<String> callBack) {
        // Asks the pricing host from getZxcsHost for the order's price after applying the coupon
        // codes. The response body is handed over unparsed.
        GetRequest<String> request = buildAdjustPriceRequest(context, tag, orderId, coupons);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> resp) {
            	if(PayManager2.isContextInvalid(context)) {
            		return;
            	}
                callBack.onCallBack(resp.body());
            }

            @Override
            public void onError(Response<String> resp) {
            	if(PayManager2.isContextInvalid(context)) {
            		return;
            	}
                callBack.onCallBack(null);
                // The listener is told first, and the failure is then reported as an analytics
                // event. The other error handlers in this class use the same order.
                logRequestError(context, request, resp);
            }
        });
    }

    /**
     * 申请支付参数信息
     * @param context Android应用的主上下文
     * @param tag okgo的tag标记
     * @param orderId 订单表的主键
     * @param channelId 支付渠道ID
     * @param module 支付模块信息
     * @param callBack 回调，返回支付使用的参数，为null时发生异常
     */
    public static void requestCharge(Context context, String tag, String orderId, String channelId, String module, final OnDataCallBack<String> callBack) {
        // Asks the billing host from getMoneyHost for charge data for the order, channel and
        // module. The body is passed on as a raw string.
        GetRequest<String> request = buildChargeRequest(context, tag, orderId, channelId, module);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> resp) {
            	if(PayManager2.isContextInvalid(context)) {
            		return;
            	}
                callBack.onCallBack(resp.body());
            }
    
            @Override
            public void onError(Response<String> resp) {
            	if(PayManager2.isContextInvalid(context)) {
            		return;
            	}
                callBack.onCallBack(null);
                logRequestError(context, request, resp);
            }
        });
    }

    public static void queryCouponsSimple(Context context, String tag, String userId, String appId, String prizeruleTag,
                                          String extend1, String extend2, final OnDataCallBack<List<CouponModel>> callBack) {
        // buildCouponsRequest drops an empty adhibition, so this variant sends no adhibition_id
        // filter.
        queryCoupons(context, tag, userId, appId, prizeruleTag, extend1, extend2, "", callBack);
    }

    /**
     * 获取当前应用可用的优惠券和权益卡信息
     * @param context Android应用的主上下文
     * @param tag okgo的tag标记
     * @param userId 用户的唯一标识信息
     * @param adhibition 优惠券和权益卡类型
     * @param callBack 回调，返回可用的优惠券信息列表，否则为null
     */
    public static void queryCoupons(Context context, String tag, String userId, String appId, String prizeruleTag,
                                    String extend1, String extend2, String adhibition, final OnDataCallBack<List<CouponModel>> callBack) {
        // The anonymous TypeToken subclass keeps the List<CouponModel> type argument at runtime,
        // which List.class would lose to erasure. That full type is handed to ModelCallback as the
        // expected body type.
        Type type = new TypeToken<List<CouponModel>>() {
        }.getType();
        GetRequest<List<CouponModel>> request = buildCouponsRequest(
                context, tag, userId, appId, prizeruleTag, extend1, extend2, adhibition);
        request.execute(new ModelCallback<List<CouponModel>>(type) {
            @Override
            public void onSuccess(Response<List<CouponModel>> resp) {
            	if(PayManager2.isContextInvalid(context)) {
            		return;
            	}
                if (callBack != null) {
                    // The list is requested sorted by expired_at ascending, and it is passed on in
                    // the order received.
                    callBack.onCallBack(resp.body());
                }
            }

            @Override
            public void onError(Response<List<CouponModel>> resp) {
            	if(PayManager2.isContextInvalid(context)) {
            		return;
            	}
                if (callBack != null) {
                    callBack.onCallBack(null);
                }
            }
        });
    }

    /**
     * 获取服务的介绍图片，请求结果会被缓存。
     * @param context Android应用的主上下文
     * @param tag okgo的tag标记
     * @param callBack 回调，返回的数据为图片地址，为空时说明发生异常或者该应用没有设置该图片
     */
    public static void fetchIntroducerImage(Context context, String tag, final OnDataCallBack<String> callBack) {
        // The request has a fixed cache key and a custom cache policy (see
        // buildIntroducerRequest), so a result can arrive through onCacheSuccess as well as
        // onSuccess. Both routes go through parseImage.
        GetRequest<String> request = buildIntroducerRequest(context, tag);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> resp) {
                parseImage(resp.body());
            }

            @Override
            public void onCacheSuccess(Response<String> resp) {
                parseImage(resp.body());
            }
            
            // Takes the "image" field of the first element of the "list" array. An empty array, a
            // missing field or a non-JSON body all leave urlStr null, and the listener is still
            // called with it. Example: {"list":[{"image":"a.png"},{"image":"b.png"}]} yields
            // "a.png".
            private void parseImage(String resp) {
            	if(PayManager2.isContextInvalid(context)) {
            		return;
            	}
                String urlStr = null;
                try {
                    JSONObject obj = new JSONObject(resp);
                    JSONArray array = obj.getJSONArray("list");
                    if(array != null && array.length() > 0) {
                        urlStr = array.getJSONObject(0).getString("image");
                    }
                } catch (Exception e) {
                }
                if(callBack != null) {
                    callBack.onCallBack(urlStr);
                }
            }
            @Override
            public void onError(Response<String> resp) {
            	if(PayManager2.isContextInvalid(context)) {
            		return;
            	}
                if (callBack != null) {
                    callBack.onCallBack(null);
                }
            }
        });
    }

    /**
     * 提交订单支付请求。
     * @param context Android应用的主上下文
     * @param tag okgo的tag标记
     * @param params 支付信息对象
     * @param callback 回调，返回的数据为订单信息，当空时一般是接口调用时发生异常。该订单需要根据订单的isPay属性来判断是否已完成支付
     */
    public static void submitOrderResolvingInstallation(final Context context, final String tag, final PayParams params, final OnDataCallBack<PayOrderModel> callback) {
        // An installation id already in params is used as given. Otherwise the cached id, or a
        // newly registered one, is written into params before submitting, so this call changes the
        // caller's PayParams object.
        if (TextUtils.isEmpty(params.getInstallationId())) {
            String lastVersion = (String)AppSetupUtil.get(context, "talvavan_pay_version_id", "");
            String version = AppNameUtils.getVersionName(context);
            String installId = null;
            if (lastVersion.equals(version)) {
                // Same cache rule as bindUserAccountResolvingInstallation: the stored id counts
                // only when the stored version name equals the current one.
                installId = (String)AppSetupUtil.get(context, "talvavan_pay_installed_id", "");
            }

            if (!TextUtils.isEmpty(installId)) {
                params.setInstallationId(installId);
                OrderApi.submitOrder(context, tag, params, callback);
            } else {
                OrderApi.registerInstallation(context, tag, new OnDataCallBack<String>() {

                    @Override
                    public void onCallBack(String installationId) {
                        if (TextUtils.isEmpty(installationId)) {
                            // A failed registration ends the flow with a null order, the same
                            // value the listener gets when the order submission itself fails.
                            callback.onCallBack(null);
                        } else {
                            params.setInstallationId(installationId);
                            OrderApi.submitOrder(context, tag, params, callback);
                        }
                    }
                });
            }
        } else {
            // A caller-supplied installation id goes straight to submission with no version check.
            OrderApi.submitOrder(context, tag, params, callback);
        }
    }

    /**
     * 提交订单，params中需已设置installationId。
     */
    private static void submitOrder(final Context context, String tag, final PayParams params, final OnDataCallBack<PayOrderModel> callback) {
        // Relies on params.getInstallationId() being filled, which each path of
        // submitOrderResolvingInstallation ensures before calling here.
        PostRequest<PayOrderModel> request = buildOrderRequest(context, tag, params);
        request.execute(new ModelCallback<PayOrderModel>() {

            @Override
            public void onSuccess(Response<PayOrderModel> resp) {
            	if(PayManager2.isContextInvalid(context)) {
            		return;
            	}
                if (callback == null) {
                    return;
                }
                callback.onCallBack(resp.body());
            }

            @Override
            public void onError(Response<PayOrderModel> resp) {
                if(PayManager2.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onCallBack(null);
                }
                logRequestError(context, request, resp);
            }
        });
    }

    /**
     * Fetches one order by id, once. Unlike submitOrder, the error handler passes on the error
     * response's body rather than a fixed null.
     */
    public static void fetchOrderStatus(final Context context, String tag, String orderId, String userId, final OnDataCallBack<PayOrderModel> callback) {
        GetRequest<PayOrderModel> request = buildOrderStatusRequest(context, tag, orderId, userId);
        request.execute(new ModelCallback<PayOrderModel>() {
            @Override
            public void onSuccess(Response<PayOrderModel> resp) {
            	if(PayManager2.isContextInvalid(context)) {
            		return;
            	}
                if (callback != null) {
                    callback.onCallBack(resp.body());
                }
            }

            @Override
            public void onError(Response<PayOrderModel> resp) {
                if(PayManager2.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onCallBack(resp.body());
                }
                logRequestError(context, request, resp);
            }
        });
    }

    public static void pollOrderStatus(final Context context, final String tag, final Handler handler, final String orderId,
                                      final int times, final OnDataCallBack<PayOrderModel> callback) {
        // userId is passed as "", so buildOrderStatusRequest sends an empty user_id and adds
        // visitor_id when LtvUtil has one. times counts attempts. PayPollCallback retries an
        // unpaid or failed result 1500 ms later with times + 1 until times exceeds 2. Example:
        // starting at 1 gives attempts 1, 2 and 3, and the third result is delivered whether paid
        // or not.
        GetRequest<PayOrderModel> request = buildOrderStatusRequest(context, tag, orderId, "");
        // The request is given to the callback only for error logging. Each retry comes back
        // through this method, which builds and signs a new request with a fresh Date header
        // instead of reusing this one.
        request.execute(new PayPollCallback(context, times, callback, handler, tag, orderId, request));
    }

    /**
     * 分页获取应用下的订单数据。
     * @param context Android应用的主上下文
     * @param tag okgo的tag标记
     * @param installId 安装的应用信息数据主键
     * @param userId 用户的唯一标识信息，如果过滤条件为null，则忽略该条件信息
     * @param module 支付模块信息
     * @param statusArray 订单状态数组，为null时不传该参数
     * @param coupons 按商品ID过滤的数组，为null时不传该参数
     * @param page 分页页号
     * @param perPage 每页记录的行数
     * @param callback 指定数据的回调，返回的数据为页面对象，数据为空时，一般是发生异常
     */
    public static void queryOrders(final Context context, String tag, String installId, String userId, String module,
                            String[] statusArray, String[] coupons, int page, int perPage, final OnDataCallBack<ResultModel<PayOrderModel>> callback) {
        // installId travels as device_sn. statusArray and coupons become comma-joined status and
        // product_id parameters. Empty installId, userId or module values are left out of the
        // query.
        GetRequest<ResultModel<PayOrderModel>> request = buildOrderListRequest(context, tag, installId, userId, module, statusArray, coupons, page, perPage);
        request.execute(new ModelCallback<ResultModel<PayOrderModel>>() {
            @Override
            public void onSuccess(Response<ResultModel<PayOrderModel>> resp) {
            	if(PayManager2.isContextInvalid(context)) {
            		return;
            	}
                if (callback != null) {
                    callback.onCallBack(resp.body());
                }
            }

            @Override
            public void onError(Response<ResultModel<PayOrderModel>> resp) {
                if(PayManager2.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onCallBack(resp.body());
                }
                logRequestError(context, request, resp);
            }
        });
    }

    /**
     * Unlike the other request methods, this request is built inline. tag is sent as the type form
     * field and is not set with request.tag. The caller's StringCallback is used directly, without
     * the context check. The same path literal serves both the URL and the signed request line.
     */
    public static void requestIapCharge(Context context, String tag, String channel, String orderId, final StringCallback callback) {
        String host = getApiHost();
        PostRequest request = OkGo.post(buildUrl("/order_app/iap/charge", host));
        HttpHeaders headers = buildAuthHeaders(host, request.getMethod().toString(), "/order_app/iap/charge");
        request.headers(headers).headers(buildCommonHeaders(context));
        request.params("type", tag, new boolean[0]);
        request.params("order_id", orderId, new boolean[0]);
        request.params("channel_id", channel, new boolean[0]);
        request.execute(callback);
    }

    /**
     * 获取当前应用可用的支付渠道列表信息
     * @param context Android应用的主上下文
     * @param tag okgo的tag标记
     * @param appId 应用主键
     * @param callBack 回调，返回的数据为支付渠道数据列表，为空时，一般是接口调用发生异常
     */
    public static void queryPayChannels(final Context context, String tag, String appId, final OnDataCallBack<ResultModel<PayChannelModel>> callBack) {
        // appId is placed in the URL path by buildChannelsRequest, so it is also part of the
        // signed request line.
        GetRequest<ResultModel<PayChannelModel>> request = buildChannelsRequest(context, tag, appId);
        request.execute(new ModelCallback<ResultModel<PayChannelModel>>() {
            @Override
            public void onSuccess(Response<ResultModel<PayChannelModel>> resp) {
            	if(PayManager2.isContextInvalid(context)) {
            		return;
            	}
                if (callBack != null) {
                    callBack.onCallBack(resp.body());
                }
            }

            @Override
            public void onError(Response<ResultModel<PayChannelModel>> resp) {
            	if(PayManager2.isContextInvalid(context)) {
            		return;
            	}
                if (callBack != null) {
                    callBack.onCallBack(resp.body());
                }
                logRequestError(context, request, resp);
            }
        });
    }

    /**
     * 获取商品点数表数据。{@link PayParams#getProductString()}
     * @param context Android应用的主上下文
     * @param tag okgo的tag标记
     * @param params 支付信息对象
     * @param callBack 回调，返回点数表数据，空时，说明接口发生异常
     */
    public static void queryPayPoints(final Context context, String tag, PayParams params, final OnDataCallBack<PayPointModel> callBack) {
        Type type = new TypeToken<List<PayParams.Products>>() {
        }.getType();
        // productString is parsed as a JSON array of PayParams.Products, and only the product ids
        // are used from it here.
        List<PayParams.Products> productsList = JsonUtil.fromJson(params.getProductString(), type);

        StringBuilder builder = new StringBuilder();
        // Ids are joined with "-" into the last path segment. Ids "a", "b", "c" give
        // "/order_app/products/a-b-c"; an empty list gives "/order_app/products/".
        for (int i = 0; i < productsList.size(); i++) {
            PayParams.Products product = productsList.get(i);
            if (i != 0) {
                builder.append("-");
            }
            builder.append(product.getId());
        }
        GetRequest<PayPointModel> request = buildProductRequest(context, tag, builder.toString(), params.getPriceProductId(), params.getPriceType());
        request.execute(new ModelCallback<PayPointModel>() {
            @Override
            public void onSuccess(Response<PayPointModel> resp) {
            	if(PayManager2.isContextInvalid(context)) {
            		return;
            	}
                if (callBack != null) {
                    callBack.onCallBack(resp.body());
                }
            }

            @Override
            public void onError(Response<PayPointModel> resp) {
            	if(PayManager2.isContextInvalid(context)) {
            		return;
            	}
                if (callBack != null) {
                    callBack.onCallBack(resp.body());
                }
                logRequestError(context, request, resp);
            }
        });
    }

    /**
     * Reports a failed call as the V3_pay_error_msg analytics event, carrying the request URL and
     * the message HttpErrorUtil extracts from the response. Any exception is swallowed, so logging
     * cannot disturb the caller's error handling.
     */
    public static void logRequestError(Context context, Request request, Response resp) {
        try {
            String url = request.getUrl();
            AnalyticsTool.onEvent(context, "V3_pay_error_msg", "接口：" + url + "，错误信息："
                    + HttpErrorUtil.getErrorInfo(resp).getMsg());
        } catch (Exception e) {
        }
    }

    /**
     * 分页获取应用下的所有上传记录数据。
     * @param context Android应用的主上下文
     * @param tag okgo的tag标记
     * @param installId 安装的应用信息数据主键
     * @param userId 用户的唯一标识信息，如果过滤条件为null，则忽略该条件信息
     * @param module 支付模块信息
     * @param entityName 实体名称
     * @param page 分页页号
     * @param perPage 每页记录的行数
     * @param callback 指定数据的回调，返回的数据为页面对象，数据为空时，一般是发生异常
     */
    public static void queryRecords(final Context context, String tag, String installId, String userId, String module,
                                    String entityName, int page, int perPage, final OnDataCallBack<ResultModel<RecordModel>> callback) {
        // RecordCallback parses the ResultModel<RecordModel> page. Success and error both pass the
        // body on, and the error path also logs.
        GetRequest<ResultModel<RecordModel>> request = buildRecordsRequest(context, tag, installId, userId, module, entityName, page, perPage);
        request.execute(new RecordCallback() {
            @Override
            public void onSuccess(Response<ResultModel<RecordModel>> resp) {
            	if(PayManager2.isContextInvalid(context)) {
            		return;
            	}
                if (callback != null) {
                    callback.onCallBack(resp.body());
                }
            }

            @Override
            public void onError(Response<ResultModel<RecordModel>> resp) {
                if(PayManager2.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onCallBack(resp.body());
                }
                logRequestError(context, request, resp);
            }
        });
    }

    /**
     * Posts one record and reports the server-assigned id from the "id" field of the JSON
     * response. The listener gets null when the call fails or the body cannot be read that way.
     */
    public static void uploadRecord(final Context context, String tag, String installId, String userId, String entityName, RecordModel model, final OnDataCallBack<String> callback) {
        PostRequest<String> request = buildRecordRequest(context, tag, installId, userId, entityName, model);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> resp) {
            	if(PayManager2.isContextInvalid(context)) {
            		return;
            	}
                if (callback != null) {
                    // The body is parsed only when a listener exists; the record is created on the
                    // server either way.
                    try {
                        JSONObject object = new JSONObject(resp.body());
                        String recordId = object.getString("id");
                        callback.onCallBack(recordId);
                        return;
                    } catch (Exception e) {
                    }
                    callback.onCallBack(null);
                }
            }

            @Override
            public void onError(Response<String> resp) {
                if(PayManager2.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onCallBack(null);
                }
                logRequestError(context, request, resp);
            }
        });
    }

    /**
     * 删除上传的记录
     * @param context Android应用的主上下文
     * @param tag okgo的tag标记
     * @param installationId 安装的应用信息数据主键
     * @param userId 用户的唯一标识信息，如果过滤条件为null，则忽略该条件信息
     * @param recordId 实体主键值
     * @param callback 回调，返回的数据为删除的数量，为-1时，说明删除失败
     */
    public static void deleteRecord(final Context context, String tag, String recordId, String installationId, String userId, final OnDataCallBack<Integer> callback) {
        // Reports the integer "deleted" count from the JSON body. -1 covers both a failed call and
        // a body without that field, so 0 is a real answer distinct from failure.
        DeleteRequest<String> request = buildDeleteRecordRequest(context, tag, recordId, installationId, userId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> resp) {
            	if(PayManager2.isContextInvalid(context)) {
            		return;
            	}
                if (callback != null) {
                    try {
                        JSONObject object = new JSONObject(resp.body());
                        int deleted = object.getInt("deleted");
                        callback.onCallBack(deleted);
                        return;
                    } catch (Exception e) {
                    }
                    callback.onCallBack(-1);
                }
            }

            @Override
            public void onError(Response<String> resp) {
                if(PayManager2.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onCallBack(-1);
                }
                logRequestError(context, request, resp);
            }
        });
    }

//------------------------------ 工具 ------------------------------

    public static String getApiHost() {
        // Host for the order_app endpoints. getZxcsHost serves the adjust-price call and
        // getMoneyHost the charge call, and all three switch to their test name while sandbox is
        // on.
        if(sandbox) {
            return "test.orders.shop.example";
        }
        return "orders.shop.example";
    }

    public static String getZxcsHost() {
        if(sandbox) {
            return "test.pricing.shop.example";
        }
        return "pricing.shop.example";
    }

    public static String getMoneyHost() {
        if(sandbox) {
            return "test.billing.shop.example";
        }
        return "billing.shop.example";
    }

    public static String getHttpDate() {
        // A new SimpleDateFormat per call avoids sharing a formatter that is not thread-safe.
        // Locale.US keeps day and month names in English, and the GMT zone matches the literal
        // 'GMT' suffix in the pattern.
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        format.setTimeZone(timeZone);
        return format.format(date);
    }

    public static String buildApiUrl(String path) {
        return buildUrl(path, getApiHost());
    }

    public static String buildUrl(String path, String host) {
        String scheme = sandbox ? "http://" : "https://";
        return scheme + host + path;
    }

    public static HttpHeaders buildCommonHeaders(Context context) {
        // Resolution order: first the MARKET_ID meta value through MMCUtil, then the same key read
        // as an int from the manifest meta-data with 2 as default, then the literal "2". Once
        // non-empty, the value stays in marketId and is never re-read. Example: a manifest without
        // MARKET_ID gives getInt's default 2, stored as "2".
        if (TextUtils.isEmpty(marketId)) {
            marketId = MMCUtil.getMetaValue(context, "MARKET_ID");
            if (TextUtils.isEmpty(marketId)) {
                try {
                    ApplicationInfo appInfo = context.getPackageManager()
                            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    // A null metaData bundle or a missing package throws here and is swallowed.
                    // The check below still leaves a non-empty value.
                    marketId = String.valueOf(appInfo.metaData.getInt("MARKET_ID", 2));
                } catch (Exception e) {
                }
                if(TextUtils.isEmpty(marketId)) {
                    marketId = "2";
                }
            }
        }

        HttpHeaders headers = new HttpHeaders();
        headers.put("X-Talvavan-App-Version", AppNameUtils.getVersionName(context));
        headers.put("X-Talvavan-App-Store", marketId);
        headers.put("X-Talvavan-App-DeviceId", DeviceIdUtil.getDeviceId(context));
        return headers;
    }

    public static HttpHeaders buildAuthHeaders(String host, String method, String url) {
        HttpHeaders headers = new HttpHeaders();
        // Credentials are checked before anything else, so an unconfigured client fails while
        // building the request instead of sending it unsigned.
        if(TextUtils.isEmpty(hmacUsername) || TextUtils.isEmpty(hmacSecret)) {
            throw new IllegalArgumentException("请设置hmac的相关信息");
        }
        // The Date value is part of the signed text, so the same string must go into both the Date
        // header and the signature. That is why it is formatted once and reused.
        headers.put("Host", host);
        String date = getHttpDate();
        headers.put("Date", date);
        String authorization = buildAuthorization(method, date, url);
        headers.put("Authorization", authorization);
        String hostLog = "Header Host===>" + host;
        String dateLog = "Header Date===>" + date;
        String authorizationLog = "Header Authorization===>" + authorization;
        return headers;
    }

    public static String buildAuthorization(String method, String date, String url) {
        // Signs with the stored credentials and a fixed HTTP/1.1 protocol. url is the path only,
        // with no host or query string, so the query parameters that builders add to GET requests
        // are not covered by the signature.
        return buildHmacAuthorization(hmacUsername, method, url, "HTTP/1.1", hmacSecret, date);
    }

    public static String buildHmacAuthorization(String username, String method, String url, String protocol, String secret, String date) {
        // The signed text is the date line and the request line joined by a newline. For example,
        // GET on "/order_app/coupons" gives "date: <Date header>\nGET /order_app/coupons
        // HTTP/1.1". The Authorization value names "date request-line" as the signed headers and
        // carries the Base64 HMAC-SHA1 of that text.
        String encryptHeader = String.format("date: %1$s\n%2$s %3$s %4$s", date, method, url, protocol);
        String encryptHeaderLog = "EncryptHeader===>" + encryptHeader;
        try {
            return String.format("hmac username=\"%1$s\",algorithm=\"%2$s\",headers=\"%3$s\",signature=\"%4$s\"",
                    username, "hmac-sha1", "date request-line", Base64Util.encode(hmacSha1(encryptHeader, secret)));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while signing yields null in place of the header value.
            return null;
        }
    }

    /**
     * 计算HmacSHA1签名
     */
    public static byte[] hmacSha1(String value, String secret) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
        // Both key and message are encoded as UTF-8. The result is the raw 20-byte HMAC-SHA1
        // digest, which the caller Base64-encodes.
        byte[] keyBytes = secret.getBytes("UTF-8");
        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);
        byte[] rawHmac = mac.doFinal(value.getBytes("UTF-8"));
        return rawHmac;
    }
//------------------------------ RequestBuilder ------------------------------

    public static <T> PostRequest<T> buildOrderRequest(Context context, String tag, PayParams params) {
        // Every builder follows the same order: URL from the path, OkGo tag for later
        // cancellation, auth headers signed over the same path literal, common headers, then
        // parameters. The path given to buildAuthHeaders must stay identical to the one in the
        // URL, because it forms the signed request line.
        PostRequest<T> request = OkGo.post(buildApiUrl("/order_app/orders"));
        request.tag(tag);
        HttpHeaders headers = buildAuthHeaders(getApiHost(), request.getMethod().toString(), "/order_app/orders");
        request.headers(headers).headers(buildCommonHeaders(context));

        //installation_id：Installation表的主键
        request.params("installation_id", params.getInstallationId(), new boolean[0]);

        //products：商品列表，以JSON数组提交
        Type type = new TypeToken<List<PayParams.Products>>() {
        }.getType();
        // Products are re-serialized as a JSON array of objects holding "id" and, when present,
        // "parameters" as the toString of the parameters object. The array is sent as a single
        // form field.
        List<PayParams.Products> productsList = JsonUtil.fromJson(params.getProductString(), type);

        JsonArray arrays = new JsonArray();
        for (PayParams.Products products : productsList) {
            JsonObject object = new JsonObject();
            object.addProperty("id", products.getId());
            if (products.getParameters() != null) {
                object.addProperty("parameters", products.getParameters().toString());
            }
            arrays.add(object);
        }
        request.params("products", arrays.toString(), new boolean[0]);

        //record和record_id二选一
        if(!TextUtils.isEmpty(params.getRecordId())) {
            request.params("record_id", params.getRecordId(), new boolean[0]);
        } else {
            request.params("entity_name", params.getEntityName(), new boolean[0]);
            request.params("entity_attributes", JsonUtil.toJson(params.getEntityAttributes()), new boolean[0]);
        }

        request.params("module", params.getModule(), new boolean[0]);
        if (!TextUtils.isEmpty(params.getUserId())) {
            request.params("user_id", params.getUserId(), new boolean[0]);
        }

        // visitor_id stands in for a missing user id. product_id and attribution_id from LtvUtil
        // are added whenever available; here product_id carries the LtvUtil value, unlike the
        // order-list request, where product_id is the coupons filter.
        if (TextUtils.isEmpty(params.getUserId())) {
            String visitorId = LtvUtil.getInstance().getVisitorId(context);
            if(!TextUtils.isEmpty(visitorId)) {
                request.params("visitor_id", visitorId, new boolean[0]);
            }
        }

        String productId = LtvUtil.getInstance().getProductId(context);
        if(!TextUtils.isEmpty(productId)) {
            request.params("product_id", productId, new boolean[0]);
        }

        String attributionId = LtvUtil.getInstance().getAttributionId(context);
        if(!TextUtils.isEmpty(attributionId)) {
            request.params("attribution_id", attributionId, new boolean[0]);
        }

        //subject:商品标题
        if(!TextUtils.isEmpty(params.getSubject())) {
            request.params("subject", params.getSubject(), new boolean[0]);
        }

        //description:商品描述信息
        if(!TextUtils.isEmpty(params.getDescription())) {
            request.params("description", params.getDescription(), new boolean[0]);
        }

        //custom_amount：自定义的支付金额，0.01只在调试模式下提交
        if(params.getCustomAmount() != null) {
            // The test is a float equality, so only an amount whose float value equals 0.01f is
            // held back outside debug builds. Amounts such as 0.02 or 9.9 are always sent.
            if(params.getCustomAmount().floatValue() == 0.01f) {
                if (LogUtil.debug) {
                    request.params("custom_amount", params.getCustomAmount().floatValue(), new boolean[0]);
                }
            } else {
                request.params("custom_amount", params.getCustomAmount().floatValue(), new boolean[0]);
            }
        }

        //coupon_id：优惠券/权益卡ID
        if(!TextUtils.isEmpty(params.getCouponId())) {
            request.params("coupon_id", params.getCouponId(), new boolean[0]);
        }

        //extend_info：扩展信息
        if (!TextUtils.isEmpty(params.getExtendInfo())) {
            request.params("extend_info", params.getExtendInfo(), new boolean[0]);
        }

        //channel：支付渠道
        request.params("channel", params.getChannel(), new boolean[0]);

        if (!TextUtils.isEmpty(params.getLocation())) {
            request.params("location", params.getLocation(), new boolean[0]);
        }

        //指定价格表
        if (!TextUtils.isEmpty(params.getPriceProductId()) && !TextUtils.isEmpty(params.getPriceType())) {
            request.params("price_product_id", params.getPriceProductId(), new boolean[0]);
            request.params("price_type", params.getPriceType(), new boolean[0]);
        }
        return request;
    }

    public static <T> GetRequest<T> buildProductRequest(Context context, String tag, String products, String productId, String priceType) {
        // products is the "-"-joined id list from queryPayPoints and is part of the signed path.
        String url = "/order_app/products/" + products;
        GetRequest<T> request = OkGo.get(buildApiUrl(url));
        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(priceType)) {
            request.params("price_product_id", productId, new boolean[0]);
            request.params("price_type", priceType, new boolean[0]);
        }
        request.tag(tag);
        HttpHeaders headers = buildAuthHeaders(getApiHost(), request.getMethod().toString(), url);
        request.headers(headers).headers(buildCommonHeaders(context));
        return request;
    }

    public static <T> PostRequest<T> buildInstallationRequest(Context context, String tag) {
        PostRequest<T> request = OkGo.post(buildApiUrl("/order_app/installations"));
        request.tag(tag);
        HttpHeaders headers = buildAuthHeaders(getApiHost(), request.getMethod().toString(), "/order_app/installations");
        request.headers(headers).headers(buildCommonHeaders(context));

        // The installation payload describes the device: OS and version, brand, model, serial from
        // DeviceIdUtil, and manufacturer as device_name. It also carries the current locale's
        // country and language and the default time-zone ID.
        request.params("system", "Android", new boolean[0]);
        request.params("system_version", Build.VERSION.RELEASE, new boolean[0]);
        request.params("device_brand", Build.BRAND, new boolean[0]);
        request.params("device_model", Build.MODEL, new boolean[0]);
        request.params("device_sn", DeviceIdUtil.getDeviceSn(context), new boolean[0]);
        request.params("device_name", Build.MANUFACTURER, new boolean[0]);

        Locale locale = context.getResources().getConfiguration().locale;
        request.params("region", locale.getCountry(), new boolean[0]);
        request.params("language", locale.getLanguage(), new boolean[0]);
        request.params("timezone", TimeZone.getDefault().getID(), new boolean[0]);
        return request;
    }

    public static <T> PostRequest<T> buildBindAccountRequest(Context context, String tag, String installationId, String userId) {
        PostRequest<T> request = OkGo.post(buildApiUrl("/order_app/bind/account"));
        request.tag(tag);
        HttpHeaders headers = buildAuthHeaders(getApiHost(), request.getMethod().toString(), "/order_app/bind/account");
        request.headers(headers).headers(buildCommonHeaders(context));

        request.params("installation_id", installationId, new boolean[0]);
        request.params("user_id", userId, new boolean[0]);
        return request;
    }

    /**
     * nonce is the order id, sent as order_id, and disCouponId is sent as coupon_code. The host
     * from getZxcsHost is captured once, so the URL and the signed Host header agree.
     */
    public static <T> GetRequest<T> buildAdjustPriceRequest(Context context, String tag, String nonce, String disCouponId) {
        String host = getZxcsHost();
        GetRequest<T> request = OkGo.get(buildUrl("/api/v1/orders/adjustprice", host));
        request.tag(tag);
        HttpHeaders headers = buildAuthHeaders(host, request.getMethod().toString(), "/api/v1/orders/adjustprice");
        request.headers(headers).headers(buildCommonHeaders(context));
        request.params("order_id", nonce, new boolean[0]);
        request.params("coupon_code", disCouponId, new boolean[0]);
        return request;
    }

    public static <T> GetRequest<T> buildChargeRequest(Context context, String tag, String nonce, String tradeChannel, String tradeSubject) {
        // As in buildAdjustPriceRequest, the host is captured once for both the URL and the Host
        // header. nonce, tradeChannel and tradeSubject go out as order_id, channel_id and module.
        String host = getMoneyHost();
        GetRequest<T> request = OkGo.get(buildUrl("/api/v1/charge", host));
        request.tag(tag);
        HttpHeaders headers = buildAuthHeaders(host, request.getMethod().toString(), "/api/v1/charge");
        request.headers(headers).headers(buildCommonHeaders(context));
        request.params("order_id", nonce, new boolean[0]);
        request.params("channel_id", tradeChannel, new boolean[0]);
        request.params("app_id", "YOUR_APP_ID", new boolean[0]);
        request.params("module", tradeSubject, new boolean[0]);
        return request;
    }

    public static <T> GetRequest<T> buildCouponsRequest(Context context, String tag, String userId, String appId,
                                                 String prizeruleTag, String extend1, String extend2, String adhibition) {
        GetRequest<T> request = OkGo.get(buildApiUrl("/order_app/coupons"));
        request.tag(tag);
        HttpHeaders headers = buildAuthHeaders(getApiHost(), request.getMethod().toString(), "/order_app/coupons");
        request.headers(headers).headers(buildCommonHeaders(context));

        // user_id and app_id are always sent, even when empty. The optional filters below are
        // added only when non-empty.
        request.params("user_id", userId, new boolean[0]);
        request.params("app_id", appId, new boolean[0]);
        if(!TextUtils.isEmpty(prizeruleTag)) {
            request.params("prizerule", prizeruleTag, new boolean[0]);
        }
        if(!TextUtils.isEmpty(extend1)) {
            request.params("extend1", extend1, new boolean[0]);
        }
        if(!TextUtils.isEmpty(extend2)) {
            request.params("extend2", extend2, new boolean[0]);
        }
        if(!TextUtils.isEmpty(adhibition)) {
            request.params("adhibition_id", adhibition, new boolean[0]);
        }
        // The coupon list is requested sorted by expiry time, earliest first.
        request.params("order_by", "expired_at", new boolean[0]);
        request.params("sort", "asc", new boolean[0]);
        return request;
    }

    public static <T> GetRequest<T> buildIntroducerRequest(Context context, String tag) {
        GetRequest<T> request = OkGo.get(buildApiUrl("/order_app/apppages"));
        request.tag(tag);
        HttpHeaders headers = buildAuthHeaders(getApiHost(), request.getMethod().toString(), "/order_app/apppages");
        request.headers(headers).headers(buildCommonHeaders(context));
        request.params("type", "service_link", new boolean[0]);

        // The fixed cache key gives one cached entry for the whole app, shared by every
        // fetchIntroducerImage call.
        request.cacheKey("talvavan_pay_introducer_img");
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        // PayUrlCachePolicy keeps the cached image URL for 24 hours and does not read this value.
        request.cacheTime(1000);
        request.cachePolicy(new PayUrlCachePolicy<T>(request));
        return request;
    }

    public static <T> GetRequest<T> buildOrderStatusRequest(Context context, String tag, String orderId, String userId) {
        // orderId becomes a path segment and so part of the signed request line. user_id is always
        // sent, and visitor_id is added only when userId is empty.
        String url = "/order_app/orders/" + orderId;
        GetRequest<T> request = OkGo.get(buildApiUrl(url));
        request.tag(tag);
        HttpHeaders headers = buildAuthHeaders(getApiHost(), request.getMethod().toString(), url);
        request.headers(headers).headers(buildCommonHeaders(context));
        request.params("user_id", userId, new boolean[0]);

        if (TextUtils.isEmpty(userId)) {
            String visitorId = LtvUtil.getInstance().getVisitorId(context);
            if (!TextUtils.isEmpty(visitorId)) {
                request.params("visitor_id", visitorId, new boolean[0]);
            }
        }

        String productId = LtvUtil.getInstance().getProductId(context);
        if(!TextUtils.isEmpty(productId)) {
            request.params("product_id", productId, new boolean[0]);
        }

        String attributionId = LtvUtil.getInstance().getAttributionId(context);
        if(!TextUtils.isEmpty(attributionId)) {
            request.params("attribution_id", attributionId, new boolean[0]);
        }
        return request;
    }

    public static <T> GetRequest<T> buildOrderListRequest(Context context, String tag, String installId, String userId, String module,
                                                   String[] statusArray, String[] coupons, int page, int perPage) {
        GetRequest<T> request = OkGo.get(buildApiUrl("/order_app/orders"));
        request.tag(tag);
        HttpHeaders headers = buildAuthHeaders(getApiHost(), request.getMethod().toString(), "/order_app/orders");
        request.headers(headers).headers(buildCommonHeaders(context));
        if (!TextUtils.isEmpty(installId)) {
            request.params("device_sn", installId, new boolean[0]);
        }

        if (!TextUtils.isEmpty(userId)) {
            request.params("user_id", userId, new boolean[0]);
        }

        if (!TextUtils.isEmpty(module)) {
            request.params("module", module, new boolean[0]);
        }

        // Values are joined with commas and the trailing comma trimmed, so {"1","2"} gives "1,2".
        // An empty array leaves length 0 after Math.max and sends an empty status parameter; null
        // sends none.
        if (statusArray != null) {
            StringBuilder builder = new StringBuilder();
            for (String status : statusArray) {
                builder.append(status).append(",");
            }
            builder.setLength(Math.max(0, builder.length() - 1));
            request.params("status", builder.toString(), new boolean[0]);
        }

        if (coupons != null) {
            StringBuilder builder = new StringBuilder();
            for (String coupon : coupons) {
                builder.append(coupon).append(",");
            }
            builder.setLength(Math.max(0, builder.length() - 1));
            // The coupons array is joined the same way but sent as product_id.
            request.params("product_id", builder.toString(), new boolean[0]);
        }

        // page and perPage are sent as given, with no range check.
        request.params("page", page, new boolean[0]);
        request.params("per_page", perPage, new boolean[0]);
        return request;
    }

    public static <T> GetRequest<T> buildChannelsRequest(Context context, String tag, String appId) {
        // appId inside the path becomes part of the signed request line.
        String url = "/order_app/apps/" + appId + "/channels";
        GetRequest<T> request = OkGo.get(buildApiUrl(url));
        request.tag(tag);
        HttpHeaders headers = buildAuthHeaders(getApiHost(), request.getMethod().toString(), url);
        request.headers(headers).headers(buildCommonHeaders(context));
        return request;
    }

    public static <T> PostRequest<T> buildRecordRequest(Context context, String tag, String installId, String userId, String entityName, RecordModel model) {
        PostRequest<T> request = OkGo.post(buildApiUrl("/order_app/records"));
        request.tag(tag);
        HttpHeaders headers = buildAuthHeaders(getApiHost(), request.getMethod().toString(), "/order_app/records");
        request.headers(headers).headers(buildCommonHeaders(context));
        if (!TextUtils.isEmpty(installId)) {
            // installId is sent as device_sn here, as in the order-list and other record builders.
            request.params("device_sn", installId, new boolean[0]);
        }

        if (!TextUtils.isEmpty(userId)) {
            request.params("user_id", userId, new boolean[0]);
        }

        request.params("entity_name", entityName, new boolean[0]);
        // attributes carries the whole RecordModel serialized to JSON by JsonUtil.
        request.params("attributes", JsonUtil.toJson(model), new boolean[0]);
        return request;
    }

    public static <T> GetRequest<T> buildRecordsRequest(Context context, String tag, String installId, String userId,
                                                 String module, String entityName, int page, int perPage) {
        // Uses the same optional device_sn and user_id filters as buildRecordRequest, plus module
        // and paging. entity_name is sent unconditionally.
        GetRequest<T> request = OkGo.get(buildApiUrl("/order_app/records"));
        request.tag(tag);
        HttpHeaders headers = buildAuthHeaders(getApiHost(), request.getMethod().toString(), "/order_app/records");
        request.headers(headers).headers(buildCommonHeaders(context));

        if (!TextUtils.isEmpty(installId)) {
            request.params("device_sn", installId, new boolean[0]);
        }

        if (!TextUtils.isEmpty(userId)) {
            request.params("user_id", userId, new boolean[0]);
        }

        if (!TextUtils.isEmpty(module)) {
            request.params("module", module, new boolean[0]);
        }

        request.params("entity_name", entityName, new boolean[0]);
        request.params("page", page, new boolean[0]);
        request.params("per_page", perPage, new boolean[0]);
        return request;
    }

    public static <T> DeleteRequest<T> buildDeleteRecordRequest(Context context, String tag, String recordId, String installId, String userId) {
        // recordId is a path segment and so part of the signed request line. device_sn and user_id
        // are added only when non-empty.
        String url = "/order_app/records/" + recordId;
        DeleteRequest<T> request = OkGo.delete(buildApiUrl(url));
        request.tag(tag);
        HttpHeaders headers = buildAuthHeaders(getApiHost(), request.getMethod().toString(), url);
        request.headers(headers).headers(buildCommonHeaders(context));
        if (!TextUtils.isEmpty(installId)) {
            request.params("device_sn", installId, new boolean[0]);
        }

        if (!TextUtils.isEmpty(userId)) {
            request.params("user_id", userId, new boolean[0]);
        }
        return request;
    }
}
