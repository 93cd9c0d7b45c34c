/*
 * Builds MainViewModel from a PayRepository, a NameRepository and a SavedStateHandle, each held
 * behind a Provider so the values are fetched only when a ViewModel is built.
 */
package oms.mmc.liba_home.main;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import oms.mmc.liba_name.repository.NameRepository;
import oms.mmc.liba_pay.repository.PayRepository;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<PayRepository> payRepositoryProvider;

  private final Provider<NameRepository> nameRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateProvider;

  public MainViewModel_Factory(Provider<PayRepository> payRepositoryProvider,
      Provider<NameRepository> nameRepositoryProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    this.payRepositoryProvider = payRepositoryProvider;
    this.nameRepositoryProvider = nameRepositoryProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public MainViewModel get() {
    // The providers are asked in argument order on every call, so each get yields a new
    // MainViewModel; sharing of the repositories depends on how their providers are scoped.
    return newInstance(payRepositoryProvider.get(), nameRepositoryProvider.get(), savedStateProvider.get());
  }

  /**
   * Unlike the no-argument factories, this returns a new factory on each call, because each one
   * captures these three providers.
   */
  public static MainViewModel_Factory create(Provider<PayRepository> payRepositoryProvider,
      Provider<NameRepository> nameRepositoryProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    return new MainViewModel_Factory(payRepositoryProvider, nameRepositoryProvider, savedStateProvider);
  }

  public static MainViewModel newInstance(PayRepository payRepository,
      NameRepository nameRepository, SavedStateHandle savedState) {
    return new MainViewModel(payRepository, nameRepository, savedState);
  }
}
