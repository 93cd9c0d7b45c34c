/*
 * Opens a named SharedPreferences file in private mode, so only this app can read or write it.
 */
package oms.mmc.plug.widget.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {

	public static SharedPreferences getPrefs(Context c, String prefsFileName) {
		return c.getSharedPreferences(prefsFileName,
				Context.MODE_PRIVATE);
	}
}
