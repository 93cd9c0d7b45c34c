/*
 * Groups the key namespaces for collected performance data as nested interfaces. They cover start
 * time, memory, ANR, crash, network, common parameters, data types and shared-preference keys;
 * none of them declares members here.
 */
package oms.mmc.performance.constant;

public interface QPMParamKey {

    /**
     * 性能数据收集开启时间参数
     */
    interface QPMStartTimeParams {
    }

    /**
     * 内存信息参数
     */
    interface QPMMemoryParams {
    }

    /**
     * ANR参数
     */
    interface QPMANRParams {
    }

    /**
     * 崩溃参数
     */
    interface QPMCrashParams {
    }

    /**
     * 网络参数
     */
    interface QPMNetParams {
    }

    /**
     * 基础参数
     */
    interface QPMCommonParams {
    }

    /**
     * 性能数据类型值
     */
    interface QPMType {
    }

    /**
     * SP 的 key
     */
    interface SpKey {
    }
}
