package core.common.base.log;

import oms.mmc.util.L;

/**
 * 日志，交给 {@link L}：Debug 时输出到 logcat
 */
public class Logger {

    public static void log(String msg) {
        L.d(msg);
    }
}
