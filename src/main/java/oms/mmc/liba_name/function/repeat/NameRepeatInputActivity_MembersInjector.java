/*
 * Sets the nameRepository field of a NameRepeatInputActivity from a Provider. The provider is
 * asked for a value on each injectMembers call, not when the injector is built.
 */
package oms.mmc.liba_name.function.repeat;

import dagger.MembersInjector;

import javax.inject.Provider;

import oms.mmc.liba_name.repository.NameRepository;

public final class NameRepeatInputActivity_MembersInjector implements MembersInjector<NameRepeatInputActivity> {
  private final Provider<NameRepository> nameRepositoryProvider;

  public NameRepeatInputActivity_MembersInjector(Provider<NameRepository> nameRepositoryProvider) {
    this.nameRepositoryProvider = nameRepositoryProvider;
  }

  public static MembersInjector<NameRepeatInputActivity> create(
      Provider<NameRepository> nameRepositoryProvider) {
    return new NameRepeatInputActivity_MembersInjector(nameRepositoryProvider);
  }

  @Override
  public void injectMembers(NameRepeatInputActivity instance) {
    // Because get runs at injection time, the provider decides whether separate activities end up
    // sharing one repository.
    injectNameRepository(instance, nameRepositoryProvider.get());
  }

  public static void injectNameRepository(NameRepeatInputActivity instance,
      NameRepository nameRepository) {
    // Assigns the field directly, so nameRepository must be visible from this package; the static
    // form lets callers inject a chosen repository without a provider.
    instance.nameRepository = nameRepository;
  }
}
