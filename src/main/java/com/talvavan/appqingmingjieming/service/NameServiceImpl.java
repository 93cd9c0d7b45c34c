/*
 * Registers a service under an ARouter path that hands out settlement objects, each built with the
 * caller's channel; init does nothing.
 */
package com.talvavan.appqingmingjieming.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvavan.service.name.qimingjieming.QimingjiemingService;
import com.talvavan.service.name.settlement.impl.ISettlement;

@Route(path = "/appqingmingjieming/service")
public class NameServiceImpl implements QimingjiemingService {

    @Override
    public void init(Context context) {

    }

    /**
     * Builds a ZixuanNameSettlement for the channel, a new instance on every call.
     */
    @Override
    public ISettlement getNameDaJi(String channel) {
        return new ZixuanNameSettlement(channel);
    }

    @Override
    public ISettlement getNameTianJiang(String channel) {
        return new JixiangNameSettlement(channel);
    }

    /**
     * Builds a TuijianNameSettlement for the channel; nothing is cached between calls.
     */
    @Override
    public ISettlement getNameTuiJian(String channel) {
        return new TuijianNameSettlement(channel);
    }
}
