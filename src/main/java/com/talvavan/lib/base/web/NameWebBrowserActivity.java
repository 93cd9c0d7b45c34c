/*
 * Hosts a WebFragment that loads a URL passed in the intent. start() puts the URL and title into
 * extras. onCreate reads them, finishes at once if the URL is empty, builds WebIntentParams from
 * buildParams with that URL and title, and shows the fragment in R.id.container. Back presses, key
 * events and activity results are offered to the fragment. getPayActClass lets the fragment's JS
 * bridge open PayActivity.
 */
package com.talvavan.lib.base.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvavan.lib.base.BaseFActivity;
import com.talvavan.lib.base.R;
import com.talvavan.pay.PayActivity;

import oms.mmc.fastlist.helper.FastListHelper;
import oms.mmc.web.IGetPayActivity;
import oms.mmc.web.WebIntentParams;

public class NameWebBrowserActivity extends BaseFActivity implements IGetPayActivity {

    WebFragment webFragment;

    /**
     * Fixed app identity values; each call returns a new object, so the caller can set the URL and
     * title on it.
     */
    public static WebIntentParams buildParams() {
        WebIntentParams params = new WebIntentParams();
        params.setAppSpell("qimingjieming");
        params.setProductId("1001");
        params.setOptionEnabled(false);
        params.setShortName("qmjm");
        params.setAppName("起名解名");
        params.setMode(3);
        return params;
    }

    /**
     * A null or empty URL is dropped without starting anything. FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context start this screen.
     */
    public static void start(Context context, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent i = new Intent();
        i.setClass(context, NameWebBrowserActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("urlKey", url);
        bundle.putString("titleKey", title);
        i.putExtras(bundle);
        context.startActivity(i);
    }

    public void showFragment(int id, Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(id, fragment);
        // commit() is asynchronous, so the fragment attaches when the transaction runs, not before
        // this method returns.
        transaction.commit();
    }

    @Override
    public Class<?> getPayActClass() {
        return PayActivity.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The fragment handles back first; the activity closes only when there is no fragment or
        // the fragment returns false.
        if (webFragment == null || !webFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FastListHelper.init(this);

        // ADJUST_PAN keeps the window from resizing itself for the keyboard; resizing is left to
        // KeyboardResizeHelper.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.name_activity_fragment);

        Bundle bundle = getIntent().getExtras();
        String url = null;
        // The title stays "" only when there are no extras; a bundle without "titleKey" gives
        // null.
        String title = "";
        if (bundle != null) {
            url = bundle.getString("urlKey");
            title = bundle.getString("titleKey");
        }
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        WebIntentParams params = buildParams();
        params.setUrl(url);
        params.setTitle(title);

        webFragment = WebFragment.newInstance(params);
        showFragment(R.id.container, webFragment);

        // Attached after setContentView because the helper reads the content container's first
        // child.
        KeyboardResizeHelper.attach(getActivity());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the fragment first; a true result from it consumes the event.
        if (webFragment != null && webFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
