/*
 * Supplies MainRepository through one shared factory; each get call builds a new repository with
 * the no-argument constructor.
 */
package oms.mmc.liba_home.main;

import dagger.internal.Factory;

public final class MainRepository_Factory implements Factory<MainRepository> {
  @Override
  public MainRepository get() {
    return newInstance();
  }

  public static MainRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainRepository newInstance() {
    return new MainRepository();
  }

  /**
   * The holder is initialized on the first create call, so the single factory is built lazily and
   * only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final MainRepository_Factory INSTANCE = new MainRepository_Factory();
  }
}
