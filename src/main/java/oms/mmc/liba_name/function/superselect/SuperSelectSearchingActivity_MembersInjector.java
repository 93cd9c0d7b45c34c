/*
 * Sets the nameRepository field of a SuperSelectSearchingActivity from a Provider. The provider is
 * asked for a value on each injectMembers call, not when this injector is built.
 */
package oms.mmc.liba_name.function.superselect;

import dagger.MembersInjector;

import javax.inject.Provider;

import oms.mmc.liba_name.repository.NameRepository;

public final class SuperSelectSearchingActivity_MembersInjector implements MembersInjector<SuperSelectSearchingActivity> {
  private final Provider<NameRepository> nameRepositoryProvider;

  public SuperSelectSearchingActivity_MembersInjector(
      Provider<NameRepository> nameRepositoryProvider) {
    this.nameRepositoryProvider = nameRepositoryProvider;
  }

  public static MembersInjector<SuperSelectSearchingActivity> create(
      Provider<NameRepository> nameRepositoryProvider) {
    return new SuperSelectSearchingActivity_MembersInjector(nameRepositoryProvider);
  }

  @Override
  public void injectMembers(SuperSelectSearchingActivity instance) {
    // Because get runs at injection time, the provider decides whether separate activities end up
    // sharing one repository.
    injectNameRepository(instance, nameRepositoryProvider.get());
  }

  public static void injectNameRepository(SuperSelectSearchingActivity instance,
      NameRepository nameRepository) {
    // Assigns the field directly, so nameRepository must be visible from this package; the static
    // form allows injecting a chosen repository without a provider.
    instance.nameRepository = nameRepository;
  }
}
