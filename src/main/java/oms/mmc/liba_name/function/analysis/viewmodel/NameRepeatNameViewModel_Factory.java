/*
 * Builds NameRepeatNameViewModel instances for dependency injection. get() draws a NameRepository
 * and a SavedStateHandle from the two stored providers and passes them to newInstance, which calls
 * the constructor. create() only wraps the providers; nothing is resolved until get() runs.
 */
package oms.mmc.liba_name.function.analysis.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import oms.mmc.liba_name.repository.NameRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NameRepeatNameViewModel_Factory implements Factory<NameRepeatNameViewModel> {
  private final Provider<NameRepository> nameRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public NameRepeatNameViewModel_Factory(Provider<NameRepository> nameRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.nameRepositoryProvider = nameRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public NameRepeatNameViewModel get() {
    // Each call builds a new view model and queries both providers again, repository first.
    return newInstance(nameRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static NameRepeatNameViewModel_Factory create(
      Provider<NameRepository> nameRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new NameRepeatNameViewModel_Factory(nameRepositoryProvider, savedStateHandleProvider);
  }

  // Lets code that already holds both dependencies construct the view model without providers;
  // argument order matches the constructor.
  public static NameRepeatNameViewModel newInstance(NameRepository nameRepository,
      SavedStateHandle savedStateHandle) {
    return new NameRepeatNameViewModel(nameRepository, savedStateHandle);
  }
}
