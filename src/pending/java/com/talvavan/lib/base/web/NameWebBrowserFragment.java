/*
 * WebBrowserFragment subclass that supplies its own layout, adjusts WebView rendering and
 * registers the JavaScript bridge under two JavaScript names. It also sets up a top bar with a
 * title and a back button. Arguments carry the WebIntentParams and, from the two-argument factory,
 * a flag that hides the top bar. onCreate reads that flag before the view is built, and
 * onViewCreated applies it.
 */
package com.talvavan.lib.base.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvavan.lib.base.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import oms.mmc.app.fragment.WebBrowserFragment;
import oms.mmc.fastlist.view.TopBarView;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.web.IGetPayActivity;
import oms.mmc.web.MMCJsCallJava;
import oms.mmc.web.MMCJsCallJavaV2;
import oms.mmc.web.WebIntentParams;

/**
 * @说明: 起名使用的Webfragment
 */
public class NameWebBrowserFragment extends WebBrowserFragment {
    private static final String ARG_PARAM1 = "param1";

    /**
     * False unless the two-argument factory was given true.
     */
    private boolean hind;

    public static NameWebBrowserFragment newInstance(WebIntentParams intentParams) {
        NameWebBrowserFragment fragment = new NameWebBrowserFragment();
        Bundle args = new Bundle();
        // When params are null, this factory sets no arguments at all, so getArguments returns
        // null and hind stays false.
        if (intentParams != null) {
            args.putParcelable("com_velviria_web_intent_params", intentParams);
            fragment.setArguments(args);
        }
        return fragment;
    }

    public static NameWebBrowserFragment newInstance(WebIntentParams intentParams, boolean isHindNav) {
        NameWebBrowserFragment fragment = new NameWebBrowserFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isHindNav);
        if (intentParams != null) {
            args.putParcelable("com_velviria_web_intent_params", intentParams);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            hind = getArguments().getBoolean(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.name_webbrowser_no_webview, null);
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        // Fixing text zoom at 100 percent keeps page text from being scaled by the system font
        // size setting.
        mWebView.getSettings().setTextZoom(100);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }


    @Override
    protected void initJsCallJava() {
        // The pay activity defaults to MMCPayActivity unless the host activity supplies one
        // through IGetPayActivity.
        Class tmpPayClass = MMCPayActivity.class;
        if (getActivity() instanceof IGetPayActivity) {
            tmpPayClass = ((IGetPayActivity) getActivity()).getPayActClass();
        }
        NameWebJsCallJava jsCallJava = new NameWebJsCallJava(getActivity(), tmpPayClass, mWebView, mIntentParams);
        // One bridge instance backs both interfaces, so pages calling either name share the same
        // state.
        MMCJsCallJava mmcJsCallJava = new MMCJsCallJava(jsCallJava);
        mWebViewController.addJavascriptInterface(mmcJsCallJava, "lingjiWebApp");
        MMCJsCallJavaV2 mmcJsCallJavaV2 = new MMCJsCallJavaV2(jsCallJava);
        mWebViewController.addJavascriptInterface(mmcJsCallJavaV2, "MMCWKEventClient");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TopBarView topBarView = view.findViewById(R.id.toolbar);
        // mIntentParams must already be set at this point, since the title is read from it.
        topBarView.setTitle(mIntentParams.getTitle());
        topBarView.setVisibility(hind ? View.GONE : View.VISIBLE);
        /*
         * 左侧返回逻辑
         * 如果 WebView 可返回 WebView back   WebView 不可返回  Finish NameWebBrowserActivity
         * */
        List<Object> items = new ArrayList<>();
        // The left item is an icon resource followed by its click listener, passed together as a
        // single entry.
        items.add(R.mipmap.top_back);
        items.add((View.OnClickListener) v -> {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else if (getActivity() != null && getActivity() instanceof NameWebBrowserActivity) {
                Objects.requireNonNull(getActivity()).finish();
            }
        });
        topBarView.addLeftContainerItem(Collections.singletonList(items));
    }

}
