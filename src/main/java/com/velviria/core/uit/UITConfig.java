package com.velviria.core.uit;

/**
 * UIT 服务的配置
 */
public class UITConfig {

    /**
     * 为 true 时输出调试日志
     */
    public static boolean isDebug = false;
}
