/*
 * Hosts the coupon list. It lays out a top bar and a container, makes the bar's left button act as
 * back and hides the right one. It then creates CouponListFragment with the intent extras as its
 * arguments, so those extras must carry the pay parameters, currency and price that the fragment
 * reads.
 */
package com.talvavan.pay.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talvavan.pay.R;

import app.lifecycle.tracker.ClickTracker;
import oms.mmc.app.fragment.BaseFragmentActivity;
import oms.mmc.widget.MMCTopBarView;

public class PayCouponActivity extends BaseFragmentActivity {

    protected MMCTopBarView topBarView;
    protected CouponListFragment couponFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_main_activity);
        topBarView = (MMCTopBarView) findViewById(R.id.pay_top_bar);

        initTopBar();

        Bundle bundle = getIntent().getExtras();
        // The extras Bundle is handed over as the fragment's arguments.
        couponFragment = (CouponListFragment) Fragment.instantiate(getActivity(), CouponListFragment.class.getName(), bundle);
        addFragment(R.id.pay_container, couponFragment);
    }

    private void initTopBar() {
        topBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                onBackPressed();
            }
        });
        topBarView.getTopTextView().setText(R.string.pay_activity_coupon_title);
        topBarView.getRightButton().setVisibility(View.GONE);
    }
}
