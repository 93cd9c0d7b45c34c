/*
 * Runs OrderApi.bindUserAccount against PayTestServer and reads its Boolean result through a
 * callback. A bind first needs an installation id from the installations route, then posts the
 * bind with that id and the user id. The first test binds twice and checks that the installation
 * request was sent once, so the second bind reuses the id it got the first time. The other two
 * tests expect a failed registration or a failed bind to report FALSE, and no bind to be sent
 * after a failed registration.
 */
package com.talvavan.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talvavan.pay.order.OrderApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * After a login, the app's orders are bound to the account: OrderApi registers this installation
 * once a version, then binds it to the user.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountBindTest {

    private final PayTestServer pay = new PayTestServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        pay.start(app);
    }

    @After
    public void tearDown() throws Exception {
        pay.stop();
    }

    /**
     * Starts a bind and runs the main looper until the callback has stored a value, then returns
     * that value; it stays null only if the 30-second wait in waitFor runs out first.
     */
    private Boolean bind(String userId) throws Exception {
        AtomicReference<Boolean> bound = new AtomicReference<>();
        OrderApi.bindUserAccount(app, "bind", userId, bound::set);
        PayTestServer.waitFor(() -> bound.get() != null);
        return bound.get();
    }

    @Test
    public void theInstallationIsRegisteredOnceAndBoundToEachAccount() throws Exception {
        pay.answer("POST /order_app/installations", "{\"id\":\"inst-7\"}");
        pay.answer("POST /order_app/bind/account", "{}");

        assertEquals(Boolean.TRUE, bind("user-1"));
        assertEquals(Boolean.TRUE, bind("user-2"));

        assertEquals(1, pay.count("POST /order_app/installations"));
        assertEquals(2, pay.count("POST /order_app/bind/account"));
        // The last recorded request is the second bind, because the installation is posted only
        // before the first bind; its form body must carry the reused id and the newer user.
        String body = pay.requests.get(pay.requests.size() - 1).getBody().readUtf8();
        assertTrue(body, body.contains("installation_id=inst-7") && body.contains("user_id=user-2"));
    }

    @Test
    public void aFailedRegistrationReportsUnboundAndBindsNothing() throws Exception {
        // A null body makes PayTestServer answer 500, so registration fails and the callback must
        // get FALSE with no bind request sent.
        pay.answer("POST /order_app/installations", (String) null);

        assertEquals(Boolean.FALSE, bind("user-1"));
        assertEquals(0, pay.count("POST /order_app/bind/account"));
    }

    @Test
    public void aRefusedBindReportsUnbound() throws Exception {
        pay.answer("POST /order_app/installations", "{\"id\":\"inst-7\"}");
        pay.answer("POST /order_app/bind/account", (String) null);

        assertEquals(Boolean.FALSE, bind("user-1"));
    }
}
