package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route groups of the duplicate-name check module, as arouter-compiler generates them.
 */
public class ARouter$$Root$$duplicatename implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("duplicatename", ARouter$$Group$$duplicatename.class);
    }
}
