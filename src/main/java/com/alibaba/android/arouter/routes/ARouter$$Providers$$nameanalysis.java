/*
 * Maps the name analysis service interface name to its provider route, so it can be looked up by
 * class without a path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.velviria.name.nameanalysis.impl.NameAnalysisServiceImpl;

import java.util.Map;

/**
 * The name analysis module's services by interface name, for navigation(Class), as
 * arouter-compiler generates them.
 */
public class ARouter$$Providers$$nameanalysis implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // The key must match the interface's class name exactly as spelled, package included; any
        // difference makes the lookup by class find nothing.
        providers.put("com.talvavan.service.name.nameanalyisis.NameAnalysisService", RouteMeta.build(RouteType.PROVIDER, NameAnalysisServiceImpl.class, "/nameanalysis/service", "nameanalysis", null, -1, -2147483648));
    }
}
