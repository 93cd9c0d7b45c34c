/*
 * Sets a stored flag once LaunchHelper can resolve a launch intent for the other app.
 */
package oms.mmc.plug.widget.helper;

import android.content.Context;
import android.content.Intent;

import oms.mmc.plug.widget.pref.PreferenceUtils;
import oms.mmc.plug.widget.util.LaunchHelper;

public class UmengHelper {

    /** 数理应用安装的记录标记 */
    private static String SHULIINSTALL = "installshuli";
    /** 数理应用已安装且尚未记录时，保存记录 */
    public static void installShuLiCount(Context context) {
        boolean isStartShuli = PreferenceUtils.getDefaultBoolean(context, SHULIINSTALL);
        Intent crmIntent = LaunchHelper.getShuLiIntent(context);
        // The flag is only ever set to true; nothing here clears it if the app is later removed.
        if (!isStartShuli && crmIntent != null) {
            PreferenceUtils.setBoolean(context, SHULIINSTALL, true);
        }
    }
}
