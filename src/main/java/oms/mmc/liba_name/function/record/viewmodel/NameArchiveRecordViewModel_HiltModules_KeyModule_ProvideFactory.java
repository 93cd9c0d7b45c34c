/*
 * Wraps the true value from KeyModule.provide in a Dagger factory of Boolean. create returns the
 * one instance stored in InstanceHolder; the JVM initialises that holder class lazily on its first
 * access. get returns the provide result, boxed, each time it is called.
 */
package oms.mmc.liba_name.function.record.viewmodel;

import dagger.internal.Factory;

public final class NameArchiveRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NameArchiveRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NameArchiveRecordViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NameArchiveRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NameArchiveRecordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
