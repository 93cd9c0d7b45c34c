package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import oms.mmc.app.eightcharacters.activity.MiangeActivity;
import oms.mmc.app.eightcharacters.activity.PaipanActvity;

/**
 * Routes of group "BaziPaipan_lib", as arouter-compiler generates them: the personality analysis
 * (性格, the page MinggeFragment's detail button opens) and the professional chart, whose "type"
 * extra picks the tab.
 */
public class ARouter$$Group$$BaziPaipan_lib implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/BaziPaipan_lib/xingge", RouteMeta.build(RouteType.ACTIVITY, MiangeActivity.class, "/BaziPaipan_lib/xingge", "BaziPaipan_lib", null, -1, -2147483648));
        atlas.put("/BaziPaipan_lib/zhuanye_paipan", RouteMeta.build(RouteType.ACTIVITY, PaipanActvity.class, "/BaziPaipan_lib/zhuanye_paipan", "BaziPaipan_lib", null, -1, -2147483648));
    }
}
