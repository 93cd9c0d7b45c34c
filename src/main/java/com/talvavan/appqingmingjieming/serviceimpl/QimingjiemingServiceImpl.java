/*
 * Implements the naming service by returning a new settlement object on each call, built from the
 * JSON text passed in; init does nothing with its context.
 */
package com.talvavan.appqingmingjieming.serviceimpl;

import android.content.Context;

import com.talvavan.service.name.qimingjieming.QimingjiemingService;
import com.talvavan.service.name.settlement.impl.ISettlement;

public class QimingjiemingServiceImpl implements QimingjiemingService {
    @Override
    public void init(Context context) {

    }

    @Override
    public ISettlement getNameDaJi(String json) {
        return new NameDaJiSettlement(json);
    }

    @Override
    public ISettlement getNameTuiJian(String json) {
        return new NameTuiJianSettlement(json);
    }

    @Override
    public ISettlement getNameTianJiang(String json) {
        return new NameTianJiangSettlement(json);
    }
}
