package com.talvavan.service.name.qimingjieming;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.talvavan.service.name.settlement.impl.ISettlement;

/**
 * Naming settlements (the paid name tiers), found by route "/appqingmingjieming/service".
 */
public interface QimingjiemingService extends IProvider {

    ISettlement getNameDaJi(String channel);

    ISettlement getNameTuiJian(String channel);

    ISettlement getNameTianJiang(String channel);
}
