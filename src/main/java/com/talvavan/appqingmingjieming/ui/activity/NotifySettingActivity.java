/*
 * Shows one switch bound to the user's message notification preference: its starting state is read
 * from UserPreferences, and each toggle writes the new value straight back.
 */
package com.talvavan.appqingmingjieming.ui.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.utils.UserPreferences;
import oms.mmc.fastlist.helper.FastListHelper;

public final class NotifySettingActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FastListHelper.setupWindow(this);

        setContentView(R.layout.name_activity_notify_setting);


        final boolean isChecked = UserPreferences.Companion.getInstance().isMessageSettingOpen();
        ((SwitchCompat) findViewById(R.id.NotificationSetting_message)).setChecked(isChecked);

        ((SwitchCompat) findViewById(R.id.NotificationSetting_message)).setOnCheckedChangeListener((buttonView, isChecked1) -> {
            saveNotifySwitch(buttonView, isChecked1);
        });
    }

    private static final void saveNotifySwitch(CompoundButton buttonView, boolean isChecked) {
        UserPreferences.Companion.getInstance().setMessageSettingOpen(isChecked);
    }
}
