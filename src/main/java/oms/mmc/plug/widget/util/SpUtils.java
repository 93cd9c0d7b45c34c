package oms.mmc.plug.widget.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * sp工具类
 */
public class SpUtils {

    private static final String KEY_VERSION = "alc_version";

    /**
     * 是否是第一次打开
     *
     * @param context 上下文
     * @param key     键
     * @return 是否是第一次打开
     */
    public static boolean isFirst(Context context, String key) {
        return isFirst(context, key, true);
    }

    /**
     * 是否是第一次打开
     *
     * @param context  上下文
     * @param key      键
     * @param delValue 默认值
     * @return 是否是第一次打开
     */
    public static boolean isFirst(Context context, String key, boolean delValue) {
        // Uses its own "alc_init_first" file. getFirst and setFirst use the default preferences,
        // so the two families never see each other's flags.
        SharedPreferences sps = context.getSharedPreferences("alc_init_first", Context.MODE_PRIVATE);
        boolean isFirst = sps.getBoolean(key, delValue);
        // Only the first read writes, storing !delValue. With delValue true, the first call
        // returns true and every later call returns false.
        if (isFirst == delValue) {
            // commit() writes synchronously, so the flag is on disk before the value is returned.
            sps.edit().putBoolean(key, !isFirst).commit();
        }
        return isFirst;
    }

    /**
     * 获取默认配置是否为true
     *
     * @param context 上下文
     * @param key     键
     * @return 是否是第一次打开
     */
    public static boolean getFirst(Context context, String key) {
        return getFirst(context, key, true);
    }

    /**
     * 获取默认配置是否为true
     *
     * @param context  上下文
     * @param key      键
     * @param delValue 默认值
     * @return 是否是第一次打开
     */
    public static boolean getFirst(Context context, String key, boolean delValue) {
        // Only reads. The value stays at delValue until setFirst stores false for this key.
        SharedPreferences sps = PreferenceManager.getDefaultSharedPreferences(context);
        boolean isFirst = sps.getBoolean(key, delValue);
        return isFirst;
    }

    /**
     * 设置第一次
     *
     * @param context 上下文
     * @param key     键
     */
    public static void setFirst(Context context, String key) {
        SharedPreferences sps = PreferenceManager.getDefaultSharedPreferences(context);
        sps.edit().putBoolean(key, false).commit();
    }

    /**
     * 获取sp
     *
     * @param context  上下文
     * @param pfrsName 配置文件名称
     */
    public static SharedPreferences getSp(Context context, String pfrsName) {
        return context.getSharedPreferences(pfrsName, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getUserGuide(Context context) {
        return getSp(context, "alc_userguide");
    }

    /**
     * 判断是否是当前版本，主要用于每次版本更新一些数据操作
     *
     * @param sp      配置文件
     * @param version 版本
     * @return 是否是当前版本
     */
    public static boolean isUpdate(SharedPreferences sp, int version) {
        // An sp that has never stored a version reads 0, so any nonzero version counts as not
        // current until setUpdate runs.
        int lastVersion = sp.getInt(KEY_VERSION, 0);
        if (lastVersion == version) {
            return true;
        }
        return false;
    }

    /**
     * 设置版本
     *
     * @param sp      配置文件
     * @param version 版本
     */
    public static void setUpdate(SharedPreferences sp, int version) {
        sp.edit().putInt(KEY_VERSION, version).commit();
    }

    /**
     * 将老sp中的引导标记迁移到新sp
     *
     * @param oldSp  老版sp
     * @param userSp 新版sp
     */
    public static void updateAllOld(SharedPreferences oldSp, SharedPreferences userSp) {
        // Each guide flag found true is removed from oldSp and set true in userSp. Flags that are
        // false or missing are left untouched in both.
        SharedPreferences.Editor oldEditor = oldSp.edit();
        SharedPreferences.Editor userEditor = userSp.edit();

        if (oldSp.getBoolean("key_show_type_guide_0", false)) {
            oldEditor.remove("key_show_type_guide_0");
            userEditor.putBoolean("key_show_type_guide_0", true);
        }
        if (oldSp.getBoolean("key_show_type_guide_1", false)) {
            oldEditor.remove("key_show_type_guide_1");
            userEditor.putBoolean("key_show_type_guide_1", true);
        }
        if (oldSp.getBoolean("key_show_type_guide_2", false)) {
            oldEditor.remove("key_show_type_guide_2");
            userEditor.putBoolean("key_show_type_guide_2", true);
        }
        if (oldSp.getBoolean("key_show_type_guide_3", false)) {
            oldEditor.remove("key_show_type_guide_3");
            userEditor.putBoolean("key_show_type_guide_3", true);
        }
        oldEditor.commit();
        userEditor.commit();

    }
}
