/*
 * Checks how NameBasePayManager.addPayParam fills a PayParams, first for a guest and then for a
 * logged-in VIP member. MMKV is initialized before each test. tearDown clears the saved login, so
 * the member saved by the second test cannot make another test run as a VIP. Each test builds its
 * params with the app and order form of PayParams.genPayParams and passes the same amount; only
 * the rule string and the login state differ.
 */
package com.talvavan.lib.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talvavan.pay.model.PayParams;
import com.tencent.mmkv.MMKV;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The common pay parameters that every naming checkout adds: the coupon chosen for the order, and
 * the VIP price with no VIP introduction for members.
 */
@RunWith(RobolectricTestRunner.class)
public class NameBasePayManagerTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
    }

    @After
    public void tearDown() {
        LoginMsgHandler.getMsgHandler().clearLoginData(app);
    }

    @Test
    public void aChosenCouponIsUsedThroughTheNamingPayAppAndGuestsSeeTheVipIntro() {
        PayParams params = PayParams.genPayParams("app", "order-1");

        // No user has been saved here, so addPayParam sees a guest; the non-empty rule is what the
        // asserts below expect to switch coupon use on.
        NameBasePayManager.INSTANCE.addPayParam(params, 0.01f, "rule-7", null);

        assertEquals("rule-7", params.getCouponRule());
        assertTrue(params.isUseCoupon());
        assertEquals("4", params.getCouponAppId());
        assertTrue(params.isShowVipIntro());
        assertNull(params.getPriceType());
    }

    @Test
    public void membersPayTheVipPriceAndAnOrderWithoutCouponKeepsItsOwn() {
        TalvavanUserInFo member = new TalvavanUserInFo();
        member.setVip(true);
        // Saving a user with vip set is the only change from the guest test, and it alone is
        // expected to move the price type to "vip" and hide the VIP introduction.
        LoginMsgHandler.getMsgHandler().saveUserInfo(app, "{}", member);
        PayParams params = PayParams.genPayParams("app", "order-2");
        // The earlier rule shows that an empty rule leaves the one already set in place, while
        // coupon use is still switched off.
        params.setCouponRule("earlier");

        NameBasePayManager.INSTANCE.addPayParam(params, 0.01f, "", null);

        assertEquals("vip", params.getPriceType());
        assertFalse(params.isShowVipIntro());
        assertEquals("earlier", params.getCouponRule());
        assertFalse(params.isUseCoupon());
    }
}
