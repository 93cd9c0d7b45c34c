/*
 * Supplies NameRepository objects. The create method returns one shared factory, built lazily
 * through the holder class, while get builds a new repository on every call.
 */
package oms.mmc.liba_name.repository;

import dagger.internal.Factory;

public final class NameRepository_Factory implements Factory<NameRepository> {
  @Override
  public NameRepository get() {
    return newInstance();
  }

  public static NameRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NameRepository newInstance() {
    return new NameRepository();
  }

  private static final class InstanceHolder {
    private static final NameRepository_Factory INSTANCE = new NameRepository_Factory();
  }
}
