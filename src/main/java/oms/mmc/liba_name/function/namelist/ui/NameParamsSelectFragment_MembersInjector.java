/*
 * Fills the nameRepository field of a NameParamsSelectFragment from a Provider of NameRepository.
 * The constructor, or create, stores the provider. Each call to injectMembers then asks that
 * provider for a repository and passes it to the static injectNameRepository, which assigns the
 * field directly.
 */
package oms.mmc.liba_name.function.namelist.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import oms.mmc.liba_name.repository.NameRepository;

public final class NameParamsSelectFragment_MembersInjector implements MembersInjector<NameParamsSelectFragment> {
  private final Provider<NameRepository> nameRepositoryProvider;

  public NameParamsSelectFragment_MembersInjector(Provider<NameRepository> nameRepositoryProvider) {
    this.nameRepositoryProvider = nameRepositoryProvider;
  }

  public static MembersInjector<NameParamsSelectFragment> create(
      Provider<NameRepository> nameRepositoryProvider) {
    return new NameParamsSelectFragment_MembersInjector(nameRepositoryProvider);
  }

  @Override
  public void injectMembers(NameParamsSelectFragment instance) {
    injectNameRepository(instance, nameRepositoryProvider.get());
  }

  public static void injectNameRepository(NameParamsSelectFragment instance,
      NameRepository nameRepository) {
    // A direct assignment only compiles while nameRepository stays visible from this package, so
    // making it private would break injection.
    instance.nameRepository = nameRepository;
  }
}
