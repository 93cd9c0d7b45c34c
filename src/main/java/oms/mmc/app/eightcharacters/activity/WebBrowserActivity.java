/*
 * Opens a web page inside this app's subclass of the shared browser activity and can listen for
 * login broadcasts from its own package to resync the user and their orders. openWithParams puts
 * the WebIntentParams into an intent extra and starts the activity. onCreate passes an ad flag on.
 * onTopBarCreated swaps in a top bar layout when the intent names one, and addWebFragment places
 * this app's WebFragment in the frame container. A receiver registered through
 * registerLoginReceiver stays registered until onDestroy removes it.
 */
package oms.mmc.app.eightcharacters.activity;

import androidx.core.content.ContextCompat;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.velviria.talvavan.login.core.LoginMsgHandler;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.api.ContactManager;
import oms.mmc.app.eightcharacters.fragment.WebFragment;
import oms.mmc.util.LogUtil;
import oms.mmc.util.MMCUtil;
import oms.mmc.web.WebIntentParams;
import oms.mmc.widget.MMCTopBarView;

@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
public class WebBrowserActivity extends oms.mmc.app.WebBrowserActivity {
    /**
     * Null until registerLoginReceiver runs; onDestroy checks it so an activity that never
     * registered a receiver does not try to unregister one.
     */
    private BroadcastReceiver loginReceiver;

    public static void openWithParams(Context context, WebIntentParams params) {
        // With a null or empty URL nothing is started and no error is raised.
        if (!TextUtils.isEmpty(params.getUrl())) {
            Intent i = new Intent(context, WebBrowserActivity.class);
            // A context that is not an Activity has no task of its own, so starting an activity
            // from it needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            i.putExtra("com_velviria_web_intent_params", params);
            // If starting the activity throws, the URL is handed to MMCUtil.openUrl so the page
            // still opens somewhere.
            try {
                context.startActivity(i);
            } catch (Exception e) {
                LogUtil.error("是否忘记在manifest里声明 <activity name=\"WebBrowserActivity\" />", e);
                MMCUtil.openUrl(context, params.getUrl());
            }
        }
    }

    /**
     * 注册登录广播
     */
    public void registerLoginReceiver() {
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                String loginPkgName = intent.getStringExtra("talvavan_login_pkg");
                // A broadcast with no package extra, or with another package's name, is ignored,
                // so logins in other modules cause no sync here.
                if (TextUtils.isEmpty(loginPkgName) || !loginPkgName.equals(context.getPackageName())) {//属于其他模块的登录时，不做操作
                    return;
                }
                int loginType = intent.getIntExtra("talvavan_login_type", 0);
                LoginMsgHandler.getInstance();
                // Only login types 1 and 3 start the user and order sync; the default 0 and every
                // other value do nothing.
                if (loginType == 1 || loginType == 3) {
                    ContactManager.getInstance().syncUser(null);
                    ContactManager.getInstance().syncV3Orders();
                }
            }
        };
        // Registered as not exported, so the login action is only received from within this app.
        ContextCompat.registerReceiver(this, loginReceiver, new IntentFilter("mmc.talvavan.login.action"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isshowad = getIntent().getBooleanExtra("isshowad", false);
        requestAds(isshowad);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
        }
    }

    @Override
    protected void onTopBarCreated(MMCTopBarView topBarView) {
        // -1 marks "no custom layout", and in that case the default top bar is kept.
        int layoutRes = getIntent().getIntExtra("topbarview_layout", -1);
        if (layoutRes != -1) {
            topBarView.setLayout(layoutRes);
        }
    }

    @Override
    protected void addWebFragment(WebIntentParams params) {
        webFragment = WebFragment.newInstance(params);
        addFragment(R.id.com_velviria_frame_container, webFragment);
    }
}
