package oms.mmc.liba_home.name.oldorder;

import androidx.lifecycle.ViewModelProvider;

import com.talvavan.lib.base.ui.BaseSimpleActivity;

import oms.mmc.liba_home.LibaHiltComponent;

/**
 * Hilt base of NameOldOrderActivity, written by hand in place of the one that hilt-android-
 * compiler generates. It fills the activity's @Inject fields once its context is available and
 * builds its view models through LibaHiltComponent.
 */
public abstract class Hilt_NameOldOrderActivity extends BaseSimpleActivity {
    private boolean injected = false;

    Hilt_NameOldOrderActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((NameOldOrderActivity_GeneratedInjector) LibaHiltComponent.getInstance())
                    .injectNameOldOrderActivity((NameOldOrderActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return LibaHiltComponent.getInstance().viewModelFactory(super.getDefaultViewModelProviderFactory());
    }
}
