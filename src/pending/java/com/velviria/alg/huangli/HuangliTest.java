/*
 * Runs a single timed lookup through HuangLiFactory and prints the result. It builds default full
 * options for argument 1, switches off isYiji and isJixiongshen, requests data for a fixed moment
 * and reports the elapsed milliseconds on standard error.
 */
package com.velviria.alg.huangli;

import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.alg.huangli.core.HuangLiFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HuangliTest {
    public static void main(String[] args) {

        Calendar c = Calendar.getInstance();

        c.clear();
        // Calendar months are zero-based, so 0 is January.
        c.set(2048, 0, 18, 1, 0, 0);

        HuangLiFactory huangli = HuangLiFactory.getInstance(1);

        long st = System.currentTimeMillis();
        System.err.println("test start");

        HuangLiFactory.Options opts = HuangLiFactory.getDefaultFullOptions(1);
        opts.isYiji = false;
        opts.isJixiongshen = false;

        Calendar c2 = Calendar.getInstance();
        // Without clear(), the milliseconds keep the current time's value.
        c2.set(2017, Calendar.SEPTEMBER, 7, 18, 38, 0);
        HuangLi h = huangli.getHuangliData(c2, opts);
        System.out.println(h.toString());

        long et = System.currentTimeMillis();
        System.err.println("test end, total time: " + (et - st));

    }

    private static void printData(HuangLi hdata) {

        System.err.println(hdata.lunarMonth + "-" + hdata.lunarDay + hdata.fujiu2);
    }

    /**
     * Formats epoch milliseconds as a yyyyMMdd date in the default time zone.
     */
    private static String getTimeString(long ls) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        Date d = new Date();
        d.setTime(ls);
        return f.format(d);
    }

    /**
     * Indexes outside 0 to 8 throw ArrayIndexOutOfBoundsException.
     */
    private static String getJinfujingStr(int i) {
        String[] strs = {"妖星", "惑星", "禾刀", "煞贡", "直星", "卜木", "角己", "人专", "立早"};
        return strs[i];

    }
}
