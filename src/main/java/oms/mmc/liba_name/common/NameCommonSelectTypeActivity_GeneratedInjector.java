/*
 * Declares the one method that injects dependencies into a NameCommonSelectTypeActivity.
 */
package oms.mmc.liba_name.common;

public interface NameCommonSelectTypeActivity_GeneratedInjector {
  void injectNameCommonSelectTypeActivity(NameCommonSelectTypeActivity nameCommonSelectTypeActivity);
}
