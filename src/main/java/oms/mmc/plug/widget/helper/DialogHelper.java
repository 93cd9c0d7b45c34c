/*
 * Decides whether to show the rating prompt. It returns false once the user has rated, and
 * otherwise returns true at most once per calendar day.
 */
package oms.mmc.plug.widget.helper;

import android.content.Context;

import oms.mmc.plug.widget.pref.PreferenceUtils;
import oms.mmc.plug.widget.util.TimeUtils;

/**
 * 所有生成到对话框的情况
 */
public class DialogHelper {
    /**
     * These preference keys are public and not final, so other code can read them or reassign
     * them.
     */
    public static String ALC_FIRST_USE = "alc_first_use";
    public static String ALC_IS_PINGFENG = "alc_guide_pingfeng";
    public static String ALC_IS_SAMETODAY = "alc_same_today";
    public static String ALC_IS_SHOW_STEPS = "alc_show_steps";

    public static boolean isShowPingFenDialog(Context mContext) {
        boolean isPinFen = PreferenceUtils.getBoolean(mContext, ALC_IS_PINGFENG);//用户是否已评分
        if (isPinFen) {
            return false;
        } else {
            //还要判断今天是否执行过
            long nowTime = System.currentTimeMillis() / 1000;
            // The current time is turned into seconds and formatted as "yyyyMMdd", so the check
            // below is a plain string compare of day stamps.
            String nowDate = TimeUtils.timestamp2Str(nowTime, "yyyyMMdd");
            String sameDay = PreferenceUtils.getString(mContext, ALC_IS_SAMETODAY);
            if (nowDate.equals(sameDay)) {
                return false;
            } else {
                //更新今天的记录
                PreferenceUtils.setString(mContext, ALC_IS_SAMETODAY, nowDate);
                return true;
            }
        }
    }
}
