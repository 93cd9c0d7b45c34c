/*
 * Converts Chinese text between simplified and traditional script using the ICU transliterator ids
 * Hans-Hant and Hant-Hans.
 */
package oms.mmc.util;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * 简繁转换，用系统 ICU 的转换规则（Android 10 起才有，之前的系统原样返回）
 */
public class FontConversion {

    public static String simpleToCompl(String text) {
        return transliterate("Hans-Hant", text);
    }

    public static String complToSimple(String text) {
        return transliterate("Hant-Hans", text);
    }

    private static String transliterate(String id, String text) {
        // Null text, and any text on devices below API 29, comes back unchanged, so callers cannot
        // tell whether a conversion happened.
        if (text == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return text;
        }
        return Transliterator.getInstance(id).transliterate(text);
    }
}
