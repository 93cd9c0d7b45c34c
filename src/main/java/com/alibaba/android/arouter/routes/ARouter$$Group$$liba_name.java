package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import oms.mmc.liba_name.impl.NameServiceImpl;

/**
 * Routes of group "liba_name", as arouter-compiler generates them.
 */
public class ARouter$$Group$$liba_name implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/liba_name/main", RouteMeta.build(RouteType.PROVIDER, NameServiceImpl.class, "/liba_name/main", "liba_name", null, -1, -2147483648));
    }
}
