/*
 * Shows the user's coupons for a payment and returns the chosen one to the hosting activity.
 * onCreate reads the pay parameters, currency and order price from the arguments. onViewCreated
 * then finds the views, starts a load through OrderApi and builds the adapter and click handling.
 * A load updates the adapter and the LoadStateView state, and swipe refresh reloads at most once a
 * minute after a load that returned coupons. A click checks the coupon's minimum amount against
 * the price, computes the price after the coupon and finishes the activity with the result.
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
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.R;
import com.talvavan.pay.ToastUtil;
import com.talvavan.pay.model.CouponModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.order.JsonUtil;
import com.talvavan.pay.order.OrderApi;
import com.talvavan.pay.refresh.RefreshLayout;

import app.lifecycle.tracker.ClickTracker;
import com.lzy.okgo.OkGo;

import oms.mmc.app.fragment.BaseFragment;

import java.text.DecimalFormat;
import java.util.List;

public class CouponListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    protected static final String TAG = CouponListFragment.class.getSimpleName();

    protected LoadStateView loadStateView;
    protected RefreshLayout refreshLayout;
    protected ListView listView;
    protected CouponListAdapter adapter;

    protected PayParams payParams;
    protected String currency;
    /**
     * Prints up to two decimals and drops trailing zeros, e.g. 12.50 as 12.5 and 12.0 as 12.
     */
    protected DecimalFormat priceFormat = new DecimalFormat("0.##");
    /**
     * The order price from the arguments; both the minimum-amount check and the returned value are
     * computed from it.
     */
    protected Float price = 0f;

    /**
     * Time of the last load that returned coupons; its start value of zero lets the first swipe
     * refresh always reload.
     */
    protected long lastRefreshTime = 0;

    /**
     * Subclasses can override this to supply another adapter; initListView calls it once.
     */
    protected CouponListAdapter createAdapter(DecimalFormat priceFormat, String currency) {
        return new CouponListAdapter(priceFormat, currency);
    }

    /**
     * When silent is true the loading state is skipped, as swipe refresh does while its own
     * spinner shows progress.
     */
    protected void loadCoupons(boolean silent) {
        if (null == payParams) return;
        if (!silent) {
            showState(1);
        }
        String userId = payParams.getUserId();
        if (null == userId) {
            refreshLayout.setRefreshing(false);
            showState(3);
            return;
        }
        // The id sent to the query is the user id, unless getLingjiUserId is non-empty, in which
        // case it takes that id's place.
        String talvavanId = payParams.getUserId();
        if (!TextUtils.isEmpty(payParams.getLingjiUserId())) {
            talvavanId = payParams.getLingjiUserId();
        }
        OrderApi.queryCouponsSimple(getActivity(), TAG, talvavanId, payParams.getCouponAppId(),
                payParams.getCouponRule(), payParams.getCouponExtend(), payParams.getCouponExtend2(), new OnDataCallBack<List<CouponModel>>() {
                    @Override
                    public void onCallBack(List<CouponModel> list) {
                        refreshLayout.setRefreshing(false);
                        // A null list counts as a failure: rows already shown are kept, otherwise
                        // state 2 is shown.
                        if (null == list) {
                            if (adapter.getCount() > 0) return;
                            showState(2);
                        } else {
                            // Only a non-empty result replaces the rows and records
                            // lastRefreshTime. An empty result leaves any rows already shown,
                            // otherwise it falls through to state 3.
                            if (!list.isEmpty()) {
                                lastRefreshTime = System.currentTimeMillis();
                                showState(4);
                                adapter.setCoupons(list);
                                return;
                            }
                            if (adapter.getCount() > 0) return;
                        }
                        showState(3);
                    }
                });
    }

    /**
     * Sends the choice back with RESULT_OK, with the model as JSON under KEY_MODEL, and finishes
     * the activity so the caller receives it at once.
     */
    protected void returnResult(String couponId, String couponCode, String title, float value, CouponModel model) {
        Intent data = new Intent();
        data.putExtra("KEY_COUPON_ID", couponId);
        data.putExtra("KEY_COUPON_CODE", couponCode);
        data.putExtra("KEY_COUPON_TITLE", title);
        data.putExtra("KEY_PRICE", value);
        data.putExtra("KEY_MODEL", JsonUtil.toJson(model));
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    protected void initListView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(15080995, 12595200, 15224384, 16161176);
        adapter = createAdapter(priceFormat, currency);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickTracker.trackItemClick(parent, view, position);
                CouponModel model = adapter.getItem(position);
                CouponModel.ScopeModel scope = model.getScope();
                // A coupon whose minimum amount exceeds the price is refused with a toast, and no
                // result is returned.
                if (scope.getAmount() > price) {
                    String check = getString(R.string.pay_coupon_check, currency, priceFormat.format(scope.getAmount()));
                    ToastUtil.showToast(getActivity(), check);
                    return;
                }
                String type = model.getType();
                // Types not handled below keep the full price as the value.
                float value = price;
                if ("random".equals(type) || "save".equals(type)) {
                    // This equals the price minus the smaller of save and max save, e.g. price 50,
                    // save 20, max save 15 gives max(30, 35) = 35.
                    value = Math.max(price - model.getSave(), price - model.getMaxSave());
                } else if ("discount".equals(type)) {
                    // Discount is read in hundredths: 85 means paying 85 percent. With price 100
                    // and max save 10, max(85, 90) gives 90, so the saving never exceeds max save.
                    // A zero discount gives factor 0, which leaves price minus max save, and the
                    // result is never below zero.
                    float factor = (model.getDiscount() == 0) ? 0 : model.getDiscount() / 100f;
                    value = Math.max(price * factor, price - model.getMaxSave());
                    // A positive value under one cent is raised to 0.01, while exactly zero stays
                    // zero.
                    if (value > 0 && value < 0.01f) {
                        value = 0.01f;
                    }
                }
                returnResult(scope.getCouponId(), model.getCode(), model.getName(), value, model);
            }
        });
    }

    protected void readArguments() {
        Bundle bundle = getArguments();
        payParams = (PayParams) bundle.getSerializable("com_velviria_pay_intent_params");
        currency = bundle.getString("KEY_CURRENCY");
        price = bundle.getFloat("KEY_PRICE");
        // Without pay parameters the hosting activity is finished at once.
        if (null == payParams) getActivity().finish();
    }

    protected void findViews(View view) {
        loadStateView = (LoadStateView) view.findViewById(R.id.pay_coupon_list_wait);
        loadStateView.setEmptyInfo(R.string.pay_coupon_none, R.drawable.pay_coupon_empty);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.pay_coupon_list_refresh);
        listView = (ListView) view.findViewById(R.id.pay_coupon_list_view);
    }

    /**
     * Passes the state number to LoadStateView together with a retry listener that reloads with
     * the loading state shown.
     */
    protected void showState(int type) {
        LoadStateView.switchState(refreshLayout, loadStateView, type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                loadCoupons(false);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pay_coupon_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        findViews(view);
        loadCoupons(false);
        initListView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests made with TAG when the fragment is destroyed.
        OkGo.getInstance().cancelTag(TAG);
    }

    @Override
    public void onRefresh() {
        // Only reload if the last successful load is older than a minute
        if (System.currentTimeMillis() - lastRefreshTime > 60 * 1000) {
            // The spinner stays on until the load callback turns it off.
            refreshLayout.setRefreshing(true);
            loadCoupons(true);
        } else {
            // Inside the one-minute window a pull only stops the spinner, and no request is sent.
            refreshLayout.setRefreshing(false);
        }
    }
}
