/*
 * Settings screen with share, rate-the-app, a local push toggle and a version display. onCreate
 * finds the views and then wires them up in setupContent. Tapping rate sets a pending flag and
 * then opens the app market. The next onResume, normally on return from the market, clears the
 * flag and stores is_haoping_success as true in the default shared preferences.
 */
package oms.mmc.app.eightcharacters.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.talvavan.lib.base.utils.AppPrefs;
import com.umeng.analytics.MobclickAgent;

import app.lifecycle.tracker.ClickTracker;
import oms.mmc.app.BaseMMCActionBarActivity;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.tools.BaZiUiUtils;
import oms.mmc.app.eightcharacters.tools.ShareHelper;
import oms.mmc.util.MMCUtil;

/**
 * 设置
 *
 */

public class SettingActivity extends BaseMMCActionBarActivity implements View.OnClickListener {

    private LinearLayout shareLayout;
    private LinearLayout commentLayout;
    private Switch noticeSwitch;
    private TextView versionText;
    private TextView noticeText;
    private TextView shareText;
    private String title;
    /**
     * True from a rate tap until the next onResume.
     */
    private boolean pendingSuccess = false;


    private void setupContent() {
        title = "设置";

        shareLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        // noticeText gets this listener, but onClick acts only on the share and rate ids, so a tap
        // here is only tracked.
        noticeText.setOnClickListener(this);

        // The saved value is applied before the listener is attached, so loading it does not write
        // back to AppPrefs or record a click.
        noticeSwitch.setChecked(AppPrefs.getInstance().isLocalPushEnable());
        noticeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                ClickTracker.trackClick(compoundButton);
                // Each toggle writes straight to AppPrefs.
                AppPrefs.getInstance().setLocalPushEnable(isChecked);
            }
        });

        String versionName = BaZiUiUtils.getVersionName(getActivity());
        // A null or empty version shows the error string; otherwise, for example, "3.1" is shown
        // as "V3.1".
        if (versionName == null || versionName.isEmpty()) {
            versionText.setText(getString(R.string.bazi_person_center_setting_version_error));
        } else {
            versionText.setText("V" + versionName);
        }
    }

    private void initView() {

        shareLayout = (LinearLayout) findViewById(R.id.bazi_setting_share_layout);
        commentLayout = (LinearLayout) findViewById(R.id.bazi_setting_pinglun_layout);
        noticeSwitch = findViewById(R.id.notice_open);
        noticeText = findViewById(R.id.bazi_setting_notice);
        shareText = findViewById(R.id.bazi_setting_share);
        versionText = findViewById(R.id.version_code);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
        setupContent();
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        // A share tap logs two analytics events before opening the share flow.
        if (view.getId() == R.id.bazi_setting_share_layout) {
            MobclickAgent.onEvent(getActivity(), "V308_share_Click");
            MobclickAgent.onEvent(getApplicationContext(), "V308_Mine_share_Click");
            ShareHelper.shareAppDefault(getActivity());
        } else if (view.getId() == R.id.bazi_setting_pinglun_layout) {
            MobclickAgent.onEvent(getApplicationContext(), "V308_Mine_rate_Click");
            // The flag is set before the market opens, so it is already in place when onResume
            // runs on return.
            pendingSuccess = true;
            MMCUtil.openMarket(getApplicationContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingSuccess) {
            // The flag is cleared before writing, so each rate tap leads to a single write.
            pendingSuccess = false;
            SharedPreferences sharePreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            sharePreferences.edit().putBoolean("is_haoping_success", true).apply();
        }
    }
}
