/*
 * Settings are read from and written to a private SharedPreferences file named "alc_preference".
 * Defaults come from the XML resource alc_default_preference. Each typed getter first scans that
 * XML for an item whose key matches and uses the value it finds (or a fallback) as the
 * SharedPreferences default, so a stored value takes precedence over the XML default. Setters
 * write one key and commit it synchronously. The wrappers in the lower half bind fixed keys such
 * as "language", "region", "week_head" and "fontstyle" to the typed accessors, and getTypeface
 * turns the stored font style index into an asset font.
 */
package oms.mmc.plug.widget.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;

import org.xmlpull.v1.XmlPullParser;

import oms.mmc.plug.widget.data.CommonData;
import oms.mmc.plug.widget.modul.R;

public class PreferenceUtils implements CommonData {

    /**
     * Walks the parser event by event until END_DOCUMENT and returns on the first "item" start tag
     * whose key attribute equals key, so later duplicates are never seen. Boolean and Integer
     * values are read from attribute index 1, the second attribute of the tag. String values are
     * read from the attribute named "value". The result is null when no item matches, when type is
     * any other class, or when parsing throws; an item lacking a key attribute also ends the scan
     * this way.
     */
    public static <T> T getDefaultValue(Context context, 
            String key, Class<T> type) {
        T t = null;
        XmlResourceParser parser = context.getResources()
                .getXml(R.xml.alc_default_preference); // 读文件

        try {
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals("item")) {
                        String defKey = parser.getAttributeValue(null, "key");
                        if (defKey.equals(key)) {
                            if (type == Boolean.class) {
                                t = (T)Boolean.valueOf(
                                        parser.getAttributeBooleanValue(1, false));
                                return t;
                            } else if (type == Integer.class) {
                                t = (T)Integer.valueOf(
                                        parser.getAttributeIntValue(1, 0));
                                return t;
                            } else if (type == String.class) {
                                t = (T)String.valueOf(
                                        parser.getAttributeValue(null, "value"));
                                return t;
                            }
                        }
                    }
                    break;
                default:
                    break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so callers only see null and fall back to
            // their own defaults.
            e.printStackTrace();
        } finally {
            // Runs on every exit path, including the early returns inside the loop, so the
            // resource parser is always released.
            parser.close();
        }
        return t;
    }
    /** 得到BooleanDefault的默认值 */
    public static boolean getDefaultBoolean(Context context, String key) {
        // A missing XML entry gives null here, which becomes false below.
        Boolean b = getDefaultValue(context, key, Boolean.class);
        if (b != null) {
            return b.booleanValue();
        }
        return false;
    }
    
    /** 得到IntegerDefault的默认值 */
    public static int getDefaultInt(Context context, String key,
            int id) {
        // When the XML has no entry, the caller's id is returned unchanged as the default.
        Integer i = getDefaultValue(context, key, Integer.class);
        if (i != null) {
            return i.intValue();
        }
       return id;
    }
    
    /** 得到StringDefault的默认值 */
    public static String getDefaultString(Context context, String key) {
        // Null when the key is absent from the XML, so getString then returns null for unset keys.
        String str = getDefaultValue(context, key, String.class);
        if (str != null) {
            return str;
        }
        return null;
    }

    public static int getVersion(Context context) {
        // The version number lives under the literal key "1.0" and reads as 0 until setVersion has
        // stored a value.
        return getSharedPreferences(context).getInt("1.0", 0);
    }

    public static void setVersion(Context context, int version) {
        getSharedPreferences(context).edit()
        .putInt("1.0", version).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        SharedPreferences pref = getSharedPreferences(context);
        // The XML default is parsed again on each read, even when a stored value exists and the
        // default goes unused.
        boolean defValue = getDefaultBoolean(context, key);
        return pref.getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean val) {
        getSharedPreferences(context).edit().putBoolean(key, val).commit();
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences pref = getSharedPreferences(context);
        // An XML default replaces the caller's defValue, so defValue applies only to keys missing
        // from the XML; e.g. getWeekHead passes 1, but if the XML declared week_head as 2, an
        // unset preference would read 2.
        defValue = getDefaultInt(context, key, defValue);
        return pref.getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int val) {
        getSharedPreferences(context).edit().putInt(key, val).commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences pref = getSharedPreferences(context);
        String str = getDefaultString(context, key);
        return pref.getString(key, str);
    }

    public static void setString(Context context, String key, String val) {
        getSharedPreferences(context).edit().putString(key, val).commit();
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        // Every accessor in this class shares this one file, so keys must be unique across all
        // settings.
        return context.getSharedPreferences("alc_preference", Context.MODE_PRIVATE);
    }
    // //////////////////////////////////////////////////
    // 功能性的封装
    // //////////////////////////////////////////////////
    public static boolean getIsFirst(Context context) {
        return getBoolean(context, "first_install");
    }

    public static int getLanguage(Context context) {
        return getInt(context, "language");
    }

    public static void setLanguage(Context context, int language) {
        setInt(context, "language", language);
    }

    public static int getRegion(Context context) {
        Resources rs = context.getResources();
        String str = rs.getString(R.string.alc_version);
        boolean isHuaLang = str.equals("gm");
        // When alc_version equals "gm" the fallback region is 2, otherwise 0; it is used only if
        // neither a stored value nor an XML default exists.
        return getInt(context, "region", isHuaLang ? 2 : 0);
    }
    
	/**
	 * Takes the caller's fallback instead of the resource-based choice made above.
	 */
	public static int getRegion(Context context, int defaultRegion) {
		return getInt(context, "region", defaultRegion);
	}


    public static void setRegion(Context context, int region) {
        setInt(context, "region", region);
    }

    public static boolean getJrInternational(Context context) {
        return getBoolean(context, "huangli_setting_internation");
    }

    public static void setJrInternational(Context context, boolean show) {
        setBoolean(context, "huangli_setting_internation", show);
    }

    public static boolean getJrNative(Context context) {
        return getBoolean(context, "huangli_setting_native");
    }

    public static void setJrNative(Context context, boolean show) {
        setBoolean(context, "huangli_setting_native", show);
    }

    public static boolean getJrTraditional(Context context) {
        return getBoolean(context, "huangli_setting_traditional");
    }

    public static void setJrTraditional(Context context, boolean show) {
        setBoolean(context, "huangli_setting_traditional", show);
    }

    public static boolean getJrJieqi(Context context) {
        return getBoolean(context, "huangli_setting_jieqi");
    }

    public static void setJrJieqi(Context context, boolean show) {
        setBoolean(context, "huangli_setting_jieqi", show);
    }

    public static boolean getJrFojiao(Context context) {
        return getBoolean(context, "huangli_setting_fo");
    }

    public static boolean getJrDaoJiao(Context context) {
        return getBoolean(context, "huangli_setting_dao");
    }

    public static void setJrDaoJiao(Context context, boolean show) {
        setBoolean(context, "huangli_setting_dao", show);
    }

    public static int getWeekHead(Context context) {
        // Stored values are the week-start codes that AlcDialog writes (1, 2 or 7), not spinner
        // positions.
        return getInt(context, "week_head", 1);
    }

    public static void setWeekHead(Context context, int sunday) {
        setInt(context, "week_head", sunday);
    }

    public static void setFontSize(Context context, int fontsize) {
        setInt(context, "fontsize", fontsize);
    }

    public static int getFontSize(Context context) {
        return getInt(context, "fontsize", 0);
    }

    public static void setFontStyle(Context context, int fontstyle) {
        setInt(context, "fontstyle", fontstyle);
    }

    public static int getFontStyle(Context context) {
        return getInt(context, "fontstyle", 0);
    }

    public static Typeface getTypeface(Context context) {
        int sytleid = getFontStyle(context);
        String[] all = context.getResources().getStringArray(R.array.alc_setting_font_path);
        // The stored style index is used directly as an array index, so it must be less than the
        // length of alc_setting_font_path, or the lookup throws.
        return Typeface.createFromAsset(context.getAssets(), all[sytleid]);
    }
}
