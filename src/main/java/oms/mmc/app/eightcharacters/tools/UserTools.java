/*
 * A static hub for the current user that cannot be instantiated. It logs out and clears login
 * preference flags, deletes the example contact or all other contacts, and resolves the selected
 * contact, falling back to a built-in example contact. Gender, lunar birthday and example status
 * are read from that contact. The selected id lives in AppPrefs: getContact reads it, and
 * getDefaultContact writes the example id back. Listener registration and removal lock on the
 * class, and notification runs over a snapshot.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.text.TextUtils;

import com.talvavan.lib.base.utils.AppPrefs;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.plugin.talvavan_database.control.impl.ContactControl;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.TimeZone;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;
import oms.mmc.util.LogUtil;

public class UserTools {
    // 监听器
    private static LinkedHashSet<UpDataUserListener> userListeners;

    private UserTools() {
        // Throwing here also blocks creation through reflection.
        throw new UnsupportedOperationException("UserTools isn't  new instance");
    }

    /**
     * 注销
     */
    public static void logout(Context context) {
        // Local preference flags are cleared before the login layer is told to log out.
        resetLoginFlags(context);
        LoginMsgHandler.getInstance().logout(BaseApplication.getInstance());
    }

    public static void resetLoginFlags(Context context) {
        AppPrefs.getInstance().setBindAcc(false);
        AppPrefs.getInstance().setOrderV3(false);
        AppPrefs.getInstance().setSyncDaDe(false);
        AppPrefs.getInstance().setOrderV3JieYi(false);
        AppPrefs.getInstance().setSyncJieyi(false);
    }

    /**
     * 删除示例联系人
     */
    public static void deleteExampleContact() {
        // Removes only the entry with the fixed example id "MMCEXAMPLE_666666".
        ContactControl.getInstance(BaseApplication.getInstance()).deleteContact("MMCEXAMPLE_666666");
    }

    /**
     * 删除除示例联系人外的全部联系人
     */
    public static void deleAllContacts() {
        // The example contact is the one entry kept.
        ContactControl.getInstance(BaseApplication.getInstance()).deleteAllExcept("MMCEXAMPLE_666666");
    }

    /**
     * @return 联系人
     */
    public static ContactWrapper getCurrentContact(Context context) {
        // Uses the order-aware lookup, so the returned contact may carry its orders.
        return getContact(context, true);
    }

    /**
     * 获取当前选中的联系人，找不到时返回示例联系人
     *
     * @param withOrders 为true时先用getContactWithOrders查询，否则用getContact查询
     * @return 联系人
     */
    public static ContactWrapper getContact(Context context, boolean withOrders) {
        String contactId = AppPrefs.getInstance().getDefaultContactId();
        ContactWrapper contact;
        // An empty stored id goes straight to the example contact.
        if (TextUtils.isEmpty(contactId)) {
            //当addText为空时，返回示例联系人
            contact = getDefaultContact();
        } else {
            if (withOrders) {
                contact = ContactControl.getInstance(context).getContactWithOrders(contactId);
            } else {
                contact = ContactControl.getInstance(context).getContact(contactId);
            }

            // Falls back to the plain lookup when the order-aware lookup finds nothing. It then
            // falls back to the example contact, which also rewrites the stored id. For example, a
            // stored id whose contact was deleted is replaced by the example id for all later
            // calls.
            if (contact == null) {
                contact = ContactControl.getInstance(context).getContact(contactId);
            }
            if (contact == null) {
                contact = getDefaultContact();
            }
        }

        return contact;
    }

    /**
     * Also resets the stored default id to the example id. createDefaultContact builds the same
     * wrapper without touching preferences.
     */
    public static ContactWrapper getDefaultContact() {
        AppPrefs.getInstance().setDefaultContactId("MMCEXAMPLE_666666");
        String exampleName = BaseApplication.getInstance().getResources().getString(R.string.eightcharacters_default_name_2);
        return ContactRequestBuilder.createContactWrapper("MMCEXAMPLE_666666",
                exampleName,
                0,
                "solar",
                "19780610172353",
                266318633L,
                "no",
                8,
                true,
                "bzpp",
                "");
    }

    public static ContactWrapper createDefaultContact() {
        String exampleName = BaseApplication.getInstance().getResources().getString(R.string.eightcharacters_default_name_2);
        return ContactRequestBuilder.createContactWrapper("MMCEXAMPLE_666666",
                exampleName,
                0,
                "solar",
                "19780610172353",
                266318633L,
                "no",
                8,
                true,
                "bzpp",
                "");
    }

    public static int getGender3(Context context) {
        // Uses the plain lookup, so a missing contact still falls back to the example and changes
        // the stored id.
        ContactWrapper userInfo = getContact(context, false);
        return userInfo.getGender();
    }


    public static Lunar getLunarBirthday(Context context) {
        ContactWrapper contact = getContact(context, false);
        String birthDay = contact.getBirthday();
        long birthMillis = EightCharDateUtil.parseGmt8Date(birthDay).getTime();
        // Both the parsing and the calendar use GMT+8, so the lunar conversion reads GMT+8 date
        // fields whatever the device's time zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(birthMillis);
        return LunarCalendarConvert.solarToLundar(calendar);
    }

    public static boolean isExample(Context context) {
        ContactWrapper contact = getContact(context, false);
        return contact.getIsExample();
    }

    public static int getContactCount(Context context) {
        // Counts whatever getAllContacts returns; the example fallback is not applied here.
        return ContactControl.getInstance(context).getAllContacts().size();
    }

    /**
     * A static synchronized method locks UserTools.class, the same lock that notifyUserUpdated
     * takes for its snapshot.
     */
    public static synchronized void addUpdataUserListener(UpDataUserListener listener) {
        if (userListeners == null) {
            userListeners = new LinkedHashSet<>();
        }
        userListeners.add(listener);
    }

    /**
     * Does nothing but log when no listener was ever added. Otherwise it copies the set under the
     * lock and calls listeners outside it, in registration order on the caller's thread.
     */
    public static void notifyUserUpdated() {
        if (userListeners == null) {
            LogUtil.d("userListeners为空，" +
                    "你是否注册了用户监听？没注册你发个毛信息咩");
            return;
        }
        Iterator<UpDataUserListener> iterator;
        synchronized (UserTools.class) {
            // Iterating over a copy lets a listener add or remove itself during its callback
            // without a ConcurrentModificationException.
            iterator = new ArrayList<>(userListeners).iterator();
        }
        while (iterator.hasNext()) {
            iterator.next().onUpdataUser();
        }
    }

    public static synchronized void removeUpdataUserListener(UpDataUserListener listener) {
        if (userListeners == null) {
            LogUtil.d("userListeners为空，" +
                    "你是否注册了用户监听？没注册你解个毛注册咩");
            return;
        }
        // Removing a listener that was never added has no effect.
        userListeners.remove(listener);
    }

    /**
     * Called by notifyUserUpdated after a contact is created or changed.
     */
    public interface UpDataUserListener {
        void onUpdataUser();
    }
}
