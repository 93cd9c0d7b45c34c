/*
 * Supplies the constant true from the key module as a Factory<Boolean>. get() boxes the result of
 * provide(), which delegates straight to the module.
 */
package oms.mmc.liba_name.function.analysis.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NameAnalysisViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NameAnalysisViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created when the holder class is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NameAnalysisViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NameAnalysisViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NameAnalysisViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
