/*
 * Creates NamePopularListViewModel instances for Dagger from a stored Provider of NameRepository.
 * Every get call pulls a repository from the provider and builds a new view model through
 * newInstance. create only wraps the provider, and newInstance can be called on its own when a
 * repository is already in hand.
 */
package oms.mmc.liba_name.function.popular.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import oms.mmc.liba_name.repository.NameRepository;

public final class NamePopularListViewModel_Factory implements Factory<NamePopularListViewModel> {
  private final Provider<NameRepository> nameRepositoryProvider;

  public NamePopularListViewModel_Factory(Provider<NameRepository> nameRepositoryProvider) {
    this.nameRepositoryProvider = nameRepositoryProvider;
  }

  @Override
  public NamePopularListViewModel get() {
    return newInstance(nameRepositoryProvider.get());
  }

  public static NamePopularListViewModel_Factory create(
      Provider<NameRepository> nameRepositoryProvider) {
    return new NamePopularListViewModel_Factory(nameRepositoryProvider);
  }

  public static NamePopularListViewModel newInstance(NameRepository nameRepository) {
    return new NamePopularListViewModel(nameRepository);
  }
}
