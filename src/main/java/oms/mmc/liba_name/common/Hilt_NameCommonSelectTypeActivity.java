package oms.mmc.liba_name.common;

import androidx.lifecycle.ViewModelProvider;

import com.talvavan.lib.base.ui.BaseSimpleActivity;

import oms.mmc.liba_home.LibaHiltComponent;

/**
 * Hilt base of NameCommonSelectTypeActivity, written by hand in place of the one that hilt-
 * android-compiler generates. It fills the activity's @Inject fields once its context is available
 * and builds its view models through LibaHiltComponent.
 */
public abstract class Hilt_NameCommonSelectTypeActivity extends BaseSimpleActivity {
    private boolean injected = false;

    Hilt_NameCommonSelectTypeActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((NameCommonSelectTypeActivity_GeneratedInjector) LibaHiltComponent.getInstance())
                    .injectNameCommonSelectTypeActivity((NameCommonSelectTypeActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return LibaHiltComponent.getInstance().viewModelFactory(super.getDefaultViewModelProviderFactory());
    }
}
