/*
 * Fills the nameRepository field of an already created AnalysisInputActivity. injectMembers pulls
 * one NameRepository from the stored provider and hands it to the static setter. The setter can
 * also be called directly with a repository the caller already holds.
 */
package oms.mmc.liba_name.function.analysis.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import oms.mmc.liba_name.repository.NameRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalysisInputActivity_MembersInjector implements MembersInjector<AnalysisInputActivity> {
  private final Provider<NameRepository> nameRepositoryProvider;

  public AnalysisInputActivity_MembersInjector(Provider<NameRepository> nameRepositoryProvider) {
    this.nameRepositoryProvider = nameRepositoryProvider;
  }

  public static MembersInjector<AnalysisInputActivity> create(
      Provider<NameRepository> nameRepositoryProvider) {
    return new AnalysisInputActivity_MembersInjector(nameRepositoryProvider);
  }

  @Override
  public void injectMembers(AnalysisInputActivity instance) {
    // Calls get() anew on each injection, so whether activities share one repository depends on
    // how the provider is bound.
    injectNameRepository(instance, nameRepositoryProvider.get());
  }

  public static void injectNameRepository(AnalysisInputActivity instance,
      NameRepository nameRepository) {
    instance.nameRepository = nameRepository;
  }
}
