/*
 * Declares the hook an injector component calls to inject a MainTabMineFragment.
 */
package oms.mmc.liba_home.mine;

public interface MainTabMineFragment_GeneratedInjector {
  void injectMainTabMineFragment(MainTabMineFragment mainTabMineFragment);
}
