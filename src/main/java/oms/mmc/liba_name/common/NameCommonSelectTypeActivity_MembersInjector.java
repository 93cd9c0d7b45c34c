/*
 * Sets the nameRepository field of a NameCommonSelectTypeActivity. create wraps a Provider, and
 * injectMembers takes one repository from it and passes it to the static injectNameRepository,
 * which writes the field.
 */
package oms.mmc.liba_name.common;

import dagger.MembersInjector;

import javax.inject.Provider;

import oms.mmc.liba_name.repository.NameRepository;

public final class NameCommonSelectTypeActivity_MembersInjector implements MembersInjector<NameCommonSelectTypeActivity> {
  private final Provider<NameRepository> nameRepositoryProvider;

  public NameCommonSelectTypeActivity_MembersInjector(
      Provider<NameRepository> nameRepositoryProvider) {
    this.nameRepositoryProvider = nameRepositoryProvider;
  }

  public static MembersInjector<NameCommonSelectTypeActivity> create(
      Provider<NameRepository> nameRepositoryProvider) {
    return new NameCommonSelectTypeActivity_MembersInjector(nameRepositoryProvider);
  }

  @Override
  public void injectMembers(NameCommonSelectTypeActivity instance) {
    // Calls get on every injection, so whether each activity gets a new or a shared repository
    // depends on how the provider is bound.
    injectNameRepository(instance, nameRepositoryProvider.get());
  }

  public static void injectNameRepository(NameCommonSelectTypeActivity instance,
      NameRepository nameRepository) {
    // A direct field write from another class, so the field cannot be private.
    instance.nameRepository = nameRepository;
  }
}
