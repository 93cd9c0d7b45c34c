/*
 * Builds a HuangLi for 1 a.m. on 20 June 2015 with default settings. It then times one getFeast
 * call with every festival category enabled and prints each returned Feast, writing start and end
 * markers and the elapsed milliseconds to standard error.
 */
package com.velviria.feast;

import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.alg.huangli.core.HuangLiFactory;
import com.velviria.feast.core.Feast;
import com.velviria.feast.core.FeastFactory;

import java.util.Calendar;
import java.util.List;

public class FeastTest {
    public static void main(String args[]){
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, 2015);
        // Calendar months are zero-based, so 5 selects June; clear() beforehand leaves unset
        // fields such as milliseconds at zero.
        calendar.set(Calendar.MONTH, 5);
        calendar.set(Calendar.DAY_OF_MONTH, 20);
        calendar.set(Calendar.HOUR_OF_DAY, 1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND,0);
        HuangLi huangliData = HuangLiFactory.getInstance(0, null).getHuangLi(calendar, HuangLiFactory.getDefaultSettings());
        long start = System.currentTimeMillis();
        System.err.println("begin");
        List<Feast> e = FeastFactory.getInstance(0, 0).getFeast(huangliData, FeastFactory.getDefaultFullOptions());
        for(Feast feast: e){
            System.out.println("[feast] " + feast.toString());
        }
        long end = System.currentTimeMillis();
        System.err.println("end, total="+ (end-start));

    }
}
