package com.velviria.fengshui.pass.settlement;

import static org.junit.Assert.assertTrue;

import com.talvavan.appqingmingjieming.service.ZixuanNameSettlement;
import com.talvavan.service.manager.ServiceManager;
import com.velviria.name.nameanalysis.ui.fragment.NameAnalysisInputFragment;

import oms.mmc.liba_home.impl.HomeServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The naming tiers' settlements come from the service that ARouter finds by its route path once the
 * application has started.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementRouteTest {

    @Test
    public void servicesAreFoundByTheirRoutePaths() {
        assertTrue(new SettlementFactory().createSettlement("zixuanqiming", "u1") instanceof ZixuanNameSettlement);
        assertTrue(ServiceManager.getInstance().getHomeService() instanceof HomeServiceImpl);
        assertTrue(ServiceManager.getInstance().getNameAnalysisService().getNameAnalysisInputFragment()
                instanceof NameAnalysisInputFragment);
    }
}
