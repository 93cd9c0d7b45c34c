/*
 * Declares the hook an injector component calls to inject a MainTabNameFragment.
 */
package oms.mmc.liba_home.name;

public interface MainTabNameFragment_GeneratedInjector {
  void injectMainTabNameFragment(MainTabNameFragment mainTabNameFragment);
}
