/*
 * Shared names, so readers and writers of these settings agree on file and key.
 */
package oms.mmc.fortunetelling.independent.ziwei.util;

/**
 * 紫微设置的存储名与键名
 */
public class PrefsKeys {
    public static final String PREFS_NAME = "ziwei_settings";
    public static final String KEY_STATUS = "status";
}
