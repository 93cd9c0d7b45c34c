/*
 * Supplies the word for each calendar index that the Lunar helpers look up, so an app can swap the
 * built-in text for its own; the position ranges follow Lunar's arrays.
 */
package com.velviria.alg.lunar;

/**
 * 农历、干支等文字的来源。{@link LunarDataBuilder} 给出内置的简体文字，应用可以从资源读取。
 */
public interface ILunarDataListener {

    String gan(int position);

    String zhi(int position);

    String[] monthLeap();

    String[] monthLunar();

    String dayLunar(int position);

    String shiChen(int position);

    String animals(int position);

    String naYin(int position);

    String riGanWuXing(int position);

    String riZhiWuXing(int position);

    String jieQi(int position);
}
