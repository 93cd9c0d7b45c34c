/*
 * Works out which paid items one contact has bought by loading that contact's stored orders once,
 * in the constructor, and sorting each order by its service string into three stores. Month orders
 * go into a lazily created 2-by-12 table, where row 0 is 2018 and row 1 is 2019. Year orders set
 * one of two flags. Every other service is matched against LibBaZiPayManager.serveItem and marked
 * in fenXiTab at the same row and column. The query methods only read these stores, so an instance
 * reflects the orders present when it was built.
 */
package oms.mmc.app.eightcharacters.pay;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.velviria.talvavan.plugin.talvavan_database.control.iml.OrderDbCotroller;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import java.util.List;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.compent.LibBaZiPayManager;
import oms.mmc.app.eightcharacters.tools.BaZiDateUtils;

public class ContactOrderMap {

    /**
     * Rows follow the query methods: 0 holds two finance items, 1 holds four relationship items, 2
     * career, 3 health, 4 BaZiMingGong, 5 ShiShen and 6 DaYunLianNian; each row of serveItem must
     * be no longer than the matching row here, or the constructor's default branch indexes past
     * it.
     */
    private boolean[][] fenXiTab = {
            {false,false},
            {false,false,false,false},
            {false},
            {false},
            {false},
            {false},
            {false}
    };

    private boolean isBuy2018nian;
    private boolean isBuy2019nian;
    /**
     * Stays null until the first bazi_month order is seen, which is why isBuyLiuYue checks for
     * null before indexing.
     */
    private boolean[][] isBuyLiuYue;


    public ContactOrderMap(ContactWrapper contact) {
        List<OrderWrapper> list = OrderDbCotroller.getInstance(BaseApplication.getInstance()).load(contact.getContactId());
        Gson g = new Gson();
        for (OrderWrapper o : list) {
            // Each loaded order is written to the log as JSON at error level.
            Log.e("日志", g.toJson(o));
            String service = o.getService();
            if (service == null || TextUtils.isEmpty(service)) continue;
            switch (service) {
                case "bazi_month":
                    String month = o.getExtendInfo();
                    if (isBuyLiuYue == null) {
                        isBuyLiuYue = new boolean[2][12];
                    }
                    // Any extendInfo not containing "2018", null included, is tried against the
                    // 2019 months; a null value matches none of them because equals(null) is
                    // false.
                    if (month != null && month.contains("2018")) {
                        for (int i = 0; i < isBuyLiuYue[0].length; i++) {
                            String monthDate = BaZiDateUtils.getData(2018, i + 1);
                            // A month is marked only when extendInfo equals the exact string
                            // BaZiDateUtils.getData returns for that year and month, so any other
                            // formatting leaves it unset.
                            if (monthDate.equals(month)) {
                                isBuyLiuYue[0][i] = true;
                            }
                        }
                    } else {
                        for (int i = 0; i < isBuyLiuYue[1].length; i++) {
                            String monthDate = BaZiDateUtils.getData(2019, i + 1);
                            if (monthDate.equals(month)) {
                                isBuyLiuYue[1][i] = true;
                            }
                        }
                    }
                    break;
                case "bazi_year":
                    String year = o.getExtendInfo();
                    if (year == null) {
                        Log.e("日志", "订单年份为空");
                    } else {
                        // Year strings other than "2018" and "2019" are ignored.
                        switch (year) {
                            case "2018":
                                isBuy2018nian = true;
                                break;
                            case "2019":
                                isBuy2019nian = true;
                                break;
                        }
                    }
                    break;
                default:
                    // Every cell whose serveItem entry equals the service is set, so a service
                    // listed in two cells marks both; a service found nowhere is silently dropped.
                    for (int i = 0; i < LibBaZiPayManager.serveItem.length; i++) {
                        for (int j = 0; j < LibBaZiPayManager.serveItem[i].length; j++) {
                            if (LibBaZiPayManager.serveItem[i][j].equals(service)) {
                                fenXiTab[i][j] = true;
                            }
                        }
                    }
                    break;
            }
        }
    }

    public boolean isBuyCaiYunFenXiAll() {
        return fenXiTab[0][0] && fenXiTab[0][1];
    }

    public boolean isBuyCaiYunFenXiYuCe() {
        return fenXiTab[0][0];
    }

    public boolean isBuyCaiYunFenXiLiCai() {
        return fenXiTab[0][1];
    }

    public boolean isBuyHunLianAll() {
        return fenXiTab[1][0] && fenXiTab[1][1] && fenXiTab[1][2] && fenXiTab[1][3];
    }

    public boolean isBuyHunLianQingGanFenXi() {
        return fenXiTab[1][0];
    }

    public boolean isBuyHunLianGanQingFaZhan() {
        return fenXiTab[1][1];
    }

    public boolean isBuyHunLianLianAiShiJi() {
        return fenXiTab[1][2];
    }

    public boolean isBuyHunLianHunYinShiJi() {
        return fenXiTab[1][3];
    }

    public boolean isBuyShiYeFenXi() {
        return fenXiTab[2][0];
    }

    public boolean isBuyJianKangYangSheng() {
        return fenXiTab[3][0];
    }

    public boolean isBuyShiShenXiangJie() {
        return fenXiTab[5][0];
    }

    public boolean isBuyDaYunLianNian() {
        return fenXiTab[6][0];
    }

    public boolean isBuyBaZiMingGong() {
        return fenXiTab[4][0];
    }

    /**
     * Any year other than 2018 is answered with the 2019 flag, so isBuyMeiNian(2020) returns the
     * 2019 result.
     */
    public boolean isBuyMeiNian(int year) {
        if (year == 2018) {
            return isBuy2018nian;
        }
        return isBuy2019nian;
    }

    /**
     * DaYunLianNian (row 6) is not required here, only rows 0 to 5.
     */
    public boolean isBuyFenXiTabAll() {
        return isBuyCaiYunFenXiAll() && isBuyHunLianAll() && isBuyShiYeFenXi() && isBuyJianKangYangSheng() && isBuyBaZiMingGong() && isBuyShiShenXiangJie();
    }

    /**
     * True when any item in rows 0 to 3 has been bought; the next method checks exactly the same
     * set.
     */
    public boolean isBuyOneOfFenXiTab() {
        return isBuyCaiYunFenXiLiCai() || isBuyCaiYunFenXiYuCe() || isBuyHunLianHunYinShiJi() || isBuyHunLianLianAiShiJi() || isBuyHunLianGanQingFaZhan() || isBuyHunLianQingGanFenXi() || isBuyShiYeFenXi() || isBuyJianKangYangSheng();
    }

    public boolean isBuyOneOfFourFenXiTab() {
        return isBuyCaiYunFenXiLiCai() || isBuyCaiYunFenXiYuCe() || isBuyHunLianHunYinShiJi() || isBuyHunLianLianAiShiJi() || isBuyHunLianGanQingFaZhan() || isBuyHunLianQingGanFenXi() || isBuyShiYeFenXi() || isBuyJianKangYangSheng();
    }

    public boolean isBuyOneOfTwoFenXiTab() {
        return isBuyBaZiMingGong() || isBuyShiShenXiangJie();
    }

    /**
     * The year argument is a row index, 0 for 2018 and 1 for 2019, not a calendar year; month runs
     * 1 to 12 and is shifted to a 0-based column, and anything out of range returns false.
     */
    public boolean isBuyLiuYue(int year, int month) {
        if (isBuyLiuYue != null && year < 2 && month <= 12 && month >= 1 && year >= 0) {
            return isBuyLiuYue[year][month - 1];
        }
        return false;
    }

    public boolean isHaspay() {
        return isBuy2018nian || isBuy2019nian || isHasLiuYue()||isBuyOneOfFenXiTab()||isBuyDaYunLianNian()||isBuyBaZiMingGong()||isBuyShiShenXiangJie();
    }


    /**
     * Scans both year rows and stops at the first bought month.
     */
    private boolean isHasLiuYue() {
        boolean havePay = false;
        loop:
        for (int i = 0; i < 2; i++) {
            for (int j = 1; j <= 12; j++) {
                if (isBuyLiuYue(i, j)) {
                    havePay = true;
                    break loop;
                }
            }
        }
        return havePay;
    }

    public boolean isHasLiuYue18(){
        boolean havePay = false;
        loop:
            for ( int j = 1; j <= 12; j++) {
                if (isBuyLiuYue(0, j)) {
                    havePay = true;
                    break loop;
                }
            }
        return havePay;
    }
    public boolean isHasLiuYue19(){
        boolean havePay = false;
        loop:
        for ( int j = 1; j <= 12; j++) {
            if (isBuyLiuYue(1, j)) {
                havePay = true;
                break loop;
            }
        }
        return havePay;
    }

    /**
     * 是否可生成全盘
     */
    public  boolean isQuanPan(){
        // For example, buying one finance item, ShiShen and the 2019 year order satisfies all
        // three parts.
        return isBuyOneOfFourFenXiTab() && isBuyOneOfTwoFenXiTab() && (isBuyDaYunLianNian()||isBuyMeiNian(2019));
    }
}
