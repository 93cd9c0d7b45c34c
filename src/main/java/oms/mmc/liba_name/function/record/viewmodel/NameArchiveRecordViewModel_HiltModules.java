/*
 * Pairs two Dagger modules under the NameArchiveRecordViewModel class key. BindsModule places the
 * view model into a map of ViewModel bindings. KeyModule places the constant true into a boolean
 * map. Both entries share the lazy class key, so each map ends up holding this class.
 */
package oms.mmc.liba_name.function.record.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NameArchiveRecordViewModel_HiltModules {
  private NameArchiveRecordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NameArchiveRecordViewModel.class)
    public abstract ViewModel binds(NameArchiveRecordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NameArchiveRecordViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
