package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route table of the app's route groups, as arouter-compiler generates it from the route
 * annotations; ARouter's LogisticsCenter loads it at init.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("appqingmingjieming", ARouter$$Group$$appqingmingjieming.class);
        routes.put("liba_home", ARouter$$Group$$liba_home.class);
        routes.put("liba_name", ARouter$$Group$$liba_name.class);
    }
}
