/*
 * Declares the hook that fills a SuperSelectSearchingActivity's injected fields.
 */
package oms.mmc.liba_name.function.superselect;

public interface SuperSelectSearchingActivity_GeneratedInjector {
  void injectSuperSelectSearchingActivity(SuperSelectSearchingActivity superSelectSearchingActivity);
}
