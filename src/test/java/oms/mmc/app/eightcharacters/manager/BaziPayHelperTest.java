/*
 * Calls BaziPayHelper.unlockShiShen for the current contact inside a bare activity, with
 * NameApplication as the application. It then inspects the PayActivity intent that Robolectric
 * captured instead of starting it. The pay parameters are read back from the intent's serializable
 * extra and checked for app id, module, and the 十神 product.
 */
package oms.mmc.app.eightcharacters.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.PayActivity;
import com.talvavan.pay.model.PayParams;
import com.talvavan.qumingdashi.NameApplication;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import oms.mmc.app.eightcharacters.tools.UserTools;

/**
 * NameApplication is set as the application, so its own startup runs in the sandbox before the
 * helper is used.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NameApplication.class)
public class BaziPayHelperTest {

    /**
     * Unlocking a paid bazi part on the default build (the manifest's channel) opens the pay page for
     * the bazi app with that part's product and the person it is for.
     */
    @Test
    public void unlockingTheTenGodsOpensPayForItsProduct() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ContactWrapper contact = UserTools.getCurrentContact(activity);

        new BaziPayHelper(activity).unlockShiShen(contact);

        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The extra is read under the same key the pay flow uses. Under any other key it would
        // come back null.
        PayParams params = (PayParams) pay.getSerializableExtra("com_velviria_pay_intent_params");
        assertEquals("10036", params.getAppId());
        assertEquals("bazi", params.getModule());
        // Only containment is checked, so other text in the product string does not fail the test.
        // The product string is also the assertion message, so a failure shows it.
        assertTrue(params.getProductString(), params.getProductString().contains(BaziPayHelper.productIds[5][0]));
    }
}
