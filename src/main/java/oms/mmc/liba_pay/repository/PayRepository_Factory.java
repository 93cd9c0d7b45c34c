/*
 * Dagger factory for PayRepository: create returns one shared factory from the lazily loaded
 * InstanceHolder, and get and newInstance each build a new PayRepository that needs no
 * dependencies.
 */
package oms.mmc.liba_pay.repository;

import dagger.internal.Factory;

public final class PayRepository_Factory implements Factory<PayRepository> {
  @Override
  public PayRepository get() {
    return newInstance();
  }

  public static PayRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PayRepository newInstance() {
    return new PayRepository();
  }

  private static final class InstanceHolder {
    private static final PayRepository_Factory INSTANCE = new PayRepository_Factory();
  }
}
