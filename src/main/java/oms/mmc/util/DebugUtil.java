/*
 * A separate global debug flag, off by default and independent of DebugConfig.
 */
package oms.mmc.util;

/**
 * 调试开关
 */
public class DebugUtil {

    public static boolean isDebug = false;
}
