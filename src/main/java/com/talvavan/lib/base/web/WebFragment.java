/*
 * A web page fragment built on the library WebFragment. It adds a JavaScript bridge, a fixed text
 * zoom and a title bar with a back button. The base class provides webView, webHelper and
 * intentParams. newInstance passes the WebIntentParams through the arguments Bundle.
 */
package com.talvavan.lib.base.web;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.lib.base.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import oms.mmc.fastlist.view.TopBarView;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.web.IGetPayActivity;
import oms.mmc.web.MMCJsCallJava;
import oms.mmc.web.WebIntentParams;

public class WebFragment extends oms.mmc.app.fragment.WebFragment {

    private boolean flagParam1;

    public static WebFragment newInstance(WebIntentParams params) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        // With null params no arguments are set, so getArguments() returns null in onCreate.
        if (params != null) {
            args.putParcelable("com_velviria_web_intent_params", params);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected void initJsBridge() {
        // Uses the host's pay activity class when the host implements IGetPayActivity, otherwise
        // MMCPayActivity. The bridge is added under the name "lingjiWebApp".
        Class<?> payActivity = MMCPayActivity.class;
        if (getActivity() instanceof IGetPayActivity)
            payActivity = ((IGetPayActivity) getActivity()).getPayActClass();
        WebJsBridge jsBridge = new WebJsBridge(getActivity(), payActivity, webView, intentParams);
        webHelper.addJavascriptInterface(new MMCJsCallJava(jsBridge), "lingjiWebApp");
    }

    @Override
    public void initView() {
        super.initView();
        // A text zoom of 100 keeps page text at its designed size whatever the system font scale
        // is.
        webView.getSettings().setTextZoom(100);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // newInstance never puts "param1", so flagParam1 stays false for fragments created
            // through it.
            flagParam1 = getArguments().getBoolean("param1");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TopBarView topBar = (TopBarView) view.findViewById(R.id.toolbar);
        topBar.setTitle(intentParams.getTitle());
        // Each left menu entry is a list of an icon resource followed by its click listener; one
        // entry is passed.
        List<Object> menus = new ArrayList<>();
        menus.add(R.mipmap.top_back);
        menus.add((View.OnClickListener) v -> onTopBarBack(v));
        topBar.setLeftMenus(Collections.singletonList(menus));
    }

    /**
     * Goes back in the web history when it can. Otherwise it closes the host only if that host is
     * a NameWebBrowserActivity, so in any other host the button does nothing on the first page.
     */
    private void onTopBarBack(View v) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (getActivity() != null && getActivity() instanceof NameWebBrowserActivity) {
            FragmentActivity activity = getActivity();
            Objects.requireNonNull(activity).finish();
        }
    }
}
