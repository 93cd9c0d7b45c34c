/*
 * Hosts the payment screen. onCreate inflates the layout, wires the top bar and adds a PayFragment
 * built from the launching intent's extras; activity results and restarts are then forwarded to
 * that fragment. Back, from the system or the top bar's left button, first shows a confirmation
 * dialog. Confirming sets exitConfirmed, records a RESULT_OK result with pay_status 4 and calls
 * onBackPressed again, which then closes the activity. Each dialog choice is reported to both
 * analytics tools.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.lifecycle.tracker.ClickTracker;
import oms.mmc.app.fragment.BaseFragmentActivity;
import oms.mmc.tools.AnalyticsTool;
import oms.mmc.widget.MMCTopBarView;

/**
 * 支付Activity
 */
public class PayActivity extends BaseFragmentActivity {

    protected MMCTopBarView topBar;

    protected boolean exitConfirmed = false;

    protected PayFragment payFragment;

    private void reportGoBack(boolean result) {
        // The tag sent with V3_Pay_GoBack marks whether the user confirmed leaving or stayed.
        String tag = result ? "确定" : "取消";
        AnalyticsTool.onEvent(getActivity(), "V3_Pay_GoBack", tag);
        PayStatistics.trackEvent("V3_Pay_GoBack", tag);
    }

    private void initTopBar() {
        topBar.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                onBackPressed();
            }
        });
        topBar.getTopTextView().setText(R.string.pay_activity_title);
        topBar.getRightButton().setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on payFragment having been created in onCreate.
        payFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Stays false until the dialog's confirm button runs, so the first back press only opens
        // the dialog.
        if (exitConfirmed) {
            super.onBackPressed();
        } else {
            showCancelDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_main_activity);
        topBar = (MMCTopBarView) findViewById(R.id.pay_top_bar);
        PayStatistics.openPayActivity(getActivity());
        initTopBar();
        Bundle bundle = getIntent().getExtras();
        // The intent's extras are passed as the fragment's arguments.
        payFragment = (PayFragment) Fragment.instantiate(getActivity(), PayFragment.class.getName(), bundle);
        addFragment(R.id.pay_container, payFragment);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        payFragment.onRestart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * 弹出提示退出的Dialog
     */
    protected void showCancelDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setContentText(R.string.pay_user_cancel_tip);
        dialog.setSureListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                reportGoBack(true);
                // Must be set before the onBackPressed call below; otherwise that call would open
                // the dialog again instead of finishing.
                exitConfirmed = true;
                dialog.dismiss();
                Intent intent = new Intent();
                // The result is set before finishing, so the caller receives pay_status 4 with
                // RESULT_OK.
                intent.putExtra("pay_status", 4);
                getActivity().setResult(Activity.RESULT_OK, intent);
                onBackPressed();
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                reportGoBack(false);
                // Resetting keeps the next back press showing the dialog.
                exitConfirmed = false;
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
