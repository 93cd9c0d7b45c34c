/*
 * Registers the name analysis input activity and its service provider under this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velviria.name.nameanalysis.impl.NameAnalysisServiceImpl;
import com.velviria.name.nameanalysis.ui.activity.NameAnalysisInputActivity;

import java.util.Map;

/**
 * Routes of group "nameanalysis", as arouter-compiler generates them.
 */
public class ARouter$$Group$$nameanalysis implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/nameanalysis/mainpage", RouteMeta.build(RouteType.ACTIVITY, NameAnalysisInputActivity.class, "/nameanalysis/mainpage", "nameanalysis", null, -1, -2147483648));
        // The service path is repeated in Providers$$nameanalysis, so lookups by path and by
        // interface name resolve to the same class.
        atlas.put("/nameanalysis/service", RouteMeta.build(RouteType.PROVIDER, NameAnalysisServiceImpl.class, "/nameanalysis/service", "nameanalysis", null, -1, -2147483648));
    }
}
