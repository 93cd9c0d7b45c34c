/*
 * Hosts a WebViewFragment built from a JieYiWebIntentParams parcelable carried in the launching
 * intent. The static starters fill those params and launch the activity, and fall back to opening
 * the URL through MMCUtil when the launch throws. onCreate checks the intent, the params and the
 * URL in turn, and only then sets the frame layout and adds the fragment. Back presses and
 * activity results go to the fragment only when it implements ActivityLifeCallback.
 */
package com.velviria.lib.jieyizhuanqu.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;

import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.bean.JieYiWebIntentParams;
import com.velviria.lib.jieyizhuanqu.common.JieYiManager;
import com.velviria.lib.jieyizhuanqu.common.JieYiUtils;
import com.velviria.lib.jieyizhuanqu.fragment.WebViewFragment;
import com.velviria.lib.jieyizhuanqu.ui.base.JieYiBaseActivity;

import oms.mmc.app.core.ActivityLifeCallback;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.pay.info.PayLogger;
import oms.mmc.util.LogUtil;
import oms.mmc.util.MMCUtil;

public class JieYiDetailActivity extends JieYiBaseActivity {

    /**
     * Uses MMCPayActivity's simple name, so this class's log lines appear under that tag.
     */
    public static final String TAG = MMCPayActivity.class.getSimpleName();

    protected WebViewFragment fragment;

    /**
     * Does nothing when the URL is null or empty.
     */
    public static void startDetail(Context context, JieYiWebIntentParams params) {
        if (!TextUtils.isEmpty(params.getUrl())) {

            Intent intent = new Intent(context, JieYiDetailActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context such as an application context.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("jieyi_web_intent_params", params);
            // If startActivity throws, for example because the activity is not declared in the
            // manifest, the error is logged and the URL is opened through MMCUtil instead.
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtil.logError("是否忘记在manifest里声明 <activity name=\"com.velviria.lib.jieyizhuanqu.ui.activity.JieYiDetailActivity\" />", e);
                MMCUtil.openUrl(context, params.getUrl());
            }
        }
    }

    /**
     * 跳转到url详情
     *
     * @param context 上下文
     * @param url     url地址
     */
    public static void startDetailWithTitle(Context context, String url, String appSpell, String title, boolean needHead) {
        // The URL is not checked here; startDetail drops the call when it is empty.
        JieYiWebIntentParams params = new JieYiWebIntentParams();
        params.setUrl(url);
        params.setTitle(title);
        params.setNeedHead(needHead);
        params.setAppSpell(appSpell);

        startDetail(context, params);
    }

    public static void startDetailWithoutTitle(Context context, String url, String appSpell, boolean needHead) {
        // Passes an empty string as the title.
        startDetailWithTitle(context, url, appSpell, "", needHead);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach the fragment only when it exists and implements ActivityLifeCallback.
        if (hasLifeCallback()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onBackPressed() {
        // A true return from the fragment's onBackPressed consumes the press. Otherwise, or when
        // there is no callback-capable fragment, default back handling runs.
        if (!hasLifeCallback() || !fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTopView(false);
        requestFloatTopView(false);
        Intent intent = getIntent();
        // Each failed check logs under TAG, finishes and returns before any layout is set.
        if (intent == null) {
            PayLogger.logError(TAG, "intent 必须不能为空");
            finish();
            return;
        }
        JieYiWebIntentParams params = intent.getParcelableExtra(
                "jieyi_web_intent_params");
        if (params == null) {
            PayLogger.logError(TAG, "WebIntentParams 必须不能为空");
            finish();
            return;
        }
        if (TextUtils.isEmpty(params.getUrl())) {
            PayLogger.logError(TAG, "Url不能为空");
            getActivity().finish();
            return;
        }
        // This layout provides com_velviria_frame_container, which showDetailFragment adds into, so it
        // must be set first.
        setContentView(R.layout.com_velviria_frame_layout);
        requestAds(false);
        requestBottomView(false);
        showDetailFragment(params);
    }

    @Override
    protected void initLeftButton(Button btnLeft) {
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewOnClick(view);
                finish();
            }
        });
    }

    @Override
    protected void initRightButton(Button btn) {
        // Labels the right button and routes taps to the manager's launchUserManager listener.
        btn.setText(R.string.jieyi_userinfo_manager);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewOnClick(view);
                //跳转到用户管理
                JieYiManager.getInstance().getClickListener().launchUserManager(getActivity());
                JieYiUtils.formatMessage("点击用户管理");
            }
        });
    }

    @Override
    protected void initTopTextView(TextView tvTitle) {
    }

    /**
     * Kept in a field so hasLifeCallback and the forwarding overrides can reach it.
     */
    protected void showDetailFragment(JieYiWebIntentParams params) {
        fragment = WebViewFragment.newInstance(params);

        addFragment(R.id.com_velviria_frame_container, fragment);
    }

    protected boolean hasLifeCallback() {
        // True only after showDetailFragment has stored a fragment that implements
        // ActivityLifeCallback.
        return fragment != null && fragment instanceof ActivityLifeCallback;
    }
}
