/*
 * Checks that each name tier from NameServiceImpl reports itself unlocked only for a paid record
 * that lists that tier's own service under the same record id. The paid helper builds a
 * one-element record list from JSON, so each assertion controls exactly which service and record
 * id are present.
 */
package com.talvavan.appqingmingjieming.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.service.name.qimingjieming.QimingjiemingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * The naming service behind "/appqingmingjieming/service" hands out one settlement per name tier;
 * a tier is unlocked only by a paid record that lists that tier's service for the same record.
 */
@RunWith(RobolectricTestRunner.class)
public class NameTierUnlockTest {

    private final QimingjiemingService service = new NameServiceImpl();

    /**
     * The record's id and its service entry's record_id get the same value, so the payment belongs
     * to that record.
     */
    private static List<RecordModel> paid(String serviceName, String recordId) {
        String json = "{\"id\":\"" + recordId + "\",\"services\":{\"list\":[{\"name\":\"" + serviceName
                + "\",\"record_id\":\"" + recordId + "\"}]}}";
        return Collections.singletonList(new Gson().fromJson(json, RecordModel.class));
    }

    @Test
    public void eachTierIsUnlockedByItsOwnPaidService() {
        List<RecordModel> daJi = paid("zixuanqiming", "rec-1");

        // zixuanqiming unlocks only the DaJi tier. TuiJian needs tuijianqiming, and TianJiang
        // needs jixiangqiming.
        assertTrue(service.getNameDaJi("rec-1").isUnlock(daJi));
        assertFalse(service.getNameTuiJian("rec-1").isUnlock(daJi));
        assertFalse(service.getNameTianJiang("rec-1").isUnlock(daJi));
        assertTrue(service.getNameTuiJian("rec-1").isUnlock(paid("tuijianqiming", "rec-1")));
        assertTrue(service.getNameTianJiang("rec-1").isUnlock(paid("jixiangqiming", "rec-1")));
    }

    @Test
    public void anotherRecordsPaymentOrNoRecordsLeaveTheTierLocked() {
        // Asking for rec-2 against a payment made for rec-1 must report locked, and so must an
        // empty record list.
        assertFalse(service.getNameDaJi("rec-2").isUnlock(paid("zixuanqiming", "rec-1")));
        assertFalse(service.getNameDaJi("rec-1").isUnlock(Collections.emptyList()));
    }
}
