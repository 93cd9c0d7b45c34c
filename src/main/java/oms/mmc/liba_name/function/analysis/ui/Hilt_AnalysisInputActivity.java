package oms.mmc.liba_name.function.analysis.ui;

import androidx.lifecycle.ViewModelProvider;

import oms.mmc.liba_home.LibaHiltComponent;
import oms.mmc.liba_pay.ui.BasePayActivity;

/**
 * Hilt base of AnalysisInputActivity, written by hand in place of the one that hilt-android-
 * compiler generates. It fills the activity's @Inject fields once its context is available and
 * builds its view models through LibaHiltComponent.
 */
public abstract class Hilt_AnalysisInputActivity extends BasePayActivity {
    private boolean injected = false;

    Hilt_AnalysisInputActivity() {
        super();
        addOnContextAvailableListener(context -> inject());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((AnalysisInputActivity_GeneratedInjector) LibaHiltComponent.getInstance())
                    .injectAnalysisInputActivity((AnalysisInputActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return LibaHiltComponent.getInstance().viewModelFactory(super.getDefaultViewModelProviderFactory());
    }
}
