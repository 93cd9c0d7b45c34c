/*
 * Sets the nameRepository field of a NickNameListActivity. The injector keeps a Provider of
 * NameRepository from its constructor or create. On each injectMembers call it asks that provider
 * for a fresh value and passes the activity and repository to the static injectNameRepository,
 * which writes the field.
 */
package oms.mmc.liba_name.function.nickname.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import oms.mmc.liba_name.repository.NameRepository;

public final class NickNameListActivity_MembersInjector implements MembersInjector<NickNameListActivity> {
  private final Provider<NameRepository> nameRepositoryProvider;

  public NickNameListActivity_MembersInjector(Provider<NameRepository> nameRepositoryProvider) {
    this.nameRepositoryProvider = nameRepositoryProvider;
  }

  public static MembersInjector<NickNameListActivity> create(
      Provider<NameRepository> nameRepositoryProvider) {
    return new NickNameListActivity_MembersInjector(nameRepositoryProvider);
  }

  @Override
  public void injectMembers(NickNameListActivity instance) {
    injectNameRepository(instance, nameRepositoryProvider.get());
  }

  public static void injectNameRepository(NickNameListActivity instance,
      NameRepository nameRepository) {
    // This assignment requires nameRepository to be non-private and reachable from this package.
    instance.nameRepository = nameRepository;
  }
}
