/*
 * Shows one web page inside a fragment. open() packs a URL and a title into the extras, and
 * onCreate reads them back. With a URL present, onCreate builds the web parameters, shows
 * NameWebFragment in the container and registers the login receiver; with an empty URL it finishes
 * first. A login broadcast of type 1 or 3 reloads the page when logged in and closes the screen
 * otherwise. Key presses, back presses and activity results are offered to the fragment first, and
 * PayActivity is supplied as the payment screen.
 */
package com.talvavan.appqingmingjieming.web;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.BaseApplication;
import com.talvavan.lib.base.BaseFActivity;
import com.talvavan.pay.PayActivity;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import oms.mmc.web.IGetPayActivity;
import oms.mmc.web.WebIntentParams;

public class NameWebBrowserActivity extends BaseFActivity implements IGetPayActivity {

    /**
     * Assigned only in onCreate after the URL check, so it stays null when the screen finishes
     * early; key and back handling check for that.
     */
    NameWebFragment webFragment;

    private String title;
    /**
     * Set when the receiver is registered and cleared after it is unregistered in onDestroy.
     */
    private boolean loginReceiverRegistered;
    /**
     * Only login broadcasts whose talvavan_login_pkg equals this app's package are handled, so
     * those from other apps are ignored.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String pkg = intent.getStringExtra("talvavan_login_pkg");
            if (!TextUtils.isEmpty(pkg) && pkg.equals(context.getPackageName())) {
                // A missing type reads as 0. Only types 1 and 3 lead to any action, so every other
                // broadcast is ignored.
                int type = intent.getIntExtra("talvavan_login_type", 0);
                LoginMsgHandler msgHandler = LoginMsgHandler.getInstance();
                if (type == 1 || type == 3) {
                    if (msgHandler.isLogin()) {
                        reloadWebPage();
                    } else {
                        finish();
                    }
                }
            }
        }
    };

    public static void open(Context mContext, String url, String title) {
        // A null or empty URL starts nothing, which matches onCreate finishing at once without
        // one.
        if (TextUtils.isEmpty(url)) return;

        Intent intent = new Intent();
        intent.setClass(mContext, NameWebBrowserActivity.class);
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putString("urlKey", url);
        bundle.putString("titleKey", title);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    public static WebIntentParams buildWebParams() {
        WebIntentParams wp = new WebIntentParams();
        // The user id is filled in only for a logged-in user and otherwise keeps the
        // WebIntentParams default.
        if (LoginMsgHandler.getInstance().isLogin()) {
            wp.setUserId(LoginMsgHandler.getInstance().getUserId());
        }
        // The product, channel, app spelling, name and pay version are fixed values, and sharing
        // is turned off.
        wp.setAppMode(BaseApplication.appMode);
        wp.setProductId("10036");
        wp.setShareEnabled(false);
        wp.setChannel("200");
        wp.setAppSpell("qmjm");
        wp.setAppName("起名解名");
        wp.setPayVersion(3);
        return wp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // ADJUST_PAN moves the window so the focused input stays visible when the soft keyboard
        // opens, rather than resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.name_activity_fragment);
        Bundle bundle = getIntent().getExtras();
        String url = null;
        // The title stays empty only when there are no extras; with extras but no titleKey it
        // becomes null.
        title = "";
        if (bundle != null) {
            url = bundle.getString("urlKey");
            title = bundle.getString("titleKey");
        }
        if (TextUtils.isEmpty(url)) {
            // Returning here skips receiver registration, which is why onDestroy checks the flag.
            finish();
            return;
        }
        WebIntentParams wp = buildWebParams();
        wp.setUrl(url);
        wp.setTitle(title);
        webFragment = NameWebFragment.newInstance(wp);
        replaceFragment(R.id.container, webFragment);

        NameWebHelper.init(this.getActivity());
        // The receiver is registered only on this path, after webFragment is set, so a login
        // broadcast always finds the fragment to reload.
        registerLoginReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 未注册时（如缺少url提前结束）不能注销
        if (loginReceiver != null && loginReceiverRegistered) {
            unregisterReceiver(loginReceiver);
            loginReceiverRegistered = false;
        }
    }

    private void registerLoginReceiver() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("mmc.talvavan.login.action");
        registerReceiver(loginReceiver, mFilter);
        loginReceiverRegistered = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment gets the key first; true means it consumed the key and the default handling
        // is skipped.
        if (webFragment != null && webFragment.handleKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void replaceFragment(int viewId, Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(viewId, fragment);
        // commit() only schedules the transaction, so the fragment is attached later and not by
        // the time this method returns.
        ft.commit();
    }

    public void reloadWebPage() {
        // This dereferences webFragment without a check; it relies on being reached only through
        // the receiver, which exists only after the fragment is created.
        webFragment.reloadUrl();
    }

    @Override
    public Class<?> getPayActClass() {
        return PayActivity.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the web fragment.
        webFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (webFragment != null) {
            // True from the fragment means it handled the back press; otherwise the default back
            // behaviour runs.
            if (webFragment.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
