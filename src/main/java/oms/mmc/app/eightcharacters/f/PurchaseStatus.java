/*
 * Builds one contact's purchase record from stored orders in a single constructor pass, then
 * answers queries about it. Each order's service string goes to one of three stores: month orders
 * set a slot in a 2×12 month grid, year orders set one of two year flags, and any other service
 * marks the cells of a jagged flag table whose matching entry in BaziPayHelper.serviceNames equals
 * it. The query methods only read these stores, so an instance reflects the orders present when it
 * was built.
 */
package oms.mmc.app.eightcharacters.f;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.velviria.talvavan.plugin.talvavan_database.control.impl.OrderControl;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import java.util.List;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.manager.BaziPayHelper;
import oms.mmc.app.eightcharacters.tools.EightCharDateUtil;

public class PurchaseStatus {

    /**
     * Jagged table of 7 rows with lengths 2, 4, 1, 1, 1, 1, 1; cell [i][j] is set when
     * serviceNames[i][j] matches an order's service, so serviceNames must fit inside this shape.
     */
    private boolean[][] flags = new boolean[][]{
            new boolean[]{false, false},
            new boolean[]{false, false, false, false},
            new boolean[]{false},
            new boolean[]{false},
            new boolean[]{false},
            new boolean[]{false},
            new boolean[]{false}
    };
    // Row 0 holds 2018, row 1 holds 2019, one slot per month
    private boolean[][] monthFlags;
    /**
     * Set only by bazi_year orders whose extend info is exactly "2018" or "2019".
     */
    private boolean has2018;
    private boolean has2019;

    /**
     * Reads every order for the contact's id once; an order with a null or empty service is
     * skipped, and month and year orders continue before the table scan so they never set flags.
     */
    public PurchaseStatus(ContactWrapper contact) {
        List<OrderWrapper> orderList = OrderControl.getInstance(BaseApplication.getInstance()).getOrdersByContact(contact.getContactId());
        Gson gson = new Gson();
        for (OrderWrapper order : orderList) {
            gson.toJson(order);
            String service = order.getService();
            if (service == null || TextUtils.isEmpty(service)) {
                continue;
            }
            // 月运势
            if (service.equals("bazi_month")) {
                String extend = order.getExtendInfo();
                // The grid is created on the first month order, so it stays null for contacts
                // without one and isMonthPurchased then returns false.
                if (monthFlags == null) {
                    monthFlags = new boolean[2][12];
                }
                // Extend info containing "2018" is compared with the twelve 2018 strings from
                // formatYearMonth, anything else with the 2019 ones; an exact match with
                // formatYearMonth(2018, 3) sets monthFlags[0][2], since month i+1 maps to slot i.
                if (extend.contains("2018")) {
                    for (int i = 0; i < monthFlags[0].length; i++) {
                        if (EightCharDateUtil.formatYearMonth(2018, i + 1).equals(extend)) {
                            monthFlags[0][i] = true;
                        }
                    }
                } else {
                    for (int i = 0; i < monthFlags[1].length; i++) {
                        if (EightCharDateUtil.formatYearMonth(2019, i + 1).equals(extend)) {
                            monthFlags[1][i] = true;
                        }
                    }
                }
                continue;
            }
            // 流年
            if (service.equals("bazi_year")) {
                String year = order.getExtendInfo();
                // A null extend info, or any year other than the two cases, leaves both year flags
                // unchanged.
                if (year == null) continue;
                switch (year) {
                    case "2018":
                        has2018 = true;
                        break;
                    case "2019":
                        has2019 = true;
                        break;
                }
                continue;
            }

            // Every matching cell is marked, so a service listed in more than one place sets all
            // of them.
            for (int i = 0; i < BaziPayHelper.serviceNames.length; i++) {
                for (int j = 0; j < BaziPayHelper.serviceNames[i].length; j++) {
                    if (BaziPayHelper.serviceNames[i][j].equals(service)) {
                        flags[i][j] = true;
                    }
                }
            }
        }
    }
    /**
     * Checks both rows with one-based months; the break leaves only the inner loop, but by then
     * the result is already true.
     */
    private boolean hasAnyMonthPurchase() {
        boolean has = false;
        for (int i = 0; i < 2; i++) {
            for (int j = 1; j <= 12; j++) {
                if (isMonthPurchased(i, j)) {
                    has = true;
                    break;
                }
            }
        }
        return has;
    }
    public boolean hasGroupZeroSecond() {
        return flags[0][1];
    }

    public boolean hasGroupZeroBothPurchased() {
        return flags[0][0] && flags[0][1];
    }

    public boolean hasGroupZeroFirst() {
        return flags[0][0];
    }

    public boolean hasGroupFourPurchased() {
        return flags[4][0];
    }

    public boolean hasGroupOneSecond() {
        return flags[1][1];
    }

    public boolean hasGroupOneAllPurchased() {
        return flags[1][0] && flags[1][1] && flags[1][2] && flags[1][3];
    }

    public boolean hasGroupFivePurchased() {
        return flags[5][0];
    }

    public boolean hasGroupOneFourth() {
        return flags[1][3];
    }

    public boolean hasGroupOneThird() {

        return flags[1][2];

    }

    public boolean hasGroupOneFirst() {
        return flags[1][0];
    }

    public boolean hasGroupTwoPurchased() {
        return flags[2][0];
    }

    public boolean hasGroupThreePurchased() {
        return flags[3][0];
    }

    public boolean hasGroupSixPurchased() {
        return flags[6][0];
    }

    /**
     * Month is one-based, so month 1 reads slot 0; before any month order was seen this returns
     * false.
     */
    public boolean isMonthPurchased(int index, int month) {
        if (monthFlags != null && index <= 2 && month <= 12 && month >= 0 && index >= 0) {
            return monthFlags[index][month - 1];
        }
        return false;
    }

    /**
     * Any year other than 2018 reads the 2019 flag, so hasYearPurchased(2020) returns has2019.
     */
    public boolean hasYearPurchased(int year) {
        if (year == 2018) {
            return has2018;
        } else {
            return has2019;
        }
    }

    /**
     * True if any cell of rows 0 to 3 is set: both cells of row 0, all four of row 1, and the
     * single cells of rows 2 and 3.
     */
    public boolean hasAnyBasicPurchase() {
        return hasGroupZeroSecond()
                || hasGroupZeroFirst()
                || hasGroupOneFourth()
                || hasGroupOneThird()
                || hasGroupOneSecond()
                || hasGroupOneFirst()
                || hasGroupTwoPurchased()
                || hasGroupThreePurchased();
    }

    /**
     * Checks the same eight flags as hasAnyBasicPurchase.
     */
    public boolean hasAnyCorePurchase() {
        return hasGroupZeroSecond()
                || hasGroupZeroFirst()
                || hasGroupOneFourth()
                || hasGroupOneThird()
                || hasGroupOneSecond()
                || hasGroupOneFirst()
                || hasGroupTwoPurchased()
                || hasGroupThreePurchased();
    }

    /**
     * Needs three things at once: a flag from rows 0 to 3, a row 4 or row 5 flag, and either the
     * row 6 flag or the 2019 year flag.
     */
    public boolean hasCompletePackage() {
        return hasAnyCorePurchase() && hasGroupFourOrFiveAny() && (hasGroupSixPurchased() || hasYearPurchased(2019));
    }

    public boolean hasGroupFourOrFiveAny() {
        return hasGroupFourPurchased() || hasGroupFivePurchased();
    }

    public boolean hasAnyMonthPurchasedIn2019() {
        for (int i = 1; i <= 12; i++) {
            if (isMonthPurchased(1, i)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasAnyMonthPurchasedIn2018() {
        for (int i = 1; i <= 12; i++) {
            if (isMonthPurchased(0, i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Combines every store: both year flags, any month slot, and flag rows 0 through 6.
     */
    public boolean hasAnyPurchase() {
        return has2018 || has2019 || hasAnyMonthPurchase() || hasAnyBasicPurchase() || hasGroupSixPurchased() || hasGroupFourPurchased() || hasGroupFivePurchased();
    }

}
