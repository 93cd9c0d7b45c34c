/*
 * Holds a global debug flag that is off until some code sets it.
 */
package oms.mmc.util;

/**
 * 调试开关
 */
public class DebugConfig {

    public static boolean isDebug = false;
}
