package oms.mmc.liba_name.function.popular.viewmodel;

import dagger.internal.Factory;

/**
 * Exposes KeyModule's constant true as a Dagger factory of Boolean. create always hands back the
 * single instance kept in InstanceHolder, which is built when that holder is first touched. get
 * delegates to the static provide, which forwards to the module method.
 */
public final class NamePopularListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NamePopularListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NamePopularListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NamePopularListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NamePopularListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
