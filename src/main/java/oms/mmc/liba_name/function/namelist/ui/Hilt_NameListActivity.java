package oms.mmc.liba_name.function.namelist.ui;

import androidx.lifecycle.ViewModelProvider;

import oms.mmc.liba_home.LibaHiltComponent;
import oms.mmc.liba_pay.ui.BasePayActivity;

/**
 * Hilt base of NameListActivity, written by hand in place of the one that hilt-android-compiler
 * generates. It fills the activity's @Inject fields once its context is available and builds its
 * view models through LibaHiltComponent.
 */
public abstract class Hilt_NameListActivity extends BasePayActivity {
    private boolean injected = false;

    Hilt_NameListActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((NameListActivity_GeneratedInjector) LibaHiltComponent.getInstance())
                    .injectNameListActivity((NameListActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return LibaHiltComponent.getInstance().viewModelFactory(super.getDefaultViewModelProviderFactory());
    }
}
