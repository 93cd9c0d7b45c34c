/*
 * Saves contacts with their orders through ContactDbCotroller, reads them back field by field, and
 * re-saves one id to show it is replaced rather than added. It then checks the gender query's
 * order, reads the same tables through ContactControl and OrderDbCotroller, and checks which
 * deletes also remove orders. The second test checks that ContactControl.deleteAllExcept drops
 * every other contact but keeps the kept one's orders. Both tests use the singletons returned by
 * getInstance for the application context.
 */
package com.velviria.talvavan.plugin.talvavan_database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velviria.talvavan.plugin.talvavan_database.control.iml.ContactDbCotroller;
import com.velviria.talvavan.plugin.talvavan_database.control.iml.OrderDbCotroller;
import com.velviria.talvavan.plugin.talvavan_database.control.impl.ContactControl;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactDatabaseTest {

    /**
     * Fills every stored field so the round trip can compare them; with no orders passed, the
     * contact gets an empty list.
     */
    private static ContactWrapper contact(String id, String name, int gender, OrderWrapper... orders) {
        ContactWrapper c = new ContactWrapper();
        c.setContactId(id);
        c.setName(name);
        c.setGender(gender);
        c.setCalendarType("solar");
        c.setBirthday("19900102030000");
        c.setUmixTime(631216800000L);
        c.setDefaultHour("no");
        c.setTimeZone(8);
        c.setAppId("bzpp");
        c.setOrders(Arrays.asList(orders));
        return c;
    }

    private static OrderWrapper order(String contactId, String service) {
        OrderWrapper o = new OrderWrapper();
        o.setContactId(contactId);
        // Both orders of one contact share the id "o-a", yet the test expects both of them kept,
        // so orders are not told apart by order id alone.
        o.setOrderId("o-" + contactId);
        o.setService(service);
        o.setExtendInfo("2024");
        o.setAppId("bzpp");
        return o;
    }

    @Test
    public void contactsAndTheirOrdersAreSavedLoadedReplacedAndDeleted() {
        Context context = RuntimeEnvironment.getApplication();
        ContactDbCotroller db = ContactDbCotroller.getInstance(context);

        // saveOrder stores the contact row and each of its orders; contact "c" is saved with none.
        db.saveOrder(contact("a", "张三", 1, order("a", "bazi_year"), order("a", "bazi_month")));
        db.saveOrder(contact("b", "李四", 0, order("b", "bazi_year")));
        db.saveOrder(contact("c", "王五", 1));

        // loadOrder returns the contact with its orders attached, checked by the count of 2 and
        // the first order's extra field.
        ContactWrapper a = db.loadOrder("a");
        assertEquals("张三", a.getName());
        assertEquals("19900102030000", a.getBirthday());
        assertEquals(631216800000L, a.getUmixTime());
        assertEquals(8, a.getTimeZone());
        assertEquals(2, a.getOrders().size());
        assertEquals("2024", a.getOrders().get(0).getExtendInfo());

        // Saving the same contact id again replaces the row instead of adding one.
        db.save(contact("a", "张三丰", 1));
        // Still a, b and c, so the re-save did not add a fourth row.
        assertEquals(3, db.loadAll().size());
        assertEquals("张三丰", db.load("a").getName());

        // Newest rows come first, and only the asked gender.
        List<ContactWrapper> men = db.loadGender(1);
        assertEquals(2, men.size());
        // "a" was saved before "c" at first, but its re-save makes it the newest male row, so it
        // comes first; "b" (gender 0) is left out.
        assertEquals("a", men.get(0).getContactId());
        assertEquals("c", men.get(1).getContactId());

        // The other entry point reads the same tables.
        assertEquals(1, ContactControl.getInstance(context).getContactWithOrders("b").getOrders().size());

        // deleteOrder removes both the contact row and its orders, and leaves the other contact's
        // two orders alone.
        db.deleteOrder("b");
        assertNull(db.load("b"));
        assertTrue(OrderDbCotroller.getInstance(context).load("b").isEmpty());
        assertEquals(2, OrderDbCotroller.getInstance(context).load("a").size());

        // deleteNoExample removes only the contact row: the count falls from 2 to 1 (just "c"),
        // while the two orders of "a" remain.
        db.deleteNoExample("a");
        assertEquals(1, db.loadAll().size());
        assertEquals(2, OrderDbCotroller.getInstance(context).load("a").size());
    }

    @Test
    public void keepingOneContactKeepsItsOrders() {
        ContactControl control = ContactControl.getInstance(RuntimeEnvironment.getApplication());
        control.saveContactWithOrders(contact("keep", "张三", 1, order("keep", "bazi_year")));
        control.saveContactWithOrders(contact("other", "李四", 0, order("other", "bazi_year")));

        // Every contact but "keep" is deleted, including "other" and its order.
        control.deleteAllExcept("keep");

        assertNull(control.getContact("other"));
        // The kept contact still reads back with its one order.
        assertEquals(1, control.getContactWithOrders("keep").getOrders().size());
    }
}
