/*
 * Declares the hook an injector component calls to inject a ShiCiQiMingMainActivity.
 */
package oms.mmc.liba_home.main;

public interface ShiCiQiMingMainActivity_GeneratedInjector {
  void injectShiCiQiMingMainActivity(ShiCiQiMingMainActivity shiCiQiMingMainActivity);
}
