/*
 * Maps this group's one path to the nutrition activity, named fully qualified rather than
 * imported; ARouter reads the entry when the path is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of group "nutrition", as arouter-compiler generates them.
 */
public class ARouter$$Group$$nutrition implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/nutrition/main", RouteMeta.build(RouteType.ACTIVITY, com.velviria.name.nutrition.ui.activity.NutritionActivity.class, "/nutrition/main", "nutrition", null, -1, -2147483648));
    }
}
