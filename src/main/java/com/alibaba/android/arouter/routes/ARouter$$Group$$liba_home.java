/*
 * Registers the home service provider and the order list activity under this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import oms.mmc.liba_home.impl.HomeServiceImpl;
import oms.mmc.liba_home.order.OrderListActivity;

/**
 * Routes of group "liba_home", as arouter-compiler generates them.
 */
public class ARouter$$Group$$liba_home implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The same path and class appear in Providers$$app, so a lookup by path and a lookup by
        // interface name reach the same implementation class.
        atlas.put("/liba_home/main", RouteMeta.build(RouteType.PROVIDER, HomeServiceImpl.class, "/liba_home/main", "liba_home", null, -1, -2147483648));
        atlas.put("/liba_home/tools_order_list", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/liba_home/tools_order_list", "liba_home", null, -1, -2147483648));
    }
}
