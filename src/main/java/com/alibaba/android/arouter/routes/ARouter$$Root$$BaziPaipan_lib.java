package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route groups of the bazi module, as arouter-compiler generates them from its route annotations.
 */
public class ARouter$$Root$$BaziPaipan_lib implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("BaziPaipan_lib", ARouter$$Group$$BaziPaipan_lib.class);
    }
}
