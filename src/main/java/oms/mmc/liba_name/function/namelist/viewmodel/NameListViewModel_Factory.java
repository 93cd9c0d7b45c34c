/*
 * Builds NameListViewModel objects for Dagger. get takes a NameRepository from the stored provider
 * on every call and hands it to newInstance, so each call yields a new view model. create wraps a
 * provider, and newInstance lets a caller that already holds a repository build one directly.
 */
package oms.mmc.liba_name.function.namelist.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import oms.mmc.liba_name.repository.NameRepository;

public final class NameListViewModel_Factory implements Factory<NameListViewModel> {
  private final Provider<NameRepository> nameRepositoryProvider;

  public NameListViewModel_Factory(Provider<NameRepository> nameRepositoryProvider) {
    this.nameRepositoryProvider = nameRepositoryProvider;
  }

  @Override
  public NameListViewModel get() {
    return newInstance(nameRepositoryProvider.get());
  }

  public static NameListViewModel_Factory create(Provider<NameRepository> nameRepositoryProvider) {
    return new NameListViewModel_Factory(nameRepositoryProvider);
  }

  public static NameListViewModel newInstance(NameRepository nameRepository) {
    return new NameListViewModel(nameRepository);
  }
}
