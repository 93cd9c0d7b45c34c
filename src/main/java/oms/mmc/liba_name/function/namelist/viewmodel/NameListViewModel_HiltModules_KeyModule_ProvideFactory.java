/*
 * Supplies the Boolean from KeyModule.provide, and that value is always true. create returns one
 * shared instance. That instance sits in a holder class that the JVM loads on first use. get boxes
 * the result of the static provide on each call.
 */
package oms.mmc.liba_name.function.namelist.viewmodel;

import dagger.internal.Factory;

public final class NameListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NameListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NameListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NameListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NameListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
