/*
 * Hosts a WebFragment that shows a URL passed in as a WebIntentParams parcelable. The static
 * openers build the params and start this activity, falling back to MMCUtil.openUrl if
 * startActivity throws. onCreate reads the params back and finishes when the intent, the params or
 * the URL is missing. Otherwise it stores the title and pay type, installs a frame layout with ads
 * and bottom bar hidden, and adds the fragment. Activity results, back presses and the refresh
 * button reach the fragment only when it implements ActivityLifeCallback, and getPayActClass picks
 * the payment activity from the pay type.
 */
package oms.mmc.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.pay.PayActivity;

import oms.mmc.R;
import oms.mmc.app.core.ActivityLifeCallback;
import oms.mmc.app.fragment.BaseMMCFragmentActivity;
import oms.mmc.app.fragment.WebFragment;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.util.LogUtil;
import oms.mmc.util.MMCUtil;
import oms.mmc.web.IGetPayActivity;
import oms.mmc.web.WebIntentParams;
import oms.mmc.widget.MMCTopBarView;

public  class WebBrowserActivity extends BaseMMCFragmentActivity implements IGetPayActivity {
    /**
     * Holds the simple name of MMCPayActivity.
     */
    public static final String TAG = MMCPayActivity.class.getSimpleName();

    protected String title;
    /**
     * Taken from the params; 1 selects MMCPayActivity, and any other value uses the PayActivity
     * lookup.
     */
    protected int payType;
    protected WebFragment webFragment;

    /**
     * Class.forName checks for the class by name; if found, PayActivity.class is returned,
     * otherwise the stack trace is printed and null returned.
     */
    private Class findPayActivityClass() {
        String className = "com.talvavan.pay.PayActivity";

        // Make sure the pay library is on the classpath before using it
        try {
            Class.forName(className);
            return PayActivity.class;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Deprecated
    public static void openUrl(Context context, String url) {
        // Opens with an empty title and null text.
        openUrlWithTitle(context, url, "");
    }

    public static void openUrlWithTitle(Context context, String url, String title) {
        openUrlWithParams(context, url, title, null);
    }

    public static void openUrlWithParams(Context context, String url, String title, String text) {
        WebIntentParams params = new WebIntentParams();
        params.setUrl(url);
        params.setText(text);
        params.setTitle(title);

        openWithParams(context, params);
    }

    public static void openWithParams(Context context, WebIntentParams params) {
        String url = params.getUrl();
        // A null or empty URL starts nothing and reports nothing.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, WebBrowserActivity.class);
            // Android requires a new task when starting an activity from a context that is not an
            // Activity, such as the application.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // This key must match the one onCreate reads the params back with.
            intent.putExtra("com_velviria_web_intent_params", params);

            try {
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtil.error("是否忘记在manifest里声明 <activity name=\"oms.mmc.app.WebBrowserActivity\" />", e);
                MMCUtil.openUrl(context, params.getUrl());
            }
        }
    }

    @Override
    public Class<?> getPayActClass() {
        // For example, payType 1 gives MMCPayActivity, while 0 or 2 gives PayActivity.class, or
        // null if that class cannot be loaded.
        switch (payType)
        {
            case 1:
                return MMCPayActivity.class;
            default:
                return findPayActivityClass();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the fragment only when it exists and implements ActivityLifeCallback.
        if (hasLifeCallbackFragment()) {
            webFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (hasLifeCallbackFragment()) {
            // A true return means the fragment handled back, for instance by web history, so the
            // activity stays open.
            if (webFragment.onBackPressed()) {
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first, so the delegates are set up even when the activity
        // finishes right away below.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        WebIntentParams params = (WebIntentParams) intent.getParcelableExtra("com_velviria_web_intent_params");
        if (params == null) {
            finish();
            return;
        }
        String url = params.getUrl();

        if (TextUtils.isEmpty(url)) {
            // getActivity returns this activity, so this is the same as finish().
            getActivity().finish();
            return;
        }
        // The title is stored before setContentView because that call runs initTopTextView, which
        // reads it.
        title = params.getTitle();
        payType = params.getPayType();

        // This runs the bar hooks, so onTopBarCreated and the button setup happen here, after the
        // intent checks above.
        setContentView(R.layout.com_velviria_frame_layout);
        requestAds(false);
        requestBottomView(false);
        addWebFragment(params);
    }

    @Override
    protected void onTopBarCreated(MMCTopBarView topBarView) {
        final Intent intent = getIntent();
        // Optional top bar layout from the intent; the default of -1 keeps the bar's own layout.
        int layout = intent.getIntExtra("topbarview_layout", -1);
        if (layout != -1) {
            topBarView.setLayout(layout);
        }
    }

    /**
     * Same behavior as the inherited default: record the click, then finish.
     */
    @Override
    protected void initLeftButton(Button leftButton) {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                finish();
            }
        });
    }

    @Override
    protected void initRightButton(Button rightButton) {
        // Label and refresh handler are set, but the button is hidden at the end, so refresh is
        // reachable only if something makes it visible again.
        rightButton.setText(R.string.oms_mmc_web_refresh_text);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                if (hasLifeCallbackFragment()) {
                    webFragment.reloadUrl();
                }
            }
        });
        rightButton.setVisibility(View.GONE);
    }

    @Override
    protected void initTopTextView(TextView topTextView) {
        // A null or empty title leaves the bar's text as it is.
        if (!TextUtils.isEmpty(title)) {
            topTextView.setText(title);
        }
    }

    protected void addWebFragment(WebIntentParams params) {
        // The reference is kept so results, back presses and refresh can be routed to this
        // fragment.
        webFragment = WebFragment.newInstance(params);
        addFragment(R.id.com_velviria_frame_container, webFragment);
    }

    protected boolean hasLifeCallbackFragment() {
        return webFragment != null && webFragment instanceof ActivityLifeCallback;
    }
}
