/*
 * Declares the one method that injects dependencies into a NickNameListActivity.
 */
package oms.mmc.liba_name.function.nickname.ui;

public interface NickNameListActivity_GeneratedInjector {
  void injectNickNameListActivity(NickNameListActivity nickNameListActivity);
}
