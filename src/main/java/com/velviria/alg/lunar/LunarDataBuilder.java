/*
 * Implements ILunarDataListener by handing out entries from Lunar's static name tables. Each
 * positional getter indexes its array directly, so a position outside the table throws
 * ArrayIndexOutOfBoundsException.
 */
package com.velviria.alg.lunar;

public class LunarDataBuilder implements ILunarDataListener {


    @Override
    public String gan(int position) {
        return Lunar.DATA_GAN[position];
    }

    @Override
    public String zhi(int position) {
        return Lunar.DATA_ZHI[position];
    }

    /**
     * Returns Lunar's own array reference, so a caller that writes into it changes the shared
     * table seen by every other caller.
     */
    @Override
    public String[] monthLeap() {
        return Lunar.DATA_MOTH_LEAP;
    }

    @Override
    public String[] monthLunar() {
        return Lunar.DATA_MOTH_LUNAR;
    }

    @Override
    public String dayLunar(int position) {
        return Lunar.DATA_DAYS[position];
    }

    @Override
    public String shiChen(int position) {
        return Lunar.DATA_SHI[position];
    }

    @Override
    public String animals(int position) {
        return Lunar.DATA_ANIMALS[position];
    }

    @Override
    public String naYin(int position) {
        return Lunar.DATA_NAYIIN[position];
    }

    @Override
    public String riGanWuXing(int position) {
        return Lunar.DATA_RIGANWUXING[position];
    }

    @Override
    public String riZhiWuXing(int position) {
        return Lunar.DATA_RIZHIWUXING[position];
    }

    @Override
    public String jieQi(int position) {
        return Lunar.DATA_JIEQI[position];
    }
}
