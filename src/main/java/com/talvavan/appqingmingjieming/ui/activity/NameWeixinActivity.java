/*
 * Shows a screen that displays a WeChat account in a text view, copies that text to the clipboard
 * on a button press and opens the WeChat app from a second button. The text view is passed to
 * OnlineConfigUtils.bindOnlineBtn with getWeixinBtn(), and the copy button reads the view's text
 * at click time. Analytics events under "V100_weixin" are logged when the page is created and when
 * the jump button is pressed.
 */
package com.talvavan.appqingmingjieming.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.lifecycle.tracker.ClickTracker;
import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.utils.OnlineConfigUtils;
import com.talvavan.lib.base.BaseTalvavanActivity;
import oms.mmc.tools.AnalyticsTool;

public class NameWeixinActivity extends BaseTalvavanActivity {
    private String productCode = "sample_account_01";

    // 微信号
    private TextView nameTextView;
    // 拷贝
    private Button weixinButton;
    // 跳转微信
    private Button jumpButton;

    /**
     * Replaces the current primary clip with a plain-text clip that has no label; the context must
     * supply the clipboard system service.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }


    /**
     * Attaches an empty extras bundle; onCreate reads no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, NameWeixinActivity.class);
        intent.putExtras(new Bundle());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.name_weixin_activity);

        nameTextView = (TextView) findViewById(R.id.name_weixin_tv);
        weixinButton = (Button) findViewById(R.id.name_weixin_btn);
        jumpButton = (Button) findViewById(R.id.name_weixin_go);

        OnlineConfigUtils.bindOnlineBtn(getActivity(), nameTextView, OnlineConfigUtils.getWeixinBtn(), "V100_weixin", "点击复制微信");

        weixinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                // Copies whatever the text view shows at click time, so the copied account follows
                // whatever bindOnlineBtn placed there.
                copyToClipboard(getActivity(), nameTextView.getText().toString());
                Toast.makeText(getActivity(), "已复制微信号", Toast.LENGTH_SHORT).show();
            }
        });

        // Removes any click listener from the text view, leaving the button as the only way to
        // copy.
        nameTextView.setOnClickListener(null);
        jumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                AnalyticsTool.onEvent(getActivity(), "V100_weixin", "跳转去微信");
                final PackageManager packageManager = getPackageManager();
                // Yields null when the package has no launchable activity, which the check below
                // handles by doing nothing.
                Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm"); // 微信的包名
                // WeChat may not be installed
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });

        // Runs on every onCreate, so recreating the activity logs the page view again.
        AnalyticsTool.onEvent(getActivity(), "V100_weixin", "微信引导页");

    }
}
