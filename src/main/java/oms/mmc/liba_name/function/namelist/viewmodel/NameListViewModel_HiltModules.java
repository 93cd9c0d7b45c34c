/*
 * Holds two Dagger modules that use the NameListViewModel class as a lazy map key. BindsModule
 * adds the view model itself to a map of ViewModel bindings. KeyModule adds the value true under
 * that same key, so both maps hold an entry for the class.
 */
package oms.mmc.liba_name.function.namelist.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NameListViewModel_HiltModules {
  private NameListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NameListViewModel.class)
    public abstract ViewModel binds(NameListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NameListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
