/*
 * Registers NameViewModel in two class-keyed multibinding maps: one resolves the key to the
 * injected ViewModel, the other maps it to true to mark it as a known key.
 */
package oms.mmc.liba_home.name;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NameViewModel_HiltModules {
  private NameViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * LazyClassKey keys the entry by the class's name rather than by a Class object.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NameViewModel.class)
    public abstract ViewModel binds(NameViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NameViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
