/*
 * Picks a language index for the UI. A code saved in preferences wins when it is 1, 2 or 3;
 * otherwise the index comes from the system locale. Both paths return 0, 1 or 2.
 */
package oms.mmc.plug.widget.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import oms.mmc.c.almanac.pref.PreferenceHelper;
import oms.mmc.plug.widget.data.CommonData;
import common.core.base.log.Logger;

/**
 * 判断系统的语言
 */
public class LanguageHelper  implements CommonData
{
    /**
     * 获取保存的语言设置
     */
    public static int getRegionCode(Context context)
    {
    	// Reads the saved language through PreferenceHelper; getLanguageCode treats any code
    	// outside 1..3 as no explicit choice.
    	return PreferenceHelper.getLanguage(context);
    }
    
	/**
	 * 获取系统的语言
	 */
	public static int getLocaleLanguageIndex(Context c) 
	{
    	Configuration config = c.getResources().getConfiguration();
        Locale tempLocale = config.locale;
        String country = tempLocale.getCountry(); 
        String language = tempLocale.getLanguage(); 
        // Chinese with country CN gives 0, and Chinese with any other country, such as TW, gives
        // 1; the language check ignores case but the country check does not.
        if (language.equalsIgnoreCase("zh"))//选择中文
        {
        	if ("CN".equals(country)) {
        		return 0;
        	}
        	return 1;
        }
        else if (language.equals("en"))//选择英语
        {
        	return 2;
        }
        // English and every other language share index 2.
        return 2;
	}

	/**
	 * <h2>获取默认的语言</h2>
	 */
	public static int getLanguageCode(Context c) 
	{
		final int languageCode = getRegionCode(c);
		
		Logger.debug("[LanguageCode] languageCode:" + languageCode);
		// Saved codes 1..3 map to indexes 0..2; anything else falls back to the system locale
		if (1 == languageCode) {
    		return 0;
    	} else if (2 == languageCode) {
    		return 1;
    	} else if (3 == languageCode) {
    		return 2;
    	}
    	return getLocaleLanguageIndex(c);
	}
}
