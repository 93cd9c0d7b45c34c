/*
 * Hosts the high-score pay fragment and passes activity results and the first back press on to it.
 * The payFragment field is the state shared by all three overrides; onActivityResult and
 * onBackPressed check it for null, since onCreate fills it either by creating the fragment or by
 * finding the restored one.
 */
package com.talvavan.appqingmingjieming.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.fragment.NameHighScorePayFragment;
import com.talvavan.lib.base.BaseFActivity;

public class NameBabyPayActivity extends BaseFActivity {

    public interface OnActivityInteractionListener {
        void showPayAgainDialog();
    }

    private NameHighScorePayFragment payFragment;
    /**
     * Starts true on each new instance, so a recreated activity shows the pay-again dialog again
     * on its next back press.
     */
    private boolean firstBackPress = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the pay fragment first.
        if (payFragment != null)
            payFragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The first back press shows the pay-again dialog. The flag is never reset, so every later
        // press leaves.
        if (firstBackPress && payFragment != null) {
            payFragment.showPayAgainDialog();
            firstBackPress = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.name_baby_activity_pay);
        if (savedInstanceState == null) {
            payFragment = NameHighScorePayFragment.newInstance();
            getSupportFragmentManager().m().s(R.id.container, payFragment).k();
        } else {
            // The field is lost on recreation; without this lookup, results and back presses would
            // skip the restored fragment.
            payFragment = (NameHighScorePayFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }
}
