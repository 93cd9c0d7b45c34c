/*
 * Declares the hook an injector component calls to inject a NameOldOrderActivity.
 */
package oms.mmc.liba_home.name.oldorder;

public interface NameOldOrderActivity_GeneratedInjector {
  void injectNameOldOrderActivity(NameOldOrderActivity nameOldOrderActivity);
}
