package oms.mmc.android.fast.framwork.config.base;

/**
 * A configuration that ConfigFactory creates once per class. It has no methods: it only bounds
 * ConfigFactory.create's type parameter.
 */
public interface IConfig {
}
