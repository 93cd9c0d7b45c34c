/*
 * Registers NameAnalysisViewModel in two class-keyed maps. One binds the class to the injected
 * instance, typed as ViewModel; the other puts a true entry under the same class key.
 */
package oms.mmc.liba_name.function.analysis.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NameAnalysisViewModel_HiltModules {
  private NameAnalysisViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(NameAnalysisViewModel.class)
    public abstract ViewModel binds(NameAnalysisViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The value is the constant true; the entry records that the key exists.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NameAnalysisViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
