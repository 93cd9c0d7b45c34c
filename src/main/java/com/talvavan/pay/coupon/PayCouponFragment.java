/*
 * Lists the user's coupons for a pending payment and returns the chosen one to the calling
 * activity as a result. The payment params, currency and product price come from the fragment
 * arguments. The coupons are fetched through PayRequest, and each callback lands in
 * handleCouponData, which switches the load state and fills CouponAdapter. Tapping a coupon checks
 * its minimum spend against the price, computes the reduced price by coupon type and finishes the
 * activity with RESULT_OK. Pull to refresh is limited to one reload per minute after the last
 * non-empty load.
 */
package com.talvavan.pay.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvavan.pay.LoadStateView;
import com.talvavan.pay.R;
import com.talvavan.pay.ToastUtil;
import com.talvavan.pay.http.GsonUtils;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.CouponModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.refresh.RefreshLayout;
import com.lzy.okgo.MMCHttp;

import java.text.DecimalFormat;
import java.util.List;

import oms.mmc.app.fragment.BaseFragment;

public class PayCouponFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Extra keys for the result intent built in goback; KEY_CURRENCY and KEY_PRICE are also read
     * from the arguments.
     */
    public static final String KEY_COUPON_ID = "KEY_COUPON_ID";
    public static final String KEY_COUPON_CODE = "KEY_COUPON_CODE";
    public static final String KEY_COUPON_TITLE = "KEY_COUPON_TITLE";
    public static final String KEY_CURRENCY = "KEY_CURRENCY";
    public static final String KEY_PRICE = "KEY_PRICE";
    public static final String KEY_MODEL = "KEY_MODEL";
    protected static final String TAG = "PayCouponFragment";

    //界面模块
    protected LoadStateView payCouponListWait; //等待
    protected RefreshLayout payCouponListRefresh; //下拉刷新
    protected ListView payCouponListView; //列表

    protected PayParams payParams;
    protected CouponAdapter couponAdapter;
    protected String currency;
    protected DecimalFormat format = new DecimalFormat("0.##");
    protected Float proPrice = 0f;
    /**
     * Time of the last load that returned coupons. It stays 0 until then, so the first pull to
     * refresh always reloads.
     */
    protected long lastreqtime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams();
    }

    protected void initParams() {
        Bundle bundle = getArguments();
        // Without payment params the host activity is finished, and getCouponList returns early.
        payParams = (PayParams) bundle.getSerializable("com_velviria_pay_intent_params");
        currency = bundle.getString(KEY_CURRENCY);
        proPrice = bundle.getFloat(KEY_PRICE);
        if (payParams == null) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pay_coupon_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView(view);
        getCouponList(false);
        initList();
    }

    protected void initList() {
        payCouponListRefresh.setOnRefreshListener(this);
        payCouponListRefresh.setColorSchemeColors(0xe61e23, 0xc03000, 0xe84e40, 0xf69998);

        // getCouponAdapter lets a subclass supply its own adapter built from the same format and
        // currency.
        couponAdapter = getCouponAdapter(format, currency);
        payCouponListView.setAdapter(couponAdapter);
        payCouponListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CouponModel couponModel = couponAdapter.getItem(position);
                CouponModel.ScopeModel scope = couponModel.getScope();
                // A coupon whose minimum spend is above the price is refused with a toast. A
                // minimum equal to the price is accepted.
                if (scope.getAmount() > proPrice) {  //未达到卷的使用金额
                    String string = getString(R.string.pay_coupon_check, currency, format.format(scope.getAmount()));
                    ToastUtil.showToast(getActivity(),string);
                    return;
                } else {
                    float price = proPrice;
                    String type = couponModel.getType();
                    if ("random".equals(type)) {   //随机赠送
                        // max(price - save, price - maxSave) equals the price minus the smaller of
                        // the two, e.g. price 100, save 30 and maxSave 20 give 80.
                        price = Math.max(proPrice - couponModel.getSave(), proPrice - couponModel.getMaxSave()); //符合条件
                    } else if ("discount".equals(type)) {  //折扣
                        // The stored discount is read as a percentage. With price 100, discount 85
                        // and maxSave 10, the result is max(85, 90) = 90, so maxSave caps the
                        // saving. A discount of 0 gives max(0, price - maxSave).
                        float discount = couponModel.getDiscount() == 0 ? 0 : couponModel.getDiscount() / 100f;
                        price = Math.max(proPrice * discount, proPrice - couponModel.getMaxSave());
                        // A positive result under one cent is raised to 0.01; zero or below is
                        // left unchanged.
                        if (price > 0f && price < 0.01f){
                            price = 0.01f;
                        }
                    } else if ("save".equals(type)) {		//降价
                        price = Math.max(proPrice - couponModel.getSave(), proPrice - couponModel.getMaxSave()); //符合条件
                    }
                    goback(scope.getCouponId(), couponModel.getCode(), couponModel.getName(), price, couponModel);
                }
            }
        });
    }

    protected CouponAdapter getCouponAdapter(DecimalFormat format,String currency){
        return new CouponAdapter(format,currency);
    }

    /**
     * The coupon is also sent whole as a JSON string under KEY_MODEL, next to its id, code, title
     * and the float price.
     */
    protected void goback(String id, String code, String title, float price, CouponModel couponModel) {
        Intent data = new Intent();
        data.putExtra(KEY_COUPON_ID, id);
        data.putExtra(KEY_COUPON_CODE, code);
        data.putExtra(KEY_COUPON_TITLE, title);
        data.putExtra(KEY_PRICE, price);
        data.putExtra(KEY_MODEL,GsonUtils.toJson(couponModel)); //使用Gson序列化
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests started with TAG so their callbacks are dropped once the fragment is
        // gone.
        MMCHttp.getInstance().cancelTag(TAG);
    }

    protected void setStatus(int status) {
        // The retry listener reloads with a status change, like the first load.
        LoadStateView.switchState(payCouponListRefresh, payCouponListWait, status, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCouponList(false);
            }
        });

    }

    protected void getCouponList(final boolean auto) {
        if (payParams == null) return;
        // An automatic reload from pull to refresh skips setStatus(1) and keeps the current list
        // visible.
        if (!auto) {
            setStatus(1);
        }
        // A missing user id ends the load at once with the same status 3 used for an empty result.
        if(payParams.getUserId() == null) {
            payCouponListRefresh.setRefreshing(false);
            setStatus(3);
            return;
        }
        String mUid = payParams.getUserId();
        // A non-empty lingji user id takes precedence over the plain user id.
        if (!TextUtils.isEmpty(payParams.getLingjiUserId())) {
            mUid = payParams.getLingjiUserId();
        }

        // The two request variants take the same arguments; the older one adds an empty string.
        // Both deliver to handleCouponData.
        if(payParams.isUseNewCouponLogic()){
            PayRequest.reqCouponNew(getActivity(), TAG, mUid, payParams.getCouponAppId(),
                    payParams.getCouponRule(), payParams.getCouponExtend(), payParams.getCouponExtend2(), payParams.getCouponDistributionId()
                    ,payParams.getAdhibitionId(), this::handleCouponData);
        }else{
            PayRequest.reqCoupon(getActivity(), TAG, mUid, payParams.getCouponAppId(),
                    payParams.getCouponRule(), payParams.getCouponExtend(), payParams.getCouponExtend2(), payParams.getCouponDistributionId()
                    ,payParams.getAdhibitionId(), "", this::handleCouponData);
        }

    }

    protected void handleCouponData(List<CouponModel> data) {
        payCouponListRefresh.setRefreshing(false);
        // Null and empty results leave already shown coupons untouched. Only an empty adapter
        // switches to status 2 (null) or 3 (empty).
        if (data == null) {
            if (couponAdapter.getCount() > 0) {
                return;
            }
            setStatus(2);
        } else if (data.isEmpty()) {
            if (couponAdapter.getCount() > 0) return;
            setStatus(3);
        } else {
            // Only a non-empty result records the load time used by onRefresh.
            lastreqtime = System.currentTimeMillis();
            setStatus(4);
            couponAdapter.setData(data);
        }
    }

    protected void initView(View view) {
        payCouponListWait = view.findViewById(R.id.pay_coupon_list_wait);
        payCouponListWait.setEmptyInfo(R.string.pay_coupon_none, R.drawable.pay_coupon_empty);
        payCouponListRefresh = view.findViewById(R.id.pay_coupon_list_refresh);
        payCouponListView = view.findViewById(R.id.pay_coupon_list_view);
    }

    @Override
    public void onRefresh() {
        // Reloads only if more than 60,000 ms have passed since the last non-empty load; otherwise
        // the spinner is stopped straight away.
        if (System.currentTimeMillis() - lastreqtime > 1 * 60 * 1000) {
            payCouponListRefresh.setRefreshing(true);
            getCouponList(true);
        } else {
            payCouponListRefresh.setRefreshing(false);
        }
    }

}
