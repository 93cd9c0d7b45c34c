/*
 * Fills ARouter's path table for this group when one of its paths is first looked up. It registers
 * the privacy web page as an activity and the name service as a provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.talvavan.appqingmingjieming.service.NameServiceImpl;
import com.talvavan.appqingmingjieming.ui.activity.PrivacyWebActivity;

import java.util.Map;

/**
 * Routes of group "appqingmingjieming", as arouter-compiler generates them.
 */
public class ARouter$$Group$$appqingmingjieming implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // null declares no typed parameters; -1 and -2147483648 are the route annotation's default
        // priority and extras.
        atlas.put("/appqingmingjieming/privacy", RouteMeta.build(RouteType.ACTIVITY, PrivacyWebActivity.class, "/appqingmingjieming/privacy", "appqingmingjieming", null, -1, -2147483648));
        atlas.put("/appqingmingjieming/service", RouteMeta.build(RouteType.PROVIDER, NameServiceImpl.class, "/appqingmingjieming/service", "appqingmingjieming", null, -1, -2147483648));
    }
}
