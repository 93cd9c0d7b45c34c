package com.talvavan.lib.base.ui;

import dagger.internal.Factory;

/**
 * The factory of BaseUiShowInfoHelper's @Inject constructor; newInstance builds a new helper each
 * call, as the base screens take one each.
 */
public final class BaseUiShowInfoHelper_Factory implements Factory<BaseUiShowInfoHelper> {
  @Override
  public BaseUiShowInfoHelper get() {
    return newInstance();
  }

  public static BaseUiShowInfoHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUiShowInfoHelper newInstance() {
    return new BaseUiShowInfoHelper();
  }

  private static final class InstanceHolder {
    private static final BaseUiShowInfoHelper_Factory INSTANCE = new BaseUiShowInfoHelper_Factory();
  }
}
