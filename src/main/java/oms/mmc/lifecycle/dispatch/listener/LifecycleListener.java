package oms.mmc.lifecycle.dispatch.listener;

/**
 * 监听器的基础接口
 */
public interface LifecycleListener {
}
