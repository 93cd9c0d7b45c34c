/*
 * Produces NameArchiveRecordViewModel objects for Dagger, each backed by a NameRepository. get
 * requests a repository from the provider held since construction and passes it to newInstance,
 * giving a new view model per call. create builds the factory around a provider. newInstance
 * serves callers that supply the repository themselves.
 */
package oms.mmc.liba_name.function.record.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import oms.mmc.liba_name.repository.NameRepository;

public final class NameArchiveRecordViewModel_Factory implements Factory<NameArchiveRecordViewModel> {
  private final Provider<NameRepository> nameRepositoryProvider;

  public NameArchiveRecordViewModel_Factory(Provider<NameRepository> nameRepositoryProvider) {
    this.nameRepositoryProvider = nameRepositoryProvider;
  }

  @Override
  public NameArchiveRecordViewModel get() {
    return newInstance(nameRepositoryProvider.get());
  }

  public static NameArchiveRecordViewModel_Factory create(
      Provider<NameRepository> nameRepositoryProvider) {
    return new NameArchiveRecordViewModel_Factory(nameRepositoryProvider);
  }

  public static NameArchiveRecordViewModel newInstance(NameRepository nameRepository) {
    return new NameArchiveRecordViewModel(nameRepository);
  }
}
