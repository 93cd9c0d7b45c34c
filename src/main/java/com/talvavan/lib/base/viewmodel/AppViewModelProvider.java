/*
 * Process-wide singleton that hands out ViewModelProviders scoped to the application. ViewModels
 * obtained through it are therefore shared by every screen. init must run first, and the
 * application passed to it is also the ViewModelStoreOwner. Each later getAppViewModelProvider
 * call builds a provider over that one store, using a cached AndroidViewModelFactory.
 */
package com.talvavan.lib.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStoreOwner;

import com.talvavan.lib.base.BaseApplication;

/**
 * @descreption:获取全局vmProvider 需要在application 中调用init
 * */
public class AppViewModelProvider{
  private ViewModelStoreOwner mViewModelStoreOwner;
  private Factory mFactory;
  private Application mApplication;

  public static AppViewModelProvider getInstance(){
    return SingleHolder.INSTANCE;
  }

  /**
   * The holder class creates the instance lazily and thread-safely through class initialization.
   */
  private static final class SingleHolder{
    private static final AppViewModelProvider INSTANCE = new AppViewModelProvider();
  }

  private AppViewModelProvider() {
  }

  public void init(@NonNull BaseApplication mApplication) {
    this.mApplication = mApplication;
    this.mViewModelStoreOwner = mApplication;
  }

  public ViewModelProvider getAppViewModelProvider() {
    // Calling this before init fails fast instead of building a provider with no store.
    if (mApplication == null || mViewModelStoreOwner == null) {
      throw new IllegalStateException("Your AppViewModelProvider is not init success.");
    }

    // Each call returns a new provider, but all of them read the same store, so the same ViewModel
    // class returns the same instance.
    return new ViewModelProvider(mViewModelStoreOwner, getAppFactory(mApplication));
  }

  private Factory getAppFactory(Application application) {
    if (mFactory == null) {
      mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
    }
    return mFactory;
  }
}
