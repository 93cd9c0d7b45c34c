/*
 * Exposes the true key marker for NameViewModel as a Factory<Boolean>, delegating to
 * KeyModule.provide and autoboxing the result.
 */
package oms.mmc.liba_home.name;

import dagger.internal.Factory;

public final class NameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NameViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created on the first create call and shared by every later call, since the holder class
     * initializes only once.
     */
    private static final NameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
