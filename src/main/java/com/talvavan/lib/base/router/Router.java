package com.talvavan.lib.base.router;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens a route path through ARouter: a service route returns its provider, a page route starts
 * the page. Returns null when nothing is registered under the path.
 */
public class Router {

    public static Object navigation(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    public static Object navigation(String path, Bundle bundle) {
        return ARouter.getInstance().build(path).with(bundle).navigation();
    }
}
