/*
 * Builds a dialog in code with the given theme, telling the user the network is unavailable. Its
 * one button closes the dialog and opens the system wireless settings through the context passed
 * in.
 */
package oms.mmc.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import oms.mmc.R;

/**
 * 网络不可用的提示，可以去系统设置打开网络
 */
public class NetworkDialog extends Dialog {

    public NetworkDialog(final Context context, int theme) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // 16 dp converted to pixels by screen density, with the fraction dropped.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(context);
        message.setText(R.string.oms_mmc_network_unavailable);
        layout.addView(message);
        Button settings = new Button(context);
        settings.setText(R.string.oms_mmc_network_settings);
        settings.setOnClickListener(v -> {
            // The dialog is dismissed before the settings screen is started.
            dismiss();
            context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        });
        layout.addView(settings);
        setContentView(layout);
    }
}
