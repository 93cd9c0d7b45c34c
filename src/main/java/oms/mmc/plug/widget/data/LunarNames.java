/*
 * Supplies the lunar algorithm's names from string-array resources. The constructor reads all
 * eleven arrays once from the context's resources. Each interface method then returns one element
 * by index, except the two month methods, which return a whole array. The text therefore follows
 * the resources' locale at the time the object was built.
 */
package oms.mmc.plug.widget.data;

import android.content.Context;
import android.content.res.Resources;

import com.velviria.alg.lunar.ILunarDataListener;

import oms.mmc.plug.widget.modul.R;

/**
 * 从应用资源读出的农历、干支文字
 */
public class LunarNames implements ILunarDataListener {

    private final String[] gan;
    private final String[] zhi;
    private final String[] monthLeap;
    private final String[] monthLunar;
    private final String[] days;
    private final String[] shiChen;
    private final String[] animals;
    private final String[] naYin;
    private final String[] riGanWuXing;
    private final String[] riZhiWuXing;
    private final String[] jieQi;

    /**
     * All lookups happen here, so a missing array resource fails construction with
     * Resources.NotFoundException rather than failing a later call.
     */
    public LunarNames(Context context) {
        Resources res = context.getResources();
        gan = res.getStringArray(R.array.oms_mmc_tian_gan);
        zhi = res.getStringArray(R.array.oms_mmc_di_zhi);
        monthLeap = res.getStringArray(R.array.oms_mmc_leap_month);
        monthLunar = res.getStringArray(R.array.oms_mmc_lunar_month);
        days = res.getStringArray(R.array.oms_mmc_lunar_day);
        shiChen = res.getStringArray(R.array.oms_mmc_time);
        animals = res.getStringArray(R.array.oms_mmc_animals);
        naYin = res.getStringArray(R.array.oms_mmc_nayin_wuxing);
        riGanWuXing = res.getStringArray(R.array.oms_mmc_rigan_wuxing);
        riZhiWuXing = res.getStringArray(R.array.oms_mmc_rizhi_wuxing);
        jieQi = res.getStringArray(R.array.oms_mmc_jieqi);
    }

    @Override
    public String gan(int position) {
        // The index goes straight to the array, so a value outside its size throws
        // ArrayIndexOutOfBoundsException; the same holds for every lookup below.
        return gan[position];
    }

    @Override
    public String zhi(int position) {
        return zhi[position];
    }

    @Override
    public String[] monthLeap() {
        // The stored array itself is returned, so a caller that writes into it changes what later
        // calls return.
        return monthLeap;
    }

    @Override
    public String[] monthLunar() {
        return monthLunar;
    }

    @Override
    public String dayLunar(int position) {
        return days[position];
    }

    @Override
    public String shiChen(int position) {
        return shiChen[position];
    }

    @Override
    public String animals(int position) {
        return animals[position];
    }

    @Override
    public String naYin(int position) {
        return naYin[position];
    }

    @Override
    public String riGanWuXing(int position) {
        return riGanWuXing[position];
    }

    @Override
    public String riZhiWuXing(int position) {
        return riZhiWuXing[position];
    }

    @Override
    public String jieQi(int position) {
        return jieQi[position];
    }
}
