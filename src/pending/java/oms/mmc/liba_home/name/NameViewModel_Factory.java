/*
 * Builds NameViewModel from a NameRepository and a SavedStateHandle, pulling both from their
 * Providers only when get runs.
 */
package oms.mmc.liba_home.name;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import oms.mmc.liba_name.repository.NameRepository;

public final class NameViewModel_Factory implements Factory<NameViewModel> {
  private final Provider<NameRepository> nameRepositoryProvider;

  private final Provider<SavedStateHandle> savedHandleProvider;

  public NameViewModel_Factory(Provider<NameRepository> nameRepositoryProvider,
      Provider<SavedStateHandle> savedHandleProvider) {
    this.nameRepositoryProvider = nameRepositoryProvider;
    this.savedHandleProvider = savedHandleProvider;
  }

  @Override
  public NameViewModel get() {
    // Each call returns a fresh NameViewModel; the repository may be shared or new depending on
    // its provider's scope.
    return newInstance(nameRepositoryProvider.get(), savedHandleProvider.get());
  }

  public static NameViewModel_Factory create(Provider<NameRepository> nameRepositoryProvider,
      Provider<SavedStateHandle> savedHandleProvider) {
    return new NameViewModel_Factory(nameRepositoryProvider, savedHandleProvider);
  }

  /**
   * Direct construction path for callers that already hold both values.
   */
  public static NameViewModel newInstance(NameRepository nameRepository,
      SavedStateHandle savedHandle) {
    return new NameViewModel(nameRepository, savedHandle);
  }
}
