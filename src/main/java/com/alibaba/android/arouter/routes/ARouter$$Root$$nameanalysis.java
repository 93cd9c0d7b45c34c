package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route groups of the name analysis module, as arouter-compiler generates them from its route
 * annotations.
 */
public class ARouter$$Root$$nameanalysis implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("nameanalysis", ARouter$$Group$$nameanalysis.class);
    }
}
