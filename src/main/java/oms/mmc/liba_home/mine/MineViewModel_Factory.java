/*
 * Builds MineViewModel from a HomeRepository and a SavedStateHandle, each fetched from its
 * Provider when a ViewModel is built rather than when the factory is made.
 */
package oms.mmc.liba_home.mine;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import oms.mmc.liba_home.repository.HomeRepository;

public final class MineViewModel_Factory implements Factory<MineViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateProvider;

  public MineViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public MineViewModel get() {
    // The providers are queried on every get, so each call returns a new MineViewModel; whether
    // the dependencies are shared depends on how those providers are scoped.
    return newInstance(homeRepositoryProvider.get(), savedStateProvider.get());
  }

  public static MineViewModel_Factory create(Provider<HomeRepository> homeRepositoryProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    return new MineViewModel_Factory(homeRepositoryProvider, savedStateProvider);
  }

  /**
   * Lets callers construct the ViewModel directly from ready values, without providers.
   */
  public static MineViewModel newInstance(HomeRepository homeRepository,
      SavedStateHandle savedState) {
    return new MineViewModel(homeRepository, savedState);
  }
}
