/*
 * Lets ARouter find a service by its interface name when navigation(Class) is called without a
 * path. Each entry repeats the path and group of the matching provider route in the group tables.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.talvavan.appqingmingjieming.service.NameServiceImpl;

import java.util.Map;

import oms.mmc.liba_home.impl.HomeServiceImpl;

/**
 * The app's services by interface name, for navigation(Class), as arouter-compiler generates them.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // Keys must equal the interface's fully qualified class name, because the lookup uses that
        // exact string.
        providers.put("com.talvavan.service.name.qimingjieming.QimingjiemingService", RouteMeta.build(RouteType.PROVIDER, NameServiceImpl.class, "/appqingmingjieming/service", "appqingmingjieming", null, -1, -2147483648));
        providers.put("com.talvavan.service.name.liba_home.HomeService", RouteMeta.build(RouteType.PROVIDER, HomeServiceImpl.class, "/liba_home/main", "liba_home", null, -1, -2147483648));
        // Fully qualified because the imported NameServiceImpl from appqingmingjieming already
        // uses the simple name.
        providers.put("com.talvavan.service.name.liba_name.NameService", RouteMeta.build(RouteType.PROVIDER, oms.mmc.liba_name.impl.NameServiceImpl.class, "/liba_name/main", "liba_name", null, -1, -2147483648));
    }
}
