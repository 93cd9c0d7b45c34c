/*
 * Registers NamePopularListViewModel through two Dagger modules keyed by its class. BindsModule
 * binds the view model into a map of ViewModel values under that key. KeyModule contributes true
 * under the same key to a map of booleans, so the two maps carry matching class entries.
 */
package oms.mmc.liba_name.function.popular.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NamePopularListViewModel_HiltModules {
  private NamePopularListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NamePopularListViewModel.class)
    public abstract ViewModel binds(NamePopularListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NamePopularListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
