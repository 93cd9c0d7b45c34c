package oms.mmc.liba_name.function.namelist.ui;

import androidx.lifecycle.ViewModelProvider;

import oms.mmc.liba_home.LibaHiltComponent;
import oms.mmc.liba_pay.ui.BaseFastPagePayActivity;

/**
 * Hilt base of NameListNewActivity, written by hand in place of the one that hilt-android-compiler
 * generates. It fills the activity's @Inject fields once its context is available and builds its
 * view models through LibaHiltComponent.
 */
public abstract class Hilt_NameListNewActivity extends BaseFastPagePayActivity {
    private boolean injected = false;

    Hilt_NameListNewActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((NameListNewActivity_GeneratedInjector) LibaHiltComponent.getInstance())
                    .injectNameListNewActivity((NameListNewActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return LibaHiltComponent.getInstance().viewModelFactory(super.getDefaultViewModelProviderFactory());
    }
}
