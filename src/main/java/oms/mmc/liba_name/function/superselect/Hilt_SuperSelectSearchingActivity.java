package oms.mmc.liba_name.function.superselect;

import androidx.lifecycle.ViewModelProvider;

import oms.mmc.liba_home.LibaHiltComponent;
import oms.mmc.liba_pay.ui.BasePayActivity;

/**
 * Hilt base of SuperSelectSearchingActivity, written by hand in place of the one that hilt-
 * android-compiler generates. It fills the activity's @Inject fields once its context is available
 * and builds its view models through LibaHiltComponent.
 */
public abstract class Hilt_SuperSelectSearchingActivity extends BasePayActivity {
    private boolean injected = false;

    Hilt_SuperSelectSearchingActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SuperSelectSearchingActivity_GeneratedInjector) LibaHiltComponent.getInstance())
                    .injectSuperSelectSearchingActivity((SuperSelectSearchingActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return LibaHiltComponent.getInstance().viewModelFactory(super.getDefaultViewModelProviderFactory());
    }
}
