/*
 * Reads and writes almanac widget settings in one private SharedPreferences file, with defaults
 * parsed from a bundled XML resource. Each typed getter goes through getIntOrDefault or
 * getBoolean2, so the result is the stored value if there is one, else the XML item for that key,
 * else the hard-coded fallback. The XML is parsed again on every read, because the default
 * argument is evaluated before the stored value is looked up. Writes go through putInt2 and
 * putBoolean2, which commit synchronously.
 */
package oms.mmc.c.almanac.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import oms.mmc.plug.widget.data.CommonData;
import oms.mmc.plug.widget.modul.R;

public class PreferenceHelper implements CommonData {
    public PreferenceHelper() {
    }

    private static SharedPreferences getPreferences(Context context) {
        // All getters and setters share this one file.
        return context.getSharedPreferences("alc_preference", Context.MODE_PRIVATE);
    }

    // Looks up the default value of the given key in the bundled default preference XML
    public static <T> T readDefaultPreference(Context context, String key, Class<T> cls) {
        // The parser is closed in the finally block however the scan ends.
        XmlResourceParser parser = context.getResources().getXml(R.xml.alc_default_preference);

        try {
            // Event types 1 and 2 are END_DOCUMENT and START_TAG, so the loop walks the tags until
            // the document ends and returns at the first item whose key attribute matches.
            for(int type = parser.getEventType(); type != 1; type = parser.next()) {
                if (type == 2 && parser.getName().equals("item") && parser.getAttributeValue(null, "key").equals(key)) {
                    if (cls == Boolean.class) {
                        // The Boolean and Integer branches read the attribute at index 1, the
                        // tag's second attribute, by position rather than by name, unlike the
                        // String branch, which reads "value".
                        return (T) (Boolean)parser.getAttributeBooleanValue(1, false);
                    }

                    if (cls == Integer.class) {
                        return (T) (Integer)parser.getAttributeIntValue(1, 0);
                    }

                    if (cls == String.class) {
                        return (T) String.valueOf(parser.getAttributeValue(null, "value"));
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during parsing ends the scan and falls through to null.
            e.printStackTrace();
        } finally {
            parser.close();
        }

        // Null is also returned when no item matches or when cls is not Boolean, Integer or
        // String.
        return null;
    }

    public static boolean getBoolean2(Context context, String key) {
        return getPreferences(context).getBoolean(key, getDefaultBoolean(context, key));
    }

    public static boolean getDefaultBoolean(Context context, String key) {
        Boolean value = readDefaultPreference(context, key, Boolean.class);
        if (value != null)
            return value;
        return false;
    }

    public static int getDefaultInt(Context context, String key, int def) {
        Integer value = readDefaultPreference(context, key, Integer.class);
        return value != null ? value : def;
    }

    public static int getFontSize(Context context) {
        return getIntOrDefault(context, "fontsize", 0);
    }

    public static int getFontStyle(Context context) {
        return getIntOrDefault(context, "fontstyle", 0);
    }

    public static int getInt2(Context context, String key) {
        return getIntOrDefault(context, key, 0);
    }

    public static int getIntOrDefault(Context context, String key, int def) {
        // Example: getWeekHead returns 1 with nothing stored and no week_head item in the XML; it
        // returns 2 if the XML item holds 2; a stored value wins over both.
        return getPreferences(context).getInt(key, getDefaultInt(context, key, def));
    }

    public static int getLanguage(Context context) {
        return getInt2(context, "language");
    }

    public static int getRegion(Context context) {
        // The fallback is 2 when alc_version is "gm" and 0 otherwise, and it applies only when
        // there is neither a stored value nor an XML item.
        return getIntOrDefault(context, "region", context.getString(R.string.alc_version).equals("gm") ? 2 : 0);
    }

    public static int getWeekHead(Context context) {
        return getIntOrDefault(context, "week_head", 1);
    }

    public static boolean isDaoEnabled(Context context) {
        return getBoolean2(context, "huangli_setting_dao");
    }

    public static boolean isFoEnabled(Context context) {
        return getBoolean2(context, "huangli_setting_fo");
    }

    public static boolean isInternationalEnabled(Context context) {
        return getBoolean2(context, "huangli_setting_internation");
    }

    public static boolean isNativeEnabled(Context context) {
        return getBoolean2(context, "huangli_setting_native");
    }

    public static boolean isTraditionalEnabled(Context context) {
        return getBoolean2(context, "huangli_setting_traditional");
    }

    public static void putBoolean2(Context context, String key, boolean def) {
        // The parameter named def is the value written, not a default; commit blocks until the
        // write finishes, and its result is ignored.
        getPreferences(context).edit().putBoolean(key, def).commit();
    }

    public static void putInt2(Context context, String key, int def) {
        getPreferences(context).edit().putInt(key, def).commit();
    }

    public static void setFontSize(Context context, int fontSize) {
        putInt2(context, "fontsize", fontSize);
    }

    public static void setFontStyle(Context context, int style) {
        putInt2(context, "fontstyle", style);
    }

    public static void setLanguage(Context context, int lang) {
        putInt2(context, "language", lang);
    }

    public static void setNativeEnabled(Context context, boolean isNative) {
        putBoolean2(context, "huangli_setting_native", isNative);
    }

    public static void setRegion(Context context, int region) {
        putInt2(context, "region", region);
    }

    public static void setWeekHead(Context context, int firstDayOfWeek) {
        putInt2(context, "week_head", firstDayOfWeek);
    }
}
