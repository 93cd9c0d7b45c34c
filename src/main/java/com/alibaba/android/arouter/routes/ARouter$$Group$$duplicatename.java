/*
 * Registers the single path of this group, which leads to the duplicate-name input activity. The
 * group string must match the path's first segment, because ARouter loads groups by that segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of group "duplicatename", as arouter-compiler generates them.
 */
public class ARouter$$Group$$duplicatename implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/duplicatename/input", RouteMeta.build(RouteType.ACTIVITY, com.velviria.name.duplicatename.ui.activity.DuplicateNameInputActivity.class, "/duplicatename/input", "duplicatename", null, -1, -2147483648));
    }
}
