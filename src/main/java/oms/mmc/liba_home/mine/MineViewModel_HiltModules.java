/*
 * Registers MineViewModel in two class-keyed multibinding maps: one maps the key to the injected
 * ViewModel, the other maps it to true so the key is known.
 */
package oms.mmc.liba_home.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MineViewModel_HiltModules {
  private MineViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no body; the map entry resolves to the injected MineViewModel itself.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MineViewModel.class)
    public abstract ViewModel binds(MineViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MineViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
