/*
 * Registers the paths of this group: five activities and one provider. Entries are keyed by full
 * path, so their order here does not matter, and a repeated path would overwrite the earlier
 * entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import oms.mmc.liba_name.function.analysis.ui.AnalysisInputActivity;
import oms.mmc.liba_name.function.ceming.ui.AiTestNameActivity;
import oms.mmc.liba_name.function.guoxue.ui.GuoXueGoodNameActivity;
import oms.mmc.liba_name.function.nickname.ui.NickNameInputActivity;
import oms.mmc.liba_name.function.repeat.NameRepeatInputActivity;
import oms.mmc.liba_name.impl.NameServiceImpl;

/**
 * Routes of group "liba_name", as arouter-compiler generates them.
 */
public class ARouter$$Group$$liba_name implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/liba_name/aitest_name", RouteMeta.build(RouteType.ACTIVITY, AiTestNameActivity.class, "/liba_name/aitest_name", "liba_name", null, -1, -2147483648));
        atlas.put("/liba_name/analysis_input", RouteMeta.build(RouteType.ACTIVITY, AnalysisInputActivity.class, "/liba_name/analysis_input", "liba_name", null, -1, -2147483648));
        atlas.put("/liba_name/guoxue_main", RouteMeta.build(RouteType.ACTIVITY, GuoXueGoodNameActivity.class, "/liba_name/guoxue_main", "liba_name", null, -1, -2147483648));
        // This NameServiceImpl is the liba_name one imported above, not the appqingmingjieming
        // class with the same simple name, which Providers$$app lists beside it.
        atlas.put("/liba_name/main", RouteMeta.build(RouteType.PROVIDER, NameServiceImpl.class, "/liba_name/main", "liba_name", null, -1, -2147483648));
        atlas.put("/liba_name/nickname_input", RouteMeta.build(RouteType.ACTIVITY, NickNameInputActivity.class, "/liba_name/nickname_input", "liba_name", null, -1, -2147483648));
        atlas.put("/liba_name/repeatname_input", RouteMeta.build(RouteType.ACTIVITY, NameRepeatInputActivity.class, "/liba_name/repeatname_input", "liba_name", null, -1, -2147483648));
    }
}
