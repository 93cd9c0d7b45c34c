/*
 * Turns the user's stored language choice and the system locale into 0-based resource codes and
 * Locale objects. getResConfigCode uses a known stored choice from PreferenceUtils and otherwise
 * falls back to getLanguageCodeDefautl, which reads the locale in the context's configuration.
 * getHuangliResConfigCode and isEn are built on that code. updateResConfig applies a locale to the
 * context's resources and then calls UITService.requestUpdate. Every method is static and reads
 * state only from the context and preferences.
 */
package oms.mmc.plug.widget.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.velviria.core.log.LG;
import com.velviria.core.uit.service.UITService;

import java.util.Locale;

import oms.mmc.plug.widget.data.CommonData;
import oms.mmc.plug.widget.pref.PreferenceUtils;

public class LanguageUtils implements CommonData {

    public static final int AUTO = 0;  //自动
    public static final int ZH_CN = 1;
    public static final int ZH_HK = 2;
    public static final int ZH_TW = 3;
    public static final int EN = 4;

    /**
     * 根据系统语言获取code
     * 0 表示简体；1 表示繁体；2 表示英文
     *
     * @param context Context
     * @return code
     */
    public static int getLanguageCodeDefautl(Context context) {
        // Every zh locale other than zh_CN, including zh_HK, zh_TW and zh with no country, gives
        // 1. Any other language gives 2, so the en branch and the fallback return the same value.
        // Example: zh_SG gives 1 and fr_FR gives 2.
        Locale locale = context.getResources().getConfiguration().locale;
        String country = locale.getCountry();
        String language = locale.getLanguage();
        if (language.equalsIgnoreCase("zh")) {
            if ("CN".equals(country)) {
                return 0;
            } else if ("HK".equals(country) || "TW".equals(country)) {
                return 1;
            }
            return 1;
        } else if (language.equals("en")) {
            return 2;
        }
        return 2;
    }

    /**
     * 获取系统默认语言code（code从1开始）
     *
     * @param context Context
     * @return code
     */
    public static int getDefaultLanguageCode(Context context) {
        // Shifts the 0-based system code up by one, so zh_CN gives 1 and the result is never 0,
        // the value of AUTO.
        return getLanguageCodeDefautl(context) + 1;
    }

    /**
     * 获取用户有设置的语言code
     *
     * @param ctx Context
     * @return code，如果没有设置，返回0
     */
    public static int getLanguageCode(Context ctx) {
        return PreferenceUtils.getLanguage(ctx);
    }

    /**
     * 获取黄历语言code
     *
     * @param ctx Context
     * @return code
     */
    public static int getHuangliResConfigCode(Context ctx) {
        int configCode = getResConfigCode(ctx);
        // Folds code 2 into 1: 0 stays 0, while 1 and 2 both become 1. Inputs range from 0 to 2,
        // so the result is only ever 0 or 1.
        if (configCode >= 2) {
            configCode -= 1;
        }
        return configCode;
    }

    /**
     * 根据系统语言和用户设置 获取 code
     * 0 表示简体；1 表示繁体；2 表示英文
     *
     * @param ctx Context
     * @return code
     */
    public static int getResConfigCode(Context ctx) {
        int languageCode = getLanguageCode(ctx);
        LG.i("[LanguageCode] languageCode:" + languageCode);
        int code;
        // Stored codes 1 to 3 map directly to 0 to 2. Any other stored value, AUTO or not, falls
        // through to the system locale.
        if (ZH_CN == languageCode) {
            code = 0;
        } else if (ZH_HK == languageCode) {
            code = 1;
        } else if (ZH_TW == languageCode) {
            code = 2;
        } else {
            // 自动 根据语言来设置
            code = getLanguageCodeDefautl(ctx);
        }
        return code;
    }

    /**
     * 获取用户设置对应的locale
     *
     * @param ctx Context
     * @return Locale
     */
    public static Locale getResLocal(Context ctx) {
        int languageCode = getLanguageCode(ctx);
        return getLocale(languageCode);
    }

    public static Locale getLocale(int languageCode) {
        Locale curr;
        // Any value outside 1 to 3 returns the JVM default locale, not the locale in the
        // resources' configuration.
        if (ZH_CN == languageCode) {
            curr = Locale.SIMPLIFIED_CHINESE;
        } else if (ZH_HK == languageCode) {
            curr = Locale.TRADITIONAL_CHINESE;
        } else if (ZH_TW == languageCode) {
            curr = Locale.ENGLISH;
        } else {
            // 自动 根据语言来设置
            curr = Locale.getDefault();
        }
        return curr;
    }

    public static boolean isEn(Context ctx) {
        int config = getResConfigCode(ctx);
        // True whenever getResConfigCode yields 2, whether that comes from the stored choice or
        // from a non-Chinese system locale.
        if (config == 2) {
            return true;
        }
        return false;
    }

    /**
     * 更新黄历语言
     *
     * @param cxt    Context
     * @param locale locale
     */
    public static void updateResConfig(Context cxt, Locale locale) {
        // The resources are updated before the notify call, so anything that call triggers reads
        // the new locale.
        Configuration conf = new Configuration();
        conf.locale = locale;
        Resources res = cxt.getResources();
        res.updateConfiguration(conf, null);
        notifyResConfigChanged(cxt);
    }

    /**
     * 通知UIT服务数据发生了变化
     *
     * @param cxt Context
     */
    private static void notifyResConfigChanged(Context cxt) {
        UITService.requestUpdate(cxt);
    }

    /**
     * 获取locale
     *
     * @param mContext Context
     * @return String
     */
    public static String getLocaleParam(Context mContext) {
        Locale locale = mContext.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // The country is appended only when it is non-empty. For example, zh with CN gives
        // "zh_CN", and en with no country gives "en".
        StringBuilder builder = new StringBuilder().append(language);
        builder.append(TextUtils.isEmpty(country) ? "" : "_" + country);
        return builder.toString();
    }
}
